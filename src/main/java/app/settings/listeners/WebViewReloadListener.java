/*
 * Retries a page in CommonWebViewActivity: a tap hides the load-failed layout and loads the url
 * given at construction into the guide_content WebView.
 */
package app.settings.listeners;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewReloadListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;
    public final String url;

    public WebViewReloadListener(CommonWebViewActivity commonWebViewActivity, String str) {
        this.activity = commonWebViewActivity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        CommonWebViewActivity commonWebViewActivity = this.activity;
        String str = this.url;
        int i = CommonWebViewActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(commonWebViewActivity, "this$0");
        ((RelativeLayout) commonWebViewActivity.findCachedView(R.id.loadFailedLayout)).setVisibility(4);
        // The 4 above is View.INVISIBLE, so the failure layout keeps its space. With a null url
        // the layout is still hidden but nothing loads.
        if (str != null) {
            ((WebView) commonWebViewActivity.findCachedView(R.id.guide_content)).loadUrl(str);
        }
    }
}
