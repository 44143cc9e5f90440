/*
 * Wraps an already inflated blood-pressure stage layout whose root is a ConstraintLayout, and
 * exposes six stage pairs as final fields, each pair a plain View plus an AppCompatImageView. Only
 * bind creates an instance: it looks up all twelve children by id under the given root, then
 * either hands them to the constructor in one fixed order or throws, naming the first id it could
 * not find. The class offers no inflate method, so callers must inflate or include the layout
 * themselves before binding.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class LayoutBloodpressureStageBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView elevatedSelectedView;

  @NonNull
  public final View elevatedView;

  @NonNull
  public final AppCompatImageView hypertension1SelectedView;

  @NonNull
  public final View hypertension1View;

  @NonNull
  public final AppCompatImageView hypertension2SelectedView;

  @NonNull
  public final View hypertension2View;

  @NonNull
  public final AppCompatImageView hypertensiveSelectedView;

  @NonNull
  public final View hypertensiveView;

  @NonNull
  public final AppCompatImageView hypotensionSelectedView;

  @NonNull
  public final View hypotensionView;

  @NonNull
  public final AppCompatImageView normalSelectedView;

  @NonNull
  public final View normalView;

  /**
   * Parameters follow alphabetical field order, with each image view before its plain view. Two
   * arguments of the same type could be swapped and still compile, silently crossing fields, so
   * this order must stay in step with the call in bind.
   */
  public LayoutBloodpressureStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView elevatedSelectedView, @NonNull View elevatedView,
      @NonNull AppCompatImageView hypertension1SelectedView, @NonNull View hypertension1View,
      @NonNull AppCompatImageView hypertension2SelectedView, @NonNull View hypertension2View,
      @NonNull AppCompatImageView hypertensiveSelectedView, @NonNull View hypertensiveView,
      @NonNull AppCompatImageView hypotensionSelectedView, @NonNull View hypotensionView,
      @NonNull AppCompatImageView normalSelectedView, @NonNull View normalView) {
    this.rootView = rootView;
    this.elevatedSelectedView = elevatedSelectedView;
    this.elevatedView = elevatedView;
    this.hypertension1SelectedView = hypertension1SelectedView;
    this.hypertension1View = hypertension1View;
    this.hypertension2SelectedView = hypertension2SelectedView;
    this.hypertension2View = hypertension2View;
    this.hypertensiveSelectedView = hypertensiveSelectedView;
    this.hypertensiveView = hypertensiveView;
    this.hypotensionSelectedView = hypotensionSelectedView;
    this.hypotensionView = hypotensionView;
    this.normalSelectedView = normalSelectedView;
    this.normalView = normalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be this layout's ConstraintLayout. If any of the twelve ids is absent, this
   * throws NullPointerException; if all are found but the root is another type, the cast at the
   * return throws ClassCastException.
   */
  @NonNull
  public static LayoutBloodpressureStageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the
    // throw, with id still holding the id that failed.
    missingId: {
      id = R.id.elevatedSelectedView;
      AppCompatImageView elevatedSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (elevatedSelectedView == null) {
        break missingId;
      }

      // Example: if elevatedSelectedView is found but elevatedView is not, id equals
      // R.id.elevatedView at the break, so the message names that id and the ten later ids are
      // never searched.
      id = R.id.elevatedView;
      View elevatedView = ViewBindings.findChildViewById(rootView, id);
      if (elevatedView == null) {
        break missingId;
      }

      id = R.id.hypertension1SelectedView;
      AppCompatImageView hypertension1SelectedView = ViewBindings.findChildViewById(rootView, id);
      if (hypertension1SelectedView == null) {
        break missingId;
      }

      id = R.id.hypertension1View;
      View hypertension1View = ViewBindings.findChildViewById(rootView, id);
      if (hypertension1View == null) {
        break missingId;
      }

      id = R.id.hypertension2SelectedView;
      AppCompatImageView hypertension2SelectedView = ViewBindings.findChildViewById(rootView, id);
      if (hypertension2SelectedView == null) {
        break missingId;
      }

      id = R.id.hypertension2View;
      View hypertension2View = ViewBindings.findChildViewById(rootView, id);
      if (hypertension2View == null) {
        break missingId;
      }

      id = R.id.hypertensiveSelectedView;
      AppCompatImageView hypertensiveSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (hypertensiveSelectedView == null) {
        break missingId;
      }

      id = R.id.hypertensiveView;
      View hypertensiveView = ViewBindings.findChildViewById(rootView, id);
      if (hypertensiveView == null) {
        break missingId;
      }

      id = R.id.hypotensionSelectedView;
      AppCompatImageView hypotensionSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (hypotensionSelectedView == null) {
        break missingId;
      }

      id = R.id.hypotensionView;
      View hypotensionView = ViewBindings.findChildViewById(rootView, id);
      if (hypotensionView == null) {
        break missingId;
      }

      id = R.id.normalSelectedView;
      AppCompatImageView normalSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (normalSelectedView == null) {
        break missingId;
      }

      id = R.id.normalView;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before any wrong root type.
      return new LayoutBloodpressureStageBinding((ConstraintLayout) rootView,
          elevatedSelectedView, elevatedView, hypertension1SelectedView, hypertension1View,
          hypertension2SelectedView, hypertension2View, hypertensiveSelectedView, hypertensiveView,
          hypotensionSelectedView, hypotensionView, normalSelectedView, normalView);
    }
    // This runs only on the failure path, turning the numeric id into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
