/*
 * Exposes a FrameLayout, stored in the public mutable rootView field, as this binding's root
 * through getRoot.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeartrateFooterBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
