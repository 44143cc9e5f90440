/*
 * Binds the alert_setting_home_func layout's views into typed final fields. The fields are a
 * LinearLayout root; four groups (blood pressure, blood sugar, heart rate, weight), each with an
 * image, a RelativeLayout and a MaterialSwitch; and a title and a confirm text view. inflate
 * inflates the layout and hands its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up all fourteen children and builds an instance only when every one is
 * found; otherwise it throws, naming the first missing ID. An instance holds only these view
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.torbedor.bpmanager.R;

public final class AlertSettingHomeFuncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bloodpressureImageView;

  @NonNull
  public final RelativeLayout bloodpressureLayout;

  @NonNull
  public final MaterialSwitch bloodpressureToggleSwitch;

  @NonNull
  public final AppCompatImageView bloodsugarImageView;

  @NonNull
  public final RelativeLayout bloodsugarLayout;

  @NonNull
  public final MaterialSwitch bloodsugarToggleSwitch;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatImageView heartRateImageView;

  @NonNull
  public final RelativeLayout heartRateLayout;

  @NonNull
  public final MaterialSwitch heartrateToggleSwitch;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView weightImageView;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final MaterialSwitch weightToggleSwitch;

  /**
   * Stores the views without looking at them, so a binding built here directly skips the lookups
   * that bind makes under the root.
   */
  public AlertSettingHomeFuncBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bloodpressureImageView,
      @NonNull RelativeLayout bloodpressureLayout,
      @NonNull MaterialSwitch bloodpressureToggleSwitch,
      @NonNull AppCompatImageView bloodsugarImageView, @NonNull RelativeLayout bloodsugarLayout,
      @NonNull MaterialSwitch bloodsugarToggleSwitch, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatImageView heartRateImageView, @NonNull RelativeLayout heartRateLayout,
      @NonNull MaterialSwitch heartrateToggleSwitch, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatImageView weightImageView, @NonNull RelativeLayout weightLayout,
      @NonNull MaterialSwitch weightToggleSwitch) {
    this.rootView = rootView;
    this.bloodpressureImageView = bloodpressureImageView;
    this.bloodpressureLayout = bloodpressureLayout;
    this.bloodpressureToggleSwitch = bloodpressureToggleSwitch;
    this.bloodsugarImageView = bloodsugarImageView;
    this.bloodsugarLayout = bloodsugarLayout;
    this.bloodsugarToggleSwitch = bloodsugarToggleSwitch;
    this.confirmButton = confirmButton;
    this.heartRateImageView = heartRateImageView;
    this.heartRateLayout = heartRateLayout;
    this.heartrateToggleSwitch = heartrateToggleSwitch;
    this.titleTextView = titleTextView;
    this.weightImageView = weightImageView;
    this.weightLayout = weightLayout;
    this.weightToggleSwitch = weightToggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSettingHomeFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSettingHomeFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its
    // attributes. Attaching is left false and done by hand below, because attaching inside inflate
    // would return the parent rather than the layout root that bind expects. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.alert_setting_home_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSettingHomeFuncBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID just tried.
    // Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.bloodpressureImageView;
      // findChildViewById searches the views below rootView and yields null when none has the ID,
      // which sends control past the block to the throw.
      AppCompatImageView bloodpressureImageView = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureImageView == null) {
        break missingId;
      }

      id = R.id.bloodpressureLayout;
      RelativeLayout bloodpressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureLayout == null) {
        break missingId;
      }

      id = R.id.bloodpressureToggleSwitch;
      MaterialSwitch bloodpressureToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureToggleSwitch == null) {
        break missingId;
      }

      id = R.id.bloodsugarImageView;
      AppCompatImageView bloodsugarImageView = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarImageView == null) {
        break missingId;
      }

      // Example: if this view is absent, the four lookups above succeed, id is left as
      // R.id.bloodsugarLayout, and the message ends in id/bloodsugarLayout; nothing after it is
      // looked up.
      id = R.id.bloodsugarLayout;
      RelativeLayout bloodsugarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarLayout == null) {
        break missingId;
      }

      id = R.id.bloodsugarToggleSwitch;
      MaterialSwitch bloodsugarToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarToggleSwitch == null) {
        break missingId;
      }

      // The result type is inferred from this variable, so a view with this ID that is not an
      // AppCompatTextView fails here with a ClassCastException rather than returning null.
      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.heartRateImageView;
      AppCompatImageView heartRateImageView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateImageView == null) {
        break missingId;
      }

      id = R.id.heartRateLayout;
      RelativeLayout heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      // This ID is spelled heartrate with a lowercase r, unlike heartRateImageView and
      // heartRateLayout, and the field keeps that spelling.
      id = R.id.heartrateToggleSwitch;
      MaterialSwitch heartrateToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartrateToggleSwitch == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weightImageView;
      AppCompatImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageView == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weightToggleSwitch;
      MaterialSwitch weightToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weightToggleSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here even after every child was found.
      return new AlertSettingHomeFuncBinding((LinearLayout) rootView, bloodpressureImageView,
          bloodpressureLayout, bloodpressureToggleSwitch, bloodsugarImageView, bloodsugarLayout,
          bloodsugarToggleSwitch, confirmButton, heartRateImageView, heartRateLayout,
          heartrateToggleSwitch, titleTextView, weightImageView, weightLayout, weightToggleSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and the failure is thrown as a NullPointerException
    // rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
