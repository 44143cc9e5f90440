/*
 * Exposes a RelativeLayout as this binding's root through a public mutable field that callers
 * assign directly.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class AlertRemoveAdsBackBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
