/*
 * Binds five child views of the alert_add_note layout (actionLayout, cancelTextView, noteEditText,
 * saveTextView and stageTextView) to final fields under a LinearLayout root. inflate creates the
 * layout and passes its root to bind. bind checks each ID in order and either returns a complete
 * binding or throws for the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class AlertAddNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final AppCompatTextView saveTextView;

  @NonNull
  public final AppCompatTextView stageTextView;

  public AlertAddNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatTextView cancelTextView,
      @NonNull AppCompatEditText noteEditText, @NonNull AppCompatTextView saveTextView,
      @NonNull AppCompatTextView stageTextView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancelTextView = cancelTextView;
    this.noteEditText = noteEditText;
    this.saveTextView = saveTextView;
    this.stageTextView = stageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, so no layout parameters from a container are
    // applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, because bind must receive the layout root, which inflate only
    // returns when attach is false.
    View root = inflater.inflate(R.layout.alert_add_note, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddNoteBinding bind(@NonNull View rootView) {
    int id;
    // The search order fixes which ID is reported. If both noteEditText and saveTextView are
    // missing, id still equals R.id.noteEditText when the block exits, because the break happens
    // before saveTextView is searched.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      AppCompatTextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.stageTextView;
      AppCompatTextView stageTextView = ViewBindings.findChildViewById(rootView, id);
      if (stageTextView == null) {
        break missingId;
      }

      return new AlertAddNoteBinding((LinearLayout) rootView, actionLayout, cancelTextView,
          noteEditText, saveTextView, stageTextView);
    }
    // getResourceName converts the int ID back to its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
