/*
 * Holds typed references to the views of the alert_rate layout. These are five StarCheckView stars
 * inside starLayout, an emoji image, the rating tip and result texts, and the rate button area.
 * inflate builds the tree and passes it to bind, which resolves each child by id and either
 * returns a complete instance or throws, naming the first missing id. rootLayout is never looked
 * up: it is the root view itself, so rootView and rootLayout always refer to the same object.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.mine.alert.view.StarCheckView;

public final class AlertRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView emojiImageView;

  /**
   * Same object as rootView; bind fills it by casting the root, because findChildViewById only
   * looks below the root and could never return it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout rateButtonLayout;

  @NonNull
  public final LinearLayout rateHandLayout;

  @NonNull
  public final AppCompatTextView rateResultTipTextView;

  @NonNull
  public final AppCompatTextView rateResultTitleTextView;

  @NonNull
  public final AppCompatTextView rateTextView;

  @NonNull
  public final RelativeLayout rateTipLayout;

  @NonNull
  public final AppCompatTextView rateTipTextView;

  /**
   * The five stars are separate fields rather than a collection, so code treating them as a row
   * must address each one by name, starCheckView1 through starCheckView5.
   */
  @NonNull
  public final StarCheckView starCheckView1;

  @NonNull
  public final StarCheckView starCheckView2;

  @NonNull
  public final StarCheckView starCheckView3;

  @NonNull
  public final StarCheckView starCheckView4;

  @NonNull
  public final StarCheckView starCheckView5;

  @NonNull
  public final LinearLayout starLayout;

  /**
   * Keeps every reference as passed; nothing here checks that rootLayout and rootView match, which
   * only bind ensures.
   */
  public AlertRateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView emojiImageView, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout rateButtonLayout, @NonNull LinearLayout rateHandLayout,
      @NonNull AppCompatTextView rateResultTipTextView,
      @NonNull AppCompatTextView rateResultTitleTextView, @NonNull AppCompatTextView rateTextView,
      @NonNull RelativeLayout rateTipLayout, @NonNull AppCompatTextView rateTipTextView,
      @NonNull StarCheckView starCheckView1, @NonNull StarCheckView starCheckView2,
      @NonNull StarCheckView starCheckView3, @NonNull StarCheckView starCheckView4,
      @NonNull StarCheckView starCheckView5, @NonNull LinearLayout starLayout) {
    this.rootView = rootView;
    this.emojiImageView = emojiImageView;
    this.rootLayout = rootLayout;
    this.rateButtonLayout = rateButtonLayout;
    this.rateHandLayout = rateHandLayout;
    this.rateResultTipTextView = rateResultTipTextView;
    this.rateResultTitleTextView = rateResultTitleTextView;
    this.rateTextView = rateTextView;
    this.rateTipLayout = rateTipLayout;
    this.rateTipTextView = rateTipTextView;
    this.starCheckView1 = starCheckView1;
    this.starCheckView2 = starCheckView2;
    this.starCheckView3 = starCheckView3;
    this.starCheckView4 = starCheckView4;
    this.starCheckView5 = starCheckView5;
    this.starLayout = starLayout;
  }

  /**
   * Returns the RelativeLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attachment is decided only by the flag below;
    // parent, when given, supplies LayoutParams.
    View root = inflater.inflate(R.layout.alert_rate, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRateBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow the order of the field list; if emojiImageView and starLayout were both
      // absent, only emojiImageView would be reported.
      id = R.id.emojiImageView;
      AppCompatImageView emojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (emojiImageView == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, unless emojiImageView was already missing, in which case
      // the missing-view error wins.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rateButtonLayout;
      FrameLayout rateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateButtonLayout == null) {
        break missingId;
      }

      // This id and rate_tip_layout are snake_case in the layout while the fields are camelCase,
      // so renaming the id means changing this reference, not the field.
      id = R.id.rate_hand_layout;
      LinearLayout rateHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateHandLayout == null) {
        break missingId;
      }

      id = R.id.rateResultTipTextView;
      AppCompatTextView rateResultTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateResultTipTextView == null) {
        break missingId;
      }

      id = R.id.rateResultTitleTextView;
      AppCompatTextView rateResultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateResultTitleTextView == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      AppCompatTextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.rate_tip_layout;
      RelativeLayout rateTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateTipLayout == null) {
        break missingId;
      }

      id = R.id.rateTipTextView;
      AppCompatTextView rateTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTipTextView == null) {
        break missingId;
      }

      id = R.id.starCheckView1;
      StarCheckView starCheckView1 = ViewBindings.findChildViewById(rootView, id);
      if (starCheckView1 == null) {
        break missingId;
      }

      id = R.id.starCheckView2;
      StarCheckView starCheckView2 = ViewBindings.findChildViewById(rootView, id);
      if (starCheckView2 == null) {
        break missingId;
      }

      id = R.id.starCheckView3;
      StarCheckView starCheckView3 = ViewBindings.findChildViewById(rootView, id);
      if (starCheckView3 == null) {
        break missingId;
      }

      id = R.id.starCheckView4;
      StarCheckView starCheckView4 = ViewBindings.findChildViewById(rootView, id);
      if (starCheckView4 == null) {
        break missingId;
      }

      id = R.id.starCheckView5;
      StarCheckView starCheckView5 = ViewBindings.findChildViewById(rootView, id);
      if (starCheckView5 == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // rootLayout came from the cast above, so the root object reaches the constructor twice.
      return new AlertRateBinding((RelativeLayout) rootView, emojiImageView, rootLayout,
          rateButtonLayout, rateHandLayout, rateResultTipTextView, rateResultTitleTextView,
          rateTextView, rateTipLayout, rateTipTextView, starCheckView1, starCheckView2,
          starCheckView3, starCheckView4, starCheckView5, starLayout);
    }
    // Only a break reaches this point, and id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example package:id/starLayout when that view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
