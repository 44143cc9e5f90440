/*
 * Shows a membership purchase screen with a row of selling points, a horizontal list of three
 * price options and a purchase button that pulses in a loop. A tap on a price card stores its
 * position in selectedIndex, redraws the list and swaps the description layouts and button text
 * for that member type. The purchase button asks for login when the user is not logged in and
 * otherwise opens a pay-way sheet whose choice calls UserInfoManager.buyMember with the selected
 * member type. Login and user-info events arrive over EventBus, which is registered in onCreate
 * and unregistered in onDestroy; they refresh the header or continue the purchase. Non-members who
 * try to leave get a confirmation dialog first.
 */
package com.torbedor.bpmanager.modules.ad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity
import com.torbedor.bpmanager.databinding.ActivityRemoveAdsBinding
import com.torbedor.bpmanager.modules.ad.alert.PayWayAlert
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.mine.alert.HuaweiLoginAlert
import com.torbedor.bpmanager.modules.mine.alert.LoginAlert
import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.common.OnItemClickListener
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.user.HBEventLogin
import com.calvidex.cnframework.user.HBEventUserInfoChanged
import app.net.PayChannel
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.calvidex.cnframework.weixin.WXManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils
import java.util.Calendar

class RemoveAdsActivity : BaseActivity() {

    /**
     * Launch helper; the "from" extra it puts on the intent is read back in onCreate as the
     * analytics source.
     */
    companion object {
        /**
         * Lives in the companion object, so every instance shares it and it keeps the last value
         * written by onCreate until the next one overwrites it.
         */
        private var source: String = ""
        fun start2(activity: BaseActivity, from: String) {
            activity.startActivity(SingleTopIntent(activity, RemoveAdsActivity::class.java).putExtra("from", from))
            // Uses the same enter and exit animations that finish applies, so opening and closing
            // the screen look alike.
            activity.overridePendingTransition(R.anim.bottom_enter, R.anim.bottom_exit)
        }
    }

    /**
     * Dialog shown to non-members who try to leave; it either closes the whole screen or sends
     * them back into the purchase flow.
     */
    inner class RemoveAdsBackAlert(context: Context) : HBAlertDialog(context) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.alert_remove_ads_back)
            val closeImageView = findViewById<View>(R.id.closeImageView)
            val continueButton = findViewById<View>(R.id.continueButton)
            val lottieView = findViewById<LottieAnimationView>(R.id.lottieView)
            closeImageView.setOnClickListener { onCloseClick(it) }
            continueButton.setOnClickListener { onContinueClick(it) }
            // The dismiss listener is handed the Lottie view so it can deal with that view when
            // the dialog goes away.
            setAntiLeakOnDismissListener(RemoveAdsBackAlertDismissListener(lottieView))
        }

        private fun onCloseClick(view: View) {
            dismiss()
            // Finishes the activity as well as the dialog, so leaving happens in one tap and uses
            // the overridden finish transition.
            finish()
            HBAnalytics.logEvent(this@RemoveAdsActivity, "remove_ads_back_alert", "leave")
        }

        private fun onContinueClick(view: View) {
            dismiss()
            // Reuses the purchase button's click listener, which loadVipPrices installs, so this
            // path runs the same login check as a direct tap.
            binding.purchaseButtonLayout.callOnClick()
            HBAnalytics.logEvent(this@RemoveAdsActivity, "remove_ads_back_alert", "continue")
        }
    }

    /**
     * Assigned first thing in onCreate; every later access, including the animator callbacks and
     * adapters, relies on it being set.
     */
    private lateinit var binding: ActivityRemoveAdsBinding
    /**
     * Position of the highlighted price card, starting at 0; the pay methods read it to pick the
     * member type.
     */
    private var selectedIndex = 0
    private val sellingPoints: MutableList<SellingPointItem> = mutableListOf()
    private val vipPrices: MutableList<VipPriceData> = mutableListOf()
    /**
     * Kept as a field so onDestroy can stop the looping animation that startPriceAnimation starts.
     */
    private var animatorSet = AnimatorSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; the two @Subscribe methods receive events only
        // between these calls.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        intent?.also {
            source = it.getStringExtra("from") ?: ""
            HBAnalytics.logEvent(this, "pay", "from", source)
        }
        // Moves the toolbar down by the status bar height so it does not overlap the status bar.
        val layoutParams = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = layoutParams
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.setOnMenuItemClickListener { onCustomerServiceClick(it) }
        //卖点
        sellingPoints.add(SellingPointItem(getString(R.string.vip_selling_point_remove_ads), R.drawable.ic_vip_sell_point_remove_ad))
        sellingPoints.add(SellingPointItem(getString(R.string.vip_selling_point_unlock_knowledge), R.drawable.ic_vip_sell_point_knowledage))
        sellingPoints.add(SellingPointItem(getString(R.string.vip_selling_point_backup), R.drawable.ic_vip_sell_point_cloud_backup))
        sellingPoints.add(SellingPointItem(getString(R.string.vip_selling_point_family_share), R.drawable.ic_vip_sell_point_family_share))
        sellingPoints.add(SellingPointItem(getString(R.string.bloodsugar_func), R.drawable.ic_vip_sell_point_bloodsugar_add))
        sellingPoints.add(SellingPointItem(getString(R.string.heartrate_func), R.drawable.ic_vip_sell_point_heartrate))
        sellingPoints.add(SellingPointItem(getString(R.string.weight_func), R.drawable.ic_vip_sell_point_weight))
        sellingPoints.add(SellingPointItem(getString(R.string.vip_selling_point_more), R.drawable.ic_vip_sell_point_more))
        // The list holds eight entries here, and the adapter reads sellingPoints directly, so the
        // items must be added before it binds.
        binding.sellingPointRecyclerView.adapter = SellingPointAdapter()
        //购买按钮
        startPriceAnimation()
        //价格配置数据
        loadVipPrices()
        //默认用户信息
        bindUserInfo(false)

        // 会员协议入口仅在oppo渠道显示
        if(HBApplication.channelId == "oppo") {
            binding.memberPrivacyTextView.visibility = View.VISIBLE
        } else {
            binding.memberPrivacyTextView.visibility = View.GONE
        }
        binding.memberPrivacyTextView.setOnClickListener {
            onTermsClick(it)
        }


        // Sends a bucketed record count and whole days since install, for example "20_30" and
        // "12", as one analytics event.
        HashMap<String, String>().also { params ->
            params["record_count"] = getRecordCountRange()
            params["use_day"] = getDaysSinceInstall()
            HBAnalytics.logEvent(this, "pay", params)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because cancelling fires onAnimationEnd, which would
        // otherwise start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Members leave at once; anyone else sees RemoveAdsBackAlert and stays unless they choose to
     * leave.
     */
    override fun onBackPressed() {
        if (UserInfoManager.isMemberUser()) {
            super.onBackPressed()
        } else {
            showBackAlert()
        }

    }

    /**
     * Applies the bottom transition on every finish, including the one from the back dialog's
     * close button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_enter, R.anim.bottom_exit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 8888 that carry data are passed on to
        // UserInfoManager.huaweiLogin; all other results are ignored here.
        if (requestCode == 8888 && data != null) {
            UserInfoManager.huaweiLogin(data)
        }
    }

    /**
     * Toolbar back arrow; applies the same member check as onBackPressed.
     */
    private fun onNavigationClick(view: View) {
        if (UserInfoManager.isMemberUser()) {
            finish()
        } else {
            showBackAlert()
        }
    }

    /**
     * Returns true so the toolbar treats the menu click as handled.
     */
    private fun onCustomerServiceClick(item: MenuItem): Boolean {
        WXManager.openCustomerServiceChat("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
        return true
    }

    /**
     * Opens the terms page in the shared web view screen, passing a title and the URL from the app
     * config.
     */
    private fun onTermsClick(view: View) {
        val url = HBApplication.config.termsOfServiceUrl
        val intent = SingleTopIntent(this, CommonWebViewActivity::class.java).apply {
            putExtra("EXTRA_KEY_TITLE", getString(R.string.terms_of_service))
            putExtra("EXTRA_KEY_URL", url)
        }
        startActivity(intent)
    }

    private fun showBackAlert() {
        showDialog(RemoveAdsBackAlert(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HBEventUserInfoChanged) {
        // Skips rebinding once the screen is closing, because the views may be about to go away.
        if (isFinishing) return
        // Passes true, so a user who has just become memberType 1 also has the customer service
        // chat opened.
        bindUserInfo(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HBEventLogin) {
        // After login, users already at memberType 1 stop here; everyone else goes on to the
        // pay-way sheet, resuming the purchase that asked them to log in.
        if (UserInfoManager.userInfo.memberType == 1) {
            return
        }
        showPayWayBottomSheet();
    }

    /**
     * Builds the fixed price list, attaches its adapter and wires the purchase button;
     * onContinueClick relies on that button listener being set.
     */
    private fun loadVipPrices() {
        // Cleared first so a repeat call does not double the entries.
        vipPrices.clear()
        // Arguments are member type, original price, discount price, day count, duration label and
        // badge text; an empty badge hides that card's badge in bindItem.
        vipPrices.add(VipPriceData(0, 360, 256, Int.MAX_VALUE, "终身会员", "赠血压计"))
        vipPrices.add(VipPriceData(3, 272, 128, 365, "年卡会员", "限时升级"))
        vipPrices.add(VipPriceData(2, 128, 68, 90, "季卡会员", ""))
        binding.vipPriceRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = VipPriceAdapter()
        // Receives the clicked position from VipPriceViewHolder.onClick, which already drops taps
        // on holders with no layout position.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                selectedIndex = position
                // Rebinds every card so the old selection loses its selected background and the
                // new one gains it.
                binding.vipPriceRecyclerView.adapter?.notifyDataSetChanged()
                // Member types other than 0, 3 and 2 leave the layouts as they are; type 2 hides
                // the activity layout and does not touch either description layout.
                when (vipPrices[selectedIndex].memberType) {
                    0 -> {
                        binding.activityLayout.visibility = View.VISIBLE
                        binding.permanentMemberDescLayout.visibility = View.VISIBLE
                        binding.yearMemberDescLayout.visibility = View.GONE
                        binding.purchaseTextView.text = "限时活动 立即开通"
                    }

                    3 -> {
                        binding.activityLayout.visibility = View.VISIBLE
                        binding.permanentMemberDescLayout.visibility = View.GONE
                        binding.yearMemberDescLayout.visibility = View.VISIBLE
                        binding.purchaseTextView.text = "限时升级 立即开通"
                    }

                    2 -> {
                        binding.activityLayout.visibility = View.GONE
                        binding.purchaseTextView.text = "立即开通"
                    }
                }
            }
        })
        binding.vipPriceRecyclerView.adapter = adapter
        // Any tap on the purchase button, real or from callOnClick, goes through onPurchaseClick.
        binding.purchaseButtonLayout.setOnClickListener { onPurchaseClick(it) }
    }

    /**
     * Fills the header in three cases: logged out, logged in but not a member, and member;
     * showService is true only on the user-info event path.
     */
    private fun bindUserInfo(showService: Boolean) {
        if (UserInfoManager.isLogin()) {
            // Shows the placeholder while the avatar loads.
            Glide.with(this)
                .load(UserInfoManager.userInfo.headImgUrl)
                .placeholder(R.drawable.ic_user_logo2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.userImageView)
            binding.userNameTextView.text = UserInfoManager.userInfo.nickName
            if (UserInfoManager.isNormalUser()) {
                val datetime = Calendar.getInstance()
                // Calendar.MONTH counts from 0, hence the +1; 5 March prints as "2025/3/5" style
                // text with no zero padding.
                binding.dateTextView.text = "${datetime.get(Calendar.YEAR)}/${datetime.get(Calendar.MONTH) + 1}/${datetime.get(Calendar.DAY_OF_MONTH)}"
                binding.userIdentityTextView.text = resources.getString(R.string.vip_unregistered)
                binding.purchaseTextView.text = resources.getString(R.string.vip_button_text2)
            } else {
                binding.userIdentityTextView.text = resources.getString(R.string.vip_registered)
                // For memberType 1 the price list and purchase button are hidden, so this screen
                // offers nothing further to buy.
                if (UserInfoManager.userInfo.memberType == 1) {
                    binding.dateTextView.text = "终身会员"
                    binding.vipPriceRecyclerView.visibility = View.GONE
                    binding.purchaseButtonLayout.visibility = View.GONE
                    if (showService) {
                        WXManager.openCustomerServiceChat("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                    }
                } else {
                    val datetime = Calendar.getInstance()
                    // memberExpiredDate is read as epoch milliseconds and shown as year/month/day
                    // in the device time zone.
                    datetime.timeInMillis = UserInfoManager.userInfo.memberExpiredDate
                    binding.dateTextView.text =
                        "截止:${datetime.get(Calendar.YEAR)}/${datetime.get(Calendar.MONTH) + 1}/${datetime.get(Calendar.DAY_OF_MONTH)}"
                    binding.purchaseTextView.text = resources.getString(R.string.vip_button_text2)
                }
            }
        } else {
            // Logged-out header: default avatar and a fixed name with today's date.
            binding.userImageView.setImageResource(R.drawable.ic_user_logo2)
            binding.userNameTextView.text = "健康生活每一天"
            binding.userIdentityTextView.text = resources.getString(R.string.vip_unregistered)
            val datetime = Calendar.getInstance()
            binding.dateTextView.text =
                "${datetime.get(Calendar.YEAR)}/${datetime.get(Calendar.MONTH) + 1}/${datetime.get(Calendar.DAY_OF_MONTH)}"
        }
    }

    /**
     * Logs the click, then either shows a login dialog chosen by channelId or goes straight to the
     * pay-way sheet.
     */
    private fun onPurchaseClick(view: View) {
        HBAnalytics.logEvent(this, "pay", source, "purchase_button_clicked")
        if (!UserInfoManager.isLogin()) {
            if (HBApplication.channelId == "huawei") {
                showDialog(HuaweiLoginAlert(this))
            } else {
                showDialog(LoginAlert(this))
            }
            HBAnalytics.logEvent(this, "pay", source, "request_login")
            // Stops here; a successful login later raises HBEventLogin, whose handler opens the
            // pay-way sheet.
            return;
        }
        showPayWayBottomSheet();
    }

    /**
     * The listener maps WEIXIN and ZHIFUBAO to their pay methods; any other channel does nothing.
     */
    private fun showPayWayBottomSheet() {
        HBAnalytics.logEvent(this, "pay", source, "show_payway")
        showDialog(PayWayAlert(this).apply {
            setOnPayWaySelectedListener { payWay ->
                when (payWay) {
                    PayChannel.WEIXIN -> payWeixin()
                    PayChannel.ZHIFUBAO -> payZhifubao()
                    else -> {}
                }
            }
        })
    }

    /**
     * Three scale animators share one AnimatorSet and are staggered by start delays rather than
     * played in sequence.
     */
    private fun startPriceAnimation() {
        // Shrinks to 0.93 over 0–270 ms; the next grows to 1.03 over 270–510 ms, and the last
        // settles back to 1 over 510–700 ms.
        val valueAnimator1 = ValueAnimator.ofFloat(1f, 0.93f)
        valueAnimator1.duration = 270
        valueAnimator1.addUpdateListener { updateScaleOnPress(it) }
        val valueAnimator2 = ValueAnimator.ofFloat(0.93f, 1.03f)
        valueAnimator2.duration = 240
        valueAnimator2.startDelay = 270
        valueAnimator2.addUpdateListener { updateScaleOnBounce(it) }
        val valueAnimator3 = ValueAnimator.ofFloat(1.03f, 1f)
        valueAnimator3.duration = 190
        valueAnimator3.startDelay = 510
        valueAnimator3.addUpdateListener { updateScaleOnSettle(it) }
        // 使用AnimatorSet组合动画集合
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Restarting from onAnimationEnd makes the pulse repeat forever: 600 ms pause, then
            // 700 ms of motion.
            override fun onAnimationEnd(animation: Animator) {
                animatorSet.start() // 重新启动动画
            }
        })
        // Applied again before every restart, which produces the pause between pulses.
        animatorSet.startDelay = 600// 动画集合间隔时间
        animatorSet.playTogether(valueAnimator1, valueAnimator2, valueAnimator3)
        animatorSet.start()
    }

    /**
     * Sets both axes from the same value so the card scales evenly; the bounce and settle
     * callbacks do the same for their own ranges.
     */
    private fun updateScaleOnPress(animation: ValueAnimator) {
        binding.purchaseCardView.scaleX = animation.animatedValue as Float
        binding.purchaseCardView.scaleY = animation.animatedValue as Float
    }

    private fun updateScaleOnBounce(animation: ValueAnimator) {
        binding.purchaseCardView.scaleX = animation.animatedValue as Float
        binding.purchaseCardView.scaleY = animation.animatedValue as Float
    }

    private fun updateScaleOnSettle(animation: ValueAnimator) {
        binding.purchaseCardView.scaleX = animation.animatedValue as Float
        binding.purchaseCardView.scaleY = animation.animatedValue as Float
    }

    private fun payWeixin() {
        // Reads the card at selectedIndex; with no tap yet that is position 0, the memberType 0
        // entry.
        val vipData = vipPrices[selectedIndex]
        val memberType = vipData.memberType
        // Sends the member type and the channel's code; the analytics event is logged after the
        // call.
        UserInfoManager.buyMember(this, source, memberType, PayChannel.WEIXIN.code)
        HBAnalytics.logEvent(this, "pay", source, "payway_clicked_weixin")
    }

    private fun payZhifubao() {
        // Same as payWeixin except for the channel code and the analytics label.
        val vipData = vipPrices[selectedIndex]
        val memberType = vipData.memberType
        UserInfoManager.buyMember(this, source, memberType, PayChannel.ZHIFUBAO.code)
        HBAnalytics.logEvent(this, "pay", source, "payway_clicked_zhifubao")
    }

    //region model
    inner class SellingPointItem(val title: String, val iconRes: Int)

    /**
     * Each field is set from the loadVipPrices constructor calls; dayCount is Int.MAX_VALUE for
     * memberType 0, 365 for type 3 and 90 for type 2.
     */
    @Keep
    inner class VipPriceData(
        val memberType: Int,
        val originPrice: Int,
        val discountPrice: Int,
        val dayCount: Int,
        val durationDesc: String,
        val shineDesc: String
    )
    //endregion

    //region adapters
    inner class SellingPointAdapter : RecyclerView.Adapter<SellingPointAdapter.SellingPointViewHolder>() {

        /**
         * Width is the screen width over 4.6, so on a 1080 px screen each item is 234 px and about
         * four and a half fit across.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellingPointViewHolder {
            val itemView = LayoutInflater.from(this@RemoveAdsActivity).inflate(R.layout.item_vip_selling_point, parent, false)
            val lp = itemView.layoutParams
            lp.width = (HBDisplayUtil.screenWidth(this@RemoveAdsActivity) / 4.6f).toInt()
            itemView.layoutParams = lp
            return SellingPointViewHolder(itemView)
        }

        override fun getItemCount(): Int = sellingPoints.size

        override fun onBindViewHolder(holder: SellingPointViewHolder, position: Int) {
            holder.bindItem(position)
        }

        /**
         * Binds by position straight from the activity's sellingPoints list.
         */
        inner class SellingPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val titleView: TextView = itemView.findViewById(R.id.textView)
            private val iconView: ImageView = itemView.findViewById(R.id.imageView)
            fun bindItem(position: Int) {
                titleView.text = sellingPoints[position].title
                iconView.setImageResource(sellingPoints[position].iconRes)
            }
        }
    }

    /**
     * Draws the three price cards and passes taps to the listener that loadVipPrices sets.
     */
    inner class VipPriceAdapter : RecyclerView.Adapter<VipPriceAdapter.VipPriceViewHolder>() {

        /**
         * Nullable; taps are dropped until a listener is set.
         */
        private var listener: OnItemClickListener? = null

        fun setOnItemClickListener(listener: OnItemClickListener?) {
            this.listener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPriceViewHolder {
            val itemView = LayoutInflater.from(this@RemoveAdsActivity).inflate(R.layout.item_vip_price, parent, false)
            val screenWidth = HBDisplayUtil.screenWidth(this@RemoveAdsActivity)
            // Splits the width left after 32 dp into three, e.g. (1080 − 96) / 3 = 328 px at
            // density 3, so all cards fit side by side.
            val itemWidth = (screenWidth - HBDisplayUtil.dp2Px(this@RemoveAdsActivity, 32f)) / 3.0f
            val layoutParams = ConstraintLayout.LayoutParams(itemWidth.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            itemView.layoutParams = layoutParams
            return VipPriceViewHolder(itemView)
        }

        override fun getItemCount(): Int = vipPrices.size

        override fun onBindViewHolder(holder: VipPriceViewHolder, position: Int) {
            holder.bindItem(position)
        }

        inner class VipPriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            private val durationView: TextView = itemView.findViewById(R.id.vipDurationTextView)
            private val priceView: TextView = itemView.findViewById(R.id.priceTextView)
            private val originPriceView: TextView = itemView.findViewById(R.id.originPriceTextView)
            private val discountLayout: ViewGroup = itemView.findViewById(R.id.discountLayout)
            private val selectedBgLayout: ViewGroup = itemView.findViewById(R.id.selectedBgLayout)
            private val lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieAnimationView)
            private val discountView: TextView = itemView.findViewById(R.id.discountTextView)

            /**
             * Only the content view is clickable, not the whole item view.
             */
            init {
                itemView.findViewById<View>(R.id.contentView).setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // layoutPosition is -1 when the holder has no laid-out position, and that cannot
                // index vipPrices.
                if (layoutPosition == -1) return
                listener?.onClick(itemView, layoutPosition)
                HBAnalytics.logEvent(this@RemoveAdsActivity, "pay", "vip_select_$layoutPosition")
            }

            /**
             * Called on every notifyDataSetChanged, so every card's visuals are rebuilt each time,
             * not only the selected one.
             */
            fun bindItem(position: Int) {
                val item = vipPrices[position]
                durationView.text = item.durationDesc
                priceView.text = formatPrice(item.discountPrice.toString())
                originPriceView.text = "原价 ￥${item.originPrice}"
                // Assigning flags replaces all paint flags with these two, giving struck-through,
                // anti-aliased original price text.
                originPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // INVISIBLE keeps the badge's space so cards line up; the Lottie animation runs
                // only while a badge is shown.
                if (item.shineDesc.isEmpty()) {
                    discountLayout.visibility = View.INVISIBLE
                    lottieView.cancelAnimation()
                } else {
                    discountView.text = item.shineDesc
                    discountLayout.visibility = View.VISIBLE
                    lottieView.playAnimation()
                }
                // Selection is shown through the original-price colour and the card background
                // only.
                if (position == selectedIndex) {
                    originPriceView.setTextColor(resources.getColor(com.calvidex.cnframework.R.color.black_70))
                    selectedBgLayout.setBackgroundResource(R.drawable.ic_vip_selected_price_bg)
                } else {
                    originPriceView.setTextColor(resources.getColor(com.calvidex.cnframework.R.color.black_50))
                    selectedBgLayout.setBackgroundResource(R.drawable.ic_vip_unselected_price_bg)
                }
            }

            /**
             * Puts the unit string before the price and sizes only the unit at 14 sp, so for price
             * "256" the unit takes the span and the digits keep the view's own size.
             */
            private fun formatPrice(price: String): SpannableString {
                val unit = getString(R.string.vip_price_unit)
                val s = unit + price
                val spannableString = SpannableString(s)
                // The unit is the prefix of s, so the check passes and the span covers characters
                // 0 to unit.length.
                val index = s.indexOf(unit)
                if (index >= 0) {
                    val end = index + unit.length
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at
                    // either edge.
                    spannableString.setSpan(AbsoluteSizeSpan(HBDisplayUtil.sp2Px(this@RemoveAdsActivity, 14f).toInt()), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return spannableString
            }
        }
    }
    //endregion
    private fun getRecordCountRange(): String {
        // Buckets the count into tens by integer division: 23 records give base 2 and "20_30", 0
        // records give "0_10".
        val count = BPRecordHelper.records.size;
        val base = count / 10;
        return "${base * 10}_${(base + 1) * 10}"
    }

    /**
     * Whole days since first install, rounded down: 36 hours gives "1".
     */
    private fun getDaysSinceInstall():String {
        val firstInstallTime = HBApplication.context.packageManager.getPackageInfo(HBApplication.context.packageName, 0).firstInstallTime;
        // Dividing milliseconds by 86,400,000 gives days; the Long division drops the fraction.
        return  ((System.currentTimeMillis() - firstInstallTime)/(24 * 60 * 60 * 1000)).toString()
    }
}
