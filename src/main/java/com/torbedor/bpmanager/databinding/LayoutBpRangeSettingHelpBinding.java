/*
 * Inflates or binds the blood-pressure range-setting help layout, whose root is a
 * ConstraintLayout, and holds its triangle image, description text, doctor image and got-it text
 * as final fields. Both inflate overloads end in bind, which finds the four children by id and
 * throws naming the first one absent. The container field is not a child: it is the root itself.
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

public final class LayoutBpRangeSettingHelpBinding implements ViewBinding {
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
   * Parameters run triangle, description, doctor, got-it, container, which is not field
   * declaration order; bind passes its arguments in exactly this order, so both must change
   * together.
   */
  public LayoutBpRangeSettingHelpBinding(@NonNull ConstraintLayout rootView,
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
   * With a null parent, the root receives no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutBpRangeSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies LayoutParams
   * and addView does any attaching afterwards. attachToParent true requires a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static LayoutBpRangeSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bp_range_setting_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBpRangeSettingHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The first null lookup breaks here to the throw, with id naming the missing child; otherwise
    // the binding is returned.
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

      // This is the root itself cast again, so container and rootView always refer to the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutBpRangeSettingHelpBinding((ConstraintLayout) rootView, triangleImageView,
          helpDescTextView, doctorImageView, gotItTextView, container);
    }
    // Failure path only: the id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
