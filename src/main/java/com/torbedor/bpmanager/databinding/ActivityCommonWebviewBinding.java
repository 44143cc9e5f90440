/*
 * Binding for a screen that hosts a WebView inside a FrameLayout, together with a toolbar, an
 * error layer and a button. Both inflate overloads end in bind. bind resolves five children in
 * order (containerView, networkErrorButton, networkErrorLayer, toolbar, webView) and builds the
 * binding only when all five exist. Otherwise the first absent id is turned into its resource name
 * and thrown as a NullPointerException.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Views of activity_common_webview: the toolbar, the web page in its container and the retry layer
 * over it.
 */
public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final AppCompatButton networkErrorButton;

  @NonNull
  public final RelativeLayout networkErrorLayer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * This public constructor performs no checks; every field is stored exactly as passed.
   */
  public ActivityCommonWebviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerView,
      @NonNull AppCompatButton networkErrorButton, @NonNull RelativeLayout networkErrorLayer,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.networkErrorButton = networkErrorButton;
    this.networkErrorLayer = networkErrorLayer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips to the throw with id holding the current lookup, for example
    // R.id.networkErrorLayer when the layer is the first missing view.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.networkErrorButton;
      AppCompatButton networkErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorButton == null) {
        break missingId;
      }

      id = R.id.networkErrorLayer;
      RelativeLayout networkErrorLayer = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is looked up last, so a layout without it fails only after the other four
      // views are found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only if the layout root is one; otherwise a
      // ClassCastException is thrown here.
      return new ActivityCommonWebviewBinding((RelativeLayout) rootView, containerView, networkErrorButton,
          networkErrorLayer, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
