/*
 * Inflates or binds the chart menu layout, a ConstraintLayout root holding a triangle image and
 * four text items: chart setting, fullscreen chart, share chart and user manual. The inflate
 * overloads inflate the layout without attaching it, add it to a parent only on request, and then
 * call bind. bind finds the five children by id in constructor order and throws naming the first
 * id not found.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class LayoutChartMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chartSettingTextView;

  @NonNull
  public final AppCompatTextView fullscreenChartTextView;

  @NonNull
  public final AppCompatTextView shareChartTextView;

  @NonNull
  public final AppCompatImageView triangleImageView;

  @NonNull
  public final AppCompatTextView userManualTextView;

  /**
   * The triangle comes first, then the four text views alphabetically; bind relies on this order,
   * and the four same-typed text arguments would compile even if swapped.
   */
  public LayoutChartMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView triangleImageView,
      @NonNull AppCompatTextView chartSettingTextView,
      @NonNull AppCompatTextView fullscreenChartTextView,
      @NonNull AppCompatTextView shareChartTextView,
      @NonNull AppCompatTextView userManualTextView) {
    this.rootView = rootView;
    this.chartSettingTextView = chartSettingTextView;
    this.fullscreenChartTextView = fullscreenChartTextView;
    this.shareChartTextView = shareChartTextView;
    this.triangleImageView = triangleImageView;
    this.userManualTextView = userManualTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent LayoutParams.
   */
  @NonNull
  public static LayoutChartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here; addView attaches afterwards only when asked, which requires
   * a non-null parent.
   */
  @NonNull
  public static LayoutChartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. A missing child throws NullPointerException before the
   * cast; a wrong root type throws ClassCastException at the return.
   */
  @NonNull
  public static LayoutChartMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any null lookup breaks out of this block, leaving id as the failed child and skipping
    // construction.
    missingId: {
      id = R.id.ac_iv_triangle;
      AppCompatImageView triangleImageView = ViewBindings.findChildViewById(rootView, id);
      if (triangleImageView == null) {
        break missingId;
      }

      id = R.id.chartSettingTextView;
      AppCompatTextView chartSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartSettingTextView == null) {
        break missingId;
      }

      // Example: if both chartSettingTextView and fullscreenChartTextView are absent, the break
      // happens at chartSettingTextView, so only that id appears in the message.
      id = R.id.fullscreenChartTextView;
      AppCompatTextView fullscreenChartTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenChartTextView == null) {
        break missingId;
      }

      id = R.id.shareChartTextView;
      AppCompatTextView shareChartTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareChartTextView == null) {
        break missingId;
      }

      id = R.id.userManualTextView;
      AppCompatTextView userManualTextView = ViewBindings.findChildViewById(rootView, id);
      if (userManualTextView == null) {
        break missingId;
      }

      return new LayoutChartMenuBinding((ConstraintLayout) rootView, triangleImageView,
          chartSettingTextView, fullscreenChartTextView, shareChartTextView, userManualTextView);
    }
    // Resolves the failed id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
