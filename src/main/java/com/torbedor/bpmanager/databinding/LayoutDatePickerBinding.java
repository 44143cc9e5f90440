/*
 * Binds an already inflated date-and-time picker layout with a ConstraintLayout root, exposing a
 * center Space, a colon TextView and four NumberPickerViews (year, month-day, hour, minute) as
 * final fields. bind looks them up by id in constructor order and throws a NullPointerException
 * naming the first one absent. The class has no inflate method, so the root must come from
 * elsewhere.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.R;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView colon;

  @NonNull
  public final NumberPickerView hourNumberPickerView;

  @NonNull
  public final NumberPickerView minuteNumberPickerView;

  @NonNull
  public final NumberPickerView monthDayNumberPickerView;

  @NonNull
  public final NumberPickerView yearNumberPickerView;

  /**
   * Parameters follow alphabetical name order. The four NumberPickerView arguments share a type,
   * so a swap would compile and silently mix up the pickers; keep this order matched with bind.
   */
  public LayoutDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerSpace,
      @NonNull TextView colon, @NonNull NumberPickerView hourNumberPickerView,
      @NonNull NumberPickerView minuteNumberPickerView,
      @NonNull NumberPickerView monthDayNumberPickerView,
      @NonNull NumberPickerView yearNumberPickerView) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.colon = colon;
    this.hourNumberPickerView = hourNumberPickerView;
    this.minuteNumberPickerView = minuteNumberPickerView;
    this.monthDayNumberPickerView = monthDayNumberPickerView;
    this.yearNumberPickerView = yearNumberPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the layout's ConstraintLayout root. Missing children are reported by id; a wrong root
   * type fails at the cast only after all six lookups succeed.
   */
  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break here goes to the throw with id still set to the child that failed.
    missingId: {
      id = R.id.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      // Example: if centerSpace and colon are found but hourNumberPickerView is not, the message
      // names hourNumberPickerView and the three later pickers are never searched.
      id = R.id.hourNumberPickerView;
      NumberPickerView hourNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (hourNumberPickerView == null) {
        break missingId;
      }

      id = R.id.minuteNumberPickerView;
      NumberPickerView minuteNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (minuteNumberPickerView == null) {
        break missingId;
      }

      id = R.id.monthDayNumberPickerView;
      NumberPickerView monthDayNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (monthDayNumberPickerView == null) {
        break missingId;
      }

      id = R.id.yearNumberPickerView;
      NumberPickerView yearNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (yearNumberPickerView == null) {
        break missingId;
      }

      return new LayoutDatePickerBinding((ConstraintLayout) rootView, centerSpace, colon,
          hourNumberPickerView, minuteNumberPickerView, monthDayNumberPickerView,
          yearNumberPickerView);
    }
    // Failure path only: getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
