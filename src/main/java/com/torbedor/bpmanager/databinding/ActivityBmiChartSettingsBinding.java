/*
 * Gives typed access to the views of the BMI chart settings screen: its switches, its setting rows
 * and their labels, and the toolbar. inflate creates the tree from
 * R.layout.activity_bmi_chart_settings and passes the root to bind. bind looks up each child by id
 * and builds the binding, or throws a NullPointerException naming the first id it could not find.
 * rootContainer is never looked up; it is the root itself under a second name.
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

public final class ActivityBmiChartSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. It comes from a cast of the root, not from an id
   * lookup, so it cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout settings1Layout;

  @NonNull
  public final MaterialSwitch showChatValueSwitch;

  @NonNull
  public final RelativeLayout showTargetBMILayout;

  @NonNull
  public final MaterialSwitch showTargetBMISwitch;

  @NonNull
  public final RelativeLayout targetBMILayout;

  @NonNull
  public final AppCompatTextView targetBMITextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout valueFontSizeLayout;

  @NonNull
  public final AppCompatTextView valueFontSizeTextView;

  /**
   * Assigns the arguments as they are, without checks. Only bind confirms that the views exist.
   */
  public ActivityBmiChartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout settings1Layout,
      @NonNull MaterialSwitch showChatValueSwitch, @NonNull RelativeLayout showTargetBMILayout,
      @NonNull MaterialSwitch showTargetBMISwitch, @NonNull RelativeLayout targetBMILayout,
      @NonNull AppCompatTextView targetBMITextView, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout valueFontSizeLayout,
      @NonNull AppCompatTextView valueFontSizeTextView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.settings1Layout = settings1Layout;
    this.showChatValueSwitch = showChatValueSwitch;
    this.showTargetBMILayout = showTargetBMILayout;
    this.showTargetBMISwitch = showTargetBMISwitch;
    this.targetBMILayout = targetBMILayout;
    this.targetBMITextView = targetBMITextView;
    this.toolbar = toolbar;
    this.valueFontSizeLayout = valueFontSizeLayout;
    this.valueFontSizeTextView = valueFontSizeTextView;
  }

  /**
   * Returns the root typed as a LinearLayout, the type that bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams without attaching it. The flag check
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_bmi_chart_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order. A null lookup leaves the labeled block and ends
   * in the throw below.
   */
  @NonNull
  public static ActivityBmiChartSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails at once with a
      // ClassCastException. No id has been set yet at this point. That does not break Java's
      // definite-assignment rule, because every break comes after an assignment to id.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // settings1Layout is the first lookup, so it is the id reported whenever it is missing,
      // whatever else is also absent.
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

      id = R.id.showTargetBMILayout;
      RelativeLayout showTargetBMILayout = ViewBindings.findChildViewById(rootView, id);
      if (showTargetBMILayout == null) {
        break missingId;
      }

      id = R.id.showTargetBMISwitch;
      // A view under this id that is not a MaterialSwitch fails on this assignment with a
      // ClassCastException, not with the missing-view error.
      MaterialSwitch showTargetBMISwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTargetBMISwitch == null) {
        break missingId;
      }

      id = R.id.targetBMILayout;
      RelativeLayout targetBMILayout = ViewBindings.findChildViewById(rootView, id);
      if (targetBMILayout == null) {
        break missingId;
      }

      id = R.id.targetBMITextView;
      AppCompatTextView targetBMITextView = ViewBindings.findChildViewById(rootView, id);
      if (targetBMITextView == null) {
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

      // The root is cast again here and passed as both rootView and rootContainer, so both fields
      // refer to one view.
      return new ActivityBmiChartSettingsBinding((LinearLayout) rootView, rootContainer,
          settings1Layout, showChatValueSwitch, showTargetBMILayout, showTargetBMISwitch,
          targetBMILayout, targetBMITextView, toolbar, valueFontSizeLayout, valueFontSizeTextView);
    }
    // Reached only through a break. It turns the failing id into its full resource name, in the
    // form package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
