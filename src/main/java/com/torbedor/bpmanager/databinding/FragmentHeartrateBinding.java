/*
 * Gives typed access to the views of the fragment_heartrate layout through the same steps as the
 * other bindings here. inflate builds the tree and hands its root to bind. bind finds each
 * required child by id in a fixed order and passes them to the constructor, which keeps them in
 * final fields. The layout carries two parallel chart groups, heartrate and hrv, each made of a
 * layout, a menu image, a LineChart and a title text. A missing id, or a root that is not a
 * RelativeLayout, makes bind throw.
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
 * Every field is final and set once by the constructor, so re-inflating the layout needs a new
 * binding.
 */
public final class FragmentHeartrateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it and the other fields lie
   * beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Shares its id name with a field in the bloodsugar binding, but each lookup searches only the
   * tree passed to bind, so the two never return each other's views.
   */
  @NonNull
  public final LinearLayout addRecordLayout;

  @NonNull
  public final RecyclerView bottomRecordRecyclerView;

  @NonNull
  public final LinearLayout guideCoverLayout;

  /**
   * Typed as plain View, so any view class with the guideCoverView id satisfies bind.
   */
  @NonNull
  public final View guideCoverView;

  @NonNull
  public final AppCompatImageView guideImageView;

  @NonNull
  public final AppCompatTextView guideTextView;

  /**
   * First of the four heartrate views; the hrv fields below mirror them one for one, so a change
   * to one chart group usually needs the matching change in the other.
   */
  @NonNull
  public final ConstraintLayout heartrateChartLayout;

  @NonNull
  public final AppCompatImageView heartrateChartMenu;

  /**
   * Must be the charting library's LineChart class, or bind fails on the cast when it assigns this
   * view.
   */
  @NonNull
  public final LineChart heartrateLineChart;

  @NonNull
  public final AppCompatTextView heartrateTrendTitleTextView;

  @NonNull
  public final ConstraintLayout hrvChartLayout;

  @NonNull
  public final AppCompatImageView hrvChartMenu;

  @NonNull
  public final LineChart hrvLineChart;

  @NonNull
  public final AppCompatTextView hrvTrendTitleTextView;

  @NonNull
  public final AppCompatImageView moduleActionImageView;

  @NonNull
  public final AppCompatImageView moduleLockImageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView unitTextView;

  /**
   * Stores each argument as given without null checks; the parameter order matches the order of
   * the lookups in bind.
   */
  public FragmentHeartrateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addRecordLayout, @NonNull RecyclerView bottomRecordRecyclerView,
      @NonNull LinearLayout guideCoverLayout, @NonNull View guideCoverView,
      @NonNull AppCompatImageView guideImageView, @NonNull AppCompatTextView guideTextView,
      @NonNull ConstraintLayout heartrateChartLayout,
      @NonNull AppCompatImageView heartrateChartMenu, @NonNull LineChart heartrateLineChart,
      @NonNull AppCompatTextView heartrateTrendTitleTextView,
      @NonNull ConstraintLayout hrvChartLayout, @NonNull AppCompatImageView hrvChartMenu,
      @NonNull LineChart hrvLineChart, @NonNull AppCompatTextView hrvTrendTitleTextView,
      @NonNull AppCompatImageView moduleActionImageView,
      @NonNull AppCompatImageView moduleLockImageView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView unitTextView) {
    this.rootView = rootView;
    this.addRecordLayout = addRecordLayout;
    this.bottomRecordRecyclerView = bottomRecordRecyclerView;
    this.guideCoverLayout = guideCoverLayout;
    this.guideCoverView = guideCoverView;
    this.guideImageView = guideImageView;
    this.guideTextView = guideTextView;
    this.heartrateChartLayout = heartrateChartLayout;
    this.heartrateChartMenu = heartrateChartMenu;
    this.heartrateLineChart = heartrateLineChart;
    this.heartrateTrendTitleTextView = heartrateTrendTitleTextView;
    this.hrvChartLayout = hrvChartLayout;
    this.hrvChartMenu = hrvChartMenu;
    this.hrvLineChart = hrvLineChart;
    this.hrvTrendTitleTextView = hrvTrendTitleTextView;
    this.moduleActionImageView = moduleActionImageView;
    this.moduleLockImageView = moduleLockImageView;
    this.scrollView = scrollView;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, which bind needs; with true it
    // would return parent.
    View root = inflater.inflate(R.layout.fragment_heartrate, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Works on any inflated view whose subtree contains every required id, whether or not it came
   * from inflate.
   */
  @NonNull
  public static FragmentHeartrateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // When every lookup succeeds, the return inside the block is reached and the error lines below
    // are skipped. Lookups run in order, so if hrvChartMenu and unitTextView were both absent,
    // only hrvChartMenu would be reported.
    missingId: {
      id = R.id.addRecordLayout;
      LinearLayout addRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecordLayout == null) {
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

      id = R.id.heartrateChartLayout;
      ConstraintLayout heartrateChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartrateChartLayout == null) {
        break missingId;
      }

      id = R.id.heartrateChartMenu;
      AppCompatImageView heartrateChartMenu = ViewBindings.findChildViewById(rootView, id);
      if (heartrateChartMenu == null) {
        break missingId;
      }

      id = R.id.heartrateLineChart;
      // The result is cast to LineChart at this assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      LineChart heartrateLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartrateLineChart == null) {
        break missingId;
      }

      id = R.id.heartrateTrendTitleTextView;
      AppCompatTextView heartrateTrendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heartrateTrendTitleTextView == null) {
        break missingId;
      }

      id = R.id.hrvChartLayout;
      ConstraintLayout hrvChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrvChartLayout == null) {
        break missingId;
      }

      id = R.id.hrvChartMenu;
      AppCompatImageView hrvChartMenu = ViewBindings.findChildViewById(rootView, id);
      if (hrvChartMenu == null) {
        break missingId;
      }

      // Same check as for heartrateLineChart, for the second chart.
      id = R.id.hrvLineChart;
      LineChart hrvLineChart = ViewBindings.findChildViewById(rootView, id);
      if (hrvLineChart == null) {
        break missingId;
      }

      id = R.id.hrvTrendTitleTextView;
      AppCompatTextView hrvTrendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrvTrendTitleTextView == null) {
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

      // Last lookup; if it succeeds, every field has a value.
      id = R.id.unitTextView;
      AppCompatTextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a root of another type fails after all
      // the children have been found.
      return new FragmentHeartrateBinding((RelativeLayout) rootView, addRecordLayout,
          bottomRecordRecyclerView, guideCoverLayout, guideCoverView, guideImageView, guideTextView,
          heartrateChartLayout, heartrateChartMenu, heartrateLineChart, heartrateTrendTitleTextView,
          hrvChartLayout, hrvChartMenu, hrvLineChart, hrvTrendTitleTextView,
          moduleActionImageView, moduleLockImageView, scrollView, unitTextView);
    }
    // Converts the id left by the break into its package:id/entry name, so the message names the
    // view, for example one ending in id/unitTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that callers never hold a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
