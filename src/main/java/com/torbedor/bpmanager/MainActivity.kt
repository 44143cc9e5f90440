/*
 * Hosts the app's three main pages in a ViewPager that is kept in step with a bottom navigation
 * bar, and runs the start-up work: a splash ad or hiding the splash at once, one-time analytics
 * events, and the privacy consent gate. onCreate builds the fragment list and the name-to-position
 * map that tabIndex reads, and the page listener, back handling and start-intent routing all look
 * up positions through that map. The launch intent is routed only from the splash callback, and
 * later intents arrive through onNewIntent. SplashAdManager's shared isHidden flag is cleared in
 * onCreate and again in onDestroy, where its current ad is also released.
 */
package com.torbedor.bpmanager

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.torbedor.bpmanager.main.track.EditRecordActivity
import com.calvidex.cnframework.common.SingleTopIntent
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import com.calvidex.cnframework.analytics.reportException
import com.calvidex.cnframework.ad.HBAdManagerHolder
import com.calvidex.cnframework.user.UserInfoManager
import app.bp.core.BackPressRunnable
import app.bp.core.BottomNavListener
import e.j.a.k.remind.helper.RemindDataHelper
import app.ads.InterstitialManager
import app.ads.SplashAdManager
import app.ads.AdConfigHolder
import app.ads.AdConfigLoader
import app.net.UserSession
import app.calendar.CalendarReminder
import app.dialog.util.AppContextHolder
import app.privacy.dialog.PrivacyPolicyDialog
import com.torbedor.bpmanager.modules.guide.GuideActivity

import app.knowledge.detail.KnowledgeFragment
import app.settings.listeners.SettingsFragment
import app.track.ui.TrackFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.hms.ads.splash.SplashView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    companion object {

        /**
         * Equals the position onCreate gives the track page, since that page is registered first.
         */
        const val DEFAULT_TAB = 0
    }

    /**
     * Set by the first back press on the track page; a later press while it is still true leaves
     * the app. It is public, and BackPressRunnable receives this activity.
     */
    var exitPressed = false
    /**
     * A nested, not inner, class, so it holds no reference to the activity; it is registered in
     * onResume and unregistered in onPause.
     */
    private var closeDialogReceiver = CloseDialogReceiver()


    /**
     * Maps tab names to pager positions; positions follow the order in which fragments are added
     * in onCreate.
     */
    private val tabIndices = mutableMapOf<String, Int>()
    /**
     * Holds the fragments in page order, and the adapter serves getItem from it directly.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Created with the activity, so it posts to the main thread's looper.
     */
    private val handler = Handler()

    /**
     * Each of these lazy views is looked up on first access, so none may be touched before
     * setContentView in onCreate.
     */
    val viewpager: ViewPager by lazy { findViewById(R.id.viewpager) }
    private val bottomBar: BottomNavigationView by lazy { findViewById(R.id.bottomBar) }
    private val huaweiSplashAdView: SplashView by lazy { findViewById(R.id.huaweiSplashAdView) }
    private val logoView: View by lazy { findViewById(R.id.logoView) }
    private val splashAdContainer: FrameLayout by lazy { findViewById(R.id.splashAdContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        // 初始化并缓存核心Fragment
        tabIndices["TAB_TRACK"] = fragments.size
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<item id>", and
        // getItemId returns the position. After a recreate, such as the one after a font-scale
        // change, this lookup therefore returns the restored fragment instead of adding a
        // duplicate.
        fragments.add(supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:${fragments.size}") ?: TrackFragment())

        tabIndices["TAB_KNOWLEDGE"] = fragments.size
        fragments.add(supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:${fragments.size}") ?: KnowledgeFragment())

        tabIndices["TAB_SETTINGS"] = fragments.size
        fragments.add(supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:${fragments.size}") ?: SettingsFragment())

        viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]

            // 每个Fragment返回唯一ID
            override fun getItemId(position: Int): Long = position.toLong()

            // A listed fragment keeps its index, and an unlisted one gets POSITION_NONE so that
            // the pager drops it.
            override fun getItemPosition(item: Any): Int {
                return if (item is Fragment) {
                    val index = fragments.indexOf(item)
                    if (index != -1) index else POSITION_NONE
                } else {
                    super.getItemPosition(item)
                }
            }
        }
        // With three pages the limit is 2, so every page stays alive whichever one is shown.
        viewpager.offscreenPageLimit = fragments.size - 1
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The branches compare against map lookups; a name with no entry yields -1, which
                // no page position matches.
                when (position) {
                    tabIndex("TAB_TRACK") -> bottomBar.selectedItemId = R.id.track
                    tabIndex("TAB_KNOWLEDGE") -> bottomBar.selectedItemId = R.id.knowledge
                    tabIndex("TAB_SETTINGS") -> bottomBar.selectedItemId = R.id.settings
                    else -> return
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 设置底部导航栏
        bottomBar.itemIconTintList = null
        bottomBar.setOnNavigationItemSelectedListener(BottomNavListener(this))

        // Reading the flag with a default of true and then writing false makes the launch event
        // fire once for each MMKV store; a second handle to the same ID writes to the same store.
        val mmkv = MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE)
        if (mmkv.getBoolean("MMKV_MAIN_ACTIVITY_IS_FIRST_TIME_LAUNCH", true)) {
            MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_MAIN_ACTIVITY_IS_FIRST_TIME_LAUNCH", false)
            MobclickAgent.onEvent(this, "app_launch", hashMapOf("app_launch" to "main"))
        }

        // 检查广告开关：优先使用渠道配置，其次使用全局ad_enable
        val adEnable = !UserSession.instance.isLoggedIn() && try {
            // The channel entry wins whenever it exists, even without an ad_enable key. For
            // example, with {"ad_enable":false,"channel":{"x":{}}} and channel x, optBoolean
            // returns its default true and the global false is never read. Logged-in users get no
            // ads whatever the config says, and any exception is reported and treated as enabled.
            AdConfigHolder.adConfig?.optJSONObject("channel")?.optJSONObject(AppContextHolder.Companion.readChannel())?.optBoolean("ad_enable", true)
                ?: AdConfigHolder.adConfig?.optBoolean("ad_enable", true)
                ?: true
        } catch (e: Exception) { e.reportException(); true }
        // In both branches the launch intent is handled only in the callback, after the splash is
        // hidden or finished, so the record editor does not open beneath the splash. isHidden is
        // cleared for this screen's splash; once it is hidden the flag stays set, so a late ad
        // callback does not hide it again.
        SplashAdManager.isHidden = false
        if (!adEnable) {
            // 广告关闭：直接隐藏开屏
            SplashAdManager.hideSplash(huaweiSplashAdView, logoView, splashAdContainer) {
                handleStartFrom(intent)
            }
        } else {
            // Chooses the slot ID that matches the enabled ad SDK; the interstitial slot below
            // follows the same rule.
            val splashSlotId = if (AppContextHolder.Companion.config.adGroMoreEnable) "YOUR_GROMORE_SPLASH_ID" else "YOUR_HUAWEI_SPLASH_ID"
            SplashAdManager.showSplash(this, splashSlotId, huaweiSplashAdView, logoView, splashAdContainer) {
                handleStartFrom(intent)
            }

            val interstitialSlotId = if (AppContextHolder.Companion.config.adGroMoreEnable) "YOUR_GROMORE_INTERSTITIAL_ID" else "YOUR_HUAWEI_INTERSTITIAL_ID"
            // Preloads the interstitial with no callback, so this screen only warms it up.
            InterstitialManager.instance.loadInterstitial(this, interstitialSlotId, null)
        }

        MobclickAgent.onEvent(this, "main_viewed", "main_viewed")

        // First start: the consent dialog shows until it is agreed; agreeing opens the guide.
        if (!mmkv.getBoolean("MMKV_HAS_AGREED_POLICY", false)) {
            val policyDialog = PrivacyPolicyDialog(this)
            // Agreeing to the policy replaces this screen with the guide, which is why the ad
            // loading in the else branch runs only on later starts.
            policyDialog.dismissCallback = {
                startActivity(SingleTopIntent(this, GuideActivity::class.java))
                finish()
            }
            showDialog(policyDialog)
        } else {
            // The ad config for the next start, and the ad SDK the later version's ad helpers wait
            // for, are fetched only after consent.
            Thread(AdConfigLoader.instance).start()
            HBAdManagerHolder.adInit()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // SplashAdManager keeps this state outside the activity, so it is reset here and the next
        // MainActivity starts from a cleared flag and no ad.
        SplashAdManager.isHidden = false // 重置开屏隐藏标记
        // 释放开屏广告资源
        if (SplashAdManager.currentSplashAd != null) {
            SplashAdManager.currentSplashAd?.destroy()
        }

        SplashAdManager.currentSplashAd = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val mmkv = MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE)
            // Follows the same read-then-clear pattern as the launch flag in onCreate, so the
            // focused event is logged once for each store.
            if (mmkv.getBoolean("MMKV_MAIN_ACTIVITY_IS_FIRST_TIME_FOCUSED", true)) {
                MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE)
                    .putBoolean("MMKV_MAIN_ACTIVITY_IS_FIRST_TIME_FOCUSED", false)
                MobclickAgent.onEvent(this, "app_launch", hashMapOf("app_launch" to "focused"))
            }
        }
    }

    /**
     * Returns -1 for names that were never registered.
     */
    fun tabIndex(name: String): Int {
        return tabIndices[name] ?: -1
    }

    private fun handleStartFrom(intent: Intent?) {
        // Does nothing when the intent is null or carries any other value; both notification
        // values switch to the track page first and then open the record editor above it.
        when (intent?.getStringExtra("EXTRA_KEY_START_FROM")) {
            "EXTRA_VALUE_NORMAL_NOTIFICATION_RECORD",
            "EXTRA_VALUE_ONGOING_NOTIFICATION_RECORD" -> {
                viewpager.currentItem = tabIndex("TAB_TRACK")
                startActivity(SingleTopIntent(this, EditRecordActivity::class.java))
            }
        }
    }


    override fun onBackPressed() {
        // From any other page, back returns to the track page; only the track page starts the exit
        // sequence.
        if (viewpager.currentItem != tabIndex("TAB_TRACK")) {
            viewpager.currentItem = tabIndex("TAB_TRACK")
        } else {
            if (exitPressed) {
                super.onBackPressed()
            } else {
                exitPressed = true
                // BackPressRunnable runs after 3000 ms with this activity.
                handler.postDelayed(BackPressRunnable(this), 3000L)
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The subscription is registered in onCreate and removed in onDestroy; recreate rebuilds the
     * activity, and the fragment tags above let it reuse the existing pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FontScaleChangedEvent) {
        // 在主线程执行
        recreate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleStartFrom(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Huawei sign-in the Mine tab's login sheet starts (request code 8888) answers here.
        if (requestCode == 8888 && data != null) {
            UserInfoManager.huaweiLogin(data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with registerReceiver in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(closeDialogReceiver)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Runs only if the permission is granted by the time the result arrives. Every
            // reminder event with this title is deleted, and the enabled ones are then added
            // again, so repeated grants do not stack duplicates.
            1000 -> {
                if (CalendarReminder.hasCalendarPermission()) {
                    // 有权限了，刷新所有提醒
                    RemindDataHelper.queryAllReminds { remindDataList ->
                        val appName: String = getString(R.string.app_name)
                        val title = getString(R.string.bp_measure_remind_calendar_event_title, appName)
                        CalendarReminder.deleteReminders(title)
                        for (remindData in remindDataList) {
                            // Reminders whose enable value is 0 are left out of the calendar.
                            if (remindData.enable != 0) {
                                val description = getString(R.string.bp_measure_remind_event_description, remindData.remindDesc)
                                // 将"时:分"转换为long类型的毫秒数
                                val startTime: Long = remindData.remindTime.split(":").let {
                                    // "7:30" gives 30 × 60,000 + 7 × 3,600,000 = 27,000,000 ms. A
                                    // value without ':' uses the same number for both hour and
                                    // minute, and a part that is not numeric throws
                                    // NumberFormatException.
                                    val hour = it.first().toInt()
                                    val minute = it.last().toInt()
                                    minute * 60 * 1000 + hour * 3600 * 1000.toLong()
                                }
                                val location = getString(R.string.remind_event_location, appName)
                                CalendarReminder.addReminder(this@MainActivity,
                                        title,
                                        description,
                                        location,
                                        startTime,
                                        remindData.repeat
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is active only while the screen is in the foreground.
        registerReceiver(closeDialogReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

        // Both IDs are cancelled each time the screen resumes, whether or not they are showing;
        // cancelling an ID that has no notification does nothing.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 清除通知
        notificationManager.cancel(1001)
        // 清除通知
        notificationManager.cancel(1002)
    }

    class CloseDialogReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                // Only the "homekey" reason is logged; other reasons for closing system dialogs
                // are ignored.
                if (reason == "homekey" && context != null) {
                    MobclickAgent.onEvent(context, "main", "home_clicked")
                }
            }
        }
    }

}
