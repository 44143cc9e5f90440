/*
 * Exposes a RecyclerView, stored in the public reassignable rootView field, as the binding root
 * returned by getRoot.
 */
package com.torbedor.bpmanager.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemWeekBinding implements ViewBinding {
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
