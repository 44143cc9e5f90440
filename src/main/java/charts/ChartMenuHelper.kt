package charts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.torbedor.bpmanager.databinding.LayoutChartMenuBinding

/** The chart's drop-down menu under its menu icon: chart settings, full screen, share. */
object ChartMenuHelper {

    fun showMenu(activity: Activity, anchor: View, onSetting: () -> Unit, onFullScreen: () -> Unit, onShare: () -> Unit) {
        val binding = LayoutChartMenuBinding.inflate(activity.layoutInflater)
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        // No manual to open from here.
        binding.userManualTextView.visibility = View.GONE
        binding.chartSettingTextView.setOnClickListener { popup.dismiss(); onSetting() }
        binding.fullscreenChartTextView.setOnClickListener { popup.dismiss(); onFullScreen() }
        binding.shareChartTextView.setOnClickListener { popup.dismiss(); onShare() }
        popup.showAsDropDown(anchor)
    }
}
