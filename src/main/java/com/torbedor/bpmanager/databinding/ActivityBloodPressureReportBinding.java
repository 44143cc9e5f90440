/*
 * Binding for a screen with a toolbar, a TableLayout and a text export control under a
 * RelativeLayout root. inflate builds the root from the layout and hands it to bind. bind looks up
 * the three child ids and either returns the filled binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Holds the views of the activity_blood_pressure_report layout (root RelativeLayout).
 */
public final class ActivityBloodPressureReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TableLayout bloodPressureTable;

  @NonNull
  public final AppCompatTextView exportButton;

  private ActivityBloodPressureReportBinding(@NonNull RelativeLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TableLayout bloodPressureTable, @NonNull AppCompatTextView exportButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bloodPressureTable = bloodPressureTable;
    this.exportButton = exportButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so bind runs on the same view in both cases.
    // parent.addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_pressure_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureReportBinding bind(@NonNull View rootView) {
    int id;
    // The break lands after this block with id unchanged. If both bloodPressureTable and
    // exportButton were missing, only bloodPressureTable would be reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bloodPressureTable;
      TableLayout bloodPressureTable = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTable == null) {
        break missingId;
      }

      id = R.id.exportButton;
      AppCompatTextView exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; getRoot later returns it without another check.
      return new ActivityBloodPressureReportBinding((RelativeLayout) rootView, toolbar, bloodPressureTable, exportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
