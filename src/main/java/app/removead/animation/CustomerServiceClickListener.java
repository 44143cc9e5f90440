/*
 * Opens customer service through WxCustomerServiceHelper with a fixed service address. It keeps no
 * state, so the single shared INSTANCE can serve every view it is set on.
 */
package app.removead.animation;

import android.view.View;

import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import app.wxapi.WxCustomerServiceHelper;

public final class CustomerServiceClickListener implements View.OnClickListener {
    public static final CustomerServiceClickListener INSTANCE = new CustomerServiceClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String source = RemoveAdsActivity.fromSource;
        WxCustomerServiceHelper.instance.openCustomerService("https://work.weixin.qq.com/kfid/YOUR_KF_ID");
    }
}
