/*
 * Holds only a root ConstraintLayout field that callers assign directly; the class declares no
 * constructor or bind, so getRoot returns whatever was last assigned, which is null until then.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuide1Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
