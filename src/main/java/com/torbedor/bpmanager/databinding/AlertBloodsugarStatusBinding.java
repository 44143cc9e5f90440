/*
 * Binds the alert_bloodsugar_status layout, a LinearLayout root with a status RecyclerView and a
 * title text view, to final fields. inflate builds the layout and calls bind, which requires both
 * IDs to be present or throws naming the missing one.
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

public final class AlertBloodsugarStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public AlertBloodsugarStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView statusRecyclerView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.statusRecyclerView = statusRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBloodsugarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBloodsugarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself. Attaching, when asked,
    // follows with parent, which must then be non-null.
    View root = inflater.inflate(R.layout.alert_bloodsugar_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBloodsugarStatusBinding bind(@NonNull View rootView) {
    int id;
    // statusRecyclerView is checked first, so if both views are missing the error names
    // statusRecyclerView.
    missingId: {
      id = R.id.statusRecyclerView;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new AlertBloodsugarStatusBinding((LinearLayout) rootView, statusRecyclerView,
          titleTextView);
    }
    // The exception message carries the resource name of the missing ID, looked up through the
    // root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
