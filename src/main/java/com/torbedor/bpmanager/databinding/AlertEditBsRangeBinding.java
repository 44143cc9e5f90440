/*
 * Binds the alert_edit_bs_range layout: a LinearLayout root plus twenty-one child views. Those are
 * four AppCompatImageView, ten AppCompatTextView, three AppCompatEditText, three ConstraintLayout
 * and one LinearLayout. Many field names differ from their IDs, such as roundDiabetesImageView for
 * ac_iv_round_diabetes or preLayout for cl_pre, so the ID to search for is the one named in each
 * field's comment. inflate creates the tree, and bind resolves the children one at a time in ID
 * order. bind stops at the first missing one with a NullPointerException that names it; otherwise
 * it passes all twenty-two references to the constructor in the same order.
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
public final class AlertEditBsRangeBinding implements ViewBinding {
  /**
   * The layout's top view, the object that was handed to bind, cast there to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The element has an ID of ac_iv_round_diabetes.
   */
  @NonNull
  public final AppCompatImageView roundDiabetesImageView;

  /**
   * The element has an ID of ac_iv_round_low.
   */
  @NonNull
  public final AppCompatImageView roundLowImageView;

  /**
   * The element has an ID of ac_iv_round_normal.
   */
  @NonNull
  public final AppCompatImageView roundNormalImageView;

  /**
   * The element has an ID of ac_iv_round_pre.
   */
  @NonNull
  public final AppCompatImageView roundPreImageView;

  /**
   * The element has an ID of ac_tv_single_less.
   */
  @NonNull
  public final AppCompatTextView singleLessTextView;

  /**
   * The element has an ID of ac_tv_single_less_diabetes.
   */
  @NonNull
  public final AppCompatTextView singleLessDiabetesTextView;

  /**
   * The element has an ID of ac_tv_single_less_low.
   */
  @NonNull
  public final AppCompatTextView singleLessLowTextView;

  /**
   * The element has an ID of ac_tv_single_less_pre.
   */
  @NonNull
  public final AppCompatTextView singleLessPreTextView;

  /**
   * The element has an ID of actionLayout.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The element has an ID of cl_diabetes.
   */
  @NonNull
  public final ConstraintLayout diabetesLayout;

  /**
   * The element has an ID of cl_normal.
   */
  @NonNull
  public final ConstraintLayout normalLayout;

  /**
   * The element has an ID of cl_pre.
   */
  @NonNull
  public final ConstraintLayout preLayout;

  /**
   * The element has an ID of diabetesRightTextView.
   */
  @NonNull
  public final AppCompatTextView diabetesRightTextView;

  /**
   * The element has an ID of lowRightEditText.
   */
  @NonNull
  public final AppCompatEditText lowRightEditText;

  /**
   * The element has an ID of normalLeftTextView.
   */
  @NonNull
  public final AppCompatTextView normalLeftTextView;

  /**
   * The element has an ID of normalRightEditText.
   */
  @NonNull
  public final AppCompatEditText normalRightEditText;

  /**
   * The element has an ID of preDiabetesLeftTextView.
   */
  @NonNull
  public final AppCompatTextView preDiabetesLeftTextView;

  /**
   * The element has an ID of preDiabetesRightEditText.
   */
  @NonNull
  public final AppCompatEditText preDiabetesRightEditText;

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
   * The element has an ID of titleTextView.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Arguments are positional and follow the field declaration order. With ten AppCompatTextView
   * and four AppCompatImageView parameters, an out-of-order call can compile and still bind views
   * to the wrong fields. Nothing is checked here; the null checks live in bind.
   */
  public AlertEditBsRangeBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView roundDiabetesImageView,
      @NonNull AppCompatImageView roundLowImageView,
      @NonNull AppCompatImageView roundNormalImageView,
      @NonNull AppCompatImageView roundPreImageView,
      @NonNull AppCompatTextView singleLessTextView,
      @NonNull AppCompatTextView singleLessDiabetesTextView,
      @NonNull AppCompatTextView singleLessLowTextView,
      @NonNull AppCompatTextView singleLessPreTextView, @NonNull LinearLayout actionLayout,
      @NonNull ConstraintLayout diabetesLayout, @NonNull ConstraintLayout normalLayout,
      @NonNull ConstraintLayout preLayout, @NonNull AppCompatTextView diabetesRightTextView,
      @NonNull AppCompatEditText lowRightEditText,
      @NonNull AppCompatTextView normalLeftTextView,
      @NonNull AppCompatEditText normalRightEditText,
      @NonNull AppCompatTextView preDiabetesLeftTextView,
      @NonNull AppCompatEditText preDiabetesRightEditText,
      @NonNull AppCompatTextView resetTextView, @NonNull AppCompatTextView saveTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.root = root;
    this.roundDiabetesImageView = roundDiabetesImageView;
    this.roundLowImageView = roundLowImageView;
    this.roundNormalImageView = roundNormalImageView;
    this.roundPreImageView = roundPreImageView;
    this.singleLessTextView = singleLessTextView;
    this.singleLessDiabetesTextView = singleLessDiabetesTextView;
    this.singleLessLowTextView = singleLessLowTextView;
    this.singleLessPreTextView = singleLessPreTextView;
    this.actionLayout = actionLayout;
    this.diabetesLayout = diabetesLayout;
    this.normalLayout = normalLayout;
    this.preLayout = preLayout;
    this.diabetesRightTextView = diabetesRightTextView;
    this.lowRightEditText = lowRightEditText;
    this.normalLeftTextView = normalLeftTextView;
    this.normalRightEditText = normalRightEditText;
    this.preDiabetesLeftTextView = preDiabetesLeftTextView;
    this.preDiabetesRightEditText = preDiabetesRightEditText;
    this.resetTextView = resetTextView;
    this.saveTextView = saveTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Gives callers the root as a LinearLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is neither measured against a
   * parent's layout parameters nor attached.
   */
  @NonNull
  public static AlertEditBsRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the branch below calls parent.addView
   * on it.
   */
  @NonNull
  public static AlertEditBsRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the layout's
    // own root, never parent. That root is the view bind expects, and attaching happens only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.alert_edit_bs_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEditBsRangeBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so its last value survives a break and tells the error
    // code which lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the shared error code. The block ends in a
    // return, so that code runs only after a break.
    missingId: {
      // First ID tried: a layout that has none of the twenty-one views reports
      // ac_iv_round_diabetes.
      id = R.id.ac_iv_round_diabetes;
      // A found view is cast to AppCompatImageView on assignment, so a different class under this
      // ID throws ClassCastException rather than being reported as missing.
      AppCompatImageView roundDiabetesImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundDiabetesImageView == null) {
        break missingId;
      }

      id = R.id.ac_iv_round_low;
      AppCompatImageView roundLowImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundLowImageView == null) {
        break missingId;
      }

      id = R.id.ac_iv_round_normal;
      AppCompatImageView roundNormalImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundNormalImageView == null) {
        break missingId;
      }

      id = R.id.ac_iv_round_pre;
      AppCompatImageView roundPreImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundPreImageView == null) {
        break missingId;
      }

      // The four ac_tv_single_less IDs are resolved separately. A layout that lacks only
      // ac_tv_single_less_low fails at that lookup after the six before it succeed.
      id = R.id.ac_tv_single_less;
      AppCompatTextView singleLessTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessTextView == null) {
        break missingId;
      }

      id = R.id.ac_tv_single_less_diabetes;
      AppCompatTextView singleLessDiabetesTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessDiabetesTextView == null) {
        break missingId;
      }

      id = R.id.ac_tv_single_less_low;
      AppCompatTextView singleLessLowTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessLowTextView == null) {
        break missingId;
      }

      id = R.id.ac_tv_single_less_pre;
      AppCompatTextView singleLessPreTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessPreTextView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The three ConstraintLayout lookups for cl_diabetes, cl_normal and cl_pre store their views
      // as diabetesLayout, normalLayout and preLayout.
      id = R.id.cl_diabetes;
      ConstraintLayout diabetesLayout = ViewBindings.findChildViewById(rootView, id);
      if (diabetesLayout == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.cl_pre;
      ConstraintLayout preLayout = ViewBindings.findChildViewById(rootView, id);
      if (preLayout == null) {
        break missingId;
      }

      // diabetesRightTextView is an AppCompatTextView, while lowRight, normalRight and
      // preDiabetesRight are AppCompatEditText; the layout's classes must match or the assignment
      // throws ClassCastException.
      id = R.id.diabetesRightTextView;
      AppCompatTextView diabetesRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (diabetesRightTextView == null) {
        break missingId;
      }

      id = R.id.lowRightEditText;
      AppCompatEditText lowRightEditText = ViewBindings.findChildViewById(rootView, id);
      if (lowRightEditText == null) {
        break missingId;
      }

      id = R.id.normalLeftTextView;
      AppCompatTextView normalLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalLeftTextView == null) {
        break missingId;
      }

      id = R.id.normalRightEditText;
      AppCompatEditText normalRightEditText = ViewBindings.findChildViewById(rootView, id);
      if (normalRightEditText == null) {
        break missingId;
      }

      id = R.id.preDiabetesLeftTextView;
      AppCompatTextView preDiabetesLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (preDiabetesLeftTextView == null) {
        break missingId;
      }

      id = R.id.preDiabetesRightEditText;
      AppCompatEditText preDiabetesRightEditText = ViewBindings.findChildViewById(rootView, id);
      if (preDiabetesRightEditText == null) {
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

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so passing bind a root of another class throws
      // ClassCastException even when every child was found.
      return new AlertEditBsRangeBinding((LinearLayout) rootView, roundDiabetesImageView,
          roundLowImageView, roundNormalImageView, roundPreImageView, singleLessTextView,
          singleLessDiabetesTextView, singleLessLowTextView, singleLessPreTextView, actionLayout,
          diabetesLayout, normalLayout, preLayout, diabetesRightTextView, lowRightEditText,
          normalLeftTextView, normalRightEditText, preDiabetesLeftTextView,
          preDiabetesRightEditText, resetTextView, saveTextView, titleTextView);
    }
    // If every view but titleTextView is present, twenty lookups succeed, the last fails, id holds
    // R.id.titleTextView, and the message ends with id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
