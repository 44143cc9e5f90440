/*
 * Opens WeChat customer service chat with a second fixed link, only when WXManager reports chat is
 * enabled; otherwise does nothing.
 */
package com.torbedor.bpmanager.modules.mine

import com.calvidex.cnframework.weixin.WXManager

internal object MineFragmentOnViewCreatedClosure16x1 : () -> Unit {
    override fun invoke() {
        if (WXManager.isCustomerServiceChatEnable()) {
            WXManager.openCustomerServiceChat("https://work.weixin.qq.com/kfid/YOUR_CUSTOMER_SERVICE_ID_2")
        }
    }
}
