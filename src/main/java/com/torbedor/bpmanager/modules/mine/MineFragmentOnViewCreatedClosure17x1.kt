/*
 * Opens customer service chat with WXManager's default target, and only when WXManager reports
 * chat is enabled.
 */
package com.torbedor.bpmanager.modules.mine

import com.calvidex.cnframework.weixin.WXManager

internal object MineFragmentOnViewCreatedClosure17x1 : () -> Unit {
    override fun invoke() {
        if (WXManager.isCustomerServiceChatEnable()) {
            WXManager.openCustomerServiceChat()
        }
    }
}
