package app.privacy.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.calvidex.cnframework.common.HBWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideBannerAndLoadUrlClickListener implements View.OnClickListener {
    public final HBWebViewActivity activity;
    public final String url;

    public HideBannerAndLoadUrlClickListener(HBWebViewActivity hBWebViewActivity, String str) {
        this.activity = hBWebViewActivity;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HBWebViewActivity hBWebViewActivity = this.activity;
        String str = this.url;
        int staticFlag = HBWebViewActivity.staticFlag;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "this$0");
        ((RelativeLayout) hBWebViewActivity.findView(2131362482)).setVisibility(8);
        ((WebView) hBWebViewActivity.findView(2131362911)).loadUrl(str);
    }
}
