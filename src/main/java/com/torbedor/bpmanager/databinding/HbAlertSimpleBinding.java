/*
 * Keeps a mutable public ConstraintLayout root; getRoot returns rootView, which stays null until
 * something sets it.
 */
package com.torbedor.bpmanager.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 自定义简单Dialog
 */
public final class HbAlertSimpleBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
