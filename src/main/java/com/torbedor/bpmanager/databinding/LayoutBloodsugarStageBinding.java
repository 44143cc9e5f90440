/*
 * Wraps an already inflated blood-sugar stage layout with a ConstraintLayout root, and exposes
 * four stage pairs as final fields, each a plain View and an AppCompatImageView. bind is the only
 * factory: it finds all eight children by id, in the same order as the constructor's parameters,
 * and throws naming the first id that is absent. Nothing here inflates the layout, so the caller
 * supplies the root.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class LayoutBloodsugarStageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView diabetesSelectedView;

  @NonNull
  public final View diabetesView;

  @NonNull
  public final AppCompatImageView lowSelectedView;

  @NonNull
  public final View lowView;

  @NonNull
  public final AppCompatImageView normalSelectedView;

  @NonNull
  public final View normalView;

  @NonNull
  public final AppCompatImageView preDiabetesSelectedView;

  @NonNull
  public final View preDiabetesView;

  /**
   * Image view comes before plain view for each stage, alphabetically. Arguments of the same type
   * are not checked, so keep this order in step with the call in bind.
   */
  public LayoutBloodsugarStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView diabetesSelectedView, @NonNull View diabetesView,
      @NonNull AppCompatImageView lowSelectedView, @NonNull View lowView,
      @NonNull AppCompatImageView normalSelectedView, @NonNull View normalView,
      @NonNull AppCompatImageView preDiabetesSelectedView, @NonNull View preDiabetesView) {
    this.rootView = rootView;
    this.diabetesSelectedView = diabetesSelectedView;
    this.diabetesView = diabetesView;
    this.lowSelectedView = lowSelectedView;
    this.lowView = lowView;
    this.normalSelectedView = normalSelectedView;
    this.normalView = normalView;
    this.preDiabetesSelectedView = preDiabetesSelectedView;
    this.preDiabetesView = preDiabetesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs the layout's ConstraintLayout root. A missing child gives NullPointerException; a root
   * of another type gives ClassCastException, but only after all eight lookups succeed.
   */
  @NonNull
  public static LayoutBloodsugarStageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks out of this block to the throw, leaving id set to the child that
    // was not found.
    missingId: {
      id = R.id.diabetesSelectedView;
      AppCompatImageView diabetesSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (diabetesSelectedView == null) {
        break missingId;
      }

      id = R.id.diabetesView;
      View diabetesView = ViewBindings.findChildViewById(rootView, id);
      if (diabetesView == null) {
        break missingId;
      }

      id = R.id.lowSelectedView;
      AppCompatImageView lowSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (lowSelectedView == null) {
        break missingId;
      }

      // Example: if lowSelectedView exists but lowView does not, id is R.id.lowView when the break
      // runs, and normalSelectedView onward are not searched.
      id = R.id.lowView;
      View lowView = ViewBindings.findChildViewById(rootView, id);
      if (lowView == null) {
        break missingId;
      }

      id = R.id.normalSelectedView;
      AppCompatImageView normalSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (normalSelectedView == null) {
        break missingId;
      }

      id = R.id.normalView;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.preDiabetesSelectedView;
      AppCompatImageView preDiabetesSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (preDiabetesSelectedView == null) {
        break missingId;
      }

      id = R.id.preDiabetesView;
      View preDiabetesView = ViewBindings.findChildViewById(rootView, id);
      if (preDiabetesView == null) {
        break missingId;
      }

      return new LayoutBloodsugarStageBinding((ConstraintLayout) rootView, diabetesSelectedView,
          diabetesView, lowSelectedView, lowView, normalSelectedView, normalView,
          preDiabetesSelectedView, preDiabetesView);
    }
    // getResourceName maps the failed numeric id to its readable resource name; this code runs
    // only when a child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
