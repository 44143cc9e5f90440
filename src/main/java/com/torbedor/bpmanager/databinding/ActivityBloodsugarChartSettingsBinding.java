/*
 * Gives typed access to the views of the blood-sugar chart settings screen: its switches, its
 * setting rows and their labels, and the toolbar. inflate creates the tree from
 * R.layout.activity_bloodsugar_chart_settings and hands the root to bind. bind looks up each child
 * by id and then calls the constructor, or throws a NullPointerException naming the first id it
 * could not find. One field, rootContainer, is not looked up at all; it is the root view itself
 * under a second name.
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

public final class ActivityBloodsugarChartSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bsUnitTextView;

  /**
   * Refers to the same object as rootView. bind takes it from a cast of the root, not from an id
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout settings1Layout;

  @NonNull
  public final MaterialSwitch showChatValueSwitch;

  @NonNull
  public final RelativeLayout showTargetBSLayout;

  @NonNull
  public final MaterialSwitch showTargetBSSwitch;

  @NonNull
  public final RelativeLayout targetBSLayout;

  @NonNull
  public final AppCompatTextView targetBSTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout valueFontSizeLayout;

  @NonNull
  public final AppCompatTextView valueFontSizeTextView;

  /**
   * Assigns the arguments without checking them. Only bind verifies that the views exist.
   */
  public ActivityBloodsugarChartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bsUnitTextView, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout settings1Layout, @NonNull MaterialSwitch showChatValueSwitch,
      @NonNull RelativeLayout showTargetBSLayout, @NonNull MaterialSwitch showTargetBSSwitch,
      @NonNull RelativeLayout targetBSLayout, @NonNull AppCompatTextView targetBSTextView,
      @NonNull MaterialToolbar toolbar, @NonNull RelativeLayout valueFontSizeLayout,
      @NonNull AppCompatTextView valueFontSizeTextView) {
    this.rootView = rootView;
    this.bsUnitTextView = bsUnitTextView;
    this.rootContainer = rootContainer;
    this.settings1Layout = settings1Layout;
    this.showChatValueSwitch = showChatValueSwitch;
    this.showTargetBSLayout = showTargetBSLayout;
    this.showTargetBSSwitch = showTargetBSSwitch;
    this.targetBSLayout = targetBSLayout;
    this.targetBSTextView = targetBSTextView;
    this.toolbar = toolbar;
    this.valueFontSizeLayout = valueFontSizeLayout;
    this.valueFontSizeTextView = valueFontSizeTextView;
  }

  /**
   * Returns the root as a LinearLayout, the type that bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodsugarChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodsugarChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams without attaching
    // the root. Attaching happens only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_bloodsugar_chart_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under the root in a fixed order. A null lookup leaves the labeled
   * block and ends in the throw below.
   */
  @NonNull
  public static ActivityBloodsugarChartSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bsUnitTextView is checked first, so it is the id reported when several views are absent.
      id = R.id.bsUnitTextView;
      AppCompatTextView bsUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (bsUnitTextView == null) {
        break missingId;
      }

      // There is no lookup and no break here, because the root itself is cast. A root that is not
      // a LinearLayout fails at this line with a ClassCastException, before any later id is
      // checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      id = R.id.showTargetBSLayout;
      RelativeLayout showTargetBSLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTargetBSLayout == null) {
        break missingId;
      }

      id = R.id.showTargetBSSwitch;
      MaterialSwitch showTargetBSSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTargetBSSwitch == null) {
        break missingId;
      }

      id = R.id.targetBSLayout;
      RelativeLayout targetBSLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetBSLayout == null) {
        break missingId;
      }

      id = R.id.targetBSTextView;
      AppCompatTextView targetBSTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetBSTextView == null) {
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

      // The root is passed twice, once as rootView and once as rootContainer, so both fields hold
      // the same view.
      return new ActivityBloodsugarChartSettingsBinding((LinearLayout) rootView, bsUnitTextView,
          rootContainer, settings1Layout, showChatValueSwitch, showTargetBSLayout,
          showTargetBSSwitch, targetBSLayout, targetBSTextView, toolbar, valueFontSizeLayout,
          valueFontSizeTextView);
    }
    // Reached only through a break. It gives the full resource name of the id that failed, in the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
