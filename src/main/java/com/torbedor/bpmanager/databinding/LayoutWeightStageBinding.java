/*
 * Wraps layout_weight_stage, whose LinearLayout root holds six AppCompatTextView labels. bind
 * looks up the six IDs in a fixed order and collects the views in an array. The private
 * constructor then spreads that array into one field per label by index, so the order of the IDs
 * in bind and the indexes in the constructor must agree. A missing label stops bind with an
 * exception naming it.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/** The six BMI stage bands of layout_weight_stage, each with the label shown over the current one. */
public final class LayoutWeightStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView underweightLabel;

  @NonNull
  public final AppCompatTextView normalLabel;

  @NonNull
  public final AppCompatTextView overweightLabel;

  @NonNull
  public final AppCompatTextView obesity1Label;

  @NonNull
  public final AppCompatTextView obesity2Label;

  @NonNull
  public final AppCompatTextView obesity3Label;

  /**
   * labels must hold at least six non-null views in the order used by bind: index 0 becomes
   * underweightLabel and index 5 becomes obesity3Label. A shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  private LayoutWeightStageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView[] labels) {
    this.rootView = rootView;
    this.underweightLabel = labels[0];
    this.normalLabel = labels[1];
    this.overweightLabel = labels[2];
    this.obesity1Label = labels[3];
    this.obesity2Label = labels[4];
    this.obesity3Label = labels[5];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightStageBinding bind(@NonNull View rootView) {
    // The position of each ID here decides which field gets that view, so swapping two entries
    // would swap the two labels.
    int[] ids = {R.id.underweightLabel, R.id.normalLabel, R.id.overweightLabel, R.id.obesity1Label,
        R.id.obesity2Label, R.id.obesity3Label};
    AppCompatTextView[] labels = new AppCompatTextView[ids.length];
    // The loop stops at the first ID with no view, so later labels are never looked up. For
    // example, if normalLabel is missing, the lookup stops at index 1.
    for (int i = 0; i < ids.length; i++) {
      labels[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (labels[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new LayoutWeightStageBinding((LinearLayout) rootView, labels);
  }
}
