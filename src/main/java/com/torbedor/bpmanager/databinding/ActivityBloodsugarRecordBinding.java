/*
 * Gives typed access to the views of the blood-sugar record screen: a history list, an included
 * empty-state layout, and the bars that hold the toolbar, the actions and the status. inflate
 * creates the tree from R.layout.activity_bloodsugar_record and hands the root to bind. bind finds
 * each child by id, wraps the included layout in LayoutEmptyBinding, and builds the binding. It
 * throws a NullPointerException naming the first id it could not find.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityBloodsugarRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View. bind builds it from the view found under R.id.emptyLayout.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final AppCompatTextView exportTextView;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final RecyclerView historyRecordRecyclerView;

  /**
   * Typed as a LinearLayout here. bind's lookup is assigned to this type, so a view of another
   * class under this id would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout topActionLayout;

  /**
   * Stores the arguments without checks. bind is the path that guarantees each one was found.
   */
  public ActivityBloodsugarRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull AppCompatTextView exportTextView,
      @NonNull AppCompatImageView filterImageView,
      @NonNull RecyclerView historyRecordRecyclerView, @NonNull LinearLayout statusLayout,
      @NonNull AppCompatTextView statusTextView, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout topActionLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.exportTextView = exportTextView;
    this.filterImageView = filterImageView;
    this.historyRecordRecyclerView = historyRecordRecyclerView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.toolbar = toolbar;
    this.topActionLayout = topActionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodsugarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodsugarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams without attaching it. Attaching is
    // left to the flag check below.
    View root = inflater.inflate(R.layout.activity_bloodsugar_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns the binding. It stops at the first
   * child that is absent.
   */
  @NonNull
  public static ActivityBloodsugarRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // emptyLayout comes first in the order, so it is the id reported if it is missing along with
      // any later view.
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout's own bind runs here, after its view is found and before the remaining
      // lookups.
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
      // The result is assigned as a RecyclerView. If a view of another class carries this id, the
      // assignment fails with a ClassCastException.
      RecyclerView historyRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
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

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBloodsugarRecordBinding((ConstraintLayout) rootView, binding_emptyLayout,
          exportTextView, filterImageView, historyRecordRecyclerView, statusLayout, statusTextView,
          toolbar, topActionLayout);
    }
    // Reached only through a break. It converts the failing id into its full resource name, for
    // example package:id/statusLayout when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
