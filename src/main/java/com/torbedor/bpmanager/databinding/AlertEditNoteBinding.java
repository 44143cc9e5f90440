/*
 * Binds the alert_edit_note layout: a LinearLayout root holding an AppCompatEditText, a
 * RecyclerView and two AppCompatTextView. inflate builds the tree and bind finds the four children
 * by ID. bind throws a NullPointerException naming the first absent one, or otherwise passes all
 * five references to the constructor.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * Class for accessing the elements of the view using view binding.
 */
public final class AlertEditNoteBinding implements ViewBinding {
  /**
   * The layout's top view, the view given to bind, cast there to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The element has an ID of noteEditText.
   */
  @NonNull
  public final AppCompatEditText noteEditText;

  /**
   * The element has an ID of quickNoteRecyclerView.
   */
  @NonNull
  public final RecyclerView quickNoteRecyclerView;

  /**
   * The element has an ID of saveButton.
   */
  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * The element has an ID of titleTextView.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  public AlertEditNoteBinding(@NonNull LinearLayout root, @NonNull AppCompatEditText noteEditText,
      @NonNull RecyclerView quickNoteRecyclerView, @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatTextView titleTextView) {
    this.root = root;
    this.noteEditText = noteEditText;
    this.quickNoteRecyclerView = quickNoteRecyclerView;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is left unattached.
   */
  @NonNull
  public static AlertEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because that branch calls parent.addView.
   */
  @NonNull
  public static AlertEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.alert_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEditNoteBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error code can name the lookup that failed; a break
    // from the block skips the constructor call.
    int id;
    missingId: {
      id = R.id.noteEditText;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      // bind sets neither an adapter nor a layout manager on this RecyclerView; the holder of the
      // binding supplies them.
      id = R.id.quickNoteRecyclerView;
      RecyclerView quickNoteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickNoteRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind gets a root of another
      // class.
      return new AlertEditNoteBinding((LinearLayout) rootView, noteEditText, quickNoteRecyclerView,
          saveButton, titleTextView);
    }
    // With only saveButton absent, the lookups for noteEditText and quickNoteRecyclerView pass, id
    // becomes R.id.saveButton, and the message ends with id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
