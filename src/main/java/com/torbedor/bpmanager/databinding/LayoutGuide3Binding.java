/*
 * Just a settable ConstraintLayout root, with no constructor or bind; getRoot hands back the field
 * as is, which is null until a caller assigns it.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuide3Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
