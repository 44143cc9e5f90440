/*
 * Binds the alert_pay_way layout, rooted at a RelativeLayout, to typed fields. It exposes two
 * FrameLayout option containers, each paired with its own check ImageView, plus cancel and confirm
 * text views and a plain View named lineView. inflate builds the tree, optionally adds it to a
 * parent, then calls bind. bind looks up all seven children by id, casts the root and passes the
 * references to the constructor. The binding tracks no selected option; showing or hiding the
 * check images is left to whoever holds it.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * Holds only view references set once by the constructor, so a second tree needs a second binding.
 */
public final class AlertPayWayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  /**
   * Typed only as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * Each check image sits beside the option container named with the same prefix. This class does
   * not link the two.
   */
  @NonNull
  public final ImageView weixinCheckImageView;

  @NonNull
  public final FrameLayout weixinPayLayout;

  @NonNull
  public final ImageView zhifubaoCheckImageView;

  @NonNull
  public final FrameLayout zhifubaoPayLayout;

  /**
   * Assigns the arguments directly without lookups or validation.
   */
  public AlertPayWayBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTextView,
      @NonNull TextView confirmTextView, @NonNull View lineView,
      @NonNull ImageView weixinCheckImageView, @NonNull FrameLayout weixinPayLayout,
      @NonNull ImageView zhifubaoCheckImageView, @NonNull FrameLayout zhifubaoPayLayout) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.lineView = lineView;
    this.weixinCheckImageView = weixinCheckImageView;
    this.weixinPayLayout = weixinPayLayout;
    this.zhifubaoCheckImageView = zhifubaoCheckImageView;
    this.zhifubaoPayLayout = zhifubaoPayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, which bind needs for its
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.alert_pay_way, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPayWayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this block to the error path, with id holding that child's id.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.weixinCheckImageView;
      ImageView weixinCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (weixinCheckImageView == null) {
        break missingId;
      }

      id = R.id.weixinPayLayout;
      FrameLayout weixinPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinPayLayout == null) {
        break missingId;
      }

      id = R.id.zhifubaoCheckImageView;
      ImageView zhifubaoCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoCheckImageView == null) {
        break missingId;
      }

      id = R.id.zhifubaoPayLayout;
      FrameLayout zhifubaoPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoPayLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AlertPayWayBinding((RelativeLayout) rootView, cancelTextView, confirmTextView,
          lineView, weixinCheckImageView, weixinPayLayout, zhifubaoCheckImageView,
          zhifubaoPayLayout);
    }
    // For example, with weixinPayLayout absent, four lookups succeed, id holds
    // R.id.weixinPayLayout, and the message ends with its package:id/weixinPayLayout style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
