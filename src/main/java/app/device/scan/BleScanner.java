package app.device.scan;

import app.device.connect.BluetoothScanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.clj.fastble.data.BleDevice;

import e.f.a.c.i_2;
import e.f.a.f.e_2;

import f.a.j_2;
import f.a.s.d_2;
import f.a.t.e.b.h_2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Function:   蓝牙扫描
 */
public class BleScanner  {



    public static final String TAG = "c";
    public BluetoothScanner helper;
    public f.a.p.b_2 subscription;
    public boolean scanning = false;

    public static class ScannerHolder {
        public static BleScanner instance;

        public static BleScanner getInstance() {
            return instance;
        }

        public static BleScanner setInstance(BleScanner scanner) {
            instance = scanner;
            return instance;
        }
    }

    public static BleScanner getInstance() {
        if (ScannerHolder.getInstance() == null) {
            ScannerHolder.setInstance(new BleScanner());
        }
        return ScannerHolder.getInstance();
    }


    public void close() {
        stopScan();
    }
    /**
     * 初始化
     * @param context   APPLoaction
     */
    public void init(Context context) {
        helper = new BluetoothScanner(context);
    }

    /**
     * 开始扫描
     *
     *
     * @param useBleLib   true 就是官方SDK中的扫描 false 就是普通扫描
     * @param names     蓝牙名字（传null就是不过滤）
     * @param scanTime  搜索时间
     * @param mac       蓝牙mac
     * @param callback  回调
     */
    public void startScan(Context context ,boolean useBleLib, String names, int scanTime, String mac, @NonNull e.m.a.b_2 callback) {
        // Chooses between the library BLE scan and classic discovery run through the Rx pipeline.
        if(useBleLib) {
            scanWithBleLib(context, names, scanTime, mac, callback);
        } else {
             scanWithRx(context, names, scanTime, mac, callback);
        }

    }

    /**
     * 普通蓝牙扫描
     *
     * @param names
     * @param scanTime
     * @param mac
     * @param callback
     */
    public final void scanWithRx(Context context, String names, int scanTime, String mac, @NonNull e.m.a.b_2 callback) {

        // A new scanner is created on every call, replacing any one set by init.
        helper = new BluetoothScanner(context);

        if (!helper.startDiscovery()) {
            return;
        }
        f.a.f_2<BluetoothDevice> flowable = helper.discoverDevices();
        d_2<BluetoothDevice> filter = new d_2<BluetoothDevice>() {
            @Override
            public boolean test(BluetoothDevice device) {

                // 得到BluetoothDevice
                String name = device.getName();
                // 有输入的信息，添加到连接列表中
                if (!TextUtils.isEmpty(mac))
                    return mac.equals(device.getAddress());

                // 没有名字, 直接忽略
                if (!TextUtils.isEmpty(name)) {
                    // 有的名称中包含匹配, 正确匹配到则添加
                    if (!TextUtils.isEmpty(names)) {
                        // Names are comma-separated, case-insensitive substrings; unlike the BLE
                        // path, parts are not trimmed, so "a, b" looks for " b".
                        for (String dname : names.split(",")) {
                            if (name.toLowerCase().contains(dname.toLowerCase())) {
                                return true;
                            }
                        }

                        // A name filter was given and nothing matched.
                        return false;
                    }

                    // With no filter, every named device passes.
                    return true;
                }

                return false;
            }
        };
        f.a.t.e.b.d_2 filtered = new f.a.t.e.b.d_2<>(flowable, filter);
        // 按设备地址去重
        f.a.s.c_2<BluetoothDevice, String> addressKey = new f.a.s.c_2<BluetoothDevice, String>() {
            @Override
            public String apply(BluetoothDevice bluetoothDevice) {
                return bluetoothDevice.getAddress();
            }
        };
        // Each address is emitted only once per scan, even if discovery reports the device again.
        f.a.t.e.b.c_2 distinct = new f.a.t.e.b.c_2<>(filtered, addressKey, f.a.t.b.a_2.d_2.INSTANCE);

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        j_2 timeoutScheduler = f.a.u.a_2.b;
        // 扫描时长为 scanTime * 100 毫秒
        h_2 timeout = new h_2<>(distinct, scanTime * 100, timeUnit, timeoutScheduler, null);
        j_2 workScheduler = f.a.u.a_2.c;
        f.a.f_2 scheduled = new f.a.t.e.b.g_2<>(timeout, workScheduler);
        j_2 callbackScheduler = f.a.o.b.a_2.a;

        subscription = scheduled.b(callbackScheduler)
                .c(new f.a.s.b_2<BluetoothDevice>() {
                    @Override
                    public void accept(BluetoothDevice bluetoothDevice) {
                        bluetoothDevice.getAddress();
                        bluetoothDevice.getName();
                        callback.getScanResult(bluetoothDevice);
                    }
                }, new f.a.s.b_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.toString();

                        // Errors, including the timeout, end the scan the same way as normal
                        // completion: discovery is cancelled and complete is called.
                        BleScanner.this.helper.cancelDiscovery();
                        callback.complete();

                    }
                }, new f.a.s.a_2() {
                    @Override
                    public void run() {
                        BleScanner.this.helper.cancelDiscovery();
                        callback.complete();

                    }
                }, f.a.t.b.a_2.c);



    }

    /**
     * 官方的SDK
     *
     * @param names     蓝牙名字（传null就是不过滤）
     * @param scanTime  搜索时间
     * @param address       蓝牙address
     * @param callback  回调
     */
    public final void scanWithBleLib(Context context, String names, int scanTime ,String address, e.m.a.b_2 callback) {

        e.f.a.f.d_2 scanRuleConfig = new e.f.a.f.d_2();
        scanRuleConfig.a = null;
        scanRuleConfig.b = null;
        scanRuleConfig.c = null;
        scanRuleConfig.d = false;
        scanRuleConfig.e = false;
        // Uses the same tenths-of-a-second unit as the Rx path, e.g. 50 gives 5000 ms.
        scanRuleConfig.f = scanTime * 100;

        // 配置扫描规则
        e.f.a.a_2 bleManager = e.f.a.a_2.a_3.a;
        bleManager.b = scanRuleConfig;
        e.f.a.c.j_2 scanCallback = new i_2(){
                @Override
                public void onScanning(BleDevice result) {

                    // Results are ignored unless the scan was reported started; stopScan clears
                    // this flag to drop late callbacks.
                    if(!scanning)
                        return;

                    BluetoothDevice device = result.a;
                    // 得到BluetoothDevice
                    String name = device.getName();
                    String macStr = device.getAddress();

                    // 没有名字, 直接忽略
                    if (TextUtils.isEmpty(name))
                        return;

                    // 有输入的信息，添加到连接列表中
                    boolean matched = false;

                    // With no name filter, an empty address accepts every named device, and
                    // otherwise only the exact address matches.
                    if (TextUtils.isEmpty(names)) {
                        // 没有配置，OK匹配，MAC也空
                        if (TextUtils.isEmpty(address)) {
                            matched = true;
                        } else if (address.equals(macStr)) {
                            matched = true;
                        }
                    } else if (!TextUtils.isEmpty(name)) {
                        // 有的名称中包含匹配, 正确匹配到则添加
                        for (String dname : names.split(",")) {
                            if (name.toLowerCase().contains(dname.trim().toLowerCase())) {
                                matched = true;
                                break;
                            }
                        }
                    }

                    if (matched) {

                        callback.getData(result.a,result.b);
                        callback.getScanResult(result.a);

                    }




                }

                @Override
                public void onScanStarted(boolean success){
                    scanning = true;
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    if(!scanning )
                        return;

                    // complete is called only for an empty result list; a scan that found devices
                    // finishes without it.
                    if(scanResultList == null || scanResultList.size() == 0) {
                        callback.complete();

                    }
                }

            };

        BluetoothAdapter adapter = bleManager.c;
        // A missing or disabled adapter reports a failed start and never sets scanning.
        if (adapter == null || !adapter.isEnabled()) {
            scanCallback.onScanStarted(false);
        } else {
            e.f.a.f.d_2 config = bleManager.b;
            UUID[] serviceUuids = config.a;
            String[] deviceNames = config.b;
            String deviceMac = config.c;
            boolean fuzzyMatch = config.e;
            long scanTimeout = config.f;
            e_2 bleScanner = e_2.b_2.a;
            // 扫描器状态：1 空闲，2 扫描中
            synchronized (bleScanner) {
                // A scan is only started from the idle state 1; otherwise the start is reported as
                // failed.
                if (bleScanner.a != 1) {
                    scanCallback.onScanStarted(false);
                } else {
                    bleScanner.b.g(deviceNames, deviceMac, fuzzyMatch, false, scanTimeout, scanCallback);
                    boolean started = bleManager.c.startLeScan(serviceUuids, bleScanner.b);
                    // A failed startLeScan leaves the state idle so a later scan can try again.
                    bleScanner.a = started ? 2 : 1;
                    bleScanner.b.b(started);
                }
            }
        }



    }

    /**
     * 停止扫描
     */
    public void stopScan() {


        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
            if (helper != null) {
                if (helper.isDiscovering()) {
                    helper.cancelDiscovery();
                }
            }
            // Cleared so isScanning and later stop calls do not check the old subscription.
            subscription = null;
        }

        scanning = false;
        e_2 bleScanner = e_2.b_2.a;
        // The library scanner is stopped only in state 2, since states are 1 idle and 2 scanning.
        if (bleScanner.a ==2 ) {
            bleScanner.a();
        }

    }

    /**
     * 是否正在扫描
     */
    public boolean isScanning() {

        // Any of the three scan paths still running counts as scanning.
        if (subscription != null && !subscription.isDisposed()) {
            return true;

        } else if (helper != null && helper.isDiscovering()) {
            return true;

        } else if (e_2.b_2.a.a ==2) {
            return true;
        }
        else {
            return false;
        }
    }



}
