/*
 * Binds the alert_camera_permission_request layout, a FrameLayout root with two image views and
 * four text views, to final fields. inflate produces the layout and passes its root to bind, which
 * looks up all six IDs in order. A binding is returned only when every view exists; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R$id;
import com.torbedor.bpmanager.R$layout;

public final class AlertCameraPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatTextView desc2TextView;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView gotoSettingButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Assigns fields in the same order bind passes them. Since desc2TextView and descTextView share
   * a type, swapping them at a call site would compile but bind the wrong views.
   */
  public AlertCameraPermissionRequestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatTextView desc2TextView,
      @NonNull AppCompatTextView descTextView, @NonNull AppCompatTextView gotoSettingButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.desc2TextView = desc2TextView;
    this.descTextView = descTextView;
    this.gotoSettingButton = gotoSettingButton;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCameraPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCameraPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps inflate's result the layout root that bind expects; parent
    // only provides layout parameters.
    View root = inflater.inflate(R$layout.alert_camera_permission_request, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCameraPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the throw below can report it. If closeImageView,
    // desc2TextView and descTextView exist but gotoSettingButton does not, id is
    // R$id.gotoSettingButton at the throw.
    missingId: {
      id = R$id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R$id.desc2TextView;
      AppCompatTextView desc2TextView = ViewBindings.findChildViewById(rootView, id);
      if (desc2TextView == null) {
        break missingId;
      }

      id = R$id.descTextView;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R$id.gotoSettingButton;
      AppCompatTextView gotoSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoSettingButton == null) {
        break missingId;
      }

      // The imageView field is bound to the view whose ID is image.
      id = R$id.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R$id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AlertCameraPermissionRequestBinding((FrameLayout) rootView, closeImageView,
          desc2TextView, descTextView, gotoSettingButton, imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
