/*
 * Shows a bottom-sheet rating prompt in which five stars light up one by one, after which the last
 * star wobbles. The companion decides when to show it: it keeps, in HBMMKV, whether the user has
 * rated and when the prompt was last shown, and showIfDue records that time before handing the
 * dialog to the activity. Inside the dialog, timed callbacks on one Handler reveal the stars, and
 * the last reveal chains into a ValueAnimator wobble. A star tap or a dismissal cancels both. A
 * tap sets the emoji, the texts and the checked stars, and submit counts the checked stars and
 * marks the app as rated.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertRateBinding
import com.torbedor.bpmanager.modules.mine.alert.view.StarCheckView
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBMarketUtil

class RateAlert(context: Context) : BottomSheetDialog(context) {
    private lateinit var binding: AlertRateBinding
    /**
     * Star views in display order: index 0 is one star and index 4 is five stars, which every
     * index-based handler below relies on.
     */
    private val stars = mutableListOf<StarCheckView>()
    /**
     * Current wobble animation, kept so that a star tap or a dismissal can end it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Queues the staggered reveal callbacks, which are all cleared at once with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler()

    companion object {
        // Set by a five-star tap or by submitting any rating; the setter is private, and while
        // this is true showIfDue never shows the prompt.
        var hadRateApp: Boolean
            get() = HBMMKV.getBoolean("HAD_RATE_APP",false)
            private set(value) = HBMMKV.putBoolean("HAD_RATE_APP",value)

        // Epoch milliseconds of the last display; it defaults to 0, so a first check passes.
        var lastShowTime: Long
            get() = HBMMKV.getLong("LAST_SHOW_RATE_ALERT_TIME", 0L)
            set(value) = HBMMKV.putLong("LAST_SHOW_RATE_ALERT_TIME",value)

        // Returns whether the dialog was shown.
        fun showIfDue(activity: BaseActivity): Boolean {
            if (hadRateApp) {
                return false
            }

            // shown at most once every three days
            if (System.currentTimeMillis() - lastShowTime < 259200000L) {
                // 259200000 ms is 3 × 24 × 60 × 60 × 1000; for example, if the prompt was last
                // shown at 1,000,000,000 ms, a call at 1,200,000,000 ms is only 200,000,000 ms
                // later and returns here.
                return false
            }

            // The time is stored before showing, so a prompt closed without a rating still
            // restarts the three-day wait.
            lastShowTime = System.currentTimeMillis()
            activity.showDialog(RateAlert(activity))
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlertRateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootView.setOnClickListener { onCloseClicked(it) }

        stars.add(binding.starCheckView1)
        stars.add(binding.starCheckView2)
        stars.add(binding.starCheckView3)
        stars.add(binding.starCheckView4)
        stars.add(binding.starCheckView5)

        stars.forEachIndexed() { index, it ->
            run {
                // Reveals are 200 ms apart: star 0 at 200 ms and star 4 at 1000 ms.
                handler.postDelayed({ revealStar(index) }, ((index + 1) * 200).toLong())
                it.setOnClickListener { onStarClicked(index, it) }
            }
        }

        binding.rateButtonLayout.setOnClickListener { onSubmitClicked(it) }

        // Dismissal clears reveals still queued, the last star's end hook and a running wobble.
        setOnDismissListener { onDismissCleanup(it) }

        HBAnalytics.logEvent(context, "rate_alert","viewed")
    }

    private fun onDismissCleanup(it: DialogInterface) {
        handler.removeCallbacksAndMessages(null)

        for (it in stars) {
            it.setOnAnimationEnd(null)
        }

        animator?.end()
    }

    private fun revealStar(index: Int) {
        // Only the last star gets an end hook, so the wobble starts once, after the whole row has
        // animated in.
        if (index == stars.size - 1) {
            stars[index].setOnAnimationEnd { onStarAnimationEnd(index, it) }
        }

        stars[index].setCheck(true, true)
    }

    private fun onStarAnimationEnd(index: Int, it: Animator) {
        // Posted on the star view rather than on handler, so a star tap's
        // removeCallbacksAndMessages does not cancel this 500 ms delay.
        stars[index].postDelayed({ startWobble() }, 500)
    }

    private fun startWobble() {
        // Unchecks every star before the wobble, so the intro leaves nothing selected and submit
        // would count zero.
        stars.forEach { it.setCheck(false) }
        // Rotation swings 0 → 22 → 0 → -22 → 0 degrees over 800 ms, about 200 ms per segment, and
        // runs once.
        animator = ValueAnimator.ofFloat(0f, 22f, 0f, -22f, 0f).also {
            it.addUpdateListener { applyRotation(it) }
            it.duration = 800
            it.start()
        }
    }

    private fun applyRotation(it: ValueAnimator) {
        // Only the last star rotates.
        val view = stars.last()
        view.rotation = it.animatedValue as Float
    }

    private fun onStarClicked(index: Int, it: View) {
        // Stops the intro first, so a late reveal cannot overwrite the user's choice.
        handler.removeCallbacksAndMessages(null)

        for (it in stars) {
            it.setOnAnimationEnd(null)
        }
        animator?.end()

        // Result texts are shown by default; the un-select branch below puts the initial state
        // back.
        binding.rateTipTextView.visibility = View.INVISIBLE
        binding.rateResultTitleTextView.visibility = View.VISIBLE
        binding.rateResultTipTextView.visibility = View.VISIBLE

        when (index) {
            0 -> {
                // Tapping star 0 while it is the only checked star clears the rating and returns
                // early, skipping the re-check loop; otherwise the tap selects one star.
                if (stars[0].isChecked() && !stars[1].isChecked()) {
                    stars[0].setCheck(false)
                    binding.emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_0)
                    binding.rateTipTextView.visibility = View.VISIBLE
                    binding.rateResultTitleTextView.visibility = View.INVISIBLE
                    binding.rateResultTipTextView.visibility = View.INVISIBLE
                    // Half alpha only dims the submit button; its click listener stays active.
                    binding.rateButtonLayout.alpha = .5f
                    return
                } else {
                    binding.emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_1)
                    binding.rateResultTitleTextView.setText(R.string.lib_rate_oh_no)
                    binding.rateResultTipTextView.setText(R.string.lib_rate_leave_feedback)
                    binding.rateTextView.setText(R.string.lib_rate_btn_rate)
                    HBAnalytics.logEvent(context, "rate_alert", "1_star_clicked")
                }
            }

            1 -> {
                binding.emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_2)
                binding.rateResultTitleTextView.setText(R.string.lib_rate_oh_no)
                binding.rateResultTipTextView.setText(R.string.lib_rate_leave_feedback)
                binding.rateTextView.setText(R.string.lib_rate_btn_rate)
                HBAnalytics.logEvent(context, "rate_alert", "2_star_clicked")
            }

            2 -> {
                binding.emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_3)
                binding.rateResultTitleTextView.setText(R.string.lib_rate_oh_no)
                binding.rateResultTipTextView.setText(R.string.lib_rate_leave_feedback)
                binding.rateTextView.setText(R.string.lib_rate_btn_rate)
                HBAnalytics.logEvent(context, "rate_alert", "3_star_clicked")
            }

            3 -> {
                binding.emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_4)
                binding.rateResultTitleTextView.setText(R.string.lib_rate_like_you)
                binding.rateResultTipTextView.setText(R.string.lib_rate_thanks_feedback)
                binding.rateTextView.setText(R.string.lib_rate_btn_rate)
                HBAnalytics.logEvent(context, "rate_alert", "4_star_clicked")
            }

            4 -> {
                binding.emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_5)
                binding.rateResultTitleTextView.setText(R.string.lib_rate_very_thanks)
                binding.rateResultTipTextView.setText(R.string.lib_rate_free_member)
                binding.rateTextView.setText(R.string.lib_rate_btn_go_market)
                // Five stars opens the market as soon as the star is tapped and marks the app as
                // rated, before any submit.
                HBMarketUtil.gotoMarket(context, HBApplication.channelId, context.getString(R.string.no_market))
                hadRateApp = true
                HBAnalytics.logEvent(context, "rate_alert", "5_star_clicked")
            }
        }

        binding.rateButtonLayout.alpha = 1f

        // Checks stars 0..index and unchecks the rest; for example, index 2 leaves stars 0, 1 and
        // 2 checked, which submit counts as 3.
        for ((i, star) in stars.withIndex()) {
            star.setCheck(i <= index)
        }
    }

    private fun onSubmitClicked(it: View) {
        // The rating comes from the checked views, not from a stored index, so it is 0 after the
        // wobble reset or the un-select branch.
        val numsOfStar = stars.filter { it.isChecked() }.size
        when (numsOfStar) {
            0 -> {

            }

            1, 2, 3, 4 -> {
                Toast.makeText(context, "已收到您的评价，非常感谢~", Toast.LENGTH_LONG).show()
            }

            5 -> {
                HBMarketUtil.gotoMarket(context, HBApplication.channelId, context.getString(R.string.no_market))
            }
        }
        // With zero stars nothing happens and the dialog stays open; any other count marks the app
        // as rated, so showIfDue stops showing the prompt.
        if (numsOfStar > 0) {
            hadRateApp = true
            dismiss();
            HBAnalytics.logEvent(context, "rate_alert", "${numsOfStar}_star_committed")
        }
    }

    private fun onCloseClicked(it: View) {

    }
}
