/*
 * Lets the user view and edit the six blood-pressure stage boundaries, which are held as mutable
 * limits on BloodPressureClassifier. populateRanges turns those limits into six SettingBPRange
 * rows, and SettingBPRangeAdapter shows them in the RecyclerView. Tapping a row opens
 * RangeEditDialog for that row. The dialog checks the entered boundary against the neighbouring
 * limits, writes it straight into the classifier, and then its onConfirm callback rebuilds the
 * rows from the updated limits. A help popup with a fading mask opens from the toolbar menu, and
 * also opens once automatically on the first visit, tracked by an MMKV flag.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBloodpressureRangeSettingBinding
import com.torbedor.bpmanager.databinding.AlertEditBpRangeBinding
import com.torbedor.bpmanager.databinding.LayoutBpRangeSettingHelpBinding
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBDisplayUtil
import statusbar.StatusBarUtils

class BloodPressureRangeSettingActivity : BaseActivity() {

    /**
     * Created when the activity is built but attached to the RecyclerView only in onCreate. It
     * reads the activity's ranges list directly, so ranges must be rebuilt before the adapter is
     * notified.
     */
    internal val adapter = SettingBPRangeAdapter()
    lateinit var binding: ActivityBloodpressureRangeSettingBinding
    /**
     * One stage row. Start and end are inclusive mmHg bounds, and 0 marks an open end, so the
     * lowest stage has start 0 and the highest has end 0. type runs from 1 to 6, lowest to
     * highest, and selects the validation and reset branch in RangeEditDialog.
     */
    data class SettingBPRange(
        val type: Int,
        val color: Int,
        val typeDesc: String,
        var bpSysDesc: String,
        var bpSysStart: Int,
        var bpSysEnd: Int,
        var bpDiaDesc: String,
        var bpDiaStart: Int,
        var bpDiaEnd: Int
    )
    /**
     * Cleared and refilled by populateRanges rather than edited in place, so the classifier limits
     * decide every value shown.
     */
    private val ranges = mutableListOf<SettingBPRange>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBloodpressureRangeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topMargin = StatusBarUtils.getStatusBarHeight(this)
            binding.toolbar.layoutParams = it
        }
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)

        /**
         * The flag is cleared before the popup appears, so the automatic help shows at most once,
         * even if the user leaves before dismissing it.
         */
        val isFirstTime = HBMMKV.getBoolean("MMKV_IS_FIRST_TIME_ENTER_BP_RANGE", true)
        if (isFirstTime) {
            HBMMKV.putBoolean("MMKV_IS_FIRST_TIME_ENTER_BP_RANGE", false)
            // Posted so the popup is anchored only after the toolbar has been attached and laid
            // out, which the drop-down anchoring relies on.
            binding.toolbar.post(::showHelpDelayed)
        }
        binding.recyclerView.adapter = adapter
        populateRanges()
    }

    private fun onNavigationClicked(view: View) = finish()

    /**
     * Always returns true, so every menu click counts as handled, including ids that match neither
     * branch.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_question -> showHelpPopup()
            R.id.navigation_reset -> {
                showDialog(
                    SimpleAlert(
                        this,
                        getString(R.string.reset_default_value),
                        getString(R.string.confirm),
                        getString(R.string.cancel)
                    ).apply {
                        // The reset work is handed to RestoreDefaultRangesAction, built with this
                        // activity and attached as the alert's confirm listener.
                        confirmListener = RestoreDefaultRangesAction(this@BloodPressureRangeSettingActivity)
                    }
                )
            }
        }
        return true
    }

    /**
     * Method-reference target for the posted first-visit popup.
     */
    private fun showHelpDelayed() = showHelpPopup()

    private fun showHelpPopup() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val helpBinding = LayoutBpRangeSettingHelpBinding.inflate(inflater)

        // Full width, with its height wrapping the help layout. Touches outside the popup do not
        // dismiss it, so the Got it button is the way out wired here.
        val popupWindow = PopupWindow(helpBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = false
        }
        // Shifted up by 20dp so the popup overlaps the bottom edge of the toolbar.
        popupWindow.showAsDropDown(binding.toolbar, 0, -HBDisplayUtil.dp2Px(this, 20f).toInt())

        helpBinding.gotItTextView.setOnClickListener { popupWindow.dismiss() }
        // Every dismissal, whatever triggers it, runs onHelpPopupDismissed to fade out and hide
        // the mask.
        popupWindow.setOnDismissListener(::onHelpPopupDismissed)
        binding.maskView.visibility = View.VISIBLE

        // Fades the mask from transparent to fully opaque over 100 ms; the mask's own colour
        // decides how dark the screen gets.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 100
            addUpdateListener(::updateFadeIn)
            start()
        }

        // An empty listener still makes the mask clickable, so it swallows taps that would
        // otherwise reach the list and toolbar beneath it while the help is open.
        binding.maskView.setOnClickListener { /* prevent clicking below */ }
    }

    private fun updateFadeIn(animator: ValueAnimator) {
        binding.maskView.alpha = animator.animatedValue as Float
    }

    private fun onHelpPopupDismissed() {
        // Removing the listener lets taps pass through again as soon as the fade-out begins.
        binding.maskView.setOnClickListener(null)
        ValueAnimator.ofFloat(1.0f, 0f).apply {
            duration = 100
            addUpdateListener(::updateFadeOut)
            // GONE is set only when the 100 ms fade finishes, so the mask stays visible while it
            // fades.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.maskView.visibility = View.GONE
                }
            })
            start()
        }
    }

    private fun updateFadeOut(animation: ValueAnimator) {
        binding.maskView.alpha = animation.animatedValue as Float
    }

    /**
     * Inner so it can read the activity's ranges and open dialogs with the activity as context.
     */
    inner class SettingBPRangeAdapter :
        RecyclerView.Adapter<SettingBPRangeAdapter.NormalViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_edit_bp_range,parent,false)
            return NormalViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return ranges.size
        }

        override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
            showItem(holder,position)
        }

        /**
         * The click listener captures this position's SettingBPRange instance, so the dialog edits
         * the object that was current at bind time. populateRanges replaces these objects, and the
         * following notify rebinds the rows with the new ones.
         */
        private fun showItem(holder: NormalViewHolder, position: Int) {
            val data = ranges[position]
            holder.stageImage.setColorFilter(data.color)
            holder.stageText.text = data.typeDesc
            holder.bpSysRangeText.text = data.bpSysDesc
            holder.bpDiaRangeText.text = data.bpDiaDesc
            holder.contentLayout.setOnClickListener { onItemClick(data) }
        }

        private fun onItemClick(data: SettingBPRange) {
            showDialog(
                RangeEditDialog(this@BloodPressureRangeSettingActivity, data).apply {
                    // Rebuilds every row from the classifier's new limits, because one saved
                    // boundary changes two adjacent stages. populateRanges already notifies the
                    // adapter, so the extra notify only rebinds again.
                    onConfirm = {
                        populateRanges()
                        this@SettingBPRangeAdapter.notifyDataSetChanged()
                    }
                }
            )
        }

        inner class NormalViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val contentLayout = itemView.findViewById<View>(R.id.contentLayout)
            val stageImage: ImageView = itemView.findViewById(R.id.stageRoundImageView)
            val stageText: TextView = itemView.findViewById(R.id.stageTextView)
            val bpSysRangeText: TextView = itemView.findViewById(R.id.bpSysRangeTextView)
            val bpDiaRangeText: TextView = itemView.findViewById(R.id.bpDiaRangeTextView)
        }
    }

    /**
     * Derives six contiguous stages from limits 1 to 5 on each axis. Stage 1 is below limit1,
     * stages 2 to 5 each run from one limit up to one below the next, and stage 6 is limit5 and
     * above. With systolic limits 90, 120, 140, 160 and 180, the rows read < 90, 90~119, 120~139,
     * 140~159, 160~179 and ≥ 180.
     */
    internal fun populateRanges() {
        ranges.clear()
        // Start 0 marks the open lower end that RangeEditDialog checks for.
        ranges.add(SettingBPRange(
            1,
            resources.getColor(R.color.stage_blue),
            getString(R.string.hypotension),
            "< ${BloodPressureClassifier.systolicLimit1}",
            0,
            BloodPressureClassifier.systolicLimit1,
            "< ${BloodPressureClassifier.diastolicLimit1}",
            0,
            BloodPressureClassifier.diastolicLimit1
        ))
        ranges.add(SettingBPRange(
            2,
            resources.getColor(R.color.stage_green),
            getString(R.string.normal),
            "${BloodPressureClassifier.systolicLimit1}~${BloodPressureClassifier.systolicLimit2 - 1}",
            BloodPressureClassifier.systolicLimit1,
            BloodPressureClassifier.systolicLimit2 - 1,
            "${BloodPressureClassifier.diastolicLimit1}~${BloodPressureClassifier.diastolicLimit2 - 1}",
            BloodPressureClassifier.diastolicLimit1,
            BloodPressureClassifier.diastolicLimit2 - 1
        ))
        ranges.add(SettingBPRange(
            3,
            resources.getColor(R.color.stage_yellow),
            getString(R.string.elevated),
            "${BloodPressureClassifier.systolicLimit2}~${BloodPressureClassifier.systolicLimit3 - 1}",
            BloodPressureClassifier.systolicLimit2,
            BloodPressureClassifier.systolicLimit3 - 1,
            "${BloodPressureClassifier.diastolicLimit2}~${BloodPressureClassifier.diastolicLimit3 - 1}",
            BloodPressureClassifier.diastolicLimit2,
            BloodPressureClassifier.diastolicLimit3 - 1
        ))
        ranges.add(SettingBPRange(
            4,
            resources.getColor(R.color.stage_orange_1),
            getString(R.string.hypertension_1),
            "${BloodPressureClassifier.systolicLimit3}~${BloodPressureClassifier.systolicLimit4 - 1}",
            BloodPressureClassifier.systolicLimit3,
            BloodPressureClassifier.systolicLimit4 - 1,
            "${BloodPressureClassifier.diastolicLimit3}~${BloodPressureClassifier.diastolicLimit4 - 1}",
            BloodPressureClassifier.diastolicLimit3,
            BloodPressureClassifier.diastolicLimit4 - 1
        ))
        ranges.add(SettingBPRange(
            5,
            resources.getColor(R.color.stage_orange_2),
            getString(R.string.hypertension_2),
            "${BloodPressureClassifier.systolicLimit4}~${BloodPressureClassifier.systolicLimit5 - 1}",
            BloodPressureClassifier.systolicLimit4,
            BloodPressureClassifier.systolicLimit5 - 1,
            "${BloodPressureClassifier.diastolicLimit4}~${BloodPressureClassifier.diastolicLimit5 - 1}",
            BloodPressureClassifier.diastolicLimit4,
            BloodPressureClassifier.diastolicLimit5 - 1
        ))
        // End 0 marks the open upper end.
        ranges.add(SettingBPRange(
            6,
            resources.getColor(R.color.stage_red),
            getString(R.string.hypertension_3),
            "≥ ${BloodPressureClassifier.systolicLimit5}",
            BloodPressureClassifier.systolicLimit5,
            0,
            "≥ ${BloodPressureClassifier.diastolicLimit5}",
            BloodPressureClassifier.diastolicLimit5,
            0
        ))

        adapter.notifyDataSetChanged()
    }

    /**
     * Bottom sheet that edits a single boundary per axis for one stage: the upper end for stages 1
     * to 5, and the lower start for stage 6. Inside this class, binding refers to the dialog's own
     * binding, not the activity's.
     */
    inner class RangeEditDialog(context: Context, private val bpRange: SettingBPRange) : BottomSheetDialog(context) {
        var onConfirm: (() -> Unit)? = null
        lateinit var binding: AlertEditBpRangeBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            binding = AlertEditBpRangeBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // 全部展开
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // 输入法调整内容布局大小
            window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            binding.stageRoundImageView.setColorFilter(bpRange.color)
            binding.stageTextView.text = bpRange.typeDesc

            // The systolic layout is chosen by the 0 sentinels. Stage 1 shows < end, stage 6 shows
            // ≥ start, and the other stages show a fixed start with an editable end. Only the edit
            // text is read back on save.
            if (bpRange.bpSysStart == 0) {
                binding.systolicStartTextView.text = null
                binding.systolicDescTextView.text = "<"
                binding.systolicEndEditText.setText(bpRange.bpSysEnd.toString())
            } else if (bpRange.bpSysEnd == 0) {
                binding.systolicStartTextView.text = null
                binding.systolicDescTextView.text = "≥"
                binding.systolicEndEditText.setText(bpRange.bpSysStart.toString())
            } else {
                binding.systolicStartTextView.text = bpRange.bpSysStart.toString()
                binding.systolicDescTextView.text = "~"
                binding.systolicEndEditText.setText(bpRange.bpSysEnd.toString())
            }

            // The diastolic side picks its layout by type rather than by the 0 sentinels, giving
            // the same three shapes for type 1, type 6 and the rest.
            if (bpRange.type == 1) {
                binding.diastolicStartTextView.text = null
                binding.diastolicDescTextView.text = "<"
                binding.diastolicEndEditText.setText(bpRange.bpDiaEnd.toString())
            } else if (bpRange.type == 6) {
                binding.diastolicStartTextView.text = null
                binding.diastolicDescTextView.text = "≥"
                binding.diastolicEndEditText.setText(bpRange.bpDiaStart.toString())
            } else {
                binding.diastolicStartTextView.text = bpRange.bpDiaStart.toString()
                binding.diastolicDescTextView.text = "~"
                binding.diastolicEndEditText.setText(bpRange.bpDiaEnd.toString())
            }

            binding.saveTextView.setOnClickListener { onSaveClicked(it) }
            binding.resetTextView.setOnClickListener { onResetClicked(it) }
        }

        /**
         * Only refills the two edit texts with fixed values for this stage; the classifier is
         * unchanged until Save. For example, saving type 2's 119 and 79 sets limit2 to 120 and 80.
         */
        private fun onResetClicked(view: View) {
            when (bpRange.type) {
                1 -> {
                    binding.systolicEndEditText.setText("90")
                    binding.diastolicEndEditText.setText("60")
                }
                2 -> {
                    binding.systolicEndEditText.setText("119")
                    binding.diastolicEndEditText.setText("79")
                }
                3 -> {
                    binding.systolicEndEditText.setText("139")
                    binding.diastolicEndEditText.setText("89")
                }
                4 -> {
                    binding.systolicEndEditText.setText("159")
                    binding.diastolicEndEditText.setText("99")
                }
                5 -> {
                    binding.systolicEndEditText.setText("179")
                    binding.diastolicEndEditText.setText("109")
                }
                6 -> {
                    binding.systolicEndEditText.setText("180")
                    binding.diastolicEndEditText.setText("110")
                }
            }
        }

        /**
         * Checks both fields, then requires systolic above diastolic, then checks the new boundary
         * against the neighbouring classifier limits so every stage keeps at least one value. The
         * first failure shows a toast and returns with the dialog still open. On success the
         * limits are written directly and onConfirm refreshes the list.
         */
        private fun onSaveClicked(view: View) {
            if (!isValidInput(binding.systolicEndEditText)) return
            if (!isValidInput(binding.diastolicEndEditText)) return

            var systolic = binding.systolicEndEditText.editableText.toString().toInt()
            var diastolic = binding.diastolicEndEditText.editableText.toString().toInt()

            // Equal values are rejected too, for example 100 and 100.
            if (diastolic >= systolic) {
                Toast.makeText(context, "收缩压值应大于舒张压值", Toast.LENGTH_SHORT).show()
                return
            }
            val classifier = BloodPressureClassifier
            when (bpRange.type) {
                1 -> {
                    // Stage 1's entered value is its exclusive < bound and becomes limit1 as is.
                    // It must stay below limit2 so that stage 2 keeps at least one value; with
                    // limit2 at 120, 119 is the largest value accepted.
                    if (systolic >= classifier.systolicLimit2) {
                        Toast.makeText(context, "收缩压值需要小于${classifier.systolicLimit2}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (diastolic >= classifier.diastolicLimit2) {
                        Toast.makeText(context, "舒张压值需要小于${classifier.diastolicLimit2}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    classifier.systolicLimit1 = systolic
                    classifier.diastolicLimit1 = diastolic
                }
                2 -> {
                    // The entered value is the inclusive end, so it must lie between limit1 and
                    // limit3 minus 2. With limit1 at 90 and limit3 at 140, values 90 to 138 pass,
                    // and 138 sets limit2 to 139, leaving stage 3 the single value 139.
                    if (systolic >= (classifier.systolicLimit3 - 1)) {
                        Toast.makeText(context, "收缩压值需要小于${classifier.systolicLimit3 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (systolic <= (classifier.systolicLimit1 - 1)) {
                        Toast.makeText(context, "收缩压值需要大于${classifier.systolicLimit1 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (diastolic >= (classifier.diastolicLimit3 - 1)) {
                        Toast.makeText(context, "舒张压值需要小于${classifier.diastolicLimit3 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (diastolic <= (classifier.diastolicLimit1 - 1)) {
                        Toast.makeText(context, "舒张压值需要大于${classifier.diastolicLimit1 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // Stored plus one because limit2 is the first value of the next stage.
                    classifier.systolicLimit2 = systolic + 1
                    classifier.diastolicLimit2 = diastolic + 1
                }
                3 -> {
                    // Same pattern one stage higher: the value must lie between limit2 and limit4
                    // minus 2.
                    if (systolic >= (classifier.systolicLimit4 - 1)) {
                        Toast.makeText(context, "收缩压值需要小于${classifier.systolicLimit4 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (systolic <= (classifier.systolicLimit2 - 1)) {
                        Toast.makeText(context, "收缩压值需要大于${classifier.systolicLimit2 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (diastolic >= (classifier.diastolicLimit4 - 1)) {
                        Toast.makeText(context, "舒张压值需要小于${classifier.diastolicLimit4 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (diastolic <= (classifier.diastolicLimit2 - 1)) {
                        Toast.makeText(context, "舒张压值需要大于${classifier.diastolicLimit2 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    classifier.systolicLimit3 = systolic + 1
                    classifier.diastolicLimit3 = diastolic + 1
                }
                4 -> {
                    // The value must lie between limit3 and limit5 minus 2 before limit4 becomes
                    // the value plus 1.
                    if (systolic >= (classifier.systolicLimit5 - 1)) {
                        Toast.makeText(context, "收缩压值需要小于${classifier.systolicLimit5 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (systolic <= (classifier.systolicLimit3 - 1)) {
                        Toast.makeText(context, "收缩压值需要大于${classifier.systolicLimit3 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (diastolic >= (classifier.diastolicLimit5 - 1)) {
                        Toast.makeText(context, "舒张压值需要小于${classifier.diastolicLimit5 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (diastolic <= (classifier.diastolicLimit3 - 1)) {
                        Toast.makeText(context, "舒张压值需要大于${classifier.diastolicLimit3 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    classifier.systolicLimit4 = systolic + 1
                    classifier.diastolicLimit4 = diastolic + 1
                }
                5 -> {
                    // Stage 5 is checked only against limit4 from below; its upper side is bounded
                    // only by the 20 to 300 check in isValidInput. Its end plus one becomes
                    // limit5, the same boundary that stage 6 edits.
                    if (systolic <= (classifier.systolicLimit4 - 1)) {
                        Toast.makeText(context, "收缩压值需要大于${classifier.systolicLimit4 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (diastolic <= (classifier.diastolicLimit4 - 1)) {
                        Toast.makeText(context, "舒张压值需要大于${classifier.diastolicLimit4 - 1}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    classifier.systolicLimit5 = systolic + 1
                    classifier.diastolicLimit5 = diastolic + 1
                }
                6 -> {
                    // Stage 6's value is its inclusive ≥ start and becomes limit5 unchanged.
                    // Keeping it above limit4 leaves stage 5 at least one value; with limit4 at
                    // 160, 161 is the smallest value accepted.
                    if (systolic <= (classifier.systolicLimit4)) {
                        Toast.makeText(context, "收缩压值需要大于${classifier.systolicLimit4}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (diastolic <= (classifier.diastolicLimit4)) {
                        Toast.makeText(context, "舒张压值需要大于${classifier.diastolicLimit4}", Toast.LENGTH_SHORT).show()
                        return
                    }
                    classifier.systolicLimit5 = systolic
                    classifier.diastolicLimit5 = diastolic
                }
            }

            // Reached only after every check for the stage has passed and its limits are written.
            onConfirm?.invoke()
            dismiss()
        }

        //checks if it is in range [start,end] or [end,start]
        private fun isInRange(start: Int, end: Int, value: Int): Boolean {
            // Bounds are inclusive and may come in either order; for example, start 300, end 20
            // and value 25 gives true.
            return if (end > start) {
                start <= value && value <= end
            } else {
                end <= value && value <= start
            }
        }

        /**
         * Rejects empty text and any decimal point before parsing, then accepts only whole numbers
         * from 20 to 300 inclusive, so 19 and 301 both fail.
         */
        private fun isValidInput(editText: EditText): Boolean {
            val text = editText.editableText
            if (text.isEmpty() || text.contains(".")) {
                Toast.makeText(this@BloodPressureRangeSettingActivity, "请输入有效数值", Toast.LENGTH_SHORT)
                    .show()
                return false
            }

            if (!isInRange(20, 300, text.toString().toInt())) {
                Toast.makeText(HBApplication.context, "请输入有效数值：20~300mmHg", Toast.LENGTH_SHORT)
                    .show()
                return false
            }
            return true
        }
    }

    companion object
}
