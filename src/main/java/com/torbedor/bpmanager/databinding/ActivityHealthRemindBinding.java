/*
 * Wraps the views of activity_health_remind: a toolbar, the reminder list, the add-reminder row
 * and an included empty-state layout. The inflate overloads inflate the layout unattached, attach
 * it by hand when asked, and pass the root to bind. bind checks the required children in order and
 * throws naming the first one it cannot find. The included layout gets a LayoutEmptyBinding of its
 * own, nested inside this binding.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Holds the views of the activity_health_remind layout (root LinearLayout).
 */
public final class ActivityHealthRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView remindRecyclerView;

  @NonNull
  public final LinearLayout addRemindLayout;

  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  /**
   * The constructor is private, so the only way to get an instance is through bind or inflate,
   * which check every view before calling it.
   */
  private ActivityHealthRemindBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView remindRecyclerView, @NonNull LinearLayout addRemindLayout, @NonNull LayoutEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.remindRecyclerView = remindRecyclerView;
    this.addRemindLayout = addRemindLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the LinearLayout root as the returned view, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.activity_health_remind, parent, false);
    // The parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthRemindBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.remindRecyclerView;
      RecyclerView remindRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindRecyclerView == null) {
        break missingId;
      }

      id = R.id.addRemindLayout;
      LinearLayout addRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRemindLayout == null) {
        break missingId;
      }

      // For the include, the lookup finds the included layout's root view. That view is then bound
      // separately by LayoutEmptyBinding.bind, and the result becomes the emptyLayout field.
      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(emptyLayoutView);

      return new ActivityHealthRemindBinding((LinearLayout) rootView, toolbar, remindRecyclerView, addRemindLayout, emptyLayout);
    }
    // getResourceName gives the full name of the missing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
