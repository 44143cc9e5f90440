package com.calvidex.cnframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 禁止滑动，切换页面时不需要动画效果
 */
public final class HBNoScrollViewPager extends ViewPager {

    /**
     * Only the XML-inflation constructor exists, so the pager is created from a layout.
     */
    public HBNoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    public void setCurrentItem(int item) {
        // Always switches without the page animation, even through this single-argument overload.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swipes are never consumed, so the user cannot drag between pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        // Never intercepting leaves every touch to the child views.
        return false;

        /*
         * 返回true：ViewPager在拦截事件，因此它有自己来管理初始位置和跟踪这些事件。要求它的子视图不要再接受MotionEvents。
         * 如果子视图（例如ListView或ImageView）支持滚动子视图的平移，则将允许ViewPager返回false，以便系统将实际单击事件传递到子视图。
         */
    }

}
