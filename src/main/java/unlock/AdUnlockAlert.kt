/*
 * A dialog with three exits. Close only dismisses it. The ad button dismisses it and then runs the
 * listener given to setOnWatchAdListener. The other button dismisses it and opens
 * RemoveAdsActivity with a source tag built from type.
 */
package unlock

import android.os.Bundle
import com.calvidex.cnframework.HBAlertDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.databinding.AlertAdUnlockBinding
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity

/**
 * Offers to unlock locked content (type: what is unlocked, e.g. 1001 an article) by watching a
 * reward ad, or to become a member instead.
 */
class AdUnlockAlert(private val activity: BaseActivity, private val type: Int) : HBAlertDialog(activity) {

    /**
     * Stays null until a listener is set, so a tap on the ad button before that only closes the
     * dialog.
     */
    private var onWatchAd: (() -> Unit)? = null

    fun setOnWatchAdListener(listener: () -> Unit) {
        onWatchAd = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertAdUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImageView.setOnClickListener { dismiss() }
        binding.adUnlockButton.setOnClickListener {
            dismiss()
            onWatchAd?.invoke()
        }
        binding.removeAdButton.setOnClickListener {
            dismiss()
            // The tag joins the fixed prefix and type, so type 1001 gives ad_unlock_1001.
            RemoveAdsActivity.start2(activity, "ad_unlock_$type")
        }
    }
}
