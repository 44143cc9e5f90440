/*
 * Binds the views of the activity_hrv_chart_settings layout to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind first casts that root to
 * LinearLayout and stores it twice, as rootView and as hrvRootLayout. It then looks up ten
 * required children in a fixed order and throws on the first missing id. The constructor only
 * stores what bind found, so bind is where every check happens.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.torbedor.bpmanager.R;

public final class ActivityHrvChartSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by bind it is the same object as hrvRootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a looked-up child: bind fills it with the root itself, since findChildViewById only
   * searches below the root and could not find the root's own id.
   */
  @NonNull
  public final LinearLayout hrvRootLayout;

  @NonNull
  public final AppCompatTextView hrvUnitTextView;

  @NonNull
  public final LinearLayout settings1Layout;

  @NonNull
  public final MaterialSwitch showChatValueSwitch;

  @NonNull
  public final RelativeLayout showTargetHRVLayout;

  @NonNull
  public final MaterialSwitch showTargetHRVSwitch;

  @NonNull
  public final RelativeLayout targetHRVLayout;

  @NonNull
  public final AppCompatTextView targetHRVTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout valueFontSizeLayout;

  @NonNull
  public final AppCompatTextView valueFontSizeTextView;

  /**
   * Stores references unchecked, so rootView and hrvRootLayout are only guaranteed identical when
   * the instance comes from bind.
   */
  public ActivityHrvChartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hrvRootLayout, @NonNull AppCompatTextView hrvUnitTextView,
      @NonNull LinearLayout settings1Layout, @NonNull MaterialSwitch showChatValueSwitch,
      @NonNull RelativeLayout showTargetHRVLayout, @NonNull MaterialSwitch showTargetHRVSwitch,
      @NonNull RelativeLayout targetHRVLayout, @NonNull AppCompatTextView targetHRVTextView,
      @NonNull MaterialToolbar toolbar, @NonNull RelativeLayout valueFontSizeLayout,
      @NonNull AppCompatTextView valueFontSizeTextView) {
    this.rootView = rootView;
    this.hrvRootLayout = hrvRootLayout;
    this.hrvUnitTextView = hrvUnitTextView;
    this.settings1Layout = settings1Layout;
    this.showChatValueSwitch = showChatValueSwitch;
    this.showTargetHRVLayout = showTargetHRVLayout;
    this.showTargetHRVSwitch = showTargetHRVSwitch;
    this.targetHRVLayout = targetHRVLayout;
    this.targetHRVTextView = targetHRVTextView;
    this.toolbar = toolbar;
    this.valueFontSizeLayout = valueFontSizeLayout;
    this.valueFontSizeTextView = valueFontSizeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrvChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrvChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since an attaching inflate returns the parent, and bind
    // would then cast and search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_hrv_chart_settings, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrvChartSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout hrvRootLayout = (LinearLayout) rootView;

      id = R.id.hrvUnitTextView;
      // The result type is taken from the assignment, so a view with this id but another class
      // raises ClassCastException here instead of being reported as missing.
      AppCompatTextView hrvUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrvUnitTextView == null) {
        break missingId;
      }

      id = R.id.settings1Layout;
      LinearLayout settings1Layout = ViewBindings.findChildViewById(rootView, id);
      if (settings1Layout == null) {
        break missingId;
      }

      id = R.id.showChatValueSwitch;
      MaterialSwitch showChatValueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showChatValueSwitch == null) {
        break missingId;
      }

      id = R.id.showTargetHRVLayout;
      RelativeLayout showTargetHRVLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTargetHRVLayout == null) {
        break missingId;
      }

      id = R.id.showTargetHRVSwitch;
      MaterialSwitch showTargetHRVSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTargetHRVSwitch == null) {
        break missingId;
      }

      id = R.id.targetHRVLayout;
      RelativeLayout targetHRVLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetHRVLayout == null) {
        break missingId;
      }

      id = R.id.targetHRVTextView;
      AppCompatTextView targetHRVTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetHRVTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valueFontSizeLayout;
      RelativeLayout valueFontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueFontSizeLayout == null) {
        break missingId;
      }

      id = R.id.valueFontSizeTextView;
      AppCompatTextView valueFontSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueFontSizeTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here; it yields the same object already held in
      // hrvRootLayout.
      return new ActivityHrvChartSettingsBinding((LinearLayout) rootView, hrvRootLayout,
          hrvUnitTextView, settings1Layout, showChatValueSwitch, showTargetHRVLayout,
          showTargetHRVSwitch, targetHRVLayout, targetHRVTextView, toolbar, valueFontSizeLayout,
          valueFontSizeTextView);
    }
    // id holds the value set before the failed lookup. If hrvUnitTextView and settings1Layout are
    // found but showChatValueSwitch is not, its id is reported and the seven later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
