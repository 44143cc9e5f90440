/*
 * Opens CommonWebViewActivity with a title and URL in its extras and checks, through Robolectric's
 * WebView shadow, which URL is loaded. It calls the view's WebViewClient by hand for a followed
 * link and for a load error, then retries and closes. The private Request class supplies a fixed
 * main-frame GET for the terms page to the error callback.
 */
package com.torbedor.bpmanager.main.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.torbedor.bpmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.net.Uri;
import android.view.View;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void showsThePageAndRetriesAfterAnError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("EXTRA_KEY_TITLE", "服务条款")
                .putExtra("EXTRA_KEY_URL", "http://127.0.0.1:8800/terms");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.guide_content);
        assertEquals("服务条款", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        // The shadow records the last URL given to the view. No page is actually fetched.
        assertEquals("http://127.0.0.1:8800/terms", shadowOf(webView).getLastLoadedUrl());

        // a link opens inside the same view
        assertEquals(true, shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:8800/more"));
        assertEquals("http://127.0.0.1:8800/more", shadowOf(webView).getLastLoadedUrl());

        // The error callback is called directly, as the engine would call it, with a fixed error
        // code and description.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new Request(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // The error makes the failure layout visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadFailedLayout).getVisibility());

        // Retry hides the layout and reloads the URL from the extras, not the link followed last.
        activity.findViewById(R.id.loadFailedButton).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadFailedLayout).getVisibility());
        assertEquals("http://127.0.0.1:8800/terms", shadowOf(webView).getLastLoadedUrl());

        // The close icon finishes the activity.
        activity.findViewById(R.id.titleCloseIcon).performClick();
        assertEquals(true, activity.isFinishing());
    }

    /**
     * This minimal request gives the terms URL, the main frame, GET, no redirect, no gesture and
     * null headers.
     */
    private static final class Request implements WebResourceRequest {
        public Uri getUrl() { return Uri.parse("http://127.0.0.1:8800/terms"); }
        public boolean isForMainFrame() { return true; }
        public boolean isRedirect() { return false; }
        public boolean hasGesture() { return false; }
        public String getMethod() { return "GET"; }
        public Map<String, String> getRequestHeaders() { return null; }
    }
}
