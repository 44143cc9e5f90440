/*
 * Binds the alert_bs_ruler layout to final fields: a confirm text view, a title text view, and a
 * nested LayoutRulerSelectorBinding built from the child view with ID rulerSelectorLayout. inflate
 * calls bind, which resolves each ID in order and hands the ruler view to
 * LayoutRulerSelectorBinding.bind. It throws, naming the first missing ID, if any lookup here
 * fails.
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

import com.torbedor.bpmanager.R;

public final class AlertBsRulerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * Holds a second binding object built from the child view with ID rulerSelectorLayout, not the
   * view itself.
   */
  @NonNull
  public final LayoutRulerSelectorBinding rulerSelectorBinding;

  @NonNull
  public final AppCompatTextView titleTextView;

  public AlertBsRulerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmButton,
      @NonNull LayoutRulerSelectorBinding rulerSelectorBinding,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rulerSelectorBinding = rulerSelectorBinding;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBsRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBsRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_bs_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBsRulerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The nested layout is first found as a plain View, so its presence is checked here before
      // it is passed to LayoutRulerSelectorBinding.bind.
      id = R.id.rulerSelectorLayout;
      View rulerSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulerSelectorLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here, and titleTextView is searched only
      // after this call returns.
      LayoutRulerSelectorBinding rulerSelectorBinding = LayoutRulerSelectorBinding.bind(rulerSelectorLayout);

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AlertBsRulerBinding((LinearLayout) rootView, confirmButton, rulerSelectorBinding,
          titleTextView);
    }
    // id still holds the last ID tried in this method, so a failure reported here only ever names
    // confirmButton, rulerSelectorLayout or titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
