/*
 * Holds the views of a blood pressure entry picker. For each of the diastolic, pulse and systolic
 * readings it keeps a FrameLayout container, a NumberPickerView, a title text and a unit text,
 * which gives thirteen final fields counting the ConstraintLayout root. Only bind is offered, so
 * callers inflate the layout elsewhere and pass its root. bind finds all twelve children before
 * the constructor stores them once.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.R;

public final class LayoutBloodpressureDataPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Diastolic group of container, picker, title and unit; bind looks these four up first, before
   * the pulse and systolic groups.
   */
  @NonNull
  public final FrameLayout diastolicNumberPickerLayout;

  @NonNull
  public final NumberPickerView diastolicNumberPickerView;

  @NonNull
  public final AppCompatTextView diastolicTitle;

  @NonNull
  public final AppCompatTextView diastolicUnit;

  /**
   * Pulse group, with the same four-view shape as the diastolic and systolic groups.
   */
  @NonNull
  public final FrameLayout pulseNumberPickerLayout;

  @NonNull
  public final NumberPickerView pulseNumberPickerView;

  @NonNull
  public final AppCompatTextView pulseTitle;

  @NonNull
  public final AppCompatTextView pulseUnit;

  /**
   * Systolic group, covered by the last four lookups that bind performs.
   */
  @NonNull
  public final FrameLayout systolicNumberPickerLayout;

  @NonNull
  public final NumberPickerView systolicNumberPickerView;

  @NonNull
  public final AppCompatTextView systolicTitle;

  @NonNull
  public final AppCompatTextView systolicUnit;

  /**
   * Takes the views in the same grouped order as the fields and does no null checks itself; bind
   * passes only views it actually found.
   */
  public LayoutBloodpressureDataPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout diastolicNumberPickerLayout,
      @NonNull NumberPickerView diastolicNumberPickerView,
      @NonNull AppCompatTextView diastolicTitle, @NonNull AppCompatTextView diastolicUnit,
      @NonNull FrameLayout pulseNumberPickerLayout,
      @NonNull NumberPickerView pulseNumberPickerView, @NonNull AppCompatTextView pulseTitle,
      @NonNull AppCompatTextView pulseUnit, @NonNull FrameLayout systolicNumberPickerLayout,
      @NonNull NumberPickerView systolicNumberPickerView,
      @NonNull AppCompatTextView systolicTitle, @NonNull AppCompatTextView systolicUnit) {
    this.rootView = rootView;
    this.diastolicNumberPickerLayout = diastolicNumberPickerLayout;
    this.diastolicNumberPickerView = diastolicNumberPickerView;
    this.diastolicTitle = diastolicTitle;
    this.diastolicUnit = diastolicUnit;
    this.pulseNumberPickerLayout = pulseNumberPickerLayout;
    this.pulseNumberPickerView = pulseNumberPickerView;
    this.pulseTitle = pulseTitle;
    this.pulseUnit = pulseUnit;
    this.systolicNumberPickerLayout = systolicNumberPickerLayout;
    this.systolicNumberPickerView = systolicNumberPickerView;
    this.systolicTitle = systolicTitle;
    this.systolicUnit = systolicUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that contains all twelve IDs below. There is no inflate
   * overload, so the caller owns both inflation and attachment.
   */
  @NonNull
  public static LayoutBloodpressureDataPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it on the first missing view, and
    // the lookups after that point are never tried.
    missingId: {
      id = R.id.diastolicNumberPickerLayout;
      FrameLayout diastolicNumberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (diastolicNumberPickerLayout == null) {
        break missingId;
      }

      id = R.id.diastolicNumberPickerView;
      NumberPickerView diastolicNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (diastolicNumberPickerView == null) {
        break missingId;
      }

      id = R.id.diastolicTitle;
      AppCompatTextView diastolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (diastolicTitle == null) {
        break missingId;
      }

      id = R.id.diastolicUnit;
      AppCompatTextView diastolicUnit = ViewBindings.findChildViewById(rootView, id);
      if (diastolicUnit == null) {
        break missingId;
      }

      id = R.id.pulseNumberPickerLayout;
      FrameLayout pulseNumberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseNumberPickerLayout == null) {
        break missingId;
      }

      id = R.id.pulseNumberPickerView;
      NumberPickerView pulseNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (pulseNumberPickerView == null) {
        break missingId;
      }

      id = R.id.pulseTitle;
      AppCompatTextView pulseTitle = ViewBindings.findChildViewById(rootView, id);
      if (pulseTitle == null) {
        break missingId;
      }

      id = R.id.pulseUnit;
      AppCompatTextView pulseUnit = ViewBindings.findChildViewById(rootView, id);
      if (pulseUnit == null) {
        break missingId;
      }

      id = R.id.systolicNumberPickerLayout;
      FrameLayout systolicNumberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (systolicNumberPickerLayout == null) {
        break missingId;
      }

      id = R.id.systolicNumberPickerView;
      NumberPickerView systolicNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (systolicNumberPickerView == null) {
        break missingId;
      }

      id = R.id.systolicTitle;
      AppCompatTextView systolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (systolicTitle == null) {
        break missingId;
      }

      id = R.id.systolicUnit;
      AppCompatTextView systolicUnit = ViewBindings.findChildViewById(rootView, id);
      if (systolicUnit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is another view type.
      return new LayoutBloodpressureDataPickerBinding((ConstraintLayout) rootView,
          diastolicNumberPickerLayout, diastolicNumberPickerView, diastolicTitle, diastolicUnit,
          pulseNumberPickerLayout, pulseNumberPickerView, pulseTitle, pulseUnit,
          systolicNumberPickerLayout, systolicNumberPickerView, systolicTitle, systolicUnit);
    }
    // For example, with diastolicNumberPickerLayout and diastolicNumberPickerView present but
    // diastolicTitle missing, id equals R.id.diastolicTitle and the exception message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
