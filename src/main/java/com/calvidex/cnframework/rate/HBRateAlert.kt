/*
 * Shows a five-star rating dialog at most once every three days until the user has rated, storing
 * the last show time and the rated flag in HBMMKV. On creation it lights the stars one by one
 * through a handler, then clears them and wobbles the last star as a hint. Tapping a star cancels
 * that intro and updates the emoji, texts and button for the chosen count. The button then either
 * thanks the user or opens the market, marking the app as rated. Dismissal cancels any pending
 * intro steps and the animator.
 */
package com.calvidex.cnframework.rate

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBMarketUtil
import com.torbedor.bpmanager.modules.mine.alert.view.StarCheckView

class HBRateAlert(context: Context) : HBAlertDialog(context) {
    companion object {
        private const val LAST_SHOW_RATE_ALERT_TIME = "LAST_SHOW_RATE_ALERT_TIME"
        private const val HAD_RATE_APP = "HAD_RATE_APP"
        const val DELAY_SHOW_RATE: Long = 200L

        private fun getLastShowRateAlertTime(): Long {
            return HBMMKV.getLong(LAST_SHOW_RATE_ALERT_TIME, 0)
        }

        private fun setLastShowRateAlertTime(value: Long) {
            HBMMKV.putLong(LAST_SHOW_RATE_ALERT_TIME, value)
        }

        private fun getHadRateApp(): Boolean {
            return HBMMKV.getBoolean(HAD_RATE_APP, false)
        }

        private fun setHadRateApp(value: Boolean) {
            HBMMKV.putBoolean(HAD_RATE_APP, value)
        }

        /**
         * Returns false without showing once the app is marked rated, or if fewer than
         * 3*24*3600*1000 = 259,200,000 ms have passed since the last show. With no stored time the
         * default 0 makes the gap huge, so the first call shows. The time is saved before showing,
         * so the next window starts now even if the user just closes the dialog.
         */
        fun tryToShowRateAlert(activity: Activity): Boolean {
            if (getHadRateApp())
                return false
            if (System.currentTimeMillis() - getLastShowRateAlertTime() < 3 * 24 * 3600 * 1000L)
                return false
            setLastShowRateAlertTime(System.currentTimeMillis())
            HBRateAlert(activity).show()
            return true
        }

    }

    /**
     * Bound to the thread that creates the dialog; it holds the delayed star intro steps so they
     * can all be dropped with removeCallbacksAndMessages(null).
     */
    private val handler: Handler = Handler()
    private val starCheckList: MutableList<StarCheckView> = mutableListOf()
    /**
     * Set only by rateAlert; kept so a star tap or dismissal can end the wobble early.
     */
    private var rotationAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb_alert_rate)
        // Clearing the decor background and padding and widening to MATCH_PARENT lets the layout
        // fill the whole window width.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        // 设置宽度为 MATCH_PARENT
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 将该布局参数赋给Dialog
        window?.attributes = lp
        setCancelable(true)

        val contentLayout = findViewById<View>(R.id.contentLayout)
        val mainLayout = findViewById<View>(R.id.mainLayout)
        val emojiImageView = findViewById<ImageView>(R.id.emojiImageView)
        val rateTipTextView = findViewById<TextView>(R.id.rateTipTextView)
        val rateResultTitleTextView = findViewById<TextView>(R.id.rateResultTitleTextView)
        val rateResultTipTextView = findViewById<TextView>(R.id.rateResultTipTextView)
        val rateButtonLayout = findViewById<View>(R.id.rateButtonLayout)
        val rateTextView = findViewById<TextView>(R.id.rateTextView)

        contentLayout.setOnClickListener {
            dismiss()
        }

        // An empty listener still makes mainLayout clickable, so taps on it are consumed there and
        // do nothing.
        mainLayout.setOnClickListener {

        }

        starCheckList.add(findViewById(R.id.starCheckView1))
        starCheckList.add(findViewById(R.id.starCheckView2))
        starCheckList.add(findViewById(R.id.starCheckView3))
        starCheckList.add(findViewById(R.id.starCheckView4))
        starCheckList.add(findViewById(R.id.starCheckView5))

        // Star i lights after 200*(i+1) ms, so the five stars light at 200, 400, 600, 800 and 1000
        // ms; the last star's animation-end callback starts rateAlert.
        for (i: Int in starCheckList.indices) {
            handler.postDelayed({
                if (i == starCheckList.size - 1) {
                    starCheckList[i].setOnAnimationEnd {
                        rateAlert()
                    }
                }
                starCheckList[i].setCheck(true, true)

            }, DELAY_SHOW_RATE * (i + 1))


            // Any tap first stops the intro so its pending steps cannot override the user's
            // choice.
            starCheckList[i].setOnClickListener {
                // 取消动画帧
                handler.removeCallbacksAndMessages(null)
                // 取消激活动画中的动画
                starCheckList.forEach {
                    it.setOnAnimationEnd(null)
                }
                rotationAnimator?.end()

                rateTipTextView.visibility = View.INVISIBLE
                rateResultTitleTextView.visibility = View.VISIBLE
                rateResultTipTextView.visibility = View.VISIBLE
                when (i) {
                    0 -> {
                        // 仅第一颗星被选中时，再次点击取消选中
                        if ((starCheckList[0].isChecked()) && (!starCheckList[1].isChecked())) {
                            starCheckList[0].setCheck(false)
                            emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_0)
                            rateTipTextView.visibility = View.VISIBLE
                            rateResultTitleTextView.visibility = View.INVISIBLE
                            rateResultTipTextView.visibility = View.INVISIBLE
                            // The early return skips the code below, which would re-check star 0
                            // and restore full button alpha.
                            rateButtonLayout.alpha = 0.5f
                            return@setOnClickListener
                        } else {
                            emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_1)
                            rateResultTitleTextView.setText(R.string.lib_rate_oh_no)
                            rateResultTipTextView.setText(R.string.lib_rate_leave_feedback)
                            rateTextView.setText(R.string.lib_rate_btn_rate)
                            HBAnalytics.logEvent(context, "rate_alert", "1_star_clicked")
                        }
                    }
                    1 -> {
                        emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_2)
                        rateResultTitleTextView.setText(R.string.lib_rate_oh_no)
                        rateResultTipTextView.setText(R.string.lib_rate_leave_feedback)
                        rateTextView.setText(R.string.lib_rate_btn_rate)
                        HBAnalytics.logEvent(context, "rate_alert", "2_star_clicked")
                    }
                    2 -> {
                        emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_3)
                        rateResultTitleTextView.setText(R.string.lib_rate_oh_no)
                        rateResultTipTextView.setText(R.string.lib_rate_leave_feedback)
                        rateTextView.setText(R.string.lib_rate_btn_rate)
                        HBAnalytics.logEvent(context, "rate_alert", "3_star_clicked")
                    }
                    3 -> {
                        emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_4)
                        rateResultTitleTextView.setText(R.string.lib_rate_like_you)
                        rateResultTipTextView.setText(R.string.lib_rate_thanks_feedback)
                        rateTextView.setText(R.string.lib_rate_btn_rate)
                        HBAnalytics.logEvent(context, "rate_alert", "4_star_clicked")
                    }
                    4 -> {
                        emojiImageView.setImageResource(R.drawable.ic_rate_emoji_star_5)
                        rateResultTitleTextView.setText(R.string.lib_rate_very_thanks)
                        rateResultTipTextView.setText(R.string.lib_rate_free_member)
                        rateTextView.setText(R.string.lib_rate_btn_go_market)
                        // Five stars go to the market right away and mark the app rated, before
                        // the button is even pressed.
                        HBMarketUtil.gotoMarket(context, HBApplication.channelId, context.getString(R.string.no_market))
                        setHadRateApp(true)
                        HBAnalytics.logEvent(context, "rate_alert", "5_star_clicked")
                    }
                }
                rateButtonLayout.alpha = 1f
                // Stars up to the tapped index are lit and the rest cleared; tapping index 2
                // lights stars 0 to 2 and clears 3 and 4.
                for (j in starCheckList.indices){
                    if(j <= i)
                        starCheckList[j].setCheck(true)
                    else{
                        starCheckList[j].setCheck(false)
                    }
                }
            }
        }

        rateButtonLayout.setOnClickListener {
            // The checked count decides the action, e.g. three lit stars log 3_star_committed;
            // with none lit the button does nothing.
            val checkXingList = mutableListOf<StarCheckView>()
            starCheckList.forEach {
                if (it.isChecked()) {
                    checkXingList.add(it)
                }
            }

            when (checkXingList.size) {
                0 -> {

                }
                1, 2, 3, 4 -> {
                    // Scores of one to four only thank the user here, yet still mark the app
                    // rated, so tryToShowRateAlert never shows the dialog again.
                    Toast.makeText(context, "已收到您的评价，非常感谢~", Toast.LENGTH_LONG).show()
                    setHadRateApp(true)
                    dismiss()
                    HBAnalytics.logEvent(context, "rate_alert", "${checkXingList.size}_star_committed")
                }
                5 -> {
                    // Five stars open the market from the button as well as from the star tap.
                    HBMarketUtil.gotoMarket(context, HBApplication.channelId, context.getString(R.string.no_market))
                    setHadRateApp(true)
                    dismiss()
                    HBAnalytics.logEvent(context, "rate_alert", "${checkXingList.size}_star_committed")
                }
            }
        }

        setOnDismissListener {
            // Clearing the pending intro posts, the animation-end callbacks and the wobble keeps
            // them from running against a dismissed dialog.
            handler.removeCallbacksAndMessages(null)
            starCheckList.forEach {
                it.setOnAnimationEnd(null)
            }
            rotationAnimator?.end()
        }

        // Logged once per creation, whether or not the user interacts.
        HBAnalytics.logEvent(context, "rate_alert", "viewed")
    }


    // 星星依次点亮后，全部取消选中并摇动最后一颗星
    private fun rateAlert() {
        // Runs 500 ms after the last star finishes lighting; the wobble swings that star's
        // rotation through 0, 22, 0, -22 and 0 degrees over 800 ms.
        starCheckList.last().postDelayed({
            starCheckList.forEach {
                it.setCheck(false)
            }
            rotationAnimator = ValueAnimator.ofFloat(0f, 22f, 0f, -22f, 0f)
            rotationAnimator?.addUpdateListener { valueAnimator ->
                val xingView = starCheckList.last()
                xingView.rotation = valueAnimator.animatedValue as Float
            }
            rotationAnimator?.setDuration(800);//时长
            rotationAnimator?.start();
        }, 500)
    }
}
