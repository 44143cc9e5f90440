/*
 * Binds the alert_edit_bp_range layout: a LinearLayout root plus twelve child views, among them
 * two AppCompatEditText and one AppCompatImageView. inflate builds the tree from the layout
 * resource, and bind resolves each child by ID in the order the fields are declared. bind then
 * hands all thirteen references to the constructor. A null lookup stops binding at once and is
 * reported by its resource name, so no partial binding is ever returned. Holders read and change
 * the views through the public final fields.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * Class for accessing the elements of the view using view binding.
 */
public final class AlertEditBpRangeBinding implements ViewBinding {
  /**
   * The layout's top view, the same object that was passed to bind, narrowed to LinearLayout by a
   * cast there.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The element has an ID of actionLayout.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The element has an ID of cl_normal.
   */
  @NonNull
  public final ConstraintLayout clNormalLayout;

  /**
   * The element has an ID of diastolicDescTextView.
   */
  @NonNull
  public final AppCompatTextView diastolicDescTextView;

  /**
   * The element has an ID of diastolicEndEditText.
   */
  @NonNull
  public final AppCompatEditText diastolicEndEditText;

  /**
   * The element has an ID of diastolicStartTextView.
   */
  @NonNull
  public final AppCompatTextView diastolicStartTextView;

  /**
   * The element has an ID of resetTextView.
   */
  @NonNull
  public final AppCompatTextView resetTextView;

  /**
   * The element has an ID of saveTextView.
   */
  @NonNull
  public final AppCompatTextView saveTextView;

  /**
   * The element has an ID of stageRoundImageView.
   */
  @NonNull
  public final AppCompatImageView stageRoundImageView;

  /**
   * The element has an ID of stageTextView.
   */
  @NonNull
  public final AppCompatTextView stageTextView;

  /**
   * The element has an ID of systolicDescTextView.
   */
  @NonNull
  public final AppCompatTextView systolicDescTextView;

  /**
   * The element has an ID of systolicEndEditText.
   */
  @NonNull
  public final AppCompatEditText systolicEndEditText;

  /**
   * The element has an ID of systolicStartTextView.
   */
  @NonNull
  public final AppCompatTextView systolicStartTextView;

  /**
   * Parameters are positional, and seven of them are AppCompatTextView. Swapping two of those in a
   * call still compiles but puts views in the wrong fields, so the call in bind lists them in
   * declaration order.
   */
  public AlertEditBpRangeBinding(@NonNull LinearLayout root, @NonNull LinearLayout actionLayout,
      @NonNull ConstraintLayout clNormalLayout, @NonNull AppCompatTextView diastolicDescTextView,
      @NonNull AppCompatEditText diastolicEndEditText,
      @NonNull AppCompatTextView diastolicStartTextView, @NonNull AppCompatTextView resetTextView,
      @NonNull AppCompatTextView saveTextView, @NonNull AppCompatImageView stageRoundImageView,
      @NonNull AppCompatTextView stageTextView, @NonNull AppCompatTextView systolicDescTextView,
      @NonNull AppCompatEditText systolicEndEditText,
      @NonNull AppCompatTextView systolicStartTextView) {
    this.root = root;
    this.actionLayout = actionLayout;
    this.clNormalLayout = clNormalLayout;
    this.diastolicDescTextView = diastolicDescTextView;
    this.diastolicEndEditText = diastolicEndEditText;
    this.diastolicStartTextView = diastolicStartTextView;
    this.resetTextView = resetTextView;
    this.saveTextView = saveTextView;
    this.stageRoundImageView = stageRoundImageView;
    this.stageTextView = stageTextView;
    this.systolicDescTextView = systolicDescTextView;
    this.systolicEndEditText = systolicEndEditText;
    this.systolicStartTextView = systolicStartTextView;
  }

  /**
   * Returns the root as LinearLayout, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attachToParent false; the root then takes no layout
   * parameters from a parent and stays detached.
   */
  @NonNull
  public static AlertEditBpRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the branch below calls parent.addView.
   */
  @NonNull
  public static AlertEditBpRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than parent,
    // which is what bind needs; parent still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.alert_edit_bp_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEditBpRangeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can name whichever one
    // failed.
    int id;
    // A break skips the constructor call and lands on the error code; because the block ends in a
    // return, nothing else reaches that code.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The ID is cl_normal while the field is clNormalLayout, so searching the layout for the
      // field name will not find this view.
      id = R.id.cl_normal;
      ConstraintLayout clNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (clNormalLayout == null) {
        break missingId;
      }

      id = R.id.diastolicDescTextView;
      AppCompatTextView diastolicDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (diastolicDescTextView == null) {
        break missingId;
      }

      id = R.id.diastolicEndEditText;
      // The assignment casts to AppCompatEditText, so a view with this ID but another class throws
      // ClassCastException instead of being treated as missing.
      AppCompatEditText diastolicEndEditText = ViewBindings.findChildViewById(rootView, id);
      if (diastolicEndEditText == null) {
        break missingId;
      }

      id = R.id.diastolicStartTextView;
      AppCompatTextView diastolicStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (diastolicStartTextView == null) {
        break missingId;
      }

      id = R.id.resetTextView;
      AppCompatTextView resetTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      AppCompatTextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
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

      id = R.id.systolicDescTextView;
      AppCompatTextView systolicDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (systolicDescTextView == null) {
        break missingId;
      }

      id = R.id.systolicEndEditText;
      AppCompatEditText systolicEndEditText = ViewBindings.findChildViewById(rootView, id);
      if (systolicEndEditText == null) {
        break missingId;
      }

      id = R.id.systolicStartTextView;
      AppCompatTextView systolicStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (systolicStartTextView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another class, even after all twelve children were found.
      return new AlertEditBpRangeBinding((LinearLayout) rootView, actionLayout, clNormalLayout,
          diastolicDescTextView, diastolicEndEditText, diastolicStartTextView, resetTextView,
          saveTextView, stageRoundImageView, stageTextView, systolicDescTextView,
          systolicEndEditText, systolicStartTextView);
    }
    // Only the first missing ID in lookup order is reported. If both actionLayout and saveTextView
    // are absent, id still holds R.id.actionLayout, the message ends with id/actionLayout, and
    // saveTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
