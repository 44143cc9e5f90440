/*
 * Forwards a tap on the view it is attached to into CommonWebViewActivity.onBackPressed, so that
 * view and the system back key take the same path.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewBackListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;

    public WebViewBackListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        CommonWebViewActivity commonWebViewActivity = this.activity;
        int i = CommonWebViewActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(commonWebViewActivity, "this$0");
        commonWebViewActivity.onBackPressed();
    }
}
