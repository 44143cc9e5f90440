/*
 * Holds only a settable LinearLayout root; getRoot returns rootView, which is null until something
 * assigns it.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 可拖动的Chip项布局
 */
public final class ItemDragChipBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
