/*
 * Inflates or binds the blood-sugar range-setting help layout, with a ConstraintLayout root, and
 * holds its triangle image, description text, doctor image and got-it text. Each inflate path
 * finishes in bind, which finds the four children by id and throws a NullPointerException naming
 * the first absent id. The container field reuses the root rather than a child view.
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

import com.torbedor.bpmanager.R;

public final class LayoutBsRangeSettingHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView doctorImageView;

  @NonNull
  public final AppCompatTextView gotItTextView;

  @NonNull
  public final AppCompatTextView helpDescTextView;

  @NonNull
  public final AppCompatImageView triangleImageView;

  /**
   * The parameter order (triangle, description, doctor, got-it, container) differs from field
   * declaration order; the call in bind matches it, so change both together.
   */
  public LayoutBsRangeSettingHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView triangleImageView, @NonNull AppCompatTextView helpDescTextView,
      @NonNull AppCompatImageView doctorImageView, @NonNull AppCompatTextView gotItTextView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.doctorImageView = doctorImageView;
    this.gotItTextView = gotItTextView;
    this.helpDescTextView = helpDescTextView;
    this.triangleImageView = triangleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no parent LayoutParams and no attachment; the caller must add the returned
   * root itself.
   */
  @NonNull
  public static LayoutBsRangeSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent, when given, shapes the LayoutParams, and addView
   * attaches only if attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static LayoutBsRangeSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bs_range_setting_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBsRangeSettingHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this block reaches the throw below, with id holding the child that was not
    // found.
    missingId: {
      id = R.id.ac_iv_triangle;
      AppCompatImageView triangleImageView = ViewBindings.findChildViewById(rootView, id);
      if (triangleImageView == null) {
        break missingId;
      }

      id = R.id.ac_tv_help_des;
      AppCompatTextView helpDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpDescTextView == null) {
        break missingId;
      }

      id = R.id.doctorImageView;
      AppCompatImageView doctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageView == null) {
        break missingId;
      }

      id = R.id.gotItTextView;
      AppCompatTextView gotItTextView = ViewBindings.findChildViewById(rootView, id);
      if (gotItTextView == null) {
        break missingId;
      }

      // The root cast once more, so container is the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutBsRangeSettingHelpBinding((ConstraintLayout) rootView, triangleImageView,
          helpDescTextView, doctorImageView, gotItTextView, container);
    }
    // The numeric id is turned into its resource name only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
