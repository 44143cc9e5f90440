/*
 * Binds the pill-remind screen's ConstraintLayout root to its add-remind LinearLayout, an included
 * empty-state layout, an AppCompatImageView, a RecyclerView and a MaterialToolbar. inflate creates
 * R.layout.activity_pill_remind without attaching it and passes the root to bind. bind looks each
 * child up by id in field order. The included layout is wrapped in its own LayoutEmptyBinding as
 * soon as it is found, so its children are reached through that nested object rather than through
 * this class.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

public final class ActivityPillRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addRemindLayout;

  /**
   * Holds the binding of the included layout, not the raw view. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final AppCompatImageView moduleActionImageView;

  @NonNull
  public final RecyclerView remindRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityPillRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addRemindLayout, @NonNull LayoutEmptyBinding emptyLayout,
      @NonNull AppCompatImageView moduleActionImageView, @NonNull RecyclerView remindRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addRemindLayout = addRemindLayout;
    this.emptyLayout = emptyLayout;
    this.moduleActionImageView = moduleActionImageView;
    this.remindRecyclerView = remindRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPillRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPillRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_pill_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPillRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first absent view in field
      // order.
      id = R.id.addRemindLayout;
      LinearLayout addRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRemindLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Looked up as a plain View because only the included layout's root is needed here. Its type
      // is not checked at this step.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Bound at once, before the remaining ids are checked. If this nested bind throws, that
      // exception propagates and the later lookups never run.
      LayoutEmptyBinding binding_emptyLayout = LayoutEmptyBinding.bind(emptyLayout);

      id = R.id.moduleActionImageView;
      AppCompatImageView moduleActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (moduleActionImageView == null) {
        break missingId;
      }

      id = R.id.remindRecyclerView;
      RecyclerView remindRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested binding, not the raw view, goes to the constructor. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityPillRemindBinding((ConstraintLayout) rootView, addRemindLayout,
          binding_emptyLayout, moduleActionImageView, remindRecyclerView, toolbar);
    }
    // Reached only through a break. getResourceName turns the absent id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
