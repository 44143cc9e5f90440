/*
 * Handles a yes/no alert answer: only a true answer opens the notification settings screen for the
 * fragment's activity.
 */
package com.torbedor.bpmanager.modules.mine

import com.calvidex.cnframework.utils.HBNotificationUtil

internal class MineFragmentOnViewCreatedAlertClosure12x1(val fragment: MineFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            HBNotificationUtil.startNotificationSetting(fragment.activity)
        }
    }

}
