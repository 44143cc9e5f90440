/*
 * Holds a FrameLayout in a public, non-final field and returns it as the root.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AlertMemberUnlockBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
