/*
 * Wraps the views of activity_edit_quick_note in typed fields so callers avoid repeated
 * findViewById lookups. A caller gets a binding in one of two ways: it calls an inflate overload,
 * which always ends in bind, or it passes an already inflated root straight to bind. bind looks up
 * the required children one by one and throws on the first one it cannot find, so a binding never
 * holds a null view. The root is cast to ConstraintLayout, so a layout whose root has another type
 * fails with ClassCastException.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Views of activity_edit_quick_note: the quick-note chips, the new-note entry and the save button.
 */
public final class ActivityEditQuickNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout newNoteButtonLayout;

  @NonNull
  public final RecyclerView notesRecyclerView;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityEditQuickNoteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout newNoteButtonLayout, @NonNull RecyclerView notesRecyclerView, @NonNull AppCompatTextView saveButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.newNoteButtonLayout = newNoteButtonLayout;
    this.notesRecyclerView = notesRecyclerView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditQuickNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditQuickNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below so that bind always receives the layout's own root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_edit_quick_note, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    // The one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditQuickNoteBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block. The only way to finish the block
    // normally is the return at its end, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.newNoteButtonLayout;
      LinearLayout newNoteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButtonLayout == null) {
        break missingId;
      }

      id = R.id.notesRecyclerView;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditQuickNoteBinding((ConstraintLayout) rootView, newNoteButtonLayout, notesRecyclerView, saveButton, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
