/*
 * Serves the ConstraintLayout stored in the public, non-final rootView field as this ViewBinding's
 * root through the getRoot override.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemKnowledgeBloodpressureTypeBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
