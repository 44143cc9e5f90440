/*
 * Keeps a single public ConstraintLayout root; getRoot returns rootView as stored, which is null
 * until a caller sets it.
 */
package com.torbedor.bpmanager.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 喝水量长刻度项-布局2
 */
public final class ItemDrinkVolumeRulerLongScale2Binding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
