/*
 * Implements ViewBinding by returning whatever LinearLayout is stored in its public, non-final
 * rootView field.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AlertAiDoctorOftenAskBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
