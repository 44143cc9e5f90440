/*
 * Exposes a NestedScrollView, held in the public mutable rootView field, as the ViewBinding root
 * through getRoot.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ItemKnowledgePageBinding implements ViewBinding {
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
