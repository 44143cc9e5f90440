/*
 * Binds the six child views of the alert_add_family layout to final fields on a FrameLayout root.
 * Inflation goes through inflate, which always ends in bind. bind looks up closeImageView,
 * contentView, desc, removeAdButton, title and titleImageView in that order, and either builds the
 * binding from all six or throws for the first one absent.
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

import com.torbedor.bpmanager.R$id;
import com.torbedor.bpmanager.R$layout;

public final class AlertAddFamilyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  /**
   * The constructor stores its arguments without checking them; only bind checks that each view
   * exists before calling it.
   */
  public AlertAddFamilyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull RelativeLayout contentView,
      @NonNull AppCompatTextView descTextView, @NonNull AppCompatTextView removeAdButton,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView titleImageView) {
    this.rootView = rootView;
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
  public static AlertAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout parameters while inflate
    // still returns the layout root that bind needs.
    View root = inflater.inflate(R$layout.alert_add_family, parent, false);
    // Attaching is done by hand, after inflation, and needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddFamilyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup exit to a single throw. Because id is reassigned
    // before each search, the message names only the first missing view, even if later ones are
    // missing too.
    missingId: {
      id = R$id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R$id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R$id.desc;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R$id.removeAdButton;
      AppCompatTextView removeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdButton == null) {
        break missingId;
      }

      id = R$id.title;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R$id.titleImageView;
      AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast then requires a FrameLayout
      // root.
      return new AlertAddFamilyBinding((FrameLayout) rootView, closeImageView, contentView,
          descTextView, removeAdButton, titleTextView, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
