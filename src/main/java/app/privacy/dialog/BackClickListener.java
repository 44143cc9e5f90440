/*
 * Sends a click to the web view activity's own back handling, so an on-screen button acts the same
 * as the system back key.
 */
package app.privacy.dialog;

import android.view.View;

import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;

    public BackClickListener(CommonWebViewActivity hBWebViewActivity) {
        this.activity = hBWebViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonWebViewActivity hBWebViewActivity = this.activity;
        int staticFlag = CommonWebViewActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "this$0");
        // The listener adds no logic of its own. Whatever onBackPressed does in the activity is
        // exactly what this button does.
        hBWebViewActivity.onBackPressed();
    }
}
