/*
 * Binds an already inflated empty-state layout whose root is a LinearLayout, exposing an action
 * image, an action row, action text and a description text, with the root itself exposed as
 * container. bind looks up the children by id and throws naming the first absent one.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionImageView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView actionTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView emptyDescTextView;

  /**
   * The container parameter receives the root, while actionLayout is a separate child
   * LinearLayout; keep the argument order matched with bind.
   */
  public LayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionImageView, @NonNull LinearLayout actionLayout,
      @NonNull AppCompatTextView actionTextView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView emptyDescTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.actionLayout = actionLayout;
    this.actionTextView = actionTextView;
    this.container = container;
    this.emptyDescTextView = emptyDescTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. A missing child throws NullPointerException; a wrong root
   * type throws ClassCastException at the container cast.
   */
  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this block reaches the throw with id naming the child that was not found.
    missingId: {
      id = R.id.actionImageView;
      AppCompatImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTextView;
      AppCompatTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type fails only after the first three
      // children were found, and emptyDescTextView is then never searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emptyDescTextView;
      AppCompatTextView emptyDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescTextView == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, actionImageView, actionLayout,
          actionTextView, container, emptyDescTextView);
    }
    // getResourceName makes the failed id readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
