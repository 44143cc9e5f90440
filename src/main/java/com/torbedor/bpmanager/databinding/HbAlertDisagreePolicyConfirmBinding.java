/*
 * Holds only a settable FrameLayout root; getRoot returns rootView as-is, which is null until a
 * caller assigns it.
 */
package com.torbedor.bpmanager.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 不同意隐私协议确认弹窗
 */
public final class HbAlertDisagreePolicyConfirmBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
