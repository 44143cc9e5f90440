/*
 * Binds the blood pressure screen's layout to typed, final references for its bar chart, value
 * labels, record list, arrows and guide overlay. inflate builds the tree from
 * R.layout.fragment_bloodpressure, optionally adds it to a parent, then passes the root to bind,
 * which resolves each required child by ID in a fixed order. An instance is built only when every
 * lookup returns a view; otherwise bind throws, naming the first missing ID. The root here is a
 * RelativeLayout, and no nested binding is involved.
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

import com.github.mikephil.charting.charts.BarChart;
import com.torbedor.bpmanager.R;

/**
 * All fields are final and set once by the constructor; their non-null annotations hold for bind's
 * results because bind never constructs an instance with a missing view.
 */
public final class FragmentBloodpressureBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addRecordLayout;

  @NonNull
  public final AppCompatTextView analysisTypeTextView;

  /**
   * BarChart from MPAndroidChart; it is only located here, and chart data is set by callers.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout bottomActionLayout;

  @NonNull
  public final RecyclerView bottomRecordRecyclerView;

  @NonNull
  public final AppCompatTextView bpTrendTitleTextView;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final AppCompatImageView chartMenu;

  @NonNull
  public final AppCompatTextView diastolicValueTextView;

  @NonNull
  public final LinearLayout guideCoverLayout;

  /**
   * Typed as plain View, so the layout element may be any view class and this lookup checks only
   * that the view is present, not its type.
   */
  @NonNull
  public final View guideCoverView;

  @NonNull
  public final AppCompatImageView guideImageView;

  @NonNull
  public final AppCompatTextView guideTextView;

  @NonNull
  public final AppCompatImageView leftArrowImageView;

  @NonNull
  public final AppCompatImageView measureButton;

  @NonNull
  public final AppCompatImageView moduleActionImageView;

  @NonNull
  public final AppCompatTextView pulseValueTextView;

  @NonNull
  public final AppCompatImageView rightArrowImageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView systolicValueTextView;

  @NonNull
  public final AppCompatImageView topRoundImageView;

  /**
   * Stores views already resolved by bind without checking them. A caller using it directly must
   * pass non-null children of rootView in parameter order.
   */
  public FragmentBloodpressureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addRecordLayout, @NonNull AppCompatTextView analysisTypeTextView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout bottomActionLayout,
      @NonNull RecyclerView bottomRecordRecyclerView, @NonNull AppCompatTextView bpTrendTitleTextView,
      @NonNull ConstraintLayout chartLayout, @NonNull AppCompatImageView chartMenu,
      @NonNull AppCompatTextView diastolicValueTextView, @NonNull LinearLayout guideCoverLayout,
      @NonNull View guideCoverView, @NonNull AppCompatImageView guideImageView,
      @NonNull AppCompatTextView guideTextView, @NonNull AppCompatImageView leftArrowImageView,
      @NonNull AppCompatImageView measureButton, @NonNull AppCompatImageView moduleActionImageView,
      @NonNull AppCompatTextView pulseValueTextView, @NonNull AppCompatImageView rightArrowImageView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView systolicValueTextView,
      @NonNull AppCompatImageView topRoundImageView) {
    this.rootView = rootView;
    this.addRecordLayout = addRecordLayout;
    this.analysisTypeTextView = analysisTypeTextView;
    this.barChart = barChart;
    this.bottomActionLayout = bottomActionLayout;
    this.bottomRecordRecyclerView = bottomRecordRecyclerView;
    this.bpTrendTitleTextView = bpTrendTitleTextView;
    this.chartLayout = chartLayout;
    this.chartMenu = chartMenu;
    this.diastolicValueTextView = diastolicValueTextView;
    this.guideCoverLayout = guideCoverLayout;
    this.guideCoverView = guideCoverView;
    this.guideImageView = guideImageView;
    this.guideTextView = guideTextView;
    this.leftArrowImageView = leftArrowImageView;
    this.measureButton = measureButton;
    this.moduleActionImageView = moduleActionImageView;
    this.pulseValueTextView = pulseValueTextView;
    this.rightArrowImageView = rightArrowImageView;
    this.scrollView = scrollView;
    this.systolicValueTextView = systolicValueTextView;
    this.topRoundImageView = topRoundImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. The
    // root is attached afterwards with addView, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bloodpressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodpressureBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be named in the
    // message.
    int id;
    // Each lookup sets id, then breaks out on null, so falling out of the block always means a
    // required view was missing. For example, a null from the chartMenu lookup leaves id equal to
    // R.id.chartMenu and skips every later lookup.
    missingId: {
      id = R.id.addRecordLayout;
      LinearLayout addRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecordLayout == null) {
        break missingId;
      }

      id = R.id.analysisTypeTextView;
      AppCompatTextView analysisTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (analysisTypeTextView == null) {
        break missingId;
      }

      id = R.id.barChart;
      // As with every typed lookup here, the generic result is cast on assignment, so a layout
      // element of another class throws ClassCastException instead of taking the break.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout;
      ConstraintLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.bottomRecordRecyclerView;
      RecyclerView bottomRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.bpTrendTitleTextView;
      AppCompatTextView bpTrendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bpTrendTitleTextView == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chartMenu;
      AppCompatImageView chartMenu = ViewBindings.findChildViewById(rootView, id);
      if (chartMenu == null) {
        break missingId;
      }

      id = R.id.diastolicValueTextView;
      AppCompatTextView diastolicValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (diastolicValueTextView == null) {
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

      id = R.id.leftArrowImageView;
      AppCompatImageView leftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImageView == null) {
        break missingId;
      }

      id = R.id.measureButton;
      AppCompatImageView measureButton = ViewBindings.findChildViewById(rootView, id);
      if (measureButton == null) {
        break missingId;
      }

      id = R.id.moduleActionImageView;
      AppCompatImageView moduleActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (moduleActionImageView == null) {
        break missingId;
      }

      id = R.id.pulseValueTextView;
      AppCompatTextView pulseValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pulseValueTextView == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      AppCompatImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.systolicValueTextView;
      AppCompatTextView systolicValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (systolicValueTextView == null) {
        break missingId;
      }

      id = R.id.topRoundImageView;
      AppCompatImageView topRoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (topRoundImageView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root to be a
      // RelativeLayout, and arguments must follow the constructor's order because many adjacent
      // parameters share types.
      return new FragmentBloodpressureBinding((RelativeLayout) rootView, addRecordLayout,
          analysisTypeTextView, barChart, bottomActionLayout, bottomRecordRecyclerView,
          bpTrendTitleTextView, chartLayout, chartMenu, diastolicValueTextView, guideCoverLayout,
          guideCoverView, guideImageView, guideTextView, leftArrowImageView, measureButton,
          moduleActionImageView, pulseValueTextView, rightArrowImageView, scrollView,
          systolicValueTextView, topRoundImageView);
    }
    // Converts the numeric ID to its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an ID absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing required view; no partial binding is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
