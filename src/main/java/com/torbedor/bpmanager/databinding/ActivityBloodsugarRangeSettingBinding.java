/*
 * Binds the blood-sugar range setting screen: a root ConstraintLayout holding a mask view, a
 * RecyclerView and a toolbar. inflate creates the tree from
 * R.layout.activity_bloodsugar_range_setting and passes the root to bind. bind resolves the three
 * children by id, or throws a NullPointerException naming the first one it could not find.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

public final class ActivityBloodsugarRangeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under R.id.maskView is accepted without a cast
   * failure.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityBloodsugarRangeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View maskView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodsugarRangeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodsugarRangeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams without attaching it. The next line
    // attaches it only on request, and when it does, parent must not be null.
    View root = inflater.inflate(R.layout.activity_bloodsugar_range_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the three children in a fixed order before building the binding.
   */
  @NonNull
  public static ActivityBloodsugarRangeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order maskView, then recyclerView, then toolbar decides which id is reported when more
      // than one view is absent.
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBloodsugarRangeSettingBinding((ConstraintLayout) rootView, maskView,
          recyclerView, toolbar);
    }
    // Reached only through a break. It turns the failing id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
