/*
 * Holds only a public ConstraintLayout root; getRoot returns rootView, which stays null until a
 * caller assigns it.
 */
package com.torbedor.bpmanager.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 日历日期显示项布局
 */
public final class ItemCalendarDayBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
