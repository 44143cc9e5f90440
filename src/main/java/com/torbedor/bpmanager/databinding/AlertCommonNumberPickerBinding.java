/*
 * Binds the alert_common_number_picker layout, a LinearLayout root holding a plain background
 * view, a confirm text view, a NumberPickerView and a title text view, to final fields. inflate
 * creates the layout and calls bind. bind resolves the four IDs in order and throws for the first
 * that is absent rather than returning a partial binding.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.R;

public final class AlertCommonNumberPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under the ID backgroundView.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * findChildViewById returns its result as this type, so a view of another class under
   * numberPickerView throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NumberPickerView numberPickerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public AlertCommonNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull View backgroundView, @NonNull AppCompatTextView confirmButton,
      @NonNull NumberPickerView numberPickerView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.confirmButton = confirmButton;
    this.numberPickerView = numberPickerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCommonNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCommonNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root. When attachToParent is true, parent must
    // be non-null and the root is added to it afterwards.
    View root = inflater.inflate(R.layout.alert_common_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCommonNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, reaching the throw always reports the view that
    // broke out, such as R.id.confirmButton when only backgroundView was found.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.numberPickerView;
      NumberPickerView numberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AlertCommonNumberPickerBinding((LinearLayout) rootView, backgroundView,
          confirmButton, numberPickerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
