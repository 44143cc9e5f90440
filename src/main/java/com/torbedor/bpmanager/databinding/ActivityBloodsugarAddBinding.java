/*
 * Gives typed access to the views of the blood-sugar add screen, so callers do not have to look up
 * ids again and again. inflate builds the view tree from R.layout.activity_bloodsugar_add and
 * passes its root to bind. bind finds each required child by id, wraps the four included
 * sub-layouts in their own binding classes, and hands everything to the constructor. If a child is
 * absent, bind stops with a NullPointerException naming that id, so an object that bind returns
 * has every field set. The fields are final and assigned once, so the binding always refers to the
 * views found at bind time.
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
import com.google.android.material.tabs.TabLayout;
import com.torbedor.bpmanager.R;

public final class ActivityBloodsugarAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts it to RelativeLayout, so
   * a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a binding for an included layout rather than a View. bind builds it by running
   * LayoutCongratsBinding.bind on the view found under R.id.congratsLayout.
   */
  @NonNull
  public final LayoutCongratsBinding congratsLayout;

  @NonNull
  public final AppCompatTextView contentStageTextView;

  /**
   * Also a nested binding, built from the view found under R.id.datePickerLayout.
   */
  @NonNull
  public final LayoutDatePickerBinding datePickerLayout;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatImageView helpImageView;

  @NonNull
  public final LinearLayout newNoteLayout;

  @NonNull
  public final AppCompatTextView noteTextView;

  @NonNull
  public final AppCompatImageView rightArrowImageView;

  /**
   * A nested binding, built from the view found under R.id.rulerSelectorLayout.
   */
  @NonNull
  public final LayoutRulerSelectorBinding rulerSelectorLayout;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * A nested binding of type LayoutBloodsugarStageBinding, built from the view found under
   * R.id.stageColorLayout.
   */
  @NonNull
  public final LayoutBloodsugarStageBinding stageColorLayout;

  @NonNull
  public final LinearLayout stageLayout;

  @NonNull
  public final AppCompatTextView stageRangeTextView;

  @NonNull
  public final LinearLayout stageTitleLayout;

  @NonNull
  public final AppCompatTextView stageTitleTextView;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the arguments as they are, with no null or type checks at run time. bind is the path
   * that confirms each view exists before it calls this constructor.
   */
  public ActivityBloodsugarAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCongratsBinding congratsLayout,
      @NonNull AppCompatTextView contentStageTextView,
      @NonNull LayoutDatePickerBinding datePickerLayout, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatImageView helpImageView, @NonNull LinearLayout newNoteLayout,
      @NonNull AppCompatTextView noteTextView, @NonNull AppCompatImageView rightArrowImageView,
      @NonNull LayoutRulerSelectorBinding rulerSelectorLayout, @NonNull LinearLayout saveLayout,
      @NonNull LayoutBloodsugarStageBinding stageColorLayout, @NonNull LinearLayout stageLayout,
      @NonNull AppCompatTextView stageRangeTextView, @NonNull LinearLayout stageTitleLayout,
      @NonNull AppCompatTextView stageTitleTextView, @NonNull AppCompatImageView statusImageView,
      @NonNull RelativeLayout statusLayout, @NonNull AppCompatTextView statusTextView,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.congratsLayout = congratsLayout;
    this.contentStageTextView = contentStageTextView;
    this.datePickerLayout = datePickerLayout;
    this.dateTextView = dateTextView;
    this.helpImageView = helpImageView;
    this.newNoteLayout = newNoteLayout;
    this.noteTextView = noteTextView;
    this.rightArrowImageView = rightArrowImageView;
    this.rulerSelectorLayout = rulerSelectorLayout;
    this.saveLayout = saveLayout;
    this.stageColorLayout = stageColorLayout;
    this.stageLayout = stageLayout;
    this.stageRangeTextView = stageRangeTextView;
    this.stageTitleLayout = stageTitleLayout;
    this.stageTitleTextView = stageTitleTextView;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. It returns the same object that was
   * passed to the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater cannot create
   * LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityBloodsugarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodsugarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from the XML. Passing false
    // stops the inflater from attaching the root, because attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_bloodsugar_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The lookups run against the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and returns a fully filled binding. The first
   * child that is absent stops the method with an exception.
   */
  @NonNull
  public static ActivityBloodsugarAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break out of this label skips the return and falls through to the throw below. At that
    // point id still holds the id whose lookup failed.
    missingId: {
      // Each step sets id before its lookup, so a break reports the view that was not found. For
      // example, if both congratsLayout and toolbar were absent, id would be R.id.congratsLayout,
      // because that view is checked first.
      id = R.id.congratsLayout;
      // findChildViewById searches the root's descendants for this id. It returns null instead of
      // throwing when no view matches.
      View congratsLayout = ViewBindings.findChildViewById(rootView, id);
      if (congratsLayout == null) {
        break missingId;
      }
      // The sub-layout's binding is built right after its view is found, so the field holds a
      // binding, not a View.
      LayoutCongratsBinding binding_congratsLayout = LayoutCongratsBinding.bind(congratsLayout);

      id = R.id.contentStageTextView;
      // The lookup result is assigned straight to the declared type. If a view of some other class
      // carries this id, this line fails with a ClassCastException rather than the missing-view
      // error.
      AppCompatTextView contentStageTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentStageTextView == null) {
        break missingId;
      }

      id = R.id.datePickerLayout;
      View datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }
      LayoutDatePickerBinding binding_datePickerLayout = LayoutDatePickerBinding.bind(datePickerLayout);

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.helpImageView;
      AppCompatImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.newNoteLayout;
      LinearLayout newNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNoteLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      AppCompatTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      AppCompatImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.rulerSelectorLayout;
      View rulerSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulerSelectorLayout == null) {
        break missingId;
      }
      LayoutRulerSelectorBinding binding_rulerSelectorLayout = LayoutRulerSelectorBinding.bind(rulerSelectorLayout);

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.stageColorLayout;
      View stageColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (stageColorLayout == null) {
        break missingId;
      }
      LayoutBloodsugarStageBinding binding_stageColorLayout = LayoutBloodsugarStageBinding.bind(stageColorLayout);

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

      id = R.id.stageTitleLayout;
      LinearLayout stageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stageTitleLayout == null) {
        break missingId;
      }

      id = R.id.stageTitleTextView;
      AppCompatTextView stageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stageTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      AppCompatImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException here and never reaches the missing-view
      // message.
      return new ActivityBloodsugarAddBinding((RelativeLayout) rootView, binding_congratsLayout,
          contentStageTextView, binding_datePickerLayout, dateTextView, helpImageView, newNoteLayout,
          noteTextView, rightArrowImageView, binding_rulerSelectorLayout, saveLayout,
          binding_stageColorLayout, stageLayout, stageRangeTextView, stageTitleLayout,
          stageTitleTextView, statusImageView, statusLayout, statusTextView, tabLayout, toolbar);
    }
    // This line is reached only through a break. It turns the failing id into its full resource
    // name, for example package:id/toolbar when toolbar was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
