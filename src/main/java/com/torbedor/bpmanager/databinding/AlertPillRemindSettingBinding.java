/*
 * Holds typed references to the views of the alert_pill_remind_setting layout. These are the pill
 * name and note fields, the hour and minute pickers with their wrappers, the weekday list, and the
 * title, repeat and action texts, so callers can reach them without repeated lookups. Both inflate
 * methods build the view tree and hand it to bind. bind looks up every child by id and either
 * returns a fully populated instance or throws, naming the first id it could not find. Every
 * reference is final and set once in the constructor, so an instance never changes after bind
 * returns it.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.R;

public final class AlertPillRemindSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView deleteTextView;

  @NonNull
  public final FrameLayout hourPickerLayout;

  /**
   * Picker from the numberpickerview library; hourPickerLayout is the FrameLayout found separately
   * around the same area of the layout.
   */
  @NonNull
  public final NumberPickerView hourPickerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final FrameLayout minutePickerLayout;

  @NonNull
  public final NumberPickerView minutePickerView;

  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final AppCompatEditText pillNameEditText;

  @NonNull
  public final AppCompatTextView repeatTextView;

  @NonNull
  public final AppCompatTextView segmentation;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Gets no adapter here, so it shows no items until the caller attaches one.
   */
  @NonNull
  public final RecyclerView weekRecyclerView;

  /**
   * Stores the references exactly as given without checking them; bind is the path that guarantees
   * each one was found, so calling this directly skips that guarantee.
   */
  public AlertPillRemindSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatTextView addButton,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView deleteTextView,
      @NonNull FrameLayout hourPickerLayout, @NonNull NumberPickerView hourPickerView,
      @NonNull View lineView, @NonNull FrameLayout minutePickerLayout,
      @NonNull NumberPickerView minutePickerView, @NonNull AppCompatEditText noteEditText,
      @NonNull AppCompatEditText pillNameEditText, @NonNull AppCompatTextView repeatTextView,
      @NonNull AppCompatTextView segmentation, @NonNull ConstraintLayout timeLayout,
      @NonNull AppCompatTextView titleTextView, @NonNull RecyclerView weekRecyclerView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.deleteTextView = deleteTextView;
    this.hourPickerLayout = hourPickerLayout;
    this.hourPickerView = hourPickerView;
    this.lineView = lineView;
    this.minutePickerLayout = minutePickerLayout;
    this.minutePickerView = minutePickerView;
    this.noteEditText = noteEditText;
    this.pillNameEditText = pillNameEditText;
    this.repeatTextView = repeatTextView;
    this.segmentation = segmentation;
    this.timeLayout = timeLayout;
    this.titleTextView = titleTextView;
    this.weekRecyclerView = weekRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPillRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a parent and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPillRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a non-null parent still lets the inflater build
    // LayoutParams of the parent's type from the root's layout attributes, and the addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.alert_pill_remind_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static AlertPillRemindSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the order of the field list, so the error names the first missing view in
    // that order: if both addButton and timeLayout were absent, the message would report
    // addButton.
    missingId: {
      id = R.id.actionLayout;
      // findChildViewById searches the views beneath rootView, so the root itself cannot satisfy
      // any of these ids.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.addButton;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      AppCompatTextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.hourPickerLayout;
      FrameLayout hourPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayout == null) {
        break missingId;
      }

      id = R.id.hourPickerView;
      NumberPickerView hourPickerView = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.minutePickerLayout;
      FrameLayout minutePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayout == null) {
        break missingId;
      }

      id = R.id.minutePickerView;
      NumberPickerView minutePickerView = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerView == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.pillNameEditText;
      AppCompatEditText pillNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (pillNameEditText == null) {
        break missingId;
      }

      id = R.id.repeatTextView;
      AppCompatTextView repeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatTextView == null) {
        break missingId;
      }

      id = R.id.segmentation;
      AppCompatTextView segmentation = ViewBindings.findChildViewById(rootView, id);
      if (segmentation == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weekRecyclerView;
      RecyclerView weekRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after all 16 children are found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AlertPillRemindSettingBinding((RelativeLayout) rootView, actionLayout, addButton,
          cancelButton, deleteTextView, hourPickerLayout, hourPickerView, lineView,
          minutePickerLayout, minutePickerView, noteEditText, pillNameEditText, repeatTextView,
          segmentation, timeLayout, titleTextView, weekRecyclerView);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the failure propagates out of inflate or bind without any
    // declaration at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
