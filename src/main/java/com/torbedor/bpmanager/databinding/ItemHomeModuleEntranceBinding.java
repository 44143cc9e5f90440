/*
 * Exposes a CardView, kept in the public reassignable rootView field, as the root view returned by
 * getRoot.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeModuleEntranceBinding implements ViewBinding {
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
