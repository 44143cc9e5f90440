/*
 * Stores one public FrameLayout root; getRoot returns rootView unchanged, which is null until a
 * caller sets it.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 血糖列表底部布局
 */
public final class ItemBloodsugarFooterBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
