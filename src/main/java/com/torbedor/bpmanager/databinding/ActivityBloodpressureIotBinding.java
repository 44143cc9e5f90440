/*
 * Wraps the view tree of one layout in an object with a final field per required child: two
 * animation views, three buttons, several text views and container layouts, an image view and a
 * toolbar. inflate builds the tree from the layout resource and delegates to bind. bind looks up
 * eighteen children by id in field order, and only when all of them are present does it build the
 * instance, with the root cast to RelativeLayout. A missing child ends binding with a
 * NullPointerException naming its id, so a caller gets either every field filled or no object at
 * all.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

public final class ActivityBloodpressureIotBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the chart-settings binding, no second field refers to it, and its
   * RelativeLayout type is checked only by the cast at the end of bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; the binding only stores it and does not load,
   * start or stop any animation, and the same holds for heartLottieView.
   */
  @NonNull
  public final LottieAnimationView bluetoothLottieView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final AppCompatTextView detailTextView;

  @NonNull
  public final AppCompatTextView ellipsisTextView;

  @NonNull
  public final AppCompatButton guideButton;

  @NonNull
  public final AppCompatTextView guideDescTextView;

  @NonNull
  public final AppCompatImageView guideImageView;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final LottieAnimationView heartLottieView;

  /**
   * The four iot*Layout containers are plain LinearLayouts here; this class attaches no click
   * handling to them or to any other view.
   */
  @NonNull
  public final LinearLayout iotFullscreenLayout;

  @NonNull
  public final LinearLayout iotHeartbeatLayout;

  @NonNull
  public final LinearLayout iotSaveLayout;

  @NonNull
  public final LinearLayout iotVoiceLayout;

  @NonNull
  public final AppCompatButton manualButton;

  @NonNull
  public final ConstraintLayout measureLayout;

  @NonNull
  public final AppCompatButton operateButton;

  @NonNull
  public final AppCompatTextView statusDescription;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores nineteen views in the order bind passes them. Several parameters share a type, such as
   * the three AppCompatButtons, so swapping two of them in a call would still compile but would
   * bind the wrong views.
   */
  public ActivityBloodpressureIotBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView bluetoothLottieView, @NonNull ConstraintLayout descLayout,
      @NonNull AppCompatTextView detailTextView, @NonNull AppCompatTextView ellipsisTextView,
      @NonNull AppCompatButton guideButton, @NonNull AppCompatTextView guideDescTextView,
      @NonNull AppCompatImageView guideImageView, @NonNull ConstraintLayout guideLayout,
      @NonNull LottieAnimationView heartLottieView, @NonNull LinearLayout iotFullscreenLayout,
      @NonNull LinearLayout iotHeartbeatLayout, @NonNull LinearLayout iotSaveLayout,
      @NonNull LinearLayout iotVoiceLayout, @NonNull AppCompatButton manualButton,
      @NonNull ConstraintLayout measureLayout, @NonNull AppCompatButton operateButton,
      @NonNull AppCompatTextView statusDescription, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bluetoothLottieView = bluetoothLottieView;
    this.descLayout = descLayout;
    this.detailTextView = detailTextView;
    this.ellipsisTextView = ellipsisTextView;
    this.guideButton = guideButton;
    this.guideDescTextView = guideDescTextView;
    this.guideImageView = guideImageView;
    this.guideLayout = guideLayout;
    this.heartLottieView = heartLottieView;
    this.iotFullscreenLayout = iotFullscreenLayout;
    this.iotHeartbeatLayout = iotHeartbeatLayout;
    this.iotSaveLayout = iotSaveLayout;
    this.iotVoiceLayout = iotVoiceLayout;
    this.manualButton = manualButton;
    this.measureLayout = measureLayout;
    this.operateButton = operateButton;
    this.statusDescription = statusDescription;
    this.toolbar = toolbar;
  }

  /**
   * Returns rootView typed as RelativeLayout rather than View, a narrower return type that the
   * override allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityBloodpressureIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodpressureIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when a parent is given, the inflater only uses it to build
    // matching layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_bloodpressure_iot, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call with a NullPointerException,
      // because parent is used without a check.
      parent.addView(root);
    }
    // Lookups happen after attaching, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Unlike the chart-settings bind, the root is not cast up front, so a root of the wrong type is
   * detected only at the final cast, after all eighteen lookups have succeeded.
   */
  @NonNull
  public static ActivityBloodpressureIotBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups follow field order, bluetoothLottieView first and toolbar last; if both guideButton
    // and toolbar are absent, only guideButton's id is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.bluetoothLottieView;
      LottieAnimationView bluetoothLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLottieView == null) {
        break missingId;
      }

      id = R.id.descLayout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      AppCompatTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.ellipsisTextView;
      AppCompatTextView ellipsisTextView = ViewBindings.findChildViewById(rootView, id);
      if (ellipsisTextView == null) {
        break missingId;
      }

      id = R.id.guideButton;
      AppCompatButton guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.guideDescTextView;
      AppCompatTextView guideDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideDescTextView == null) {
        break missingId;
      }

      id = R.id.guideImageView;
      AppCompatImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.heartLottieView;
      LottieAnimationView heartLottieView = ViewBindings.findChildViewById(rootView, id);
      if (heartLottieView == null) {
        break missingId;
      }

      id = R.id.iotFullscreenLayout;
      LinearLayout iotFullscreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (iotFullscreenLayout == null) {
        break missingId;
      }

      id = R.id.iotHeartbeatLayout;
      LinearLayout iotHeartbeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (iotHeartbeatLayout == null) {
        break missingId;
      }

      id = R.id.iotSaveLayout;
      LinearLayout iotSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (iotSaveLayout == null) {
        break missingId;
      }

      id = R.id.iotVoiceLayout;
      LinearLayout iotVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (iotVoiceLayout == null) {
        break missingId;
      }

      id = R.id.manualButton;
      AppCompatButton manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.measureLayout;
      ConstraintLayout measureLayout = ViewBindings.findChildViewById(rootView, id);
      if (measureLayout == null) {
        break missingId;
      }

      id = R.id.operateButton;
      AppCompatButton operateButton = ViewBindings.findChildViewById(rootView, id);
      if (operateButton == null) {
        break missingId;
      }

      id = R.id.statusDescription;
      AppCompatTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is some other
      // type, even though every child was found.
      return new ActivityBloodpressureIotBinding((RelativeLayout) rootView, bluetoothLottieView,
          descLayout, detailTextView, ellipsisTextView, guideButton, guideDescTextView,
          guideImageView, guideLayout, heartLottieView, iotFullscreenLayout, iotHeartbeatLayout,
          iotSaveLayout, iotVoiceLayout, manualButton, measureLayout, operateButton,
          statusDescription, toolbar);
    }
    // id still holds the value from the lookup that broke out; getResourceName maps it to the
    // resource's entry name, so the message names, for example, id/operateButton rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that every field of a constructed binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
