/*
 * View binding for a screen with a toolbar, a phone field, an SMS-code field and two text buttons,
 * all found under one root view and kept as final fields. The inflate overloads create that root
 * from the layout and pass it to bind, so every path ends in bind. If any id is absent, no binding
 * is returned, and a NullPointerException names the missing resource.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Holds the views of the activity_bind_phone layout (root LinearLayout).
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatEditText inputPhoneEditText;

  @NonNull
  public final AppCompatEditText inputSMSCodeEditText;

  @NonNull
  public final AppCompatTextView sendSmsBtn;

  @NonNull
  public final AppCompatTextView okBtn;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatEditText inputPhoneEditText, @NonNull AppCompatEditText inputSMSCodeEditText, @NonNull AppCompatTextView sendSmsBtn, @NonNull AppCompatTextView okBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inputPhoneEditText = inputPhoneEditText;
    this.inputSMSCodeEditText = inputSMSCodeEditText;
    this.sendSmsBtn = sendSmsBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root receives layout params generated by parent.
    // Attaching is done separately below, and the view is bound either way.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought. The error below therefore names the first missing view in lookup order, for example
    // toolbar before okBtn.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.inputPhoneEditText;
      AppCompatEditText inputPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEditText == null) {
        break missingId;
      }

      id = R.id.inputSMSCodeEditText;
      AppCompatEditText inputSMSCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputSMSCodeEditText == null) {
        break missingId;
      }

      id = R.id.sendSmsBtn;
      AppCompatTextView sendSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type ends in a
      // ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, toolbar, inputPhoneEditText, inputSMSCodeEditText, sendSmsBtn, okBtn);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
