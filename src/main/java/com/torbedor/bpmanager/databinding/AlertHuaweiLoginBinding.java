/*
 * Binds a LinearLayout-rooted layout holding one image view and two text views to typed final
 * fields. inflate creates the tree from the layout resource and optionally adds it to a parent
 * before delegating to bind. bind finds the three children by id in a fixed order and throws on
 * the first one absent. The binding attaches no click handling itself.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

public final class AlertHuaweiLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatTextView huaweiLoginTextView;

  @NonNull
  public final AppCompatTextView weixinLoginTextView;

  public AlertHuaweiLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatTextView huaweiLoginTextView,
      @NonNull AppCompatTextView weixinLoginTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.huaweiLoginTextView = huaweiLoginTextView;
    this.weixinLoginTextView = weixinLoginTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertHuaweiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHuaweiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the optional attach below is
    // the only one.
    View root = inflater.inflate(R.layout.alert_huawei_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertHuaweiLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a failed lookup the break skips the constructor, leaving id at the missing child.
    missingId: {
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.huaweiLoginTextView;
      AppCompatTextView huaweiLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (huaweiLoginTextView == null) {
        break missingId;
      }

      id = R.id.weixinLoginTextView;
      AppCompatTextView weixinLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (weixinLoginTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's top view is not a LinearLayout.
      return new AlertHuaweiLoginBinding((LinearLayout) rootView, closeImageView,
          huaweiLoginTextView, weixinLoginTextView);
    }
    // If the second lookup fails, id holds R.id.huaweiLoginTextView and its full package:id/ name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
