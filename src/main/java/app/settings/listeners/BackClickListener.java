/*
 * Click listener that finishes the SettingBPRangeActivity passed to its constructor, closing that
 * screen; it holds the activity reference for as long as the listener lives.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity;

/**
 * 关闭页面的回调。
 */
public final class BackClickListener implements View.OnClickListener {
    public final SettingBPRangeActivity activity;

    public BackClickListener(SettingBPRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
