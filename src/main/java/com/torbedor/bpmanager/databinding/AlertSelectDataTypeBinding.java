/*
 * Holds typed references to the alert_select_data_type layout. It has a title and four
 * RelativeLayout rows named for blood pressure, blood sugar, heart rate and weight, each paired
 * with its own image view. inflate builds the tree and hands it to bind. bind looks up all nine
 * children by id and returns a complete instance, or throws naming the first one not found. Each
 * row and its image are separate fields, so code that handles one choice needs both names.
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

import com.torbedor.bpmanager.R;

public final class AlertSelectDataTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Pairs with bloodpressureLayout; the field and id both spell bloodpressure as one word, unlike
   * heartRate.
   */
  @NonNull
  public final AppCompatImageView bloodpressureImageView;

  @NonNull
  public final RelativeLayout bloodpressureLayout;

  @NonNull
  public final AppCompatImageView bloodsugarImageView;

  @NonNull
  public final RelativeLayout bloodsugarLayout;

  @NonNull
  public final AppCompatImageView heartRateImageView;

  @NonNull
  public final RelativeLayout heartRateLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView weightImageView;

  @NonNull
  public final RelativeLayout weightLayout;

  /**
   * Stores all nine references unchecked; bind is what guarantees none is missing.
   */
  public AlertSelectDataTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bloodpressureImageView,
      @NonNull RelativeLayout bloodpressureLayout, @NonNull AppCompatImageView bloodsugarImageView,
      @NonNull RelativeLayout bloodsugarLayout, @NonNull AppCompatImageView heartRateImageView,
      @NonNull RelativeLayout heartRateLayout, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatImageView weightImageView, @NonNull RelativeLayout weightLayout) {
    this.rootView = rootView;
    this.bloodpressureImageView = bloodpressureImageView;
    this.bloodpressureLayout = bloodpressureLayout;
    this.bloodsugarImageView = bloodsugarImageView;
    this.bloodsugarLayout = bloodsugarLayout;
    this.heartRateImageView = heartRateImageView;
    this.heartRateLayout = heartRateLayout;
    this.titleTextView = titleTextView;
    this.weightImageView = weightImageView;
    this.weightLayout = weightLayout;
  }

  /**
   * Returns the LinearLayout type so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSelectDataTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSelectDataTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams even though attachToRoot is false; attachment itself
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.alert_select_data_type, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSelectDataTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order: if bloodsugarLayout and weightImageView were both missing, the
      // error would name bloodsugarLayout, the earlier lookup.
      id = R.id.bloodpressureImageView;
      AppCompatImageView bloodpressureImageView = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureImageView == null) {
        break missingId;
      }

      id = R.id.bloodpressureLayout;
      RelativeLayout bloodpressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureLayout == null) {
        break missingId;
      }

      id = R.id.bloodsugarImageView;
      AppCompatImageView bloodsugarImageView = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarImageView == null) {
        break missingId;
      }

      id = R.id.bloodsugarLayout;
      RelativeLayout bloodsugarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarLayout == null) {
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

      // titleTextView is also an id in other layouts, but the search is confined to this root, so
      // the shared name cannot pick up another screen's view.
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

      // The cast runs only after all nine children are found, so a wrong root type shows up as
      // ClassCastException rather than a missing-view error.
      return new AlertSelectDataTypeBinding((LinearLayout) rootView,
          bloodpressureImageView, bloodpressureLayout, bloodsugarImageView, bloodsugarLayout,
          heartRateImageView, heartRateLayout, titleTextView, weightImageView, weightLayout);
    }
    // Only a break reaches here, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
