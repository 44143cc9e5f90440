/*
 * A callback that only asks the activity to refresh its user-info text.
 */
package com.torbedor.bpmanager.modules.weight

internal class WeightAddActivityUserInfoCallback(private val activity: WeightAddActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshUserInfoText()
    }
}
