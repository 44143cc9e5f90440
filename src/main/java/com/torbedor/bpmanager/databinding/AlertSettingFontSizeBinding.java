/*
 * Holds typed references to the alert_setting_font_size layout. It has a RadioGroup, four
 * RadioButtons named system, normal, medium and big, a title and a confirm button. inflate creates
 * the tree and passes it to bind. bind resolves all seven children by id and returns a full
 * instance, or throws with the first missing id.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class AlertSettingFontSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton bigRadioButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final RadioButton mediumRadioButton;

  @NonNull
  public final RadioButton normalRadioButton;

  /**
   * The buttons are found independently of radioGroup, and bind does not check that they sit
   * inside it; one-at-a-time checking depends on the layout nesting them directly in the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton systemRadioButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Assigns the references as given; only bind ensures each was found.
   */
  public AlertSettingFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bigRadioButton,
      @NonNull AppCompatTextView confirmButton, @NonNull RadioButton mediumRadioButton,
      @NonNull RadioButton normalRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton systemRadioButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bigRadioButton = bigRadioButton;
    this.confirmButton = confirmButton;
    this.mediumRadioButton = mediumRadioButton;
    this.normalRadioButton = normalRadioButton;
    this.radioGroup = radioGroup;
    this.systemRadioButton = systemRadioButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the LinearLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSettingFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSettingFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the flag below alone decides attachment; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.alert_setting_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSettingFontSizeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order: if radioGroup were removed, bigRadioButton, confirmButton,
      // mediumRadioButton and normalRadioButton would still be found first, and the message would
      // name radioGroup.
      id = R.id.bigRadioButton;
      RadioButton bigRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bigRadioButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mediumRadioButton;
      RadioButton mediumRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumRadioButton == null) {
        break missingId;
      }

      id = R.id.normalRadioButton;
      RadioButton normalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (normalRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.systemRadioButton;
      RadioButton systemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (systemRadioButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting after all seven lookups means a root that is not a LinearLayout throws
      // ClassCastException only once every child is present.
      return new AlertSettingFontSizeBinding((LinearLayout) rootView, bigRadioButton,
          confirmButton, mediumRadioButton, normalRadioButton, radioGroup, systemRadioButton,
          titleTextView);
    }
    // id still holds the lookup that returned null, and getResourceName gives the readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
