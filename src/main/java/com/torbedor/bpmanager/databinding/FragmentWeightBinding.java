/*
 * Holds typed references to the weight page's views so callers reach them without repeated
 * lookups. inflate builds the tree from R.layout.fragment_weight, adds it to a parent if asked,
 * and passes the root to bind. bind looks up each required child by id in a fixed order and calls
 * the constructor only after all of them are found, so every field of a returned object is
 * non-null. If a lookup fails, bind throws a NullPointerException naming the first missing id. The
 * object keeps no state beyond these final references, and getRoot returns the root
 * RelativeLayout.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torbedor.bpmanager.R;

/**
 * Weight fragment binding
 */
public final class FragmentWeightBinding implements ViewBinding {
    // 体重页根布局
    @NonNull
    public final RelativeLayout rootView;

    // 添加记录布局
    @NonNull
    public final LinearLayout addRecordLayout;

    // BMI折线图布局
    @NonNull
    public final ConstraintLayout bmiChartLayout;

    // BMI折线图菜单
    @NonNull
    public final AppCompatImageView bmiChartMenu;

    // BMI折线图
    @NonNull
    public final LineChart bmiLineChart;

    // BMI折线图标题
    @NonNull
    public final AppCompatTextView bmiTrendTitleTextView;

    // 页面底部记录列表
    @NonNull
    public final RecyclerView bottomRecordRecyclerView;

    // 引导页封面
    @NonNull
    public final LinearLayout guideCoverLayout;

    /**
     * View found under the id guideCoverView. It is typed as plain View, so bind accepts any
     * widget class under that id without a cast failure.
     */
    @NonNull
    public final View guideCoverView;

    /**
     * Image view bound from the id guideImageView. Like every field here it is required, so bind
     * fails if the layout lacks it.
     */
    @NonNull
    public final AppCompatImageView guideImageView;

    /**
     * Text view bound from the id guideTextView, looked up right after guideImageView in bind.
     */
    @NonNull
    public final AppCompatTextView guideTextView;

    // 模块动作图标
    @NonNull
    public final AppCompatImageView moduleActionImageView;

    // 模块锁定图标
    @NonNull
    public final AppCompatImageView moduleLockImageView;

    // 滚动布局
    @NonNull
    public final NestedScrollView scrollView;

    // 体重单位
    @NonNull
    public final AppCompatTextView unitTextView;

    // 体重折线图布局
    @NonNull
    public final ConstraintLayout weightChartLayout;

    // 体重折线图菜单
    @NonNull
    public final AppCompatImageView weightChartMenu;

    // 体重折线图
    @NonNull
    public final LineChart weightLineChart;

    // 体重折线图标题
    @NonNull
    public final AppCompatTextView weightTrendTitleTextView;

    public FragmentWeightBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addRecordLayout, @NonNull ConstraintLayout bmiChartLayout,
            @NonNull AppCompatImageView bmiChartMenu, @NonNull LineChart bmiLineChart,
            @NonNull AppCompatTextView bmiTrendTitleTextView,
            @NonNull RecyclerView bottomRecordRecyclerView,
            @NonNull LinearLayout guideCoverLayout, @NonNull View guideCoverView,
            @NonNull AppCompatImageView guideImageView, @NonNull AppCompatTextView guideTextView,
            @NonNull AppCompatImageView moduleActionImageView,
            @NonNull AppCompatImageView moduleLockImageView, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView unitTextView,
            @NonNull ConstraintLayout weightChartLayout,
            @NonNull AppCompatImageView weightChartMenu,
            @NonNull LineChart weightLineChart,
            @NonNull AppCompatTextView weightTrendTitleTextView) {
        this.rootView = rootView;
        this.addRecordLayout = addRecordLayout;
        this.bmiChartLayout = bmiChartLayout;
        this.bmiChartMenu = bmiChartMenu;
        this.bmiLineChart = bmiLineChart;
        this.bmiTrendTitleTextView = bmiTrendTitleTextView;
        this.bottomRecordRecyclerView = bottomRecordRecyclerView;
        this.guideCoverLayout = guideCoverLayout;
        this.guideCoverView = guideCoverView;
        this.guideImageView = guideImageView;
        this.guideTextView = guideTextView;
        this.moduleActionImageView = moduleActionImageView;
        this.moduleLockImageView = moduleLockImageView;
        this.scrollView = scrollView;
        this.unitTextView = unitTextView;
        this.weightChartLayout = weightChartLayout;
        this.weightChartMenu = weightChartMenu;
        this.weightLineChart = weightLineChart;
        this.weightTrendTitleTextView = weightTrendTitleTextView;
    }

    /**
     * Returns the same RelativeLayout that bind received as rootView, already cast to its concrete
     * type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and then adds the root by hand, so the inflater returns
     * the layout's own root rather than parent and bind can search it. parent is still passed so
     * the root's layout attributes produce LayoutParams. Passing attachToParent true with a null
     * parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeightBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id before searching and breaks out of this block on null. The block ends
        // in a return, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.addRecordLayout;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; the check below turns that null into a break.
            LinearLayout addRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (addRecordLayout == null) {
                break missingId;
            }

            id = R.id.bmiChartLayout;
            ConstraintLayout bmiChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (bmiChartLayout == null) {
                break missingId;
            }

            id = R.id.bmiChartMenu;
            AppCompatImageView bmiChartMenu = ViewBindings.findChildViewById(rootView, id);
            if (bmiChartMenu == null) {
                break missingId;
            }

            id = R.id.bmiLineChart;
            // LineChart comes from the MPAndroidChart library. The lookup is generic, so the
            // variable's declared type decides the class the found view is cast to, and a mismatch
            // throws ClassCastException at this assignment.
            LineChart bmiLineChart = ViewBindings.findChildViewById(rootView, id);
            if (bmiLineChart == null) {
                break missingId;
            }

            id = R.id.bmiTrendTitleTextView;
            AppCompatTextView bmiTrendTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (bmiTrendTitleTextView == null) {
                break missingId;
            }

            id = R.id.bottomRecordRecyclerView;
            RecyclerView bottomRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecordRecyclerView == null) {
                break missingId;
            }

            id = R.id.guideCoverLayout;
            LinearLayout guideCoverLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideCoverLayout == null) {
                break missingId;
            }

            id = R.id.guideCoverView;
            View guideCoverView = ViewBindings.findChildViewById(rootView, id);
            if (guideCoverView == null) {
                break missingId;
            }

            id = R.id.guideImageView;
            AppCompatImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
            if (guideImageView == null) {
                break missingId;
            }

            id = R.id.guideTextView;
            AppCompatTextView guideTextView = ViewBindings.findChildViewById(rootView, id);
            if (guideTextView == null) {
                break missingId;
            }

            id = R.id.moduleActionImageView;
            AppCompatImageView moduleActionImageView = ViewBindings.findChildViewById(rootView, id);
            if (moduleActionImageView == null) {
                break missingId;
            }

            id = R.id.moduleLockImageView;
            AppCompatImageView moduleLockImageView = ViewBindings.findChildViewById(rootView, id);
            if (moduleLockImageView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.unitTextView;
            AppCompatTextView unitTextView = ViewBindings.findChildViewById(rootView, id);
            if (unitTextView == null) {
                break missingId;
            }

            id = R.id.weightChartLayout;
            ConstraintLayout weightChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightChartLayout == null) {
                break missingId;
            }

            id = R.id.weightChartMenu;
            AppCompatImageView weightChartMenu = ViewBindings.findChildViewById(rootView, id);
            if (weightChartMenu == null) {
                break missingId;
            }

            id = R.id.weightLineChart;
            LineChart weightLineChart = ViewBindings.findChildViewById(rootView, id);
            if (weightLineChart == null) {
                break missingId;
            }

            id = R.id.weightTrendTitleTextView;
            AppCompatTextView weightTrendTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightTrendTitleTextView == null) {
                break missingId;
            }

            // Reached only after all 18 child lookups succeed. The cast requires the layout's root
            // to be a RelativeLayout; any other root fails with ClassCastException, and only after
            // every check has passed.
            return new FragmentWeightBinding((RelativeLayout) rootView, addRecordLayout,
                    bmiChartLayout, bmiChartMenu, bmiLineChart, bmiTrendTitleTextView,
                    bottomRecordRecyclerView, guideCoverLayout, guideCoverView, guideImageView,
                    guideTextView, moduleActionImageView, moduleLockImageView, scrollView,
                    unitTextView, weightChartLayout, weightChartMenu, weightLineChart,
                    weightTrendTitleTextView);
        }
        // getResourceName turns the failing id into a readable name of the form package:id/entry.
        // For example, the name ends in id/weightLineChart when that chart is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. With both bmiChartMenu and weightLineChart
        // absent, the lookups stop at bmiChartMenu because it comes earlier in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
