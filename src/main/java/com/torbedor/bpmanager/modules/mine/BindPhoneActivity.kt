/*
 * Runs a phone-binding screen in which the user enters a phone number and an SMS code, then
 * verifies them through UserInfoManager. Every edit to either field re-runs checkInput, which
 * enables or disables the send and confirm buttons from the current text lengths and the countdown
 * state. Sending a code starts a 60-second countdown when the result code is 0. A successful
 * verification refreshes the user info and closes the screen.
 */
package com.torbedor.bpmanager.modules.mine

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBindPhoneBinding
import com.calvidex.cnframework.user.UserInfoManager
import statusbar.StatusBarUtils

class BindPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityBindPhoneBinding

    /**
     * Non-null only while a resend countdown runs; checkInput reads it to keep the send button
     * disabled, and onFinish sets it back to null.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the toolbar's top margin to the status bar height so it sits below the status bar;
        // the cast requires the toolbar's parent to be a LinearLayout.
        val layoutParams = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = layoutParams

        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        // Both watchers call checkInput after each change, so the button states and the values
        // their click listeners capture always match the current text.
        binding.inputPhoneEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }

        })

        binding.inputSMSCodeEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from updating the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

    private fun onBackClick(v: View){
        finish()
    }

    /**
     * Only character counts are checked, not the content. For example, a 10-character phone leaves
     * both buttons disabled, while an 11-character phone with a 5-character code enables only the
     * send button.
     */
    private fun checkInput(){
        val phoneNumber = binding.inputPhoneEditText.text.toString()
        val smsCode = binding.inputSMSCodeEditText.text.toString()

        // The send button stays disabled while a countdown is running
        if (phoneNumber.length == 11 && countDownTimer == null){
            binding.sendSmsBtn.backgroundTintList = ColorStateList.valueOf(getColor(R.color.primary_blue))
            binding.sendSmsBtn.setTextColor(getColor(R.color.on_primary_blue))
            binding.sendSmsBtn.isEnabled = true
            binding.sendSmsBtn.setOnClickListener { onSendSmsClick(phoneNumber, it) }
        }else{
            binding.sendSmsBtn.backgroundTintList = ColorStateList.valueOf(getColor(R.color.primary_container_blue))
            binding.sendSmsBtn.setTextColor(getColor(R.color.outline2))
            binding.sendSmsBtn.setOnClickListener(null)
            binding.sendSmsBtn.isEnabled = false
        }

        if (phoneNumber.length == 11 && smsCode.length == 6){
            binding.okBtn.backgroundTintList = ColorStateList.valueOf(getColor(R.color.primary_blue))
            binding.okBtn.setTextColor(getColor(R.color.on_primary_blue))
            binding.okBtn.isEnabled = true
            binding.okBtn.setOnClickListener { onVerifyClick(phoneNumber, smsCode, it) }
        }else{
            binding.okBtn.backgroundTintList = ColorStateList.valueOf(getColor(R.color.primary_container_blue))
            binding.okBtn.setTextColor(getColor(R.color.outline2))
            binding.okBtn.setOnClickListener(null)
            binding.okBtn.isEnabled = false
        }
    }

    private fun onSendSmsClick(phoneNumber: String, v: View){
        // Disabled while the request is pending and re-enabled in the callback. On success,
        // startSmsCountdown then calls checkInput, which disables the button again because the
        // timer is now set.
        binding.sendSmsBtn.isEnabled = false
        UserInfoManager.sendSMSCode(1, phoneNumber){ resultCode, msg ->
            binding.sendSmsBtn.isEnabled = true
            if (resultCode == 0){
                startSmsCountdown()
            }
            Toast.makeText(this@BindPhoneActivity, msg, Toast.LENGTH_SHORT).show()
        }

    }

    private fun onVerifyClick(phoneNumber: String, smsCode: String, v: View){
        // On result code 0 it requests fresh user info and closes the screen; the returned message
        // is shown whether or not verification succeeds.
        UserInfoManager.verifySMSCode(1, phoneNumber, smsCode){
            resultCode, msg ->
            if (resultCode == 0){
                UserInfoManager.getUserInfo()
                finish()
            }
            Toast.makeText(this@BindPhoneActivity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun startSmsCountdown(){
        countDownTimer?.cancel()
        // Runs for 60 seconds with one tick per second, so the label shows the whole seconds left,
        // for example 59 after the first tick.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L){
            override fun onTick(millisUntilFinished: Long) {
                binding.sendSmsBtn.text = getString(R.string.re_get_sms_code_countdown, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                countDownTimer = null
                binding.sendSmsBtn.text = getString(R.string.re_get_sms_code)
                // Re-enables the send button only if the phone field still holds 11 characters.
                checkInput()
            }
        }.start()
        // Runs at once so the send button turns disabled as soon as the countdown begins.
        checkInput()
    }
}
