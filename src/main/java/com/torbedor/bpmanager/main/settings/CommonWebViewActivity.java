/*
 * Shows one web page full screen. onCreate wires the back icon, then reads a title and a URL from
 * the launching intent's extras. It loads the URL in a WebView whose client keeps links inside it
 * and reveals an error panel when loading fails. A retry button gets a listener that holds the
 * same URL. Views are looked up through findCachedView, which memoizes findViewById results by id
 * in viewCache.
 */
package com.torbedor.bpmanager.main.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.dialog.util.BaseActivity;
import app.settings.listeners.WebViewBackListener;
import app.settings.listeners.WebViewReloadListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonWebViewActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Only views that were found are stored, so an id that resolves to null is searched again on
     * every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);

        // 设置返回按钮
        ((ImageView) findCachedView(2131362809)).setOnClickListener(new WebViewBackListener(this));

        // The back icon is already wired above, so it still works after this early return; the
        // title, page and retry button stay unset.
        if (getIntent() == null) {
            return;
        }

        // 设置标题
        if (getIntent().getStringExtra("EXTRA_KEY_TITLE") != null) {
            ((TextView) findCachedView(2131362810)).setText(getIntent().getStringExtra("EXTRA_KEY_TITLE"));
        }

        // 加载网页
        if (getIntent().getStringExtra("EXTRA_KEY_URL") != null) {
            // The retry button below is wired only inside this branch, so without a URL extra it
            // has no listener.
            String url = getIntent().getStringExtra("EXTRA_KEY_URL");

            ((WebView) findCachedView(2131362911)).setLayerType(1, null);
            ((WebView) findCachedView(2131362911)).getSettings().setCacheMode(2);
            ((WebView) findCachedView(2131362911)).getSettings().setJavaScriptEnabled(true);

            // 设置 WebViewClient
            ((WebView) findCachedView(2131362911)).setWebViewClient(new WebViewClient() {
                // Returning true after loadUrl makes this same WebView handle each link instead of
                // handing it to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    view.loadUrl(url);
                    return true;
                }

                // After the default handling, the panel is set to visibility 0, which is
                // View.VISIBLE; nothing in this client hides it again.
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(request, "request");
                    Intrinsics.checkNotNullParameter(error, "error");
                    super.onReceivedError(view, request, error);
                    ((RelativeLayout) findCachedView(2131362482)).setVisibility(0);
                }
            });

            // 加载网页
            if (url != null) {
                ((WebView) findCachedView(2131362911)).loadUrl(url);
            }

            // 设置重试按钮
            ((AppCompatButton) findCachedView(2131362481)).setOnClickListener(new WebViewReloadListener(this, url));
        }
    }
}
