/*
 * Carries a single mutable ConstraintLayout root that callers must set themselves; with no
 * constructor or bind here, getRoot returns null until that assignment.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuide2Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
