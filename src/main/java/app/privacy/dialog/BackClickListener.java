package app.privacy.dialog;

import android.view.View;

import com.calvidex.cnframework.common.HBWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final HBWebViewActivity activity;

    public BackClickListener(HBWebViewActivity hBWebViewActivity) {
        this.activity = hBWebViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HBWebViewActivity hBWebViewActivity = this.activity;
        int staticFlag = HBWebViewActivity.staticFlag;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "this$0");
        // Delegates to the activity's back handling, so the toolbar button behaves like the system
        // back key.
        hBWebViewActivity.onBackPressed();
    }
}
