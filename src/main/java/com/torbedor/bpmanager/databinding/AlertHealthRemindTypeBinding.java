/*
 * Gives typed access to the alert_health_remind_type layout. Its fourteen looked-up children form
 * four groups, each an image view, a RelativeLayout and a MaterialRadioButton, plus a title and a
 * continue view. inflate builds the tree from the layout resource, adds it to a parent if asked,
 * and always finishes in bind; bind can also be called alone on an existing tree. bind looks up
 * the children in a fixed order, casts the root to LinearLayout and hands every reference to the
 * constructor. No selection state lives here, and this class sets no listeners or checked state on
 * the radio buttons.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.torbedor.bpmanager.R;

/**
 * Holds references only. Every field is final and set once, by the constructor.
 */
public final class AlertHealthRemindTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bloodpressureImageView;

  @NonNull
  public final RelativeLayout bloodpressureLayout;

  /**
   * The four radio buttons are separate views here, and nothing in this class makes checking one
   * uncheck the others.
   */
  @NonNull
  public final MaterialRadioButton bloodpressureRadioButton;

  @NonNull
  public final AppCompatImageView bloodsugarImageView;

  @NonNull
  public final RelativeLayout bloodsugarLayout;

  @NonNull
  public final MaterialRadioButton bloodsugarRadioButton;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatImageView heartRateImageView;

  @NonNull
  public final RelativeLayout heartRateLayout;

  /**
   * Field names mirror the ids used in bind, including the lowercase r here against
   * heartRateLayout. Renaming an id in the layout means renaming the matching lookup.
   */
  @NonNull
  public final MaterialRadioButton heartrateRadioButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView weightImageView;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final MaterialRadioButton weightRadioButton;

  /**
   * Stores the fifteen references as given. Nothing checks that they come from the same tree, so
   * bind is the usual way in.
   */
  public AlertHealthRemindTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bloodpressureImageView,
      @NonNull RelativeLayout bloodpressureLayout,
      @NonNull MaterialRadioButton bloodpressureRadioButton,
      @NonNull AppCompatImageView bloodsugarImageView, @NonNull RelativeLayout bloodsugarLayout,
      @NonNull MaterialRadioButton bloodsugarRadioButton, @NonNull AppCompatTextView continueButton,
      @NonNull AppCompatImageView heartRateImageView, @NonNull RelativeLayout heartRateLayout,
      @NonNull MaterialRadioButton heartrateRadioButton, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatImageView weightImageView, @NonNull RelativeLayout weightLayout,
      @NonNull MaterialRadioButton weightRadioButton) {
    this.rootView = rootView;
    this.bloodpressureImageView = bloodpressureImageView;
    this.bloodpressureLayout = bloodpressureLayout;
    this.bloodpressureRadioButton = bloodpressureRadioButton;
    this.bloodsugarImageView = bloodsugarImageView;
    this.bloodsugarLayout = bloodsugarLayout;
    this.bloodsugarRadioButton = bloodsugarRadioButton;
    this.continueButton = continueButton;
    this.heartRateImageView = heartRateImageView;
    this.heartRateLayout = heartRateLayout;
    this.heartrateRadioButton = heartrateRadioButton;
    this.titleTextView = titleTextView;
    this.weightImageView = weightImageView;
    this.weightLayout = weightLayout;
    this.weightRadioButton = weightRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout params from the XML are not
   * applied against any parent.
   */
  @NonNull
  public static AlertHealthRemindTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHealthRemindTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attach set to false, inflate returns the
    // inflated root itself, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.alert_health_remind_type, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    // Lookups happen only after attaching, so a broken layout throws while its root already sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static AlertHealthRemindTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // set to the child that was not found.
    missingId: {
      id = R.id.bloodpressureImageView;
      // The lookup returns null for an absent id and does not match rootView itself, only views
      // beneath it.
      AppCompatImageView bloodpressureImageView = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureImageView == null) {
        break missingId;
      }

      id = R.id.bloodpressureLayout;
      RelativeLayout bloodpressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureLayout == null) {
        break missingId;
      }

      id = R.id.bloodpressureRadioButton;
      MaterialRadioButton bloodpressureRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureRadioButton == null) {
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

      id = R.id.bloodsugarRadioButton;
      MaterialRadioButton bloodsugarRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarRadioButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.heartrateRadioButton;
      MaterialRadioButton heartrateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (heartrateRadioButton == null) {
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

      id = R.id.weightRadioButton;
      MaterialRadioButton weightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weightRadioButton == null) {
        break missingId;
      }

      // Runs once all fourteen children are found. The root cast throws ClassCastException if the
      // tree's top view is not a LinearLayout.
      return new AlertHealthRemindTypeBinding((LinearLayout) rootView, bloodpressureImageView,
          bloodpressureLayout, bloodpressureRadioButton, bloodsugarImageView, bloodsugarLayout,
          bloodsugarRadioButton, continueButton, heartRateImageView, heartRateLayout,
          heartrateRadioButton, titleTextView, weightImageView, weightLayout, weightRadioButton);
    }
    // For example, if weightLayout is the first absent child, thirteen lookups pass, id holds
    // R.id.weightLayout, and the message ends with its full resource name of the form
    // package:id/weightLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
