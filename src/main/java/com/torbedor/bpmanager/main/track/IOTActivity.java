/*
 * Walks the user through finding, connecting to and measuring with one Bluetooth device that
 * advertises a fixed name, in three phases on one screen. onCreate checks runtime permissions
 * (Bluetooth ones on Android 12 and above, location ones below), requests any that are missing and
 * resumes in onRequestPermissionsResult. ensureBluetoothThenScan then scans at once or first runs
 * the SDK auth request. Each phase (startScan, the match branch of its callback, startMeasuring)
 * swaps the hint and animation, clears the handler and posts its own 500 ms dot tick plus a
 * timeout. handleMessage advances the dots and, on a timeout, shows a retry hint and button;
 * matchedDevice is what timeouts and onDestroy disconnect.
 */
package com.torbedor.bpmanager.main.track;

import app.device.scan.BleScanner;
import app.device.scan.BroadcastHelper;
import app.device.connect.DeviceTaskManager;
import app.ble.device.DeviceManager;
import app.ble.device.ScanController;
import app.dialog.util.BaseActivity;
import app.track.ui.ConnectDeviceClickListener;
import app.track.ui.DeviceStateCallback;
import app.track.ui.HideHintClickListener;
import app.track.ui.IOTAuthListener;
import app.track.ui.IOTFinishClickListener;
import app.track.ui.IOTHideClickListener;
import app.track.ui.IOTMenuClickListener;
import app.dialog.util.AppContextHolder;
import app.keyguard.util.WeakHandler;
import device.AppContext;
import app.device.scan.ScanCallback;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.torbedor.bpmanager.BPApplication;
import com.torbedor.bpmanager.R;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IOTActivity extends BaseActivity implements WeakHandler.HandlerCallback {

    /**
     * Tick codes, one per phase; handleMessage treats all three alike and reposts whichever one
     * arrived.
     */
    private static final int SCAN_MSG_ANIM = 1000;
    private static final int CONNECT_MSG_ANIM = 1001;
    private static final int MEASURE_MSG_ANIM = 1002;
    /**
     * Each timeout code is its tick code plus 1000 (2000, 2001, 2002), keeping the two sets
     * distinct so handleMessage can route timeouts to its default branch.
     */
    private static final int MAX_SCAN_TIME_OUT = SCAN_MSG_ANIM + 1000;
    private static final int MAX_CONNECT_TIME_OUT = CONNECT_MSG_ANIM + 1000;
    private static final int MAX_MEASURE_TIME_OUT = MEASURE_MSG_ANIM + 1000;

    /**
     * Value 0, used here as a Lottie repeat count, as a loop start and as Toast.LENGTH_SHORT.
     */
    public static final int IDLE_STATE = 0;
    /**
     * Filled lazily by getCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Carries the phase tick and timeout messages; each phase removes every message before
     * posting, so only one phase's pair is pending at a time.
     */
    public WeakHandler handler = new WeakHandler(this);
    /**
     * Set by the scan callback on a name match and never cleared in this class; while it is
     * non-null, the connect and measure timeouts and onDestroy send a disconnect for it.
     */
    public BluetoothDevice matchedDevice;

    /**
     * Gates scanning on the application's SDK auth flag: when it is set, scanning starts directly;
     * otherwise the SDK is initialised with the application and an auth request is made, with
     * IOTAuthListener given the result.
     */
    public final void ensureBluetoothThenScan() {
        BPApplication application = BPApplication.getInstance();
        if (application.getSdkAuthFlag().get()) {
            startScan();
        } else {
            AppContext.init(application);
            AppContext.requestAuth(new IOTAuthListener(this));
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_track_or_iot);
        ((ImageView) getCachedView(R.id.close)).setOnClickListener(new IOTFinishClickListener(this));
        ((TextView) getCachedView(R.id.title)).setText(getString(R.string.str__diybc_add_wuxian_device));
        ((ImageView) getCachedView(R.id.rightImageView)).setOnClickListener(new IOTMenuClickListener(this));
        // API 31 and above use the runtime Bluetooth permissions; older versions need location
        // permission for BLE scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};
            boolean granted = true;
            for (String permission : permissions) {
                // 0 is PackageManager.PERMISSION_GRANTED; the first missing permission ends the
                // check.
                if (ContextCompat.checkSelfPermission(AppContextHolder.Companion.getContext(), permission) != 0) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }
                // Request code 1000 is matched in onRequestPermissionsResult, which resumes the
                // flow; returning here means no scan starts until the user answers.
                requestPermissions(permissions, 1000);
                return;
            }
        } else {
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(AppContextHolder.Companion.getContext(), permission) != 0) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }
                requestPermissions(permissions, 1000);
                return;
            }
        }
        // Reached only when every needed permission is already held.
        ensureBluetoothThenScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan started in startScan, whether or not the scanner has already completed.
        BleScanner.getInstance().stopScan();
        // Rebuilds the descriptor with the same mac and codes used when connecting and asks the
        // SDK to disconnect it; nothing is sent if no device matched.
        if (matchedDevice != null) {
            SNDevice snDevice = new SNDevice();
            snDevice.mac = matchedDevice.getAddress();
            snDevice.productCode = "100019";
            snDevice.dataProtocolCode = "one_test_BPG_ble";
            snDevice.machineCode = "";
            AppContext.disconnect(kotlin.collections.CollectionsKt.mutableListOf(new SNDevice[]{snDevice}));
        }
        // Drops pending ticks and timeouts, and the device state callback, so none fires on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Unregisters from BroadcastHelper, which the match branch registers with; this runs even
        // when no match happened.
        BroadcastHelper.getInstance().unregister();
    }

    /**
     * Checks the cache first and falls back to findViewById, caching only non-null results, so a
     * missing id returns null and is looked up again on every call. Every caller here casts and
     * dereferences the result, so each id it uses must exist in activity_track_or_iot.
     */
    public View getCachedView(int id) {
        View cached = viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            cached = findViewById(id);
            if (cached == null) {
                return null;
            }
            viewCache.put(Integer.valueOf(id), cached);
        }
        return cached;
    }

    /**
     * Ends the current phase's timing: removing all handler messages stops the dot tick and any
     * pending timeout, the dots are cleared, and both animations stop repeating. It neither stops
     * the scan nor hides views.
     */
    public final void resetScanUi() {
        handler.removeCallbacksAndMessages(null);
        ((TextView) getCachedView(R.id.ellipsisTextView)).setText("");
        ((LottieAnimationView) getCachedView(R.id.scanAnim)).setRepeatCount(IDLE_STATE);
        ((LottieAnimationView) getCachedView(R.id.measureAnim)).setRepeatCount(IDLE_STATE);
    }

    /**
     * Scan phase: shows the scanning hint and the looping scan animation, hides the measure
     * animation and state button, resets the handler, then starts the BLE scan with a callback
     * that drives the connect phase.
     */
    public final void startScan() {
        ((TextView) getCachedView(R.id.hintTextView)).setText("正在扫描设备");
        ((Button) getCachedView(R.id.stateBtn)).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) getCachedView(R.id.measureAnim)).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) getCachedView(R.id.measureAnim)).setRepeatCount(IDLE_STATE);
        ((LottieAnimationView) getCachedView(R.id.scanAnim)).setVisibility(View.VISIBLE);
        ((LottieAnimationView) getCachedView(R.id.scanAnim)).setAlpha(1.0f);
        ((LottieAnimationView) getCachedView(R.id.scanAnim)).setRepeatCount(ValueAnimator.INFINITE);
        ((LottieAnimationView) getCachedView(R.id.scanAnim)).playAnimation();
        // Clears the ticks and timeouts of any earlier phase, so calling startScan again leaves no
        // old timeout pending; then a 500 ms tick and a 60 s scan timeout are posted.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(SCAN_MSG_ANIM, 500L);
        handler.sendEmptyMessageDelayed(MAX_SCAN_TIME_OUT, 60000L);
        ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void getScanResult(BluetoothDevice scanResult) {
                // Null results are ignored, and the name must equal the fixed name exactly, case
                // included. Every matching report repeats the whole connect setup, restarting the
                // connect timeout and registering a new state callback.
                boolean matched = false;
                if (scanResult != null) {
                    matched = "ClinkBlood".equals(scanResult.getName());
                }
                if (matched) {
                    // Stored before connecting, so the timeouts and onDestroy can disconnect it.
                    matchedDevice = scanResult;
                    String address = scanResult.getAddress();
                    ((TextView) getCachedView(R.id.hintTextView)).setText("正在连接设备");
                    ((Button) getCachedView(R.id.stateBtn)).setVisibility(View.INVISIBLE);
                    ((LottieAnimationView) getCachedView(R.id.measureAnim)).setVisibility(View.INVISIBLE);
                    ((LottieAnimationView) getCachedView(R.id.measureAnim)).setRepeatCount(IDLE_STATE);
                    ((LottieAnimationView) getCachedView(R.id.scanAnim)).setVisibility(View.VISIBLE);
                    ((LottieAnimationView) getCachedView(R.id.scanAnim)).setAlpha(1.0f);
                    ((LottieAnimationView) getCachedView(R.id.scanAnim)).setRepeatCount(ValueAnimator.INFINITE);
                    ((LottieAnimationView) getCachedView(R.id.scanAnim)).playAnimation();
                    // One-element list describing the matched device with fixed product and
                    // protocol codes; every disconnect in this class rebuilds the same values.
                    ArrayList<SNDevice> deviceList = new ArrayList<>();
                    SNDevice snDevice = new SNDevice();
                    snDevice.mac = address;
                    snDevice.productCode = "100019";
                    snDevice.dataProtocolCode = "one_test_BPG_ble";
                    snDevice.machineCode = "";
                    deviceList.add(snDevice);
                    // Switches the handler from scan to connect timing: the pending scan timeout
                    // is dropped and a 60 s connect timeout replaces it.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(CONNECT_MSG_ANIM, 500L);
                    handler.sendEmptyMessageDelayed(MAX_CONNECT_TIME_OUT, 60000L);
                    DeviceStateCallback stateCallback = new DeviceStateCallback(IOTActivity.this);
                    try {
                        BroadcastHelper.getInstance().register(stateCallback);
                        // With the single descriptor built above, whose protocol code is not
                        // GT2016_bt, sinoList ends up holding it and boothList stays empty.
                        if (deviceList.size() != 0) {
                            ArrayList<SNDevice> sinoList = new ArrayList<>();
                            ArrayList<SNDevice> boothList = new ArrayList<>();
                            ArrayList<SNDevice> otherList = new ArrayList<>();
                            int i = 0;
                            // GT2016_bt devices go to the booth manager, the rest to the standard one
                            while (i < deviceList.size()) {
                                SNDevice snDevice1 = (SNDevice) deviceList.get(i);
                                if ("GT2016_bt".equals(snDevice1.getDataProtocolCode())) {
                                    boothList.add(snDevice1);
                                } else {
                                    sinoList.add(snDevice1);
                                }
                                i = i + 1;
                            }
                            // sinoList goes to DeviceManager, which is then set as the
                            // ScanController listener before the timer starts.
                            DeviceManager.getInstance().addDevices(sinoList);
                            DeviceTaskManager.getInstance().startDevices(boothList);
                            DeviceTaskManager.getInstance().startDevices(otherList);
                            ScanController.getInstance().setListener(DeviceManager.getInstance());
                            ScanController.getInstance().startTimer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void getData(BluetoothDevice device, byte[] data) {
            }

            // Runs when the scanner finishes; with no match, it shows a not-found hint and
            // resetScanUi stops the scan-phase dots and timeout.
            @Override
            public void complete() {
                String text;
                TextView hintTextView = (TextView) getCachedView(R.id.hintTextView);
                BluetoothDevice bluetoothDevice = matchedDevice;
                if (bluetoothDevice == null) {
                    text = "扫描完成，未发现匹配设备";
                } else {
                    text = "扫描完成";
                }
                // Once a device has matched, the connect or measure phase owns the hint and timers.
                if (bluetoothDevice == null) {
                    hintTextView.setText(text);
                    resetScanUi();
                }
            }
        };
        BleScanner.getInstance().startScan(this, true, "", 100, null, scanCallback);
    }

    /**
     * Static entry for the measure phase that takes the activity explicitly: it shows the
     * measuring hint and animation in place of the scan one, swaps the handler to a 500 ms tick
     * and a 120 s timeout, and starts measuring.
     */
    public static final void startMeasuring(IOTActivity activity, SNDevice snDevice) {
        ((TextView) activity.getCachedView(R.id.hintTextView)).setText("正在测量");
        ((Button) activity.getCachedView(R.id.stateBtn)).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) activity.getCachedView(R.id.scanAnim)).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) activity.getCachedView(R.id.scanAnim)).setRepeatCount(0);
        ((LottieAnimationView) activity.getCachedView(R.id.measureAnim)).setVisibility(View.VISIBLE);
        ((LottieAnimationView) activity.getCachedView(R.id.measureAnim)).setAlpha(1.0f);
        ((LottieAnimationView) activity.getCachedView(R.id.measureAnim)).setRepeatCount(ValueAnimator.INFINITE);
        ((LottieAnimationView) activity.getCachedView(R.id.measureAnim)).playAnimation();

        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(MEASURE_MSG_ANIM, 500L);
        activity.handler.sendEmptyMessageDelayed(MAX_MEASURE_TIME_OUT, 120000L);
        try {
            // GT2016_bt devices go to DeviceTaskManager.finishDevice and all others to
            // DeviceManager.startMeasure; a failure is only printed, and the 120 s timeout reports
            // it.
            if ("GT2016_bt".equals(snDevice.getDataProtocolCode())) {
                DeviceTaskManager.getInstance().finishDevice(snDevice);
            } else {
                DeviceManager.getInstance().startMeasure(snDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on msg.what: the three tick codes advance the dots and repost themselves, the
     * three timeout codes end their phase, and any other code is ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SCAN_MSG_ANIM:
            case CONNECT_MSG_ANIM:
            case MEASURE_MSG_ANIM:
                // Cycles the trailing dots: "" -> "." -> ".." -> "..." -> ""
                CharSequence ellipsisText = ((TextView) getCachedView(R.id.ellipsisTextView)).getText();
                // Counts the dots in the current text; StringsKt.contains(".", ch, false) is true
                // only when ch is a dot.
                int dotCount = 0;
                for (int i = IDLE_STATE; i < ellipsisText.length(); i++) {
                    char ch = ellipsisText.charAt(i);
                    if (kotlin.text.StringsKt.contains(".", ch, false)) {
                        dotCount++;
                    }
                }
                // A count above 3 matches no branch and leaves the text unchanged, but the tick
                // still reposts.
                if (dotCount == 0) {
                    ((TextView) getCachedView(R.id.ellipsisTextView)).setText(".");
                } else if (dotCount == 1) {
                    ((TextView) getCachedView(R.id.ellipsisTextView)).setText("..");
                } else if (dotCount == 2) {
                    ((TextView) getCachedView(R.id.ellipsisTextView)).setText("...");
                } else if (dotCount == 3) {
                    ((TextView) getCachedView(R.id.ellipsisTextView)).setText("");
                }
                // Reposting with the same what keeps one tick alive per phase until handler
                // messages are removed.
                this.handler.sendEmptyMessageDelayed(msg.what, 500L);
                return;
            default:
                switch (msg.what) {
                    // Scan timeout, 60 s after startScan: stops the scan, shows the hint and
                    // checklist with a rescan button, then resetScanUi drops the tick.
                    case MAX_SCAN_TIME_OUT:
                        BleScanner.getInstance().stopScan();
                        TextView hintTextView = (TextView) getCachedView(R.id.hintTextView);
                        hintTextView.setText("扫描设备超时，请确保");
                        TextView thirdHint = (TextView) getCachedView(R.id.short_hint_text);
                        thirdHint.setVisibility(View.VISIBLE);
                        thirdHint.setText("1、血压计处于打开状态\n2、手机蓝牙处于打开状态\n3、授予APP蓝牙或位置信息权限");

                        Button stateBtn = (Button) getCachedView(R.id.stateBtn);
                        stateBtn.setVisibility(View.VISIBLE);
                        stateBtn.setText("重新扫描");
                        stateBtn.setOnClickListener(new HideHintClickListener(this));
                        resetScanUi();
                        return;
                    // Connect timeout: disconnects the matched device first, then shows the same
                    // hint and checklist with a reconnect button.
                    case MAX_CONNECT_TIME_OUT:
                        if (matchedDevice != null) {
                            SNDevice snDevice = new SNDevice();
                            snDevice.mac = matchedDevice.getAddress();
                            snDevice.productCode = "100019";
                            snDevice.dataProtocolCode = "one_test_BPG_ble";
                            snDevice.machineCode = "";
                            AppContext.disconnect(kotlin.collections.CollectionsKt.mutableListOf(new SNDevice[]{snDevice}));
                        }
                        TextView hintTextView1 = (TextView) getCachedView(R.id.hintTextView);
                        hintTextView1.setText("连接设备超时，请确保");
                        TextView shortHint = (TextView) getCachedView(R.id.short_hint_text);
                        shortHint.setVisibility(View.VISIBLE);
                        shortHint.setText("1、血压计处于打开状态\n2、手机蓝牙处于打开状态\n3、授予APP蓝牙或位置信息权限");

                        Button stateBtn1 = (Button) getCachedView(R.id.stateBtn);
                        stateBtn1.setVisibility(View.VISIBLE);
                        stateBtn1.setText("重新连接");
                        stateBtn1.setOnClickListener(new ConnectDeviceClickListener(this));
                        resetScanUi();
                        return;
                    // Measure timeout, 120 s after startMeasuring: the same handling as the
                    // connect timeout, with a remeasure button.
                    case MAX_MEASURE_TIME_OUT:
                        if (matchedDevice != null) {
                            SNDevice snDevice2 = new SNDevice();
                            snDevice2.mac = matchedDevice.getAddress();
                            snDevice2.productCode = "100019";
                            snDevice2.dataProtocolCode = "one_test_BPG_ble";
                            snDevice2.machineCode = "";
                            AppContext.disconnect(kotlin.collections.CollectionsKt.mutableListOf(new SNDevice[]{snDevice2}));
                        }
                        TextView hintTextView2 = (TextView) getCachedView(R.id.hintTextView);
                        hintTextView2.setText("测量超时，请确保");
                        TextView thirdHint1 = (TextView) getCachedView(R.id.short_hint_text);
                        thirdHint1.setVisibility(View.VISIBLE);
                        thirdHint1.setText("1、血压计处于打开状态\n2、手机蓝牙处于打开状态\n3、授予APP蓝牙或位置信息权限");

                        Button stateBtn2 = (Button) getCachedView(R.id.stateBtn);
                        stateBtn2.setVisibility(View.VISIBLE);
                        stateBtn2.setText("重新测量");
                        stateBtn2.setOnClickListener(new IOTHideClickListener(this));
                        resetScanUi();
                        return;
                    default:
                        return;
                }
        }
    }


    /**
     * Handles only request code 1000 from onCreate. The first denied result shows a long toast (1
     * is Toast.LENGTH_LONG) and stops without scanning; if all are granted, a short toast is shown
     * and the auth-and-scan flow resumes. An empty grantResults array skips the loop and is
     * handled as granted.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        if (i == 1000) {
            for (int result : grantResults) {
                if (result != 0) {
                    Toast.makeText(this, "权限获取失败，请授予APP蓝牙或位置信息权限", 1).show();
                    return;
                }
            }
            Toast.makeText(this, "权限获取成功", IDLE_STATE).show();
            ensureBluetoothThenScan();
        }
    }

}
