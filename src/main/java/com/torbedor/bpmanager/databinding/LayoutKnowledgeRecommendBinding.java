/*
 * Binds an already inflated layout_knowledge_recommend view. There is no inflate method, so the
 * view must be inflated elsewhere and handed to bind. bind requires a single RecyclerView child
 * and casts the root to LinearLayout.
 */
package com.torbedor.bpmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/** layout_knowledge_recommend: a title over the list of recommended articles. */
public final class LayoutKnowledgeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutKnowledgeRecommendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeRecommendBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain null check does the job and no labeled block is needed
    // to track which ID failed.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      // The exception names the missing view by its resource name, for example when the layout has
      // no child with this ID.
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutKnowledgeRecommendBinding((LinearLayout) rootView, recyclerView);
  }
}
