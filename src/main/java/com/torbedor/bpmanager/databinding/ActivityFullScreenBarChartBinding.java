/*
 * Wraps the views of activity_full_screen_bar_chart: a toolbar and a FrameLayout holding the
 * BarChart, under a LinearLayout root. Both inflate overloads inflate the layout without attaching
 * it and then pass the root to bind. bind checks that each required child exists and throws with
 * the resource name of the first one it cannot find. The root is exposed twice, as rootView and as
 * rootContainer.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Views of activity_full_screen_bar_chart: the toolbar and the chart filling the rest of the screen.
 */
public final class ActivityFullScreenBarChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout chartLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityFullScreenBarChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart, @NonNull FrameLayout chartLayout, @NonNull LinearLayout rootContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartLayout = chartLayout;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind gets the chart layout's own root and not the parent, which is
    // what the LinearLayout cast in bind expects.
    View root = inflater.inflate(R.layout.activity_full_screen_bar_chart, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBarChartBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when a break leaves the labeled block the message names that
    // view.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // This is the root itself and not a looked-up child, so it cannot be missing; rootView and
      // rootContainer always hold the same object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFullScreenBarChartBinding((LinearLayout) rootView, barChart, chartLayout, rootContainer, toolbar);
    }
    // This code is reached only through a break, so it runs only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
