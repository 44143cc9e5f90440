/*
 * Holds typed references to the alert_ruler_setting layout's four child views: a title, a value
 * text, a ruler RecyclerView and a confirm button. inflate creates the tree and passes it to bind.
 * bind finds each child by id and either builds the instance or throws with the first missing id's
 * resource name.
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

public final class AlertRulerSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * Gets no adapter here, so the ruler shows nothing until the caller sets one.
   */
  @NonNull
  public final RecyclerView rulerRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * Assigns the references without checks; only bind verifies they were all found.
   */
  public AlertRulerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmButton,
      @NonNull RecyclerView rulerRecyclerView, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rulerRecyclerView = rulerRecyclerView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRulerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRulerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below. parent therefore only supplies
    // LayoutParams unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.alert_ruler_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRulerSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order: with both confirmButton and valueTextView absent, the message
      // names confirmButton.
      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.rulerRecyclerView;
      RecyclerView rulerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when every child exists.
      return new AlertRulerSettingBinding((LinearLayout) rootView, confirmButton,
          rulerRecyclerView, titleTextView, valueTextView);
    }
    // id still holds the failed lookup here, and getResourceName turns it into the readable name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
