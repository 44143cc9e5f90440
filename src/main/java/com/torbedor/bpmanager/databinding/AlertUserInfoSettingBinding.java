/*
 * Binds the alert_user_info_setting layout's views into typed final fields. These are a
 * LinearLayout root; name and age FrameLayouts with their text views; male and female
 * LinearLayouts, each with an image and a text view; an action LinearLayout; and title, cancel and
 * save text views. inflate inflates the layout and passes its root to bind, which can also take a
 * view inflated elsewhere. bind looks up the fourteen children in alphabetical field order and
 * returns an instance only if every one is found, otherwise it throws naming the first ID it could
 * not find.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class AlertUserInfoSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView ageTextView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatImageView femaleImageView;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final AppCompatTextView femaleTextView;

  @NonNull
  public final AppCompatImageView maleImageView;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final AppCompatTextView maleTextView;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final FrameLayout userAgeLayout;

  @NonNull
  public final FrameLayout userNameLayout;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Assigns the views as given; only bind finds them by ID under the root before calling this.
   */
  public AlertUserInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatTextView ageTextView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatImageView femaleImageView,
      @NonNull LinearLayout femaleLayout, @NonNull AppCompatTextView femaleTextView,
      @NonNull AppCompatImageView maleImageView, @NonNull LinearLayout maleLayout,
      @NonNull AppCompatTextView maleTextView, @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatTextView titleTextView, @NonNull FrameLayout userAgeLayout,
      @NonNull FrameLayout userNameLayout, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.ageTextView = ageTextView;
    this.cancelButton = cancelButton;
    this.femaleImageView = femaleImageView;
    this.femaleLayout = femaleLayout;
    this.femaleTextView = femaleTextView;
    this.maleImageView = maleImageView;
    this.maleLayout = maleLayout;
    this.maleTextView = maleTextView;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
    this.userAgeLayout = userAgeLayout;
    this.userNameLayout = userNameLayout;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params, while attaching stays
    // false so the returned view is the layout root. It is attached by hand next, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_user_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUserInfoSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Example: if actionLayout was found but this view is absent, id is R.id.ageTextView, the
      // message ends in id/ageTextView, and the remaining twelve views are never searched for.
      id = R.id.ageTextView;
      AppCompatTextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.femaleImageView;
      AppCompatImageView femaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (femaleImageView == null) {
        break missingId;
      }

      id = R.id.femaleLayout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.femaleTextView;
      AppCompatTextView femaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (femaleTextView == null) {
        break missingId;
      }

      id = R.id.maleImageView;
      AppCompatImageView maleImageView = ViewBindings.findChildViewById(rootView, id);
      if (maleImageView == null) {
        break missingId;
      }

      id = R.id.maleLayout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.maleTextView;
      AppCompatTextView maleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maleTextView == null) {
        break missingId;
      }

      // Reaching this lookup means the nine views above were all found; a miss here reports
      // saveButton.
      id = R.id.saveButton;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userAgeLayout;
      FrameLayout userAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgeLayout == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      FrameLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException even when every child exists.
      return new AlertUserInfoSettingBinding((LinearLayout) rootView, actionLayout, ageTextView,
          cancelButton, femaleImageView, femaleLayout, femaleTextView, maleImageView, maleLayout,
          maleTextView, saveButton, titleTextView, userAgeLayout, userNameLayout, userNameTextView);
    }
    // Runs only after a break, converting the stored numeric ID into its resource name so the
    // thrown message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
