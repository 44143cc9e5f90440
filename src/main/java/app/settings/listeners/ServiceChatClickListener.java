/*
 * Shared listener that opens the customer service chat at a fixed address through
 * WxCustomerServiceHelper, skipping the support check that FeedbackClickListener makes first.
 */
package app.settings.listeners;

import android.view.View;

import app.wxapi.WxCustomerServiceHelper;

public final class ServiceChatClickListener implements View.OnClickListener {
    public static final ServiceChatClickListener instance = new ServiceChatClickListener();

    @Override
    public final void onClick(View it) {
        int i = SettingsFragment.defaultValue;
        WxCustomerServiceHelper.instance.openCustomerService("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
    }
}
