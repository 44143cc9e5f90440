/*
 * Shows the signed-in user's profile screen: avatar, nickname and phone number, plus links to the
 * policy pages, logout and account unregistration. Every field is read from
 * UserInfoManager.userInfo by updateUserInfoViews. That method runs once in onCreate and again
 * whenever an HBEventUserInfoChanged event arrives through EventBus, so the screen follows changes
 * made elsewhere. Registration in onCreate and unregistration in onDestroy must stay paired, or
 * the bus keeps delivering events to a destroyed activity.
 */
package com.torbedor.bpmanager.modules.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity
import com.torbedor.bpmanager.databinding.ActivityUserInfoBinding
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.user.HBEventUserInfoChanged
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDisplayUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils

class UserInfoActivity : BaseActivity() {

    lateinit var binding: ActivityUserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        // Pushes the toolbar below the status bar by setting its top margin to the status bar
        // height. The cast assumes the toolbar's parent is a RelativeLayout, and it throws if the
        // layout changes.
        val params = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = params
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setOnMenuItemClickListener {
            onUnregisterMenuClick(it)
        }
        binding.userLogoLayout.setOnClickListener {
            onPlaceholderClick(it)
        }
        binding.userNameLayout.setOnClickListener {
            onSpacerClick(it)
        }
        binding.phoneNumberLayout.setOnClickListener {
            onBindPhoneClick(it)
        }
        binding.policyLayout.setOnClickListener {
            onPrivacyPolicyClick(it)
        }
        binding.serviceLayout.setOnClickListener {
            onTermsClick(it)
        }
        binding.logoutLayout.setOnClickListener {
            onLogoutClick(it)
        }

        updateUserInfoViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HBEventUserInfoChanged){
        updateUserInfoViews()
    }

    private fun onBackClick(view: View){
        finish()
    }

    /**
     * This does not check which menu item was tapped, so any toolbar menu item opens the
     * unregister confirmation. Returning true marks the click as handled.
     */
    private fun onUnregisterMenuClick(item: MenuItem): Boolean{
        val alert = SimpleAlert(
            this,
            getString(R.string.unregister_remind),
            getString(R.string.unregister),
            getString(R.string.cancel)
        )
        // Closes the screen only after unregister is called. Cancelling leaves the account and the
        // screen as they are.
        alert.confirmListener = {
            UserInfoManager.unregister()
            finish()
        }
        alert.show()
        return true
    }

    private fun onPlaceholderClick(view: View){
        //TODO 待支持头像修改
    }

    private fun onSpacerClick(view: View){
        //TODO 待支持姓名修改
    }

    private fun onBindPhoneClick(view: View){
        // With no bound phone (empty string), it goes straight to BindPhoneActivity. With a phone
        // already bound, the user must first confirm a rebind.
        if(UserInfoManager.userInfo.phoneNumber.isEmpty()){
            startActivity(SingleTopIntent(this, BindPhoneActivity::class.java))
        }else{
            showDialog(SimpleAlert(this,
                getString(R.string.confirm_rebind_phone),
                getString(R.string.confirm),
                getString(R.string.cancel)
            ).apply {
                confirmListener = {
                    startActivity(SingleTopIntent(this@UserInfoActivity, BindPhoneActivity::class.java))
                }
            })
        }
    }

    /**
     * CommonWebViewActivity reads the page title and address from these two extra keys. The terms
     * handler below uses the same keys with a different title and URL.
     */
    private fun onPrivacyPolicyClick(view: View){
        val intent = SingleTopIntent(this, CommonWebViewActivity::class.java)
        intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.privacy_policy))
        intent.putExtra("EXTRA_KEY_URL", HBApplication.config.privacyPolicyUrl)
        startActivity(intent)
    }

    private fun onTermsClick(view: View){
        val intent = SingleTopIntent(this, CommonWebViewActivity::class.java)
        intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.terms_of_service))
        intent.putExtra("EXTRA_KEY_URL", HBApplication.config.termsOfServiceUrl)
        startActivity(intent)
    }

    /**
     * The screen does not close here. Any change to what it shows depends on user info update
     * events.
     */
    private fun onLogoutClick(view: View){
        UserInfoManager.logout()
    }

    /**
     * Loads the avatar with a corner radius of 20dp converted to pixels. The placeholder shows
     * until the image loads, and all disk caching is allowed. An empty phone number turns the
     * phone row into a blue bind prompt. Otherwise the number is shown in the normal text colour.
     */
    fun updateUserInfoViews(){
        Glide.with(this)
            .load(UserInfoManager.userInfo.headImgUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(HBDisplayUtil.dp2Px(this, 20f).toInt())))
            .placeholder(R.drawable.ic_user_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.userLogo)
        binding.userNameTextView.text = UserInfoManager.userInfo.nickName
        if(UserInfoManager.userInfo.phoneNumber.isEmpty()){
            binding.phoneNumberTextView.setTextColor(getColor(R.color.primary_blue))
            binding.phoneNumberTextView.text = getString(R.string.go_to_bind)
        }else{
            binding.phoneNumberTextView.setTextColor(getColor(R.color.text_color1))
            binding.phoneNumberTextView.text = UserInfoManager.userInfo.phoneNumber
        }
    }
}
