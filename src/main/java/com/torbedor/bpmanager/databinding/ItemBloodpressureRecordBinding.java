/*
 * Wraps only a public ConstraintLayout field; getRoot returns rootView, which is null until a
 * caller sets it.
 */
package com.torbedor.bpmanager.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 血压记录项布局
 */
public final class ItemBloodpressureRecordBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
