/*
 * Binds the item_health_remind layout, whose ConstraintLayout root holds six required child views
 * that are kept in final fields. inflate builds the view tree and ends in bind. Callers may also
 * call bind on a root they inflated themselves. Either way the constructor sets every field once,
 * and a missing child makes bind throw instead of returning a partial binding.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.torbedor.bpmanager.R;

public final class ItemHealthRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView repeatDescTextView;

  @NonNull
  public final MaterialSwitch switchButton;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView tipTextView;

  @NonNull
  public final AppCompatImageView titleImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only stores the given views; bind checks that each one was found before calling here.
   */
  public ItemHealthRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView repeatDescTextView, @NonNull MaterialSwitch switchButton,
      @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView tipTextView,
      @NonNull AppCompatImageView titleImageView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.repeatDescTextView = repeatDescTextView;
    this.switchButton = switchButton;
    this.timeTextView = timeTextView;
    this.tipTextView = tipTextView;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it
   * directly.
   */
  @NonNull
  public static ItemHealthRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind must search and cast that root.
    View root = inflater.inflate(R.layout.item_health_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.repeatDescTextView;
      AppCompatTextView repeatDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatDescTextView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      MaterialSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      AppCompatTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root view of another type raises
      // ClassCastException here.
      return new ItemHealthRemindBinding((ConstraintLayout) rootView, repeatDescTextView,
          switchButton, timeTextView, tipTextView, titleImageView, titleTextView);
    }
    // For example, if titleImageView is absent, id holds R.id.titleImageView and the message ends
    // with that ID's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
