/*
 * Shows the settings and account screen inside MainActivity and sends each row tap to a dialog, an
 * activity or a preference store. The header area is redrawn by updateUserInfoViews from
 * UserInfoManager's state, both when the view is created and whenever EventBus posts a login or
 * user-info-changed event. The view binding exists only from onCreateView until onDestroyView, so
 * every view access goes through safe calls. Registering with EventBus in onViewCreated and
 * unregistering in onDestroyView are a pair tied to the view's lifetime. The two switches write
 * their state straight to NotificationRemindManager and NavigationHelper.
 */
package com.torbedor.bpmanager.modules.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity
import com.torbedor.bpmanager.databinding.FragmentMineBinding
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureRangeSettingActivity
import com.torbedor.bpmanager.modules.bloodsugar.BloodSugarRangeSettingActivity
import com.torbedor.bpmanager.modules.mine.alert.FontSizeSettingAlert
import com.torbedor.bpmanager.modules.mine.alert.HomeFuncSettingAlert
import com.torbedor.bpmanager.modules.mine.alert.HuaweiLoginAlert
import com.torbedor.bpmanager.modules.mine.alert.RateAlert
import com.torbedor.bpmanager.modules.mine.alert.SelectDataTypeAlert
import com.torbedor.bpmanager.modules.mine.alert.LoginRequiredAlert
import com.torbedor.bpmanager.modules.mine.alert.LoginAlert
import com.torbedor.bpmanager.modules.remind.NotificationRemindManager
import com.torbedor.bpmanager.modules.remind.PermissionRequestAlert
import com.torbedor.bpmanager.modules.remind.health.HealthRemindActivity
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.user.HBEventLogin
import com.calvidex.cnframework.user.HBEventUserInfoChanged
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.calvidex.cnframework.utils.HBNotificationUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import navigation.NavigationHelper

class MineFragment : Fragment() {
    /**
     * Set in onAttach by casting the context, so the fragment can only be attached to a
     * MainActivity; any other host throws ClassCastException there. showDialog, the string lookups
     * and the activity launches all go through it.
     */
    internal lateinit var activity: MainActivity
    /**
     * Non-null only while the view exists; cleared in onDestroyView so the destroyed view
     * hierarchy is not held after the fragment's view goes away.
     */
    private var binding: FragmentMineBinding? = null
    /**
     * Set by shareApp once the chooser is launched and read in the next onStart, so the success
     * toast appears only after the user returns from the chooser.
     */
    private var pendingShareToast = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated; if the view is created again,
        // registration happens again without a duplicate.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HBEventUserInfoChanged) {
        updateUserInfoViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HBEventLogin) {
        updateUserInfoViews()
    }

    override fun onStart() {
        super.onStart()
        // Re-read on every start because notification permission can change in system settings
        // while this screen is hidden. If the state changes, CompoundButton invokes the
        // checked-change listener set in onViewCreated, so this also writes the stored flag and
        // logs the toggle event.
        binding?.toggleSwitch?.isChecked =
            HBNotificationUtil.isNotificationEnable(activity) && NotificationRemindManager.isOngoingNotificationEnabled()
        // Cleared before the toast is shown, so one share gives at most one toast. For example,
        // share, come back (toast), leave and come back again (no toast).
        if (pendingShareToast) {
            pendingShareToast = false
            Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        binding?.apply {
            // Top padding equal to the status bar height keeps the content below the status bar.
            root.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
            val versionCode =
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            versionTextView.text = String.format(activity.getString(R.string.version), versionCode)
            userInfoLayout.setOnClickListener {
                onUserInfoClick(it)
            }
            remindMeasureLayout.setOnClickListener {
                openHealthRemind(it)
            }
            pillNotificationLayout.setOnClickListener {
                openPillRemind(it)
            }
            settingBPRangeLayout.setOnClickListener {
                openBloodPressureRange(it)
            }
            settingBSRangeLayout.setOnClickListener {
                openBloodSugarRange(it)
            }
            textSizeSettingLayout.setOnClickListener {
                showFontSizeDialog(it)
            }
            homeFunctionSettingLayout.setOnClickListener {
                showHomeFuncDialog(it)
            }
            backupLayout.setOnClickListener {
                onBackupClick(it)
            }
            restoreLayout.setOnClickListener {
                onRestoreClick(it)
            }
            exportFileLayout.setOnClickListener {
                onExportClick(it)
            }
            importFileLayout.setOnClickListener {
                onImportClick(it)
            }
            // Checking the switch while app notifications are disabled sets it back to false and
            // shows a permission alert instead. Setting it back runs this listener again with
            // false before the outer call goes on.
            toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (HBNotificationUtil.isNotificationEnable(activity).not() && isChecked) {
                    binding?.toggleSwitch?.isChecked = false
                    //当常驻通知权限未开启并且用户操作了打开开关则弹窗提醒
                    val title =
                        activity.resources.getString(R.string.setting_ongoing_notification_title)
                    val desc =
                        activity.resources.getString(R.string.setting_ongoing_notification_desc)
                    val alert = PermissionRequestAlert(
                        activity,
                        title,
                        desc,
                        MineFragmentOnViewCreatedAlertClosure12x1(this@MineFragment)
                    )
                    activity.showDialog(alert)
                }
                //更新常驻通知状态
                NotificationRemindManager.setOngoingNotificationEnabled(isChecked)
                HBAnalytics.logEvent(activity, "settings_fragment", "enable_toggle")
            }
            // Set after the listener is attached, so if this differs from the switch's inflated
            // state the listener runs once during setup.
            toggleSwitch.isChecked =
                HBNotificationUtil.isNotificationEnable(activity) && NotificationRemindManager.isOngoingNotificationEnabled()
            // The vibration switch stores its state through NavigationHelper only; it does not
            // depend on notification permission.
            vibrationSwitch.isChecked = NavigationHelper.isEnabled()
            vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
                NavigationHelper.setEnabled(isChecked)
            }
            memberServiceLayout.setOnClickListener {
                showStartWechatDialog(it)
            }
            shareLayout.setOnClickListener {
                shareApp(it)
            }
            addFamilyLayout.setOnClickListener {
                handleMemberClick(it)
            }
            feedbackLayout.setOnClickListener {
                showContactDialog(it)
            }
            rateLayout.setOnClickListener {
                showRateDialog(it)
            }
            policyLayout.setOnClickListener {
                openPrivacyPolicy(it)
            }
            userManualLayout.setOnClickListener {
                openUserManual(it)
            }
        }
        updateUserInfoViews()
    }

    /**
     * Logged-in users see their avatar and nickname; everyone else sees the default logo and the
     * login prompt. Members also get the Plus badge with the time left, and non-members get the
     * purchase card instead.
     */
    private fun updateUserInfoViews() {
        if (UserInfoManager.isLogin()) {
            binding?.userImageView?.also {
                //头像加载
                val maxSize = HBDisplayUtil.dp2Px(activity, 60f).toInt()
                val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(maxSize))
                Glide.with(activity).load(UserInfoManager.userInfo.headImgUrl)
                    .apply(requestOptions).placeholder(R.drawable.ic_user_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
            }
            binding?.userNameTextView?.text = UserInfoManager.userInfo.nickName
        } else {
            binding?.userImageView?.setImageResource(R.drawable.ic_user_logo)
            binding?.userNameTextView?.text = resources.getString(R.string.click_login)
        }
        if (UserInfoManager.isLogin() && UserInfoManager.isMemberUser()) {
            //显示Plus标识
            binding?.userVIPLayout?.visibility = View.VISIBLE
            // A memberType of 1 shows the lifetime label; any other value shows a count of days
            // left until memberExpiredDate.
            if (UserInfoManager.userInfo.memberType == 1) {
                binding?.plusExpireDayTextView?.text = getString(R.string.lifetime)
            } else {
                // Integer division drops the fraction, and the label adds one. For example, an
                // expiry 36 hours away gives 1 here and shows 2 days; an expiry 2 hours away gives
                // 0 and shows 1 day. A date already past gives zero or a negative number.
                val days = (UserInfoManager.userInfo.memberExpiredDate - System.currentTimeMillis()) / (1000L * 60 * 60 * 24)
                binding?.plusExpireDayTextView?.text = getString(R.string._day, days + 1)
            }
            // Replaced on each refresh, so only one click handler is attached at a time.
            binding?.userVIPLayout?.setOnClickListener {
                onAvatarClick(it)
            }
            binding?.iapCardLayout?.visibility = View.GONE
            // Removes the card's handler so a hidden card cannot open the purchase screen.
            binding?.iapCardLayout?.setOnClickListener(null)
        } else {
            //隐藏Plus标识
            binding?.userVIPLayout?.visibility = View.GONE
            //显示升级APP内购卡片
            binding?.iapCardLayout?.visibility = View.VISIBLE
            binding?.iapCardLayout?.setOnClickListener {
                onRemoveAdsClick(it)
            }
            // The second line of the purchase card is hidden when the font scale is above 1.0. For
            // example, a scale of 1.15 hides it and 1.0 shows it.
            binding?.noAdTextView2?.visibility = if (BaseActivity.getFontScale() > 1.0f)
                View.GONE
            else
                View.VISIBLE
        }
    }

    private fun onUserInfoClick(view: View) {
        if (UserInfoManager.isLogin()) {
            startActivity(
                SingleTopIntent(
                    activity,
                    UserInfoActivity::class.java
                )
            )
        } else {
            // A channelId of exactly "huawei" gets HuaweiLoginAlert; every other channel gets
            // LoginAlert. The backup and restore handlers use the same split.
            if (HBApplication.channelId == "huawei") {
                val alert = HuaweiLoginAlert(activity)
                activity.showDialog(alert)
            } else {
                val alert = LoginAlert(activity)
                activity.showDialog(alert)
            }
        }
    }

    private fun openHealthRemind(view: View) {
        // The extra EXTRA_REMIND_TYPE is set to 1 for HealthRemindActivity; the pill reminder is
        // opened without it.
        val intent =
            SingleTopIntent(activity, HealthRemindActivity::class.java).putExtra("EXTRA_REMIND_TYPE", 1)
        startActivity(intent)
    }

    private fun openPillRemind(view: View) {
        val intent = SingleTopIntent(activity, PillRemindActivity::class.java)
        startActivity(intent)
    }

    private fun showHomeFuncDialog(view: View) {
        val alert = HomeFuncSettingAlert(activity)
        activity.showDialog(alert)
    }

    private fun showFontSizeDialog(view: View) {
        //设置字体大小
        val alert = FontSizeSettingAlert(activity)
        activity.showDialog(alert)
    }

    private fun openBloodPressureRange(view: View) {
        //设置血压范围
        val intent = SingleTopIntent(activity, BloodPressureRangeSettingActivity::class.java)
        startActivity(intent)
    }

    private fun openBloodSugarRange(view: View) {
        //设置血糖范围
        val intent = SingleTopIntent(activity, BloodSugarRangeSettingActivity::class.java)
        startActivity(intent)
    }

    //备份点击
    private fun onBackupClick(view: View) {
        // The membership check runs before the login check, so when isNormalUser is true the
        // purchase screen opens even if the user is not logged in. The data-type choice is reached
        // only by a logged-in user for whom isNormalUser is false.
        if (UserInfoManager.isNormalUser()) {
            //非会员
            RemoveAdsActivity.start2(activity, "setting_unlock_backup")
        } else if (UserInfoManager.isLogin().not()) {
            //未登录
            if (HBApplication.channelId == "huawei") {
                val alert = HuaweiLoginAlert(activity)
                activity.showDialog(alert)
            } else {
                val alert = LoginAlert(activity)
                activity.showDialog(alert)
            }
        } else {
            //备份
            val message = activity.resources.getString(R.string.select_backup_data_type)
            val alert = SelectDataTypeAlert(activity, message)
            // The listener receives the data type picked in SelectDataTypeAlert; backup and
            // restore share this alert and differ only in the message and the listener.
            alert.listener = MineFragmentOnViewCreatedClosure8x1(this)
            activity.showDialog(alert)
        }
    }

    //恢复点击
    private fun onRestoreClick(view: View) {
        // Uses the same order of checks as onBackupClick and passes the same string to
        // RemoveAdsActivity.start2.
        if (UserInfoManager.isNormalUser()) {
            //非会员
            RemoveAdsActivity.start2(activity, "setting_unlock_backup")
        } else if (UserInfoManager.isLogin().not()) {
            //未登录
            if (HBApplication.channelId == "huawei") {
                val alert = HuaweiLoginAlert(activity)
                activity.showDialog(alert)
            } else {
                val alert = LoginAlert(activity)
                activity.showDialog(alert)
            }
        } else {
            //恢复
            val message = activity.resources.getString(R.string.select_restore_data_type)
            val alert = SelectDataTypeAlert(activity, message)
            alert.listener = RestoreOptionHandler(this)
            activity.showDialog(alert)
        }
    }

    //导出点击
    private fun onExportClick(view: View) {
        // Unlike backup and restore, export has no login check; only the isNormalUser check stands
        // before the data-type choice.
        if (UserInfoManager.isNormalUser()) {
            //非会员
            RemoveAdsActivity.start2(activity, "setting_unlock_export_file")
        } else {
            //导出
            val message = activity.resources.getString(R.string.select_export_data_type)
            val alert = SelectDataTypeAlert(activity, message)
            alert.listener = MineFragmentOnViewCreatedClosure10x1(this)
            activity.showDialog(alert)
        }
    }

    //导入点击
    private fun onImportClick(it: View) {
        // Like export, import needs no login; the listener passed to SelectDataTypeAlert handles
        // the chosen type.
        if (UserInfoManager.isNormalUser()) {
            //非会员
            RemoveAdsActivity.start2(activity, "setting_unlock_import_file")
        } else {
            //导入
            val message = activity.resources.getString(R.string.select_import_data_type)
            val alert = SelectDataTypeAlert(activity, message)
            alert.listener = MineFragmentOnViewCreatedClosure11x1(this)
            activity.showDialog(alert)
        }
    }

    private fun shareApp(view: View) {
        // The share text is a format string with the app name filled in, sent as plain text
        // through a system chooser titled with the same string as the subject.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_with_family))
            var shareText = activity.getString(R.string.share_with_friend_content)
            val name = activity.getString(R.string.app_name)
            shareText = String.format(shareText, name)
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.share_with_family)
            )
        )
        // Set after startActivity returns, so the toast is queued even if the user closes the
        // chooser without sharing.
        pendingShareToast = true
        HBAnalytics.logEvent(activity, "settings_fragment", "share")
    }

    /**
     * Shows the same message as showStartWechatDialog; the two differ only in the confirm listener
     * attached.
     */
    private fun showContactDialog(view: View) {
        val message = activity.getString(R.string.start_wechat)
        val confirmText = activity.getString(R.string.confirm)
        val cancelText = activity.getString(R.string.cancel)
        val alert = SimpleAlert(activity, message, confirmText, cancelText)
        // The object itself is the listener, not an instance built with this fragment, so it gets
        // no reference to the fragment.
        alert.confirmListener = MineFragmentOnViewCreatedClosure17x1
        activity.showDialog(alert)
    }

    private fun showStartWechatDialog(view: View) {
        val message = activity.getString(R.string.start_wechat)
        val confirmText = activity.getString(R.string.confirm)
        val cancelText = activity.getString(R.string.cancel)
        val alert = SimpleAlert(activity, message, confirmText, cancelText)
        alert.confirmListener = MineFragmentOnViewCreatedClosure14x1
        activity.showDialog(alert)
    }

    /**
     * Users for whom isMemberUser is true get the confirm dialog; everyone else gets
     * LoginRequiredAlert, whose callback receives this fragment.
     */
    private fun handleMemberClick(view: View) {
        if (UserInfoManager.isMemberUser()) {
            val message = activity.getString(R.string.start_wechat)
            val confirmText = activity.getString(R.string.confirm)
            val cancelText = activity.getString(R.string.cancel)
            val alert = SimpleAlert(activity, message, confirmText, cancelText)
            alert.confirmListener = MineFragmentOnViewCreatedClosure16x1
            activity.showDialog(alert)
        } else {
            val alert = LoginRequiredAlert(activity, MineFragmentOnViewCreatedAlertClosure16x1(this))
            activity.showDialog(alert)
        }
    }

    private fun showRateDialog(view: View) {
        val alert = RateAlert(activity)
        activity.showDialog(alert)
    }

    /**
     * The title and address go to CommonWebViewActivity as the extras EXTRA_KEY_TITLE and
     * EXTRA_KEY_URL. The address comes from HBApplication.config rather than from this file.
     */
    private fun openPrivacyPolicy(view: View) {
        val intent = SingleTopIntent(activity, CommonWebViewActivity::class.java)
        intent.putExtra("EXTRA_KEY_TITLE", activity.getString(R.string.privacy_policy))
        intent.putExtra("EXTRA_KEY_URL", HBApplication.config.privacyPolicyUrl)
        activity.startActivity(intent)
        HBAnalytics.logEvent(activity, "settings_fragment", "policy")
    }

    /**
     * Uses the same extras as openPrivacyPolicy, but the address is a fixed string here and no
     * analytics event is logged.
     */
    private fun openUserManual(view: View) {
        val intent = SingleTopIntent(activity, CommonWebViewActivity::class.java)
        intent.putExtra("EXTRA_KEY_TITLE", activity.getString(R.string.user_manual))
        intent.putExtra(
            "EXTRA_KEY_URL",
            "http://www.app-manual.example/index.php/user-manual/"
        )
        activity.startActivity(intent)
    }

    /**
     * Reached from the Plus badge, which is shown only to logged-in members. It passes its own
     * string to RemoveAdsActivity.start2.
     */
    private fun onAvatarClick(view: View) {
        RemoveAdsActivity.start2(activity, "setting_plus_icon")
    }

    /**
     * Reached from the purchase card, which is shown only when the badge is hidden. It passes a
     * different string from onAvatarClick to RemoveAdsActivity.start2.
     */
    private fun onRemoveAdsClick(it: View) {
        RemoveAdsActivity.start2(activity, "setting_remove_ad")
    }

}
