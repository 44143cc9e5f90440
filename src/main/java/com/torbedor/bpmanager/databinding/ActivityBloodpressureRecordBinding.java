/*
 * Wraps the record-list layout. Besides direct views such as a RecyclerView, text views and a
 * filter icon, one child is an included layout that bind wraps in its own LayoutEmptyBinding, so
 * callers reach its views through emptyLayout. inflate builds the view tree and passes it to bind.
 * bind resolves eight ids in order and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The root is cast to ConstraintLayout
 * only at the final step.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

public final class ActivityBloodpressureRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dateRangeLayout;

  @NonNull
  public final AppCompatTextView dateRangeTextView;

  /**
   * Holds a nested binding rather than a View; it wraps the view found under the id emptyLayout,
   * so that view's own children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final AppCompatTextView exportTextView;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final RecyclerView historyRecordRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout topActionLayout;

  /**
   * Takes an already built LayoutEmptyBinding, so constructing this binding by hand requires
   * binding the included layout first.
   */
  public ActivityBloodpressureRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dateRangeLayout, @NonNull AppCompatTextView dateRangeTextView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull AppCompatTextView exportTextView,
      @NonNull AppCompatImageView filterImageView,
      @NonNull RecyclerView historyRecordRecyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout topActionLayout) {
    this.rootView = rootView;
    this.dateRangeLayout = dateRangeLayout;
    this.dateRangeTextView = dateRangeTextView;
    this.emptyLayout = emptyLayout;
    this.exportTextView = exportTextView;
    this.filterImageView = filterImageView;
    this.historyRecordRecyclerView = historyRecordRecyclerView;
    this.toolbar = toolbar;
    this.topActionLayout = topActionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodpressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodpressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters because attach is false; the addView below does the
    // attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_bloodpressure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is dateRangeLayout, dateRangeTextView, emptyLayout, exportTextView,
   * filterImageView, historyRecordRecyclerView, toolbar, topActionLayout; only the first missing
   * one is reported.
   */
  @NonNull
  public static ActivityBloodpressureRecordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dateRangeLayout;
      RelativeLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = R.id.dateRangeTextView;
      AppCompatTextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Looked up as a plain View, because the included layout's root is handed to
      // LayoutEmptyBinding.bind rather than stored directly.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before the remaining ids are checked;
      // any exception LayoutEmptyBinding.bind throws propagates out of this method instead of
      // reaching the throw at its end.
      LayoutEmptyBinding binding_emptyLayout = LayoutEmptyBinding.bind(emptyLayout);

      id = R.id.exportTextView;
      AppCompatTextView exportTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportTextView == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.historyRecordRecyclerView;
      RecyclerView historyRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topActionLayout;
      RelativeLayout topActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topActionLayout == null) {
        break missingId;
      }

      // Passes binding_emptyLayout rather than the raw view, matching the field's type; the root
      // cast here fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBloodpressureRecordBinding((ConstraintLayout) rootView, dateRangeLayout,
          dateRangeTextView, binding_emptyLayout, exportTextView, filterImageView,
          historyRecordRecyclerView, toolbar, topActionLayout);
    }
    // Only ids checked in this method reach here; for example, a layout that lacks filterImageView
    // but has every id before it is reported as missing id/filterImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
