/*
 * Binds the views of the activity_heartrate_add layout to typed final fields. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds each required child by id in a fixed order, wraps the included
 * congrats view in its own binding, and throws on the first id it cannot find. The constructor
 * only stores what bind found.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.common.view.CircleProgress;

public final class ActivityHeartrateAddBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the root it is given to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Holds the binding object for the included layout rather than the included view itself; the
   * views inside the include are reached through its fields.
   */
  @NonNull
  public final LayoutCongratsBinding congratsLayout;

  @NonNull
  public final AppCompatTextView heartRateTextView;

  @NonNull
  public final AppCompatImageView lightbulbImageView;

  @NonNull
  public final CircleProgress measureProgress;

  @NonNull
  public final LinearLayout noFingerLayout;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatTextView tips2TextView;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final AppCompatTextView tipsTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the references as given and checks nothing, so code calling it directly skips the
   * presence checks done in bind.
   */
  public ActivityHeartrateAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull LayoutCongratsBinding congratsLayout,
      @NonNull AppCompatTextView heartRateTextView, @NonNull AppCompatImageView lightbulbImageView,
      @NonNull CircleProgress measureProgress, @NonNull LinearLayout noFingerLayout,
      @NonNull PreviewView previewView, @NonNull AppCompatTextView tips2TextView,
      @NonNull RelativeLayout tipsLayout, @NonNull AppCompatTextView tipsTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.congratsLayout = congratsLayout;
    this.heartRateTextView = heartRateTextView;
    this.lightbulbImageView = lightbulbImageView;
    this.measureProgress = measureProgress;
    this.noFingerLayout = noFingerLayout;
    this.previewView = previewView;
    this.tips2TextView = tips2TextView;
    this.tipsLayout = tipsLayout;
    this.tipsTextView = tipsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartrateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartrateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, because an attaching inflate returns the parent rather
    // than the new root. parent is passed only so the inflater can build the root's layout params
    // from it, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_heartrate_add, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartrateAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the root's children and takes its return type from the
      // assignment, so a view with this id but a different class raises ClassCastException here
      // instead of yielding null.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.congratsLayout;
      View congratsLayout = ViewBindings.findChildViewById(rootView, id);
      if (congratsLayout == null) {
        break missingId;
      }
      // Binding the include runs LayoutCongratsBinding's own lookups, and any exception from that
      // call leaves this method uncaught.
      LayoutCongratsBinding binding_congratsLayout = LayoutCongratsBinding.bind(congratsLayout);

      id = R.id.heartRateTextView;
      AppCompatTextView heartRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTextView == null) {
        break missingId;
      }

      id = R.id.lightbulbImageView;
      AppCompatImageView lightbulbImageView = ViewBindings.findChildViewById(rootView, id);
      if (lightbulbImageView == null) {
        break missingId;
      }

      id = R.id.measureProgress;
      CircleProgress measureProgress = ViewBindings.findChildViewById(rootView, id);
      if (measureProgress == null) {
        break missingId;
      }

      id = R.id.noFingerLayout;
      LinearLayout noFingerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFingerLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tips2TextView;
      AppCompatTextView tips2TextView = ViewBindings.findChildViewById(rootView, id);
      if (tips2TextView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsTextView;
      AppCompatTextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHeartrateAddBinding((ConstraintLayout) rootView, bottomLayout,
          binding_congratsLayout, heartRateTextView, lightbulbImageView, measureProgress,
          noFingerLayout, previewView, tips2TextView, tipsLayout, tipsTextView, toolbar);
    }
    // id still holds the value set before the failed lookup. If bottomLayout and congratsLayout
    // are found but heartRateTextView is not, that id's name is reported and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
