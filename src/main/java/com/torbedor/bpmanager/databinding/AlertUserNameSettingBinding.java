/*
 * Binds the alert_user_name_setting layout's views: a LinearLayout root, a title and a confirm
 * text view, and an AppCompatEditText for the name. inflate inflates the layout and hands its root
 * to bind, and bind returns an instance only when all three children are found under the root,
 * otherwise throwing with the missing ID's name.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class AlertUserNameSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatEditText userNameEditText;

  public AlertUserNameSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatEditText userNameEditText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleTextView = titleTextView;
    this.userNameEditText = userNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUserNameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUserNameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so bind receives the layout
    // root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_user_name_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUserNameSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break leaves id set to the view just tried. Example: if confirmButton is found but
    // titleTextView is not, id is R.id.titleTextView and userNameEditText is never looked up.
    missingId: {
      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      AppCompatEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AlertUserNameSettingBinding((LinearLayout) rootView, confirmButton, titleTextView,
          userNameEditText);
    }
    // getResourceName gives the ID's package:type/entry name, which is thrown inside a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
