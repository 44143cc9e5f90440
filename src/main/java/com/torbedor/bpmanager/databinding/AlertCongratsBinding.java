/*
 * Wraps the alert_congrats layout in typed final references to its root FrameLayout and six child
 * views. The inflate overloads build the view tree from the layout resource and hand its root to
 * bind. bind looks up each child by ID in a fixed order, then either builds the binding or throws
 * a NullPointerException naming the first absent ID. Callers reach the views through the fields
 * instead of calling findViewById themselves.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.ads.nativead.NativeView;
import com.torbedor.bpmanager.R;

/**
 * Class for accessing the elements of the view using view binding.
 */
public final class AlertCongratsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to FrameLayout to fill this
   * field.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The element has an ID of adContainer.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The element has an ID of descTextView.
   */
  @NonNull
  public final AppCompatTextView descTextView;

  /**
   * The element has an ID of gotItButton.
   */
  @NonNull
  public final AppCompatTextView gotItButton;

  /**
   * The element has an ID of hwNativeView.
   */
  @NonNull
  public final NativeView hwNativeView;

  /**
   * The element has an ID of punchInLottieView.
   */
  @NonNull
  public final LottieAnimationView punchInLottieView;

  /**
   * The element has an ID of titleTextView.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stores the references without checking them; bind checks each one for null before it calls
   * this.
   */
  public AlertCongratsBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer,
      @NonNull AppCompatTextView descTextView, @NonNull AppCompatTextView gotItButton,
      @NonNull NativeView hwNativeView, @NonNull LottieAnimationView punchInLottieView,
      @NonNull AppCompatTextView titleTextView) {
    this.root = root;
    this.adContainer = adContainer;
    this.descTextView = descTextView;
    this.gotItButton = gotItButton;
    this.hwNativeView = hwNativeView;
    this.punchInLottieView = punchInLottieView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root typed as FrameLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
   * is not attached.
   */
  @NonNull
  public static AlertCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because that branch calls parent.addView.
   */
  @NonNull
  public static AlertCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.alert_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCongratsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.adContainer;
      // The generic result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException before the null check.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.descTextView;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      AppCompatTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.hwNativeView;
      NativeView hwNativeView = ViewBindings.findChildViewById(rootView, id);
      if (hwNativeView == null) {
        break missingId;
      }

      id = R.id.punchInLottieView;
      LottieAnimationView punchInLottieView = ViewBindings.findChildViewById(rootView, id);
      if (punchInLottieView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AlertCongratsBinding((FrameLayout) rootView, adContainer, descTextView, gotItButton,
          hwNativeView, punchInLottieView, titleTextView);
    }
    // The block ends in a return, so control reaches this point only through a break. For example,
    // with no descTextView in the tree, id holds R.id.descTextView and the message ends with
    // id/descTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
