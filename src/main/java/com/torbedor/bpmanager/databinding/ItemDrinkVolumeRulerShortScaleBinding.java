/*
 * Returns the LinearLayout stored in the public, non-final rootView field as the binding root from
 * getRoot.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDrinkVolumeRulerShortScaleBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
