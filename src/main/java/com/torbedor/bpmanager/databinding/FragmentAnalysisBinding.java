/*
 * Binds the analysis screen's layout to typed, final view references so callers can reach each
 * widget without repeated lookups. inflate builds the view tree from R.layout.fragment_analysis,
 * optionally adds it to a parent, and passes the root to bind. bind resolves every required child
 * by ID in a fixed order. It then either builds the binding or throws, naming the first ID it
 * could not find. The emptyLayout child is exposed as its own LayoutEmptyBinding rather than as a
 * raw View, and every field is final, so an instance reflects the tree as it was at bind time.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.common.view.ArcProgress;

/**
 * Immutable holder whose fields are each assigned once in the constructor. The non-null
 * annotations hold for bind's results because bind never constructs an instance when any lookup
 * fails.
 */
public final class FragmentAnalysisBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bloodPressureCalendarArrow;

  @NonNull
  public final ConstraintLayout bloodPressureCalendarCard;

  @NonNull
  public final AppCompatImageView bloodPressureCalendarIcon;

  @NonNull
  public final AppCompatTextView bloodPressureCalendarTitle;

  /**
   * PieChart from the MPAndroidChart library; the binding only locates it, so chart data and
   * styling must be applied by callers.
   */
  @NonNull
  public final PieChart bloodPressureChart;

  @NonNull
  public final ConstraintLayout bloodPressureChartCard;

  @NonNull
  public final AppCompatTextView bloodPressureChartTitle;

  @NonNull
  public final AppCompatImageView bloodPressureReportArrow;

  @NonNull
  public final ConstraintLayout bloodPressureReportCard;

  @NonNull
  public final AppCompatImageView bloodPressureReportIcon;

  @NonNull
  public final AppCompatTextView bloodPressureReportTitle;

  @NonNull
  public final ConstraintLayout bmiCardView;

  @NonNull
  public final AppCompatTextView bmiInfoTextView;

  @NonNull
  public final AppCompatTextView bmiStatusTextView;

  @NonNull
  public final AppCompatTextView bmiTitleTextView;

  @NonNull
  public final AppCompatTextView bmiValueTextView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final AppCompatImageView currentWeatherIcon;

  /**
   * A nested binding, not a view. bind finds the child view by ID and wraps it with
   * LayoutEmptyBinding.bind, so that layout's inner widgets are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final AppCompatTextView gotoSettingTextView;

  @NonNull
  public final ConstraintLayout stepCardView;

  @NonNull
  public final AppCompatTextView stepCountTextView;

  @NonNull
  public final AppCompatTextView stepGoalTextView;

  @NonNull
  public final AppCompatTextView stepPermissionDescTextView;

  /**
   * ArcProgress is the app's own widget type. The layout element at this ID must be that class, or
   * the typed assignment in bind fails with a cast error.
   */
  @NonNull
  public final ArcProgress stepProgress;

  @NonNull
  public final AppCompatTextView stepTitleTextView;

  @NonNull
  public final ConstraintLayout stepsInfoLayout;

  @NonNull
  public final ConstraintLayout stepsPermissionLayout;

  @NonNull
  public final AppCompatTextView temperatureTextView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final LinearLayout weatherInfoLayout;

  /**
   * Stores views already resolved by bind and performs no lookups or null checks itself. A direct
   * caller must pass real children of rootView, in parameter order, for the fields to match the
   * tree.
   */
  public FragmentAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bloodPressureCalendarArrow,
      @NonNull ConstraintLayout bloodPressureCalendarCard,
      @NonNull AppCompatImageView bloodPressureCalendarIcon,
      @NonNull AppCompatTextView bloodPressureCalendarTitle, @NonNull PieChart bloodPressureChart,
      @NonNull ConstraintLayout bloodPressureChartCard,
      @NonNull AppCompatTextView bloodPressureChartTitle,
      @NonNull AppCompatImageView bloodPressureReportArrow,
      @NonNull ConstraintLayout bloodPressureReportCard,
      @NonNull AppCompatImageView bloodPressureReportIcon,
      @NonNull AppCompatTextView bloodPressureReportTitle, @NonNull ConstraintLayout bmiCardView,
      @NonNull AppCompatTextView bmiInfoTextView, @NonNull AppCompatTextView bmiStatusTextView,
      @NonNull AppCompatTextView bmiTitleTextView, @NonNull AppCompatTextView bmiValueTextView,
      @NonNull NestedScrollView contentLayout, @NonNull AppCompatImageView currentWeatherIcon,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull AppCompatTextView gotoSettingTextView,
      @NonNull ConstraintLayout stepCardView, @NonNull AppCompatTextView stepCountTextView,
      @NonNull AppCompatTextView stepGoalTextView,
      @NonNull AppCompatTextView stepPermissionDescTextView, @NonNull ArcProgress stepProgress,
      @NonNull AppCompatTextView stepTitleTextView, @NonNull ConstraintLayout stepsInfoLayout,
      @NonNull ConstraintLayout stepsPermissionLayout, @NonNull AppCompatTextView temperatureTextView,
      @NonNull FrameLayout titleLayout, @NonNull AppCompatTextView titleTextView,
      @NonNull LinearLayout weatherInfoLayout) {
    this.rootView = rootView;
    this.bloodPressureCalendarArrow = bloodPressureCalendarArrow;
    this.bloodPressureCalendarCard = bloodPressureCalendarCard;
    this.bloodPressureCalendarIcon = bloodPressureCalendarIcon;
    this.bloodPressureCalendarTitle = bloodPressureCalendarTitle;
    this.bloodPressureChart = bloodPressureChart;
    this.bloodPressureChartCard = bloodPressureChartCard;
    this.bloodPressureChartTitle = bloodPressureChartTitle;
    this.bloodPressureReportArrow = bloodPressureReportArrow;
    this.bloodPressureReportCard = bloodPressureReportCard;
    this.bloodPressureReportIcon = bloodPressureReportIcon;
    this.bloodPressureReportTitle = bloodPressureReportTitle;
    this.bmiCardView = bmiCardView;
    this.bmiInfoTextView = bmiInfoTextView;
    this.bmiStatusTextView = bmiStatusTextView;
    this.bmiTitleTextView = bmiTitleTextView;
    this.bmiValueTextView = bmiValueTextView;
    this.contentLayout = contentLayout;
    this.currentWeatherIcon = currentWeatherIcon;
    this.emptyLayout = emptyLayout;
    this.gotoSettingTextView = gotoSettingTextView;
    this.stepCardView = stepCardView;
    this.stepCountTextView = stepCountTextView;
    this.stepGoalTextView = stepGoalTextView;
    this.stepPermissionDescTextView = stepPermissionDescTextView;
    this.stepProgress = stepProgress;
    this.stepTitleTextView = stepTitleTextView;
    this.stepsInfoLayout = stepsInfoLayout;
    this.stepsPermissionLayout = stepsPermissionLayout;
    this.temperatureTextView = temperatureTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.weatherInfoLayout = weatherInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because LayoutInflater.inflate returns the
    // parent instead of the new view when it attaches itself, and bind needs the layout's own
    // root. Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing child throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, for use in the exception message.
    int id;
    // Labeled block used as a single failure exit. Each lookup assigns id first and breaks on
    // null, so the code after the block runs only when a view is missing; the success path returns
    // from inside.
    missingId: {
      id = R.id.bloodPressureCalendarArrow;
      // ViewBindings.findChildViewById searches below rootView for the ID and returns null when
      // nothing matches. The generic result is cast to the declared type on assignment, so a type
      // mismatch throws ClassCastException instead of taking the break.
      AppCompatImageView bloodPressureCalendarArrow = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalendarArrow == null) {
        break missingId;
      }

      id = R.id.bloodPressureCalendarCard;
      ConstraintLayout bloodPressureCalendarCard = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalendarCard == null) {
        break missingId;
      }

      id = R.id.bloodPressureCalendarIcon;
      AppCompatImageView bloodPressureCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalendarIcon == null) {
        break missingId;
      }

      id = R.id.bloodPressureCalendarTitle;
      AppCompatTextView bloodPressureCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalendarTitle == null) {
        break missingId;
      }

      id = R.id.bloodPressureChart;
      PieChart bloodPressureChart = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureChart == null) {
        break missingId;
      }

      id = R.id.bloodPressureChartCard;
      ConstraintLayout bloodPressureChartCard = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureChartCard == null) {
        break missingId;
      }

      id = R.id.bloodPressureChartTitle;
      AppCompatTextView bloodPressureChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureChartTitle == null) {
        break missingId;
      }

      id = R.id.bloodPressureReportArrow;
      AppCompatImageView bloodPressureReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureReportArrow == null) {
        break missingId;
      }

      id = R.id.bloodPressureReportCard;
      ConstraintLayout bloodPressureReportCard = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureReportCard == null) {
        break missingId;
      }

      id = R.id.bloodPressureReportIcon;
      AppCompatImageView bloodPressureReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureReportIcon == null) {
        break missingId;
      }

      id = R.id.bloodPressureReportTitle;
      AppCompatTextView bloodPressureReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureReportTitle == null) {
        break missingId;
      }

      id = R.id.bmiCardView;
      ConstraintLayout bmiCardView = ViewBindings.findChildViewById(rootView, id);
      if (bmiCardView == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. For example, if bmiCardView is found but
      // bmiInfoTextView is not, id holds R.id.bmiInfoTextView and none of the later lookups run.
      id = R.id.bmiInfoTextView;
      AppCompatTextView bmiInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bmiInfoTextView == null) {
        break missingId;
      }

      id = R.id.bmiStatusTextView;
      AppCompatTextView bmiStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bmiStatusTextView == null) {
        break missingId;
      }

      id = R.id.bmiTitleTextView;
      AppCompatTextView bmiTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bmiTitleTextView == null) {
        break missingId;
      }

      id = R.id.bmiValueTextView;
      AppCompatTextView bmiValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bmiValueTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentWeatherIcon;
      AppCompatImageView currentWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherIcon == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Fetched as a plain View because it serves only as the root for the nested binding below,
      // so no subclass cast applies here.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutEmptyBinding.bind propagates from this line unchanged
      // rather than through the missingId exit.
      LayoutEmptyBinding binding_emptyLayout = LayoutEmptyBinding.bind(emptyLayout);

      id = R.id.gotoSettingTextView;
      AppCompatTextView gotoSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (gotoSettingTextView == null) {
        break missingId;
      }

      id = R.id.stepCardView;
      ConstraintLayout stepCardView = ViewBindings.findChildViewById(rootView, id);
      if (stepCardView == null) {
        break missingId;
      }

      id = R.id.stepCountTextView;
      AppCompatTextView stepCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepCountTextView == null) {
        break missingId;
      }

      id = R.id.stepGoalTextView;
      AppCompatTextView stepGoalTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalTextView == null) {
        break missingId;
      }

      id = R.id.stepPermissionDescTextView;
      AppCompatTextView stepPermissionDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepPermissionDescTextView == null) {
        break missingId;
      }

      id = R.id.stepProgress;
      ArcProgress stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.stepTitleTextView;
      AppCompatTextView stepTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleTextView == null) {
        break missingId;
      }

      id = R.id.stepsInfoLayout;
      ConstraintLayout stepsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsInfoLayout == null) {
        break missingId;
      }

      id = R.id.stepsPermissionLayout;
      ConstraintLayout stepsPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsPermissionLayout == null) {
        break missingId;
      }

      id = R.id.temperatureTextView;
      AppCompatTextView temperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weatherInfoLayout;
      LinearLayout weatherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly, because many neighbouring parameters share a type and a swap
      // would still compile.
      return new FragmentAnalysisBinding((ConstraintLayout) rootView, bloodPressureCalendarArrow,
          bloodPressureCalendarCard, bloodPressureCalendarIcon, bloodPressureCalendarTitle,
          bloodPressureChart, bloodPressureChartCard, bloodPressureChartTitle,
          bloodPressureReportArrow, bloodPressureReportCard, bloodPressureReportIcon,
          bloodPressureReportTitle, bmiCardView, bmiInfoTextView, bmiStatusTextView, bmiTitleTextView,
          bmiValueTextView, contentLayout, currentWeatherIcon, binding_emptyLayout,
          gotoSettingTextView, stepCardView, stepCountTextView, stepGoalTextView,
          stepPermissionDescTextView, stepProgress, stepTitleTextView, stepsInfoLayout,
          stepsPermissionLayout, temperatureTextView, titleLayout, titleTextView, weatherInfoLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException for an ID that is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding entirely; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
