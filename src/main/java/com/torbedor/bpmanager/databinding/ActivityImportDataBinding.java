/*
 * Wraps the import-data screen's layout in an object whose final fields hold its root
 * ConstraintLayout and eleven child views, so callers can reach them without repeated lookups.
 * Both inflate overloads inflate R.layout.activity_import_data without attaching it, optionally
 * add it to a parent, and pass the root to bind. bind finds each child by id in a fixed order. It
 * either returns a complete instance or throws, so an instance built through bind never has a null
 * field.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

public final class ActivityImportDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TableLayout bloodpressureTableLayout;

  @NonNull
  public final TableLayout bloodsugarTableLayout;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView desc2;

  @NonNull
  public final View endLineView;

  @NonNull
  public final TableLayout heartRateTableLayout;

  @NonNull
  public final AppCompatButton importDataButton;

  @NonNull
  public final View startLineView;

  @NonNull
  public final ConstraintLayout tableContentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TableLayout weightTableLayout;

  /**
   * Stores the given views as they are. Nothing checks that they belong to one hierarchy, so
   * callers other than bind must pass matching views themselves.
   */
  public ActivityImportDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout bloodpressureTableLayout, @NonNull TableLayout bloodsugarTableLayout,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView desc2, @NonNull View endLineView,
      @NonNull TableLayout heartRateTableLayout, @NonNull AppCompatButton importDataButton,
      @NonNull View startLineView, @NonNull ConstraintLayout tableContentLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TableLayout weightTableLayout) {
    this.rootView = rootView;
    this.bloodpressureTableLayout = bloodpressureTableLayout;
    this.bloodsugarTableLayout = bloodsugarTableLayout;
    this.desc = desc;
    this.desc2 = desc2;
    this.endLineView = endLineView;
    this.heartRateTableLayout = heartRateTableLayout;
    this.importDataButton = importDataButton;
    this.startLineView = startLineView;
    this.tableContentLayout = tableContentLayout;
    this.toolbar = toolbar;
    this.weightTableLayout = weightTableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not derived
   * from any container.
   */
  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, and bind
    // needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_import_data, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child by id under rootView. When all are found, it casts rootView to
   * ConstraintLayout, so a root of another class throws ClassCastException, but only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityImportDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one, so at a break it still
      // holds the absent view's id. Example: if desc and toolbar are both missing, the break
      // happens at desc and only desc is reported.
      id = R.id.bloodpressureTableLayout;
      // The result is cast to the local's declared type. A view with this id but an unrelated
      // class therefore throws ClassCastException instead of reaching the missing-view error.
      TableLayout bloodpressureTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureTableLayout == null) {
        break missingId;
      }

      id = R.id.bloodsugarTableLayout;
      TableLayout bloodsugarTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarTableLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.endLineView;
      View endLineView = ViewBindings.findChildViewById(rootView, id);
      if (endLineView == null) {
        break missingId;
      }

      id = R.id.heartRateTableLayout;
      TableLayout heartRateTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTableLayout == null) {
        break missingId;
      }

      id = R.id.importDataButton;
      AppCompatButton importDataButton = ViewBindings.findChildViewById(rootView, id);
      if (importDataButton == null) {
        break missingId;
      }

      id = R.id.startLineView;
      View startLineView = ViewBindings.findChildViewById(rootView, id);
      if (startLineView == null) {
        break missingId;
      }

      id = R.id.tableContentLayout;
      ConstraintLayout tableContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableContentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightTableLayout;
      TableLayout weightTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightTableLayout == null) {
        break missingId;
      }

      return new ActivityImportDataBinding((ConstraintLayout) rootView, bloodpressureTableLayout,
          bloodsugarTableLayout, desc, desc2, endLineView, heartRateTableLayout, importDataButton,
          startLineView, tableContentLayout, toolbar, weightTableLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
