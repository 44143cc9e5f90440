/*
 * Binding that mixes plain views with three nested bindings. The data picker, the date picker and
 * the stage bar are each found as a plain View and then wrapped by their own binding class's bind.
 * bind resolves twelve children in alphabetical id order, from contentTextView to toolbar, and the
 * first absent one ends the whole call with a NullPointerException naming it. Callers reach the
 * views inside the included layouts through the nested binding fields, such as dataPickerLayout,
 * rather than through this class.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Views of activity_bloodpressure_add: the reading and time pickers, the stage of the reading, the
 * note entry and the save button.
 */
public final class ActivityBloodpressureAddBinding implements ViewBinding {
  /**
   * Also returned by getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contentTextView;

  /**
   * Holds a binding, not a View; it is built from the view found under the dataPickerLayout id.
   */
  @NonNull
  public final LayoutBloodpressureDataPickerBinding dataPickerLayout;

  @NonNull
  public final LayoutDatePickerBinding datePickerLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final AppCompatTextView noteTextView;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final LayoutBloodpressureStageBinding stageBarLayout;

  @NonNull
  public final LinearLayout stageLayout;

  @NonNull
  public final AppCompatTextView stageRangeTextView;

  @NonNull
  public final AppCompatImageView stageRoundImageView;

  @NonNull
  public final AppCompatTextView stageTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Public, so a binding can also be assembled from views obtained elsewhere. Only bind checks
   * that every view exists.
   */
  public ActivityBloodpressureAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contentTextView,
      @NonNull LayoutBloodpressureDataPickerBinding dataPickerLayout,
      @NonNull LayoutDatePickerBinding datePickerLayout, @NonNull LinearLayout noteLayout,
      @NonNull AppCompatTextView noteTextView, @NonNull AppCompatTextView saveButton,
      @NonNull LayoutBloodpressureStageBinding stageBarLayout, @NonNull LinearLayout stageLayout,
      @NonNull AppCompatTextView stageRangeTextView, @NonNull AppCompatImageView stageRoundImageView,
      @NonNull AppCompatTextView stageTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.dataPickerLayout = dataPickerLayout;
    this.datePickerLayout = datePickerLayout;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.saveButton = saveButton;
    this.stageBarLayout = stageBarLayout;
    this.stageLayout = stageLayout;
    this.stageRangeTextView = stageRangeTextView;
    this.stageRoundImageView = stageRoundImageView;
    this.stageTextView = stageTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodpressureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodpressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout params from parent. The
    // explicit addView below attaches it only on request, and bind always sees the same root.
    View root = inflater.inflate(R.layout.activity_bloodpressure_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodpressureAddBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null lookup breaks out with id left at the view being sought, so the
    // message below can name it.
    missingId: {
      id = R.id.contentTextView;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dataPickerLayout;
      View dataPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerLayout == null) {
        break missingId;
      }
      // The included root is wrapped by its own binding as soon as it is found, before the later
      // lookups run. Anything that binding's bind throws therefore surfaces here first.
      LayoutBloodpressureDataPickerBinding binding_dataPickerLayout = LayoutBloodpressureDataPickerBinding.bind(dataPickerLayout);

      id = R.id.datePickerLayout;
      View datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }
      // Same step for the date-picker include. The constructor receives its binding, not the raw
      // View.
      LayoutDatePickerBinding binding_datePickerLayout = LayoutDatePickerBinding.bind(datePickerLayout);

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      AppCompatTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stageBarLayout;
      View stageBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stageBarLayout == null) {
        break missingId;
      }
      // Third include, wrapped like the two pickers. stageLayout and the stage text views that
      // follow are plain views of this layout.
      LayoutBloodpressureStageBinding binding_stageBarLayout = LayoutBloodpressureStageBinding.bind(stageBarLayout);

      id = R.id.stageLayout;
      LinearLayout stageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stageLayout == null) {
        break missingId;
      }

      id = R.id.stageRangeTextView;
      AppCompatTextView stageRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (stageRangeTextView == null) {
        break missingId;
      }

      id = R.id.stageRoundImageView;
      AppCompatImageView stageRoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (stageRoundImageView == null) {
        break missingId;
      }

      id = R.id.stageTextView;
      AppCompatTextView stageTextView = ViewBindings.findChildViewById(rootView, id);
      if (stageTextView == null) {
        break missingId;
      }

      // toolbar comes last, so a missing toolbar is reported only once all the other views exist.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The root cast requires a
      // RelativeLayout.
      return new ActivityBloodpressureAddBinding((RelativeLayout) rootView, contentTextView,
          binding_dataPickerLayout, binding_datePickerLayout, noteLayout, noteTextView, saveButton,
          binding_stageBarLayout, stageLayout, stageRangeTextView, stageRoundImageView,
          stageTextView, toolbar);
    }
    // getResourceName gives the name for the id of the failed lookup. The exception replaces any
    // partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
