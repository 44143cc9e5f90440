/*
 * Binds the alert_weight_stage layout's views: a LinearLayout root, a title and a got-it text
 * view, and a RecyclerView. inflate inflates the layout and passes its root to bind, and bind
 * returns an instance only when all three children are found, otherwise throwing with the missing
 * ID's name.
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

public final class AlertWeightStageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView gotItButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * bind sets no adapter on this RecyclerView; it shows items only after the caller attaches one.
   */
  @NonNull
  public final RecyclerView typeRecyclerView;

  public AlertWeightStageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView gotItButton, @NonNull AppCompatTextView titleTextView,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.titleTextView = titleTextView;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWeightStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWeightStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done next by hand, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_weight_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWeightStageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order with id set before each one. Example: a missing typeRecyclerView
    // is reported only after gotItButton and titleTextView were found.
    missingId: {
      id = R.id.gotItButton;
      AppCompatTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new AlertWeightStageBinding((LinearLayout) rootView, gotItButton, titleTextView,
          typeRecyclerView);
    }
    // Reached only by a break; the numeric ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
