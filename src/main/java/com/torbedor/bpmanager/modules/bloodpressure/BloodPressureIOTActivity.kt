/*
 * Runs the flow that connects to a Bluetooth blood pressure meter, takes a reading and passes it
 * to BloodPressureAddActivity. Only permanent members reach the flow, and it runs in a fixed
 * order: permission check, one-time SDK authorization, a BLE scan that accepts the first device
 * named ClinkBlood, a connect through the device layer, then a measure command. Each phase reports
 * back through callbacks. Every phase first clears one shared handler, then queues a 500 ms
 * ellipsis tick and a timeout message for itself, and resetUi clears the handler again when the
 * phase ends. connectedDevice is shared by the scan callback, the timeout branches and onDestroy,
 * which use it to disconnect the meter.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.Toast
import com.torbedor.bpmanager.BPApplication
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.CommonWebViewActivity
import com.torbedor.bpmanager.databinding.ActivityBloodpressureIotBinding
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.permission.HBPermissionManager
import com.calvidex.cnframework.user.UserInfoManager
import app.keyguard.util.WeakHandler
import com.calvidex.cnframework.weixin.WXManager
import com.dortano.multicriteriasdk.bean.BaseDetectionData
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState
import com.dortano.multicriteriasdk.entity.DeviceDetectionState
import com.dortano.multicriteriasdk.entity.SNDevice
import com.dortano.multicriteriasdk.utils.LogUtils
import org.json.JSONObject
import statusbar.StatusBarUtils
import app.ble.device.DeviceManager
import app.ble.device.ScanController
import app.device.scan.BleScanner
import app.device.scan.BroadcastHelper
import app.device.scan.ScanCallback
import device.AppContext
import device.receive.MeasureCallback

/**
 * The activity is its own handler callback, so every message queued on handler, both ticks and
 * timeouts, arrives at handleMessage on this instance.
 */
class BloodPressureIOTActivity: BaseActivity(), WeakHandler.HandlerCallback {

    companion object

    private lateinit var binding: ActivityBloodpressureIotBinding

    /**
     * This is set only by the first scan result that matches and is never reset to null in this
     * class, so after a rescan it still holds the earlier device until a new match replaces it.
     */
    private var connectedDevice: BluetoothDevice? = null

    /**
     * This is the single handler that all phases share. Because startScan, connectDevice,
     * startMeasure and resetUi each call removeCallbacksAndMessages(null), whichever of them runs
     * last decides which ticks, timeouts and delayed runnables stay queued.
     */
    private val handler = WeakHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodpressureIotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is pushed down by the status bar height so its content does not overlap the
        // status bar area.
        binding.toolbar.let { toolbar ->
            val layoutParams = toolbar.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
            toolbar.layoutParams = layoutParams

            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Every menu item, known or not, returns true, so the click always counts as consumed.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.navigation_setting_bluetooth -> {
                        // bluetoothManager.adapter can be null on hardware without Bluetooth. The
                        // resulting exception is caught and only printed, so that menu item then
                        // does nothing.
                        try {
                            val bluetoothManager =
                                getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                            val bluetoothAdapter = bluetoothManager.adapter
                            if (bluetoothAdapter.isEnabled) {
                                Toast.makeText(
                                    this@BloodPressureIOTActivity,
                                    "蓝牙已打开~",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                //打开手机系统蓝牙设置页面
                                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // This repeats the permission sets that checkPermissions uses. If they are
                    // missing, it opens the app's system details page instead of showing a runtime
                    // request, so the user grants them by hand.
                    R.id.navigation_setting_app_permission -> {
                        // From Android 12 (API 31), BLE scanning and connecting need the
                        // BLUETOOTH_* runtime permissions. Earlier versions need location
                        // permission for scans instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (HBPermissionManager.isPermissionGranted(
                                    arrayOf(
                                        Manifest.permission.BLUETOOTH_SCAN,
                                        Manifest.permission.BLUETOOTH_ADVERTISE,
                                        Manifest.permission.BLUETOOTH_CONNECT
                                    )
                                )
                            ) {
                                Toast.makeText(
                                    this@BloodPressureIOTActivity,
                                    "权限已授予~",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", getPackageName(), null)
                                startActivity(intent)
                            }
                        } else {
                            if (HBPermissionManager.isPermissionGranted(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                )
                            ) {
                                Toast.makeText(
                                    this@BloodPressureIOTActivity,
                                    "权限已授予~",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", getPackageName(), null)
                                startActivity(intent)
                            }
                        }
                    }

                    R.id.navigation_customer -> {
                        //用户反馈
                        WXManager.openCustomerServiceChat("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                    }

                    R.id.navigation_user_manual -> {
                        //查看使用说明
                        val intent = SingleTopIntent(this, CommonWebViewActivity::class.java)
                        intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.user_manual))
                        intent.putExtra("EXTRA_KEY_URL", "http://www.manual-site.example/index.php/portofolio/%e8%a1%80%e5%8e%8b%e8%ae%b0%e5%bd%95%e5%8a%a9%e6%89%8bapp/%e8%a1%80%e5%8e%8b%e6%b5%8b%e9%87%8f%e4%bd%bf%e7%94%a8%e8%af%b4%e6%98%8e/")
                        startActivity(intent)
                    }
                }
                true
            }
        }
        // The Bluetooth flow starts only for permanent members. Other users get the guide layout,
        // and checkPermissions is never called for them, so no scan or SDK work happens.
        if (UserInfoManager.isPermanentMemberUser()) {
            binding.measureLayout.visibility = View.VISIBLE
            binding.guideLayout.visibility = View.GONE
            checkPermissions()
        } else {
            binding.guideLayout.visibility = View.VISIBLE
            binding.measureLayout.visibility = View.GONE
            //如果字体很大的情况，整个概述布局隐藏
            if (getFontScale() > 1) {
                binding.descLayout.visibility = View.GONE
            }
            binding.guideButton.setOnClickListener {
                // This passes the fixed string "iot_bp_measure" to RemoveAdsActivity.start
                // unchanged.
                RemoveAdsActivity.start(
                    this@BloodPressureIOTActivity,
                    "iot_bp_measure"
                )
            }
            binding.manualButton.setOnClickListener {
                val intent = SingleTopIntent(this, CommonWebViewActivity::class.java)
                intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.user_manual))
                intent.putExtra("EXTRA_KEY_URL", "http://www.manual-site.example/index.php/portofolio/%e8%a1%80%e5%8e%8b%e8%ae%b0%e5%bd%95%e5%8a%a9%e6%89%8bapp/%e8%a1%80%e5%8e%8b%e6%b5%8b%e9%87%8f%e4%bd%bf%e7%94%a8%e8%af%b4%e6%98%8e/")
                startActivity(intent)
            }
        }
    }

    /**
     * When the screen closes, scanning stops and the matched meter is disconnected. The SNDevice
     * fields repeat the ones used in connectDevice, so the device layer gets the same product and
     * protocol codes for that MAC.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleScanner.getInstance().stopScan()
        if (connectedDevice != null) {
            AppContext.disconnect(
                listOf(
                    SNDevice().apply {
                        mac = connectedDevice!!.address
                        productCode = "100019"
                        dataProtocolCode = "one_test_BPG_ble"
                        machineCode = ""
                    }
                )
            )
        }
        // Pending ticks, timeouts and the delayed measure command must not run against a destroyed
        // activity, nor may the device listener registered in the connect phase.
        handler.removeCallbacksAndMessages(null)
        BroadcastHelper.getInstance().unregister()
    }

    /**
     * With the permissions already granted, this goes straight to authorizeAndScan. Otherwise a
     * dialog either requests them, with the answer arriving in onRequestPermissionsResult, or
     * closes the activity if the user cancels.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (HBPermissionManager.isPermissionGranted(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            ) {
                authorizeAndScan()
            } else {
                SimpleAlert(
                    this@BloodPressureIOTActivity,
                    "连接设备需要您开启蓝牙和位置信息权限",
                    "去开启",
                    "取消"
                ).apply {
                    // The confirm action only requests the permissions. Scanning goes on in
                    // onRequestPermissionsResult, and only when the request code there is 1000.
                    confirmListener = {
                        HBPermissionManager.requestPermission(
                            this@BloodPressureIOTActivity,
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        )
                    }
                    cancelListener = {
                        this@BloodPressureIOTActivity.finish()
                    }
                    showDialog(this)
                }
            }
        } else {
            if (HBPermissionManager.isPermissionGranted(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            ) {
                authorizeAndScan()
            } else {
                SimpleAlert(
                    this@BloodPressureIOTActivity,
                    "连接设备需要您开启蓝牙和位置信息权限",
                    "去开启",
                    "取消"
                ).apply {
                    confirmListener = {
                        HBPermissionManager.requestPermission(
                            this@BloodPressureIOTActivity,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                    cancelListener = {
                        this@BloodPressureIOTActivity.finish()
                    }
                    showDialog(this)
                }
            }
        }
    }

    /**
     * Results with any other request code go only to super. For code 1000, one denied entry makes
     * the whole request count as failed and the flow stops after a toast, with no retry offered on
     * this screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            var hasRejectedPermission = false
            // An empty grantResults array leaves hasRejectedPermission false, so that case goes on
            // to authorizeAndScan the same as a full grant.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasRejectedPermission = true
                    break
                }
            }
            if (hasRejectedPermission) {
                Toast.makeText(
                    this@BloodPressureIOTActivity,
                    "权限获取失败，请授予APP蓝牙或位置信息权限",
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            Toast.makeText(this@BloodPressureIOTActivity, "权限获取成功", Toast.LENGTH_SHORT).show()
            authorizeAndScan()
        }
    }

    /**
     * The authorization flag is kept on the application object, so it survives across activity
     * instances. After one success, later visits scan at once without a new auth request.
     */
    private fun authorizeAndScan() {
        val app = BPApplication
        if (app.getInstance().getSdkAuthFlag().get()) {
            startScan()
        } else {
            AppContext.init(app.getInstance())
            // Any result code other than 10000 is ignored. The screen keeps its current state,
            // with no scan, message or timeout started.
            AppContext.requestAuth {
                // 10000: SDK authorization succeeded
                if (it.code == 10000) {
                    BPApplication.getInstance().getSdkAuthFlag().set(true)
                    // startScan is queued on the activity's handler rather than called inside the
                    // SDK callback. If this auth round began startScan earlier, a later clear of
                    // the handler also drops this runnable.
                    handler.post {
                        startScan()
                    }
                }
            }
        }
    }

    /**
     * The scan phase runs the tick with what 1000 every 500 ms and sets timeout 2000 after 60 s.
     * Whichever comes first of a matching device, the scanner's complete callback or the timeout
     * ends the phase.
     */
    private fun startScan() {
        binding.statusDescription.text = "正在扫描设备"
        binding.operateButton.visibility = View.INVISIBLE
        binding.heartLottieView.visibility = View.INVISIBLE
        binding.heartLottieView.repeatCount = 0
        binding.bluetoothLottieView.visibility = View.VISIBLE
        binding.bluetoothLottieView.alpha = 1f
        binding.bluetoothLottieView.repeatCount = Animation.INFINITE
        binding.bluetoothLottieView.playAnimation()
        // This clear drops every tick, timeout and delayed command left from an earlier phase, so
        // a rescan from any error state starts with a clean queue.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(1000, 500L)
        handler.sendEmptyMessageDelayed(2000, 60000L)
        BleScanner.getInstance().startScan(this, true, "", 100, null, object : ScanCallback {
            override fun getScanResult(device: BluetoothDevice?) {
                LogUtils.d("MyTest", "getScanResult: " + device)
                if (device == null) {
                    return
                }
                // Only an exact, case-sensitive name match is accepted. A device with a null name
                // fails TextUtils.equals and is skipped.
                if (!TextUtils.equals(device.name, "ClinkBlood")) {
                    return
                }
                // The first accepted device stops the scan and starts a connect. It is the one that
                // disconnect calls target later.
                connectedDevice = device
                BleScanner.getInstance().stopScan()
                connectDevice(device.address)
            }

            // Raw advertisement data is not used. Readings arrive through the MeasureCallback
            // registered in connectDevice.
            override fun getData(device: BluetoothDevice?, data: ByteArray?) {
            }

            // When a device was matched, the connect phase has already taken over, and only the
            // status text changes here. Without a match the user gets a rescan button. Both
            // branches end in resetUi, which clears whatever handler messages are queued when
            // complete runs.
            override fun complete() {
                if (connectedDevice != null) {
                    binding.statusDescription.text = "扫描完成"
                } else {
                    binding.statusDescription.text = "扫描完成，未发现匹配设备"
                    binding.operateButton.visibility = View.VISIBLE
                    binding.operateButton.text = "重新扫描"
                    binding.operateButton.setOnClickListener {
                        binding.detailTextView.visibility = View.GONE
                        this@BloodPressureIOTActivity.startScan()
                    }
                }
                this@BloodPressureIOTActivity.resetUi()
            }
        })
    }

    /**
     * The connect phase queues tick 1001 and timeout 2001 after 60 s, registers a listener for
     * connection and measurement events, and hands the meter to the device layer. That listener
     * handles the result of connecting and, later, of measuring.
     */
    private fun connectDevice(macAddress: String) {
        binding.statusDescription.text = "正在连接设备"
        binding.operateButton.visibility = View.INVISIBLE
        binding.heartLottieView.visibility = View.INVISIBLE
        binding.heartLottieView.repeatCount = 0
        binding.bluetoothLottieView.visibility = View.VISIBLE
        binding.bluetoothLottieView.alpha = 1f
        binding.bluetoothLottieView.repeatCount = Animation.INFINITE
        binding.bluetoothLottieView.playAnimation()
        // The device is identified by its MAC plus fixed product and protocol codes. onDestroy and
        // the 2001 and 2002 timeouts build the same SNDevice to disconnect it.
        val devices = ArrayList<SNDevice>()
        devices.add(
            SNDevice().apply {
                mac = macAddress
                productCode = "100019"
                dataProtocolCode =
                    "one_test_BPG_ble"
                machineCode = ""
            })
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(1001, 500L)
        handler.sendEmptyMessageDelayed(2001, 60000L)
        BroadcastHelper.getInstance().register(object : MeasureCallback {
            override fun onDetectionStateChange(
                device: SNDevice,
                detectionState: DeviceDetectionState
            ) {
            }

            // The SDK message text is shown first, then the code picks the action: "02" offers a
            // new measurement, and "04" or "05" is parsed as a result. Any other code only updates
            // the status text and leaves the handler's queued messages as they are.
            override fun onDetectionData(device: SNDevice, baseDetectionData: BaseDetectionData) {
                binding.statusDescription.text = baseDetectionData.msg
                when (baseDetectionData.code) {
                    "02" -> {
                        binding.operateButton.visibility = View.VISIBLE
                        binding.operateButton.text = "重新测量"
                        binding.operateButton.setOnClickListener {
                            binding.detailTextView.visibility = View.GONE
                            this@BloodPressureIOTActivity.startMeasure(device)
                        }
                        this@BloodPressureIOTActivity.resetUi()
                    }
                    "04", "05" -> {
                        // Defaults 100, 75 and 70 are used only when "result" or the field's
                        // object is missing, since optString on an existing object returns an
                        // empty string, never null. For example,
                        // {"result":{"BloodMeasureHigh":{"value":"128"}}} gives 128/75/70. An
                        // empty or non-numeric value makes parseInt throw, which lands in the
                        // catch below.
                        try {
                            val dataJson = JSONObject(baseDetectionData.data)
                            val systolic: Int = dataJson.optJSONObject("result")?.optJSONObject("BloodMeasureHigh")?.optString("value")?.let {
                                Integer.parseInt(it)
                            } ?: 100
                            val diastolic: Int = dataJson.optJSONObject("result")?.optJSONObject("BloodMeasureLow")?.optString("value")?.let {
                                Integer.parseInt(it)
                            } ?: 75
                            val pulse: Int = dataJson.optJSONObject("result")?.optJSONObject("P")?.optString("value")?.let {
                                Integer.parseInt(it)
                            } ?: 70
                            // On success the values go as int extras to the add screen and this
                            // activity finishes. The resetUi after the try block still runs on the
                            // finishing instance and cancels the pending measure timeout.
                            startActivity(SingleTopIntent(this@BloodPressureIOTActivity, BloodPressureAddActivity::class.java).apply {
                                putExtra("EXTRA_MEASURED_SYSTOLIC_BP", systolic)
                                putExtra("EXTRA_MEASURED_DIASTOLIC_BP", diastolic)
                                putExtra("EXTRA_MEASURED_PULSE", pulse)
                            })
                            finish()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            binding.statusDescription.text = "数据解析错误"
                            binding.operateButton.visibility = View.VISIBLE
                            binding.operateButton.text = "重新测量"
                            binding.operateButton.setOnClickListener {
                                binding.detailTextView.visibility = View.GONE
                                this@BloodPressureIOTActivity.startMeasure(device)
                            }
                        }
                        this@BloodPressureIOTActivity.resetUi()
                    }
                }
            }

            override fun onDeviceStateChange(
                device: SNDevice,
                connectionState: BoothDeviceConnectState
            ) {
                // A non-empty SDK description is shown at first, but both branches below then
                // replace the status with their own fixed text.
                connectionState.description?.let {
                    if (it.isNotEmpty()) {
                        binding.statusDescription.text = connectionState.description
                    }
                }
                // Only state 2 counts as connected. Every other state code counts as disconnected,
                // and its button goes back to a full scan, not a reconnect.
                when(connectionState.state) {
                    // 2: device connected
                    2 -> {
                        // The Bluetooth animation fades out while the heart animation fades in.
                        // Setting progress to 1 shows the heart's final frame without starting
                        // playback.
                        binding.bluetoothLottieView.animate().alpha(0f).withEndAction {
                            binding.bluetoothLottieView.visibility = View.INVISIBLE
                        }.start()
                        binding.heartLottieView.visibility = View.VISIBLE
                        binding.heartLottieView.alpha = 0f
                        binding.heartLottieView.animate().alpha(1f).start()
                        binding.heartLottieView.progress = 1f
                        binding.operateButton.visibility = View.VISIBLE
                        binding.statusDescription.text = "设备已连接"
                        binding.operateButton.text = "开始测量"
                        binding.operateButton.setOnClickListener {
                            binding.detailTextView.visibility = View.GONE
                            this@BloodPressureIOTActivity.startMeasure(device)
                        }
                    }
                    else -> {
                        binding.operateButton.visibility = View.VISIBLE
                        binding.statusDescription.text = "设备已断开"
                        binding.operateButton.text = "连接设备"
                        binding.operateButton.setOnClickListener {
                            binding.detailTextView.visibility = View.GONE
                            this@BloodPressureIOTActivity.startScan()
                        }
                    }
                }
                // resetUi runs after every connection event, so any state change, even a
                // disconnect, cancels connect timeout 2001 and the tick.
                this@BloodPressureIOTActivity.resetUi()
            }
        })
        // The device layer connects the listed devices once the periodic scan sees them.
        DeviceManager.getInstance().addDevices(devices)
        // The listener is set before the timer starts, so the first periodic scan already reports
        // to DeviceManager.
        ScanController.getInstance().setListener(DeviceManager.getInstance())
        ScanController.getInstance().startTimer()
    }

    /**
     * The measure phase switches from the Bluetooth animation to a looping heart animation, runs
     * tick 1002, and waits for "04" or "05" data in the listener from connectDevice.
     */
    private fun startMeasure(device: SNDevice) {
        binding.statusDescription.text = "正在测量"
        binding.operateButton.visibility = View.INVISIBLE
        binding.bluetoothLottieView.visibility = View.INVISIBLE
        binding.bluetoothLottieView.repeatCount = 0
        binding.heartLottieView.visibility = View.VISIBLE
        binding.heartLottieView.alpha = 1f
        binding.heartLottieView.repeatCount = Animation.INFINITE
        binding.heartLottieView.playAnimation()
        // This clear also removes any delayed measure command still pending from an earlier tap. The
        // measurement then has 120 s before timeout 2002 fires.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(1002, 500L)
        handler.sendEmptyMessageDelayed(2002, 120000L)
        // The measure command reaches the device 2 s after the animation starts. resetUi, or a new
        // phase, removes this runnable if it runs before those 2 s are up.
        handler.postDelayed({
            DeviceManager.getInstance().startMeasure(device)
        }, 2000L)
    }

    /**
     * Setting repeatCount to 0 lets each looping animation finish its current cycle and stop,
     * instead of cutting off mid-frame.
     */
    private fun resetUi() {
        // This also cancels any pending timeout and the delayed measure command, so every terminal state
        // goes through here to stop further handler work.
        handler.removeCallbacksAndMessages(null)
        // Clearing the dots matters because the tick in handleMessage counts existing dots, so the
        // next phase's ellipsis starts again from one dot.
        binding.ellipsisTextView.text = ""
        binding.bluetoothLottieView.repeatCount = 0
        binding.heartLottieView.repeatCount = 0
    }

    /**
     * Messages 1000 to 1002 are the ellipsis ticks for scan, connect and measure. Messages 2000 to
     * 2002 are the matching timeouts. Only the message codes that the current phase queued are
     * pending, since each phase clears the handler before it queues its own.
     */
    override fun handleMessage(msg: Message) {
        when(msg.what) {
            // The dots cycle with the count: 0 becomes ".", 1 becomes "..", 2 becomes "..." and 3
            // becomes empty. Any other count, such as 4 from text set elsewhere, leaves the text
            // unchanged. Each tick queues itself again with the same what, so it runs until the
            // handler is cleared.
            1000, 1001, 1002 -> {
                val str = "."
                var count = 0
                for (i in 0 until binding.ellipsisTextView.text.length) {
                    if (str.contains(binding.ellipsisTextView.text[i])) {
                        count++
                    }
                }
                when (count) {
                    3 -> {
                        binding.ellipsisTextView.text = ""
                    }

                    2 -> {
                        binding.ellipsisTextView.text = "..."
                    }

                    1 -> {
                        binding.ellipsisTextView.text = ".."
                    }

                    0 -> {
                        binding.ellipsisTextView.text = "."
                    }
                }
                handler.sendEmptyMessageDelayed(msg.what, 500L)
            }

            // Scan timeout after 60 s: the scan is stopped here because the scanner's own complete
            // callback may not have fired yet. The retry button starts a new scan.
            2000 -> {
                BleScanner.getInstance().stopScan()
                binding.statusDescription.text = "扫描设备超时，请确保"
                binding.detailTextView.visibility = View.VISIBLE
                binding.detailTextView.text =
                    "1、血压计处于打开状态\n2、手机蓝牙处于打开状态\n3、授予APP蓝牙或位置信息权限"
                binding.operateButton.visibility = View.VISIBLE
                binding.operateButton.text = "重新扫描"
                binding.operateButton.setOnClickListener {
                    binding.detailTextView.visibility = View.GONE
                    this@BloodPressureIOTActivity.startScan()
                }
                resetUi()
            }

            // Connect timeout after 60 s: the matched device, if any, is disconnected first so the
            // device layer stops trying. The retry button goes back to scanning, not straight to
            // connectDevice.
            2001 -> {
                if (connectedDevice != null) {
                    val devices = ArrayList<SNDevice>()
                    devices.add(
                        SNDevice().apply {
                            mac = connectedDevice!!.address
                            productCode = "100019"
                            dataProtocolCode =
                                "one_test_BPG_ble"
                            machineCode = ""
                        })
                    AppContext.disconnect(devices)
                }
                binding.statusDescription.text = "连接设备超时，请确保"
                binding.detailTextView.visibility = View.VISIBLE
                binding.detailTextView.text =
                    "1、血压计处于打开状态\n2、手机蓝牙处于打开状态\n3、授予APP蓝牙或位置信息权限"
                binding.operateButton.visibility = View.VISIBLE
                binding.operateButton.text = "重新连接"
                binding.operateButton.setOnClickListener {
                    binding.detailTextView.visibility = View.GONE
                    this@BloodPressureIOTActivity.startScan()
                }
                resetUi()
            }

            // Measure timeout after 120 s: this disconnects the meter the same way as 2001.
            // Although the button reads as a new measurement, it calls startScan, so the user
            // scans and connects again before measuring.
            2002 -> {
                if (connectedDevice != null) {
                    val devices = ArrayList<SNDevice>()
                    devices.add(
                        SNDevice().apply {
                            mac = connectedDevice!!.address
                            productCode = "100019"
                            dataProtocolCode =
                                "one_test_BPG_ble"
                            machineCode = ""
                        })
                    AppContext.disconnect(devices)
                }
                binding.statusDescription.text = "测量超时，请确保"
                binding.detailTextView.visibility = View.VISIBLE
                binding.detailTextView.text =
                    "1、血压计处于打开状态\n2、手机蓝牙处于打开状态\n3、授予APP蓝牙或位置信息权限"
                binding.operateButton.visibility = View.VISIBLE
                binding.operateButton.text = "重新测量"
                binding.operateButton.setOnClickListener {
                    binding.detailTextView.visibility = View.GONE
                    this@BloodPressureIOTActivity.startScan()
                }
                resetUi()
            }
        }
    }
}
