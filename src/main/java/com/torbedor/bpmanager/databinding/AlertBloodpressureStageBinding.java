/*
 * Binds the alert_bloodpressure_stage layout's four child views (three AppCompatTextViews and a
 * RecyclerView) to final fields under a LinearLayout root. Both inflate methods end in bind. bind
 * looks the views up by ID in declaration order and throws, naming the first missing ID, instead
 * of returning a partial binding.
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

public final class AlertBloodpressureStageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView gotItButton;

  @NonNull
  public final AppCompatTextView settingBPRangeButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Called by bind only after all four views were found; direct callers get no such check.
   */
  public AlertBloodpressureStageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView gotItButton, @NonNull AppCompatTextView settingBPRangeButton,
      @NonNull AppCompatTextView titleTextView, @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.settingBPRangeButton = settingBPRangeButton;
    this.titleTextView = titleTextView;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBloodpressureStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBloodpressureStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned view is the layout root, which bind
    // requires; parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.alert_bloodpressure_stage, parent, false);
    // attachToParent true with a null parent is not allowed, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBloodpressureStageBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return to the throw, with id naming the failed
    // view. For example, a layout lacking typeRecyclerView fails only after the three text views
    // were found.
    missingId: {
      id = R.id.gotItButton;
      AppCompatTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.settingBPRangeButton;
      AppCompatTextView settingBPRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (settingBPRangeButton == null) {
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

      return new AlertBloodpressureStageBinding((LinearLayout) rootView, gotItButton,
          settingBPRangeButton, titleTextView, typeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
