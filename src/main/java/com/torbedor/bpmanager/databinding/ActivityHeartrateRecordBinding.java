/*
 * Binds the views of the activity_heartrate_record layout to typed final fields. inflate builds
 * the root, bind looks up eight required children in a fixed order and throws on the first missing
 * one, and the constructor stores the results. The included emptyLayout view is wrapped in a
 * LayoutEmptyBinding rather than kept as a plain view.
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

public final class ActivityHeartrateRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout only at the final return,
   * after all lookups succeed, so a root of another type fails with ClassCastException rather than
   * a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dateRangeLayout;

  @NonNull
  public final AppCompatTextView dateRangeTextView;

  /**
   * Binding of the included layout, not the included view; the views inside it are reached through
   * this object's fields.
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
   * Stores references unchecked; bind performs the presence checks before calling it.
   */
  public ActivityHeartrateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dateRangeLayout, @NonNull AppCompatTextView dateRangeTextView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull AppCompatTextView exportTextView,
      @NonNull AppCompatImageView filterImageView, @NonNull RecyclerView historyRecordRecyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull RelativeLayout topActionLayout) {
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
  public static ActivityHeartrateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartrateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate would return the parent instead of
    // the new root. parent only supplies layout params for the root, and attaching happens below
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_heartrate_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartrateRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in this order and the block is left at the first null, so when several views are
    // missing only the earliest is reported.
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
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Any exception from LayoutEmptyBinding.bind propagates out of this method unchanged.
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
      // The type comes from the assignment, so a view with this id that is not a RecyclerView
      // causes ClassCastException here.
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

      return new ActivityHeartrateRecordBinding((ConstraintLayout) rootView, dateRangeLayout,
          dateRangeTextView, binding_emptyLayout, exportTextView, filterImageView,
          historyRecordRecyclerView, toolbar, topActionLayout);
    }
    // Reached only through a break, so id holds the failed lookup's id. If dateRangeLayout,
    // dateRangeTextView and emptyLayout were found but exportTextView was not, the name of
    // R.id.exportTextView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
