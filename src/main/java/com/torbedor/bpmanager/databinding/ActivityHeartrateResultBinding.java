/*
 * Binds the views of the activity_heartrate_result layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * nineteen required children in a fixed order, turns the included knowledgeLayout view into a
 * LayoutKnowledgeRecommendBinding, and throws NullPointerException naming the first id it cannot
 * find. Only after every lookup succeeds does bind cast the root and call the constructor, which
 * stores the references as given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.common.view.CircleProgress;

public final class ActivityHeartrateResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts its argument to that class,
   * which throws ClassCastException if the layout's root is anything else.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first, so when it is absent its id is the one reported even if other views are
   * missing too.
   */
  @NonNull
  public final MaterialCardView adContainerLayout;

  /**
   * CircleProgress is a project view class; bind requires the view with this id to be of that
   * class.
   */
  @NonNull
  public final CircleProgress circularProgress;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView detailTextView;

  @NonNull
  public final AppCompatTextView energyUnitTextView;

  @NonNull
  public final AppCompatTextView energyValueTextView;

  @NonNull
  public final AppCompatTextView healthScoreTextView;

  @NonNull
  public final AppCompatTextView heartStatusDescTextView;

  @NonNull
  public final AppCompatTextView heartStatusTextView;

  @NonNull
  public final AppCompatImageView hrvRoundImageView;

  @NonNull
  public final AppCompatTextView hrvUnitTextView;

  @NonNull
  public final AppCompatTextView hrvValueTextView;

  /**
   * Holds the binding for the included layout instead of the included view; the views inside are
   * reached through its fields.
   */
  @NonNull
  public final LayoutKnowledgeRecommendBinding knowledgeLayout;

  @NonNull
  public final AppCompatTextView pressureUnitTextView;

  @NonNull
  public final AppCompatTextView pressureValueTextView;

  @NonNull
  public final AppCompatImageView pulseRoundImageView;

  @NonNull
  public final AppCompatTextView pulseUnitTextView;

  @NonNull
  public final AppCompatTextView pulseValueTextView;

  /**
   * Looked up last, so it is reported missing only when all eighteen earlier lookups succeeded.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns all twenty references without checks; calling it directly skips the presence checks
   * that bind performs.
   */
  public ActivityHeartrateResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView adContainerLayout, @NonNull CircleProgress circularProgress,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView detailTextView,
      @NonNull AppCompatTextView energyUnitTextView,
      @NonNull AppCompatTextView energyValueTextView,
      @NonNull AppCompatTextView healthScoreTextView,
      @NonNull AppCompatTextView heartStatusDescTextView,
      @NonNull AppCompatTextView heartStatusTextView, @NonNull AppCompatImageView hrvRoundImageView,
      @NonNull AppCompatTextView hrvUnitTextView, @NonNull AppCompatTextView hrvValueTextView,
      @NonNull LayoutKnowledgeRecommendBinding knowledgeLayout,
      @NonNull AppCompatTextView pressureUnitTextView,
      @NonNull AppCompatTextView pressureValueTextView,
      @NonNull AppCompatImageView pulseRoundImageView, @NonNull AppCompatTextView pulseUnitTextView,
      @NonNull AppCompatTextView pulseValueTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.circularProgress = circularProgress;
    this.dateTextView = dateTextView;
    this.detailTextView = detailTextView;
    this.energyUnitTextView = energyUnitTextView;
    this.energyValueTextView = energyValueTextView;
    this.healthScoreTextView = healthScoreTextView;
    this.heartStatusDescTextView = heartStatusDescTextView;
    this.heartStatusTextView = heartStatusTextView;
    this.hrvRoundImageView = hrvRoundImageView;
    this.hrvUnitTextView = hrvUnitTextView;
    this.hrvValueTextView = hrvValueTextView;
    this.knowledgeLayout = knowledgeLayout;
    this.pressureUnitTextView = pressureUnitTextView;
    this.pressureValueTextView = pressureValueTextView;
    this.pulseRoundImageView = pulseRoundImageView;
    this.pulseUnitTextView = pulseUnitTextView;
    this.pulseValueTextView = pulseValueTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartrateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartrateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because an attaching inflate would return the parent instead of
    // the new root, and bind would then search the wrong tree. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_heartrate_result, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartrateResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks out of this block to the error path after it, so the return inside
    // runs only with all nineteen views found.
    missingId: {
      id = R.id.adContainerLayout;
      // findChildViewById searches below the root and takes its result type from the assignment,
      // so a view with this id of another class raises ClassCastException here rather than
      // returning null.
      MaterialCardView adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      CircleProgress circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      AppCompatTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.energyUnitTextView;
      AppCompatTextView energyUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (energyUnitTextView == null) {
        break missingId;
      }

      id = R.id.energyValueTextView;
      AppCompatTextView energyValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (energyValueTextView == null) {
        break missingId;
      }

      id = R.id.healthScoreTextView;
      AppCompatTextView healthScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreTextView == null) {
        break missingId;
      }

      id = R.id.heartStatusDescTextView;
      AppCompatTextView heartStatusDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (heartStatusDescTextView == null) {
        break missingId;
      }

      id = R.id.heartStatusTextView;
      AppCompatTextView heartStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (heartStatusTextView == null) {
        break missingId;
      }

      id = R.id.hrvRoundImageView;
      AppCompatImageView hrvRoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrvRoundImageView == null) {
        break missingId;
      }

      id = R.id.hrvUnitTextView;
      AppCompatTextView hrvUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrvUnitTextView == null) {
        break missingId;
      }

      id = R.id.hrvValueTextView;
      AppCompatTextView hrvValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrvValueTextView == null) {
        break missingId;
      }

      id = R.id.knowledgeLayout;
      // Fetched as a plain View first, so the null check can run before the include is handed to
      // its own binding class.
      View knowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLayout == null) {
        break missingId;
      }
      // Any exception thrown by LayoutKnowledgeRecommendBinding.bind leaves this method unchanged,
      // bypassing the message built below.
      LayoutKnowledgeRecommendBinding binding_knowledgeLayout = LayoutKnowledgeRecommendBinding.bind(knowledgeLayout);

      id = R.id.pressureUnitTextView;
      AppCompatTextView pressureUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressureUnitTextView == null) {
        break missingId;
      }

      id = R.id.pressureValueTextView;
      AppCompatTextView pressureValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressureValueTextView == null) {
        break missingId;
      }

      id = R.id.pulseRoundImageView;
      AppCompatImageView pulseRoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (pulseRoundImageView == null) {
        break missingId;
      }

      id = R.id.pulseUnitTextView;
      AppCompatTextView pulseUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (pulseUnitTextView == null) {
        break missingId;
      }

      id = R.id.pulseValueTextView;
      AppCompatTextView pulseValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pulseValueTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup succeeded, so a root of the wrong type
      // is reported as ClassCastException rather than as a missing view.
      return new ActivityHeartrateResultBinding((LinearLayout) rootView, adContainerLayout,
          circularProgress, dateTextView, detailTextView, energyUnitTextView, energyValueTextView,
          healthScoreTextView, heartStatusDescTextView, heartStatusTextView, hrvRoundImageView,
          hrvUnitTextView, hrvValueTextView, binding_knowledgeLayout, pressureUnitTextView,
          pressureValueTextView, pulseRoundImageView, pulseUnitTextView, pulseValueTextView,
          toolbar);
    }
    // id holds the last value assigned before the break. If the first twelve lookups pass and
    // knowledgeLayout is absent, R.id.knowledgeLayout is reported and the six lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name that getResourceName
    // returns, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
