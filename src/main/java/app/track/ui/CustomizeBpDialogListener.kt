/*
 * Handles the click on the dialog's customize-range action. Members go straight to the
 * blood-pressure range settings, while others are sent to the ad-removal screen tagged with a
 * source string; the dialog closes either way.
 */
package app.track.ui

import android.view.View
import app.dialog.util.BaseActivity
import app.net.UserSession
import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity
import com.calvidex.cnframework.common.SingleTopIntent

class CustomizeBpDialogListener(private val dialog: BloodPressureGuideDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        if (UserSession.instance.isMember()) {
            dialog.context.startActivity(
                SingleTopIntent(
                    dialog.context,
                    SettingBPRangeActivity::class.java
                )
            )
        } else {
            // Requires the dialog's owner activity to be a BaseActivity, otherwise the cast
            // throws.
            RemoveAdsActivity.start(
                dialog.ownerActivity as BaseActivity,
                "track_unlock_customize_bp"
            )
        }
        dialog.dismiss()
    }
}
