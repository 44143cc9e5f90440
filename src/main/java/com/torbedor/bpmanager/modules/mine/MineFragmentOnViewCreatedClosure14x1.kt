/*
 * Opens WeChat customer service chat with a fixed service link, only when WXManager reports chat
 * is enabled; otherwise nothing happens.
 */
package com.torbedor.bpmanager.modules.mine

import com.calvidex.cnframework.weixin.WXManager

internal object MineFragmentOnViewCreatedClosure14x1 : () -> Unit {
    override fun invoke() {
        if (WXManager.isCustomerServiceChatEnable()) {
            WXManager.openCustomerServiceChat("https://work.weixin.qq.com/kfid/YOUR_CUSTOMER_SERVICE_ID_1")
        }
    }
}
