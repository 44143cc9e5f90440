/*
 * Binding for a screen with a toolbar, previous and next image views around a month label, and a
 * RecyclerView, all taken from one inflated root. Both inflate overloads lead into bind. bind
 * resolves the five ids in a fixed order and either returns a complete binding or throws, so a
 * partly filled binding is never produced.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Holds the views of the activity_blood_pressure_calendar layout (root LinearLayout).
 */
public final class ActivityBloodPressureCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView prevMonthButton;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final AppCompatImageView nextMonthButton;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  private ActivityBloodPressureCalendarBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView prevMonthButton, @NonNull AppCompatTextView monthTextView, @NonNull AppCompatImageView nextMonthButton, @NonNull RecyclerView calendarRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.prevMonthButton = prevMonthButton;
    this.monthTextView = monthTextView;
    this.nextMonthButton = nextMonthButton;
    this.calendarRecyclerView = calendarRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the XML root that need a parent are not applied,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_blood_pressure_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup jumps past the constructor to the throw, and id then holds
    // the missing view's id. If prevMonthButton is absent, the lookups stop there and
    // monthTextView is never searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.prevMonthButton;
      AppCompatImageView prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      AppCompatTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      AppCompatImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityBloodPressureCalendarBinding((LinearLayout) rootView, toolbar, prevMonthButton, monthTextView, nextMonthButton, calendarRecyclerView);
    }
    // getResourceName maps the id back to its name for the message. A NullPointerException is
    // thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
