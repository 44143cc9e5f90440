/*
 * Handles a click in the web view activity: it hides one relative layout and loads the stored URL
 * into the page's WebView.
 */
package app.privacy.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideBannerAndLoadUrlClickListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;
    /**
     * Captured when the listener is built and loaded unchanged on every click.
     */
    public final String url;

    public HideBannerAndLoadUrlClickListener(CommonWebViewActivity hBWebViewActivity, String str) {
        this.activity = hBWebViewActivity;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonWebViewActivity hBWebViewActivity = this.activity;
        String str = this.url;
        int staticFlag = CommonWebViewActivity.DEFAULT_FLAG;
        // The layout is set to GONE before loading, so the freed space goes to the WebView. Views
        // are fetched through the activity's cached lookup.
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "this$0");
        ((RelativeLayout) hBWebViewActivity.findCachedView(2131362482)).setVisibility(8);
        ((WebView) hBWebViewActivity.findCachedView(2131362911)).loadUrl(str);
    }
}
