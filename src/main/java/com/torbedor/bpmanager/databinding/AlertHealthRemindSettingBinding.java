/*
 * Wraps the alert_health_remind_setting layout so callers reach its fifteen named children through
 * final fields instead of repeated lookups. A caller either calls inflate, which builds the view
 * tree from the layout resource and then hands the root to bind, or calls bind directly on a tree
 * it already holds. bind resolves every child by id, casts the root to RelativeLayout and passes
 * all sixteen references to the constructor, which only stores them. The object keeps no other
 * state, and getRoot returns the top view for the caller to place on screen.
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

/**
 * Each instance is tied to one view tree. Because every field is final, a different tree needs a
 * new binding.
 */
public final class AlertHealthRemindSettingBinding implements ViewBinding {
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
   * The hour and minute pickers come from the NumberPickerView library. This class only exposes
   * them and sets no range, value or listener.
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
  public final AppCompatTextView repeatTextView;

  @NonNull
  public final AppCompatTextView segmentation;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Exposed as found in the tree. This class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView weekRecyclerView;

  /**
   * Only stores references and does no lookups or checks, so a caller that skips bind must pass
   * views that really belong together.
   */
  public AlertHealthRemindSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatTextView addButton,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView deleteTextView,
      @NonNull FrameLayout hourPickerLayout, @NonNull NumberPickerView hourPickerView,
      @NonNull View lineView, @NonNull FrameLayout minutePickerLayout,
      @NonNull NumberPickerView minutePickerView, @NonNull AppCompatEditText noteEditText,
      @NonNull AppCompatTextView repeatTextView, @NonNull AppCompatTextView segmentation,
      @NonNull ConstraintLayout timeLayout, @NonNull AppCompatTextView titleTextView,
      @NonNull RecyclerView weekRecyclerView) {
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
    this.repeatTextView = repeatTextView;
    this.segmentation = segmentation;
    this.timeLayout = timeLayout;
    this.titleTextView = titleTextView;
    this.weekRecyclerView = weekRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root then gets no layout params from a parent and
   * is left detached.
   */
  @NonNull
  public static AlertHealthRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHealthRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way inflate returns the layout's own top
    // view rather than the parent, and attaching happens at most once, in the step below.
    View root = inflater.inflate(R.layout.alert_health_remind_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching. A layout missing a child therefore still throws, but only
    // after its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AlertHealthRemindSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.actionLayout;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // target type is assumed, so a view of another class with that id fails with
      // ClassCastException at this assignment.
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

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new AlertHealthRemindSettingBinding((RelativeLayout) rootView, actionLayout, addButton,
          cancelButton, deleteTextView, hourPickerLayout, hourPickerView, lineView,
          minutePickerLayout, minutePickerView, noteEditText, repeatTextView, segmentation,
          timeLayout, titleTextView, weekRecyclerView);
    }
    // If, for example, minutePickerView is absent, the first eight lookups pass and id holds
    // R.id.minutePickerView. getResourceName then yields a package:id/minutePickerView style name,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
