/*
 * Gives typed access to the views of the fragment_bloodsugar layout. inflate turns the layout into
 * a view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and passes them all to the constructor, which stores them as final fields. Nothing is looked up
 * again afterwards, so every field keeps pointing at the tree the binding was built from. A tree
 * that lacks any of the ids, or whose root is not a RelativeLayout, makes bind throw instead of
 * returning a partly filled binding.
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
 * Every reference is assigned once in the constructor and is final, so a freshly inflated tree
 * needs a new binding rather than an update of this one.
 */
public final class FragmentBloodsugarBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout, and is the object getRoot returns;
   * all the other fields lie in its subtree.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id ac_iv_dimensionality, so the field name and the layout id differ; a text
   * search for one will not find the other.
   */
  @NonNull
  public final AppCompatImageView dimensionalityImageView;

  /**
   * Found under the id ac_tv_recent, not under an id matching the field name.
   */
  @NonNull
  public final AppCompatTextView recentTextView;

  @NonNull
  public final LinearLayout addRecordLayout;

  @NonNull
  public final AppCompatTextView averageBSValueTextView;

  @NonNull
  public final ConstraintLayout averageLayout;

  @NonNull
  public final AppCompatImageView averageStageImageView;

  @NonNull
  public final AppCompatTextView averageTextView;

  @NonNull
  public final AppCompatTextView averageUnitTextView;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bottomRecordRecyclerView;

  @NonNull
  public final AppCompatTextView bsTrendTitleTextView;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final AppCompatImageView chartMenu;

  /**
   * Found under the id cl_recent.
   */
  @NonNull
  public final ConstraintLayout clRecent;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final LinearLayout guideCoverLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and bind accepts
   * any view class carrying this id.
   */
  @NonNull
  public final View guideCoverView;

  @NonNull
  public final AppCompatImageView guideImageView;

  @NonNull
  public final AppCompatTextView guideTextView;

  /**
   * The chart class comes from the com.github.mikephil.charting library imported above, so the
   * layout must use that class for this id or bind fails on the cast.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final AppCompatTextView maxMinTextView;

  @NonNull
  public final AppCompatImageView moduleActionImageView;

  @NonNull
  public final AppCompatImageView moduleLockImageView;

  @NonNull
  public final AppCompatTextView recentBSValueTextView;

  @NonNull
  public final AppCompatTextView recentDateTextView;

  @NonNull
  public final AppCompatImageView recentStageImageView;

  @NonNull
  public final AppCompatTextView recentUnitTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusTextView;

  /**
   * Found under the id v_line and typed as plain View, so any view class with that id satisfies
   * bind.
   */
  @NonNull
  public final View vLine;

  public FragmentBloodsugarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView dimensionalityImageView,
      @NonNull AppCompatTextView recentTextView, @NonNull LinearLayout addRecordLayout,
      @NonNull AppCompatTextView averageBSValueTextView,
      @NonNull ConstraintLayout averageLayout, @NonNull AppCompatImageView averageStageImageView,
      @NonNull AppCompatTextView averageTextView, @NonNull AppCompatTextView averageUnitTextView,
      @NonNull RecyclerView bottomRecordRecyclerView,
      @NonNull AppCompatTextView bsTrendTitleTextView, @NonNull ConstraintLayout chartLayout,
      @NonNull AppCompatImageView chartMenu, @NonNull ConstraintLayout clRecent,
      @NonNull AppCompatImageView filterImageView, @NonNull LinearLayout guideCoverLayout,
      @NonNull View guideCoverView, @NonNull AppCompatImageView guideImageView,
      @NonNull AppCompatTextView guideTextView, @NonNull LineChart lineChart,
      @NonNull AppCompatTextView maxMinTextView,
      @NonNull AppCompatImageView moduleActionImageView,
      @NonNull AppCompatImageView moduleLockImageView,
      @NonNull AppCompatTextView recentBSValueTextView,
      @NonNull AppCompatTextView recentDateTextView,
      @NonNull AppCompatImageView recentStageImageView,
      @NonNull AppCompatTextView recentUnitTextView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout statusLayout, @NonNull AppCompatTextView statusTextView,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.dimensionalityImageView = dimensionalityImageView;
    this.recentTextView = recentTextView;
    this.addRecordLayout = addRecordLayout;
    this.averageBSValueTextView = averageBSValueTextView;
    this.averageLayout = averageLayout;
    this.averageStageImageView = averageStageImageView;
    this.averageTextView = averageTextView;
    this.averageUnitTextView = averageUnitTextView;
    this.bottomRecordRecyclerView = bottomRecordRecyclerView;
    this.bsTrendTitleTextView = bsTrendTitleTextView;
    this.chartLayout = chartLayout;
    this.chartMenu = chartMenu;
    this.clRecent = clRecent;
    this.filterImageView = filterImageView;
    this.guideCoverLayout = guideCoverLayout;
    this.guideCoverView = guideCoverView;
    this.guideImageView = guideImageView;
    this.guideTextView = guideTextView;
    this.lineChart = lineChart;
    this.maxMinTextView = maxMinTextView;
    this.moduleActionImageView = moduleActionImageView;
    this.moduleLockImageView = moduleLockImageView;
    this.recentBSValueTextView = recentBSValueTextView;
    this.recentDateTextView = recentDateTextView;
    this.recentStageImageView = recentStageImageView;
    this.recentUnitTextView = recentUnitTextView;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  /**
   * Inflates fragment_bloodsugar and binds it in one step, so either every field is filled or an
   * exception is thrown.
   */
  @NonNull
  public static FragmentBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout parameters;
    // attaching here would make inflate return parent instead of the layout's own root, and bind
    // would then be searching the wrong tree.
    View root = inflater.inflate(R.layout.fragment_bloodsugar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // false, parent may be null, and the root then gets no layout parameters from a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if bind throws for a missing id, the root has already been
    // added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds every required id, not only views
   * produced by inflate.
   */
  @NonNull
  public static FragmentBloodsugarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A successful pass ends with the return inside the block, so the lines after it run only
    // after a break. The lookup order decides which id is reported: if both ac_tv_recent and
    // v_line were absent, the break after the second lookup fires first and the message names
    // ac_tv_recent.
    missingId: {
      id = R.id.ac_iv_dimensionality;
      // The search runs below rootView, and the result is cast to the declared type at the
      // assignment, so a view with the right id but another class fails with ClassCastException
      // rather than yielding null.
      AppCompatImageView dimensionalityImageView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionalityImageView == null) {
        break missingId;
      }

      id = R.id.ac_tv_recent;
      AppCompatTextView recentTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentTextView == null) {
        break missingId;
      }

      id = R.id.addRecordLayout;
      LinearLayout addRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecordLayout == null) {
        break missingId;
      }

      id = R.id.averageBSValueTextView;
      AppCompatTextView averageBSValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageBSValueTextView == null) {
        break missingId;
      }

      id = R.id.averageLayout;
      ConstraintLayout averageLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageLayout == null) {
        break missingId;
      }

      id = R.id.averageStageImageView;
      AppCompatImageView averageStageImageView = ViewBindings.findChildViewById(rootView, id);
      if (averageStageImageView == null) {
        break missingId;
      }

      id = R.id.averageTextView;
      AppCompatTextView averageTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageTextView == null) {
        break missingId;
      }

      id = R.id.averageUnitTextView;
      AppCompatTextView averageUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageUnitTextView == null) {
        break missingId;
      }

      id = R.id.bottomRecordRecyclerView;
      RecyclerView bottomRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.bsTrendTitleTextView;
      AppCompatTextView bsTrendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bsTrendTitleTextView == null) {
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

      id = R.id.cl_recent;
      ConstraintLayout clRecent = ViewBindings.findChildViewById(rootView, id);
      if (clRecent == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.guideCoverLayout;
      LinearLayout guideCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideCoverLayout == null) {
        break missingId;
      }

      id = R.id.guideCoverView;
      // Only needs to be some View, so this lookup can fail only when the id is absent.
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

      id = R.id.lineChart;
      // A view with this id that is not a LineChart fails at this assignment, not at the null
      // check.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.maxMinTextView;
      AppCompatTextView maxMinTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTextView == null) {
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

      id = R.id.recentBSValueTextView;
      AppCompatTextView recentBSValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentBSValueTextView == null) {
        break missingId;
      }

      id = R.id.recentDateTextView;
      AppCompatTextView recentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentDateTextView == null) {
        break missingId;
      }

      id = R.id.recentStageImageView;
      AppCompatImageView recentStageImageView = ViewBindings.findChildViewById(rootView, id);
      if (recentStageImageView == null) {
        break missingId;
      }

      id = R.id.recentUnitTextView;
      AppCompatTextView recentUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentUnitTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Must be a NestedScrollView under the id scrollView; any other class with this id fails the
      // cast.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child has been found, so a root of another
      // type passes all the lookups and then fails here with ClassCastException.
      return new FragmentBloodsugarBinding((RelativeLayout) rootView, dimensionalityImageView,
          recentTextView, addRecordLayout, averageBSValueTextView, averageLayout,
          averageStageImageView, averageTextView, averageUnitTextView, bottomRecordRecyclerView,
          bsTrendTitleTextView, chartLayout, chartMenu, clRecent, filterImageView,
          guideCoverLayout, guideCoverView, guideImageView, guideTextView, lineChart,
          maxMinTextView, moduleActionImageView, moduleLockImageView, recentBSValueTextView,
          recentDateTextView, recentStageImageView, recentUnitTextView, scrollView, statusLayout,
          statusTextView, vLine);
    }
    // Turns the numeric id left by the break into its resource name in the package:id/entry form,
    // for example one ending in id/v_line, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
