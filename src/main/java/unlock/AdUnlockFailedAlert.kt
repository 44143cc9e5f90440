/*
 * Works the same way as AdUnlockAlert over its own layout. Every button dismisses the dialog
 * first. The ad button then runs the listener from setOnWatchAdListener, and the other button
 * opens RemoveAdsActivity tagged with type.
 */
package unlock

import android.os.Bundle
import com.calvidex.cnframework.HBAlertDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.databinding.AlertAdUnlockFailBinding
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity

/**
 * Shown when the reward ad was closed before its reward: offers to watch it again (type: what
 * is unlocked, e.g. 1001 an article), or to become a member instead.
 */
class AdUnlockFailedAlert(private val activity: BaseActivity, private val type: Int) : HBAlertDialog(activity) {

    /**
     * Null unless a listener is set, so a retry tap without one only closes the dialog.
     */
    private var onWatchAd: (() -> Unit)? = null

    fun setOnWatchAdListener(listener: () -> Unit) {
        onWatchAd = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertAdUnlockFailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImageView.setOnClickListener { dismiss() }
        binding.adUnlockButton.setOnClickListener {
            dismiss()
            onWatchAd?.invoke()
        }
        binding.removeAdButton.setOnClickListener {
            dismiss()
            // Uses the same tag shape as AdUnlockAlert, so for type 1001 both dialogs send
            // ad_unlock_1001 and the two screens can't be told apart by it.
            RemoveAdsActivity.start2(activity, "ad_unlock_$type")
        }
    }
}
