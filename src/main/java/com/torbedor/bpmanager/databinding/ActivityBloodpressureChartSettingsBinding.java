/*
 * Holds typed references to the views of the chart-settings layout so callers can reach its
 * switches and text views without doing their own lookups. Both inflate methods turn the layout
 * resource into a view tree and hand it to bind. bind finds each required child by id and then
 * either builds one instance holding all of them or throws, naming the first id it could not find.
 * Every field is final and set once in the constructor, so an instance always refers to one fixed
 * view tree.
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

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot.
 */
public final class ActivityBloodpressureChartSettingsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and bind fills it with the same object it
   * puts in rootContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout settings1Layout;

  /**
   * Like every switch here, it is only referenced: the binding sets no listener and reads no
   * checked state.
   */
  @NonNull
  public final MaterialSwitch showChatValueSwitch;

  @NonNull
  public final RelativeLayout showTargetDiastolicLayout;

  @NonNull
  public final MaterialSwitch showTargetDiastolicSwitch;

  @NonNull
  public final RelativeLayout showTargetSystolicLayout;

  @NonNull
  public final MaterialSwitch showTargetSystolicSwitch;

  @NonNull
  public final RelativeLayout targetDiastolicLayout;

  @NonNull
  public final AppCompatTextView targetDiastolicTextView;

  @NonNull
  public final RelativeLayout targetSystolicLayout;

  @NonNull
  public final AppCompatTextView targetSystolicTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout valueFontSizeLayout;

  @NonNull
  public final AppCompatTextView valueFontSizeTextView;

  public ActivityBloodpressureChartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout settings1Layout,
      @NonNull MaterialSwitch showChatValueSwitch,
      @NonNull RelativeLayout showTargetDiastolicLayout,
      @NonNull MaterialSwitch showTargetDiastolicSwitch,
      @NonNull RelativeLayout showTargetSystolicLayout,
      @NonNull MaterialSwitch showTargetSystolicSwitch,
      @NonNull RelativeLayout targetDiastolicLayout,
      @NonNull AppCompatTextView targetDiastolicTextView,
      @NonNull RelativeLayout targetSystolicLayout,
      @NonNull AppCompatTextView targetSystolicTextView, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout valueFontSizeLayout,
      @NonNull AppCompatTextView valueFontSizeTextView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.settings1Layout = settings1Layout;
    this.showChatValueSwitch = showChatValueSwitch;
    this.showTargetDiastolicLayout = showTargetDiastolicLayout;
    this.showTargetDiastolicSwitch = showTargetDiastolicSwitch;
    this.showTargetSystolicLayout = showTargetSystolicLayout;
    this.showTargetSystolicSwitch = showTargetSystolicSwitch;
    this.targetDiastolicLayout = targetDiastolicLayout;
    this.targetDiastolicTextView = targetDiastolicTextView;
    this.targetSystolicLayout = targetSystolicLayout;
    this.targetSystolicTextView = targetSystolicTextView;
    this.toolbar = toolbar;
    this.valueFontSizeLayout = valueFontSizeLayout;
    this.valueFontSizeTextView = valueFontSizeTextView;
  }

  /**
   * Returns the same object as rootView, with the ViewBinding return type narrowed to LinearLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root is detached and
   * gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityBloodpressureChartSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false, so the parent only supplies
   * layout parameters; the root is added by hand when attachToParent is true. For example,
   * inflate(inflater, list, true) returns a root already inside list, while inflate(inflater,
   * list, false) returns one sized for list but left detached.
   */
  @NonNull
  public static ActivityBloodpressureChartSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bloodpressure_chart_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown after the root has
    // already been attached to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout whose descendants include every id below; a root of
   * another type fails with ClassCastException at the first cast, before any child lookup.
   */
  @NonNull
  public static ActivityBloodpressureChartSettingsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    LinearLayout rootContainer = (LinearLayout) rootView;

    // Set before each lookup, so after a break it still holds the id that failed, which is the
    // value read after the block.
    int id;
    // Children are checked in a fixed order, settings1Layout first and valueFontSizeTextView last;
    // when several are missing, only the first in this order is reported.
    missingId: {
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

      id = R.id.showTargetDiastolicLayout;
      RelativeLayout showTargetDiastolicLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTargetDiastolicLayout == null) {
        break missingId;
      }

      id = R.id.showTargetDiastolicSwitch;
      MaterialSwitch showTargetDiastolicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTargetDiastolicSwitch == null) {
        break missingId;
      }

      id = R.id.showTargetSystolicLayout;
      RelativeLayout showTargetSystolicLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTargetSystolicLayout == null) {
        break missingId;
      }

      id = R.id.showTargetSystolicSwitch;
      MaterialSwitch showTargetSystolicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTargetSystolicSwitch == null) {
        break missingId;
      }

      id = R.id.targetDiastolicLayout;
      RelativeLayout targetDiastolicLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetDiastolicLayout == null) {
        break missingId;
      }

      id = R.id.targetDiastolicTextView;
      AppCompatTextView targetDiastolicTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetDiastolicTextView == null) {
        break missingId;
      }

      id = R.id.targetSystolicLayout;
      RelativeLayout targetSystolicLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetSystolicLayout == null) {
        break missingId;
      }

      id = R.id.targetSystolicTextView;
      AppCompatTextView targetSystolicTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetSystolicTextView == null) {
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

      // Reached only when all thirteen lookups returned non-null; this second cast of rootView
      // cannot fail, since the same cast already succeeded at the top.
      return new ActivityBloodpressureChartSettingsBinding((LinearLayout) rootView, rootContainer,
          settings1Layout, showChatValueSwitch, showTargetDiastolicLayout,
          showTargetDiastolicSwitch, showTargetSystolicLayout, showTargetSystolicSwitch,
          targetDiastolicLayout, targetDiastolicTextView, targetSystolicLayout, targetSystolicTextView,
          toolbar, valueFontSizeLayout, valueFontSizeTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing toolbar is
    // reported by its id/toolbar entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
