/*
 * Binds an already inflated congrats layout with a ConstraintLayout root, exposing that root as
 * container and one LottieAnimationView found by id. bind either returns the binding or throws a
 * NullPointerException naming the missing animation view's id.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbedor.bpmanager.R;

public final class LayoutCongratsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView congratsLottieView;

  public LayoutCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView congratsLottieView) {
    this.rootView = rootView;
    this.container = container;
    this.congratsLottieView = congratsLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCongratsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before the animation view is searched. container and rootView are the
      // same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.congratsLottieView;
      // This is the only required child; if it is null, the break sends id to the message.
      LottieAnimationView congratsLottieView = ViewBindings.findChildViewById(rootView, id);
      if (congratsLottieView == null) {
        break missingId;
      }

      return new LayoutCongratsBinding((ConstraintLayout) rootView, container, congratsLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
