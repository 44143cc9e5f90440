/*
 * Binds the item_pill_remind layout, holding its ConstraintLayout root and six required children
 * in final fields. The flow runs inflate, then bind, then the constructor. Code that inflated the
 * layout itself can call bind directly. bind looks up every child before constructing anything, so
 * callers only ever get a binding in which all views are present.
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

public final class ItemPillRemindBinding implements ViewBinding {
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
   * Assigns the views without checking them; the null checks happen in bind before this is
   * reached.
   */
  public ItemPillRemindBinding(@NonNull ConstraintLayout rootView,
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
   * A true attachToParent needs a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemPillRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the inflated root itself and not the parent,
    // which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.item_pill_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so leaving the block early keeps the ID of the first
    // child that could not be found.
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

      // Reached only when all six lookups succeed, and the root must actually be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ItemPillRemindBinding((ConstraintLayout) rootView, repeatDescTextView, switchButton,
          timeTextView, tipTextView, titleImageView, titleTextView);
    }
    // For example, with repeatDescTextView present but switchButton missing, id equals
    // R.id.switchButton and the exception text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
