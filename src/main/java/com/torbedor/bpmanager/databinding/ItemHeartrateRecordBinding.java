/*
 * Returns the LinearLayout held in the public, non-final rootView field as the ViewBinding root
 * from getRoot.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeartrateRecordBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
