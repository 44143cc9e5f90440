/*
 * Gives typed access to the fragment_knowledge layout: a RecyclerView, a ViewPager2 and a title
 * text under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks
 * the children up in order and passes them to the constructor, whose final fields keep them for
 * the life of the binding. Unlike the other bindings here, the root is cast to LinearLayout, so
 * this binding cannot be used on a tree with a RelativeLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torbedor.bpmanager.R;

/**
 * All fields are final and set once, so a re-inflated layout needs a new binding.
 */
public final class FragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView knowledgeTabRecyclerView;

  /**
   * Only the pager view is held; this class attaches no adapter to it.
   */
  @NonNull
  public final ViewPager2 knowledgeViewPager2;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stores each argument unchecked, in the order bind finds the views.
   */
  public FragmentKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView knowledgeTabRecyclerView, @NonNull ViewPager2 knowledgeViewPager2,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.knowledgeTabRecyclerView = knowledgeTabRecyclerView;
    this.knowledgeViewPager2 = knowledgeViewPager2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root, not parent, reaches bind; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A full pass returns from inside the block and skips the throw. If knowledgeViewPager2 and
    // titleTextView were both absent, the message would name knowledgeViewPager2.
    missingId: {
      id = R.id.knowledgeTabRecyclerView;
      RecyclerView knowledgeTabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.knowledgeViewPager2;
      ViewPager2 knowledgeViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeViewPager2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so another root type
      // fails here with ClassCastException.
      return new FragmentKnowledgeBinding((LinearLayout) rootView, knowledgeTabRecyclerView,
          knowledgeViewPager2, titleTextView);
    }
    // Turns the numeric id into its package:id/entry name so that the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
