/*
 * Wraps layout_ruler_selector: a RecyclerView scale and the AppCompatTextView beside it. There is
 * only the three-argument inflate, so a caller always chooses a parent and whether to attach. bind
 * checks both children in order and throws naming the first one missing. It then casts the root to
 * LinearLayout.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * The ruler of layout_ruler_selector: the picked value above a horizontal scale.
 */
public final class LayoutRulerSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rulerRecyclerView;

  @NonNull
  public final AppCompatTextView valueTextView;

  public LayoutRulerSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rulerRecyclerView, @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.rulerRecyclerView = rulerRecyclerView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so a caller that wants no parent passes null together with
   * false.
   */
  @NonNull
  public static LayoutRulerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root; attaching would
    // return the parent, and the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.layout_ruler_selector, parent, false);
    // When this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulerSelectorBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so a break leaves the ID of the missing view here.
    int id;
    missingId: {
      id = R.id.rulerRecyclerView;
      RecyclerView rulerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerRecyclerView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new LayoutRulerSelectorBinding((LinearLayout) rootView, rulerRecyclerView, valueTextView);
    }
    // This is reached only by a break, so a binding is returned only when both views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
