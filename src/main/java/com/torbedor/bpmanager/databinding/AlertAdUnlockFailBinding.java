/*
 * Binds the seven child views of the alert_ad_unlock_fail layout, under its FrameLayout root, to
 * final typed fields. The inflate methods create the layout and then hand its root to bind. bind
 * finds every view by ID in a fixed order and returns a binding only when all are present;
 * otherwise it throws, naming the first missing ID.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class AlertAdUnlockFailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView adUnlockButton;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView removeAdButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView titleImageView;

  public AlertAdUnlockFailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView adUnlockButton, @NonNull AppCompatImageView closeImageView,
      @NonNull RelativeLayout contentView, @NonNull AppCompatTextView descTextView,
      @NonNull AppCompatTextView removeAdButton, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatImageView titleImageView) {
    this.rootView = rootView;
    this.adUnlockButton = adUnlockButton;
    this.closeImageView = closeImageView;
    this.contentView = contentView;
    this.descTextView = descTextView;
    this.removeAdButton = removeAdButton;
    this.titleTextView = titleTextView;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAdUnlockFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAdUnlockFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // so bind always searches the right view. Here parent only supplies layout parameters, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.alert_ad_unlock_fail, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAdUnlockFailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that
    // failed. For example, if adUnlockButton and closeImageView are found but contentView is not,
    // id equals R.id.contentView at the throw.
    missingId: {
      id = R.id.adUnlockButton;
      AppCompatTextView adUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (adUnlockButton == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The descTextView field comes from the view with ID desc, just as titleTextView below comes
      // from ID title.
      id = R.id.desc;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.removeAdButton;
      AppCompatTextView removeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AlertAdUnlockFailBinding((FrameLayout) rootView, adUnlockButton, closeImageView,
          contentView, descTextView, removeAdButton, titleTextView, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
