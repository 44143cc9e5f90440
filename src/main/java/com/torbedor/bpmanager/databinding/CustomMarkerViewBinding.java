/*
 * Returns a FrameLayout root that is assigned from outside; getRoot gives null until assigned.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomMarkerViewBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
