/*
 * Finds nearby Bluetooth devices through one of two scanners and reports matches to a
 * ScanCallback: an Rx pipeline over BluetoothScanner's discovery, or the FastBle library scan.
 * Both paths filter by comma-separated name fragments, matched regardless of case, and by MAC
 * address. Both call getScanResult for each match and complete when the scan ends. stopScan tears
 * down whichever path is running, and the scanning flag it clears is what the library callbacks
 * check before reporting anything.
 */
package app.device.scan;

import app.device.connect.BluetoothScanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Function:   蓝牙扫描
 */
public class BleScanner  {



    public static final String TAG = "c";
    public BluetoothScanner helper;
    public Disposable subscription;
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

    /**
     * The instance is created on the first call and kept in the holder; setInstance can replace
     * it.
     */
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
        // scanWithRx replaces this helper with a new one on each call, and the library path never
        // uses it.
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
    public void startScan(Context context ,boolean useBleLib, String names, int scanTime, String mac, @NonNull ScanCallback callback) {
        // Both branches take scanTime in units of 100 ms, so a scanTime of 100 means 10000 ms.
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
    public final void scanWithRx(Context context, String names, int scanTime, String mac, @NonNull ScanCallback callback) {

        helper = new BluetoothScanner(context);

        // If discovery can't start, the method returns before subscribing, so neither
        // getScanResult nor complete is called.
        if (!helper.startDiscovery()) {
            return;
        }
        Observable<BluetoothDevice> flowable = helper.discoverDevices();
        // A non-empty mac decides alone: only that address passes, whether or not the device has a
        // name. Otherwise unnamed devices are dropped, and a names list such as "scale,band"
        // passes any name containing one of the fragments, regardless of case. Fragments aren't
        // trimmed here, so "scale, band" looks for " band".
        Predicate<BluetoothDevice> filter = new Predicate<BluetoothDevice>() {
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
                        for (String dname : names.split(",")) {
                            if (name.toLowerCase().contains(dname.toLowerCase())) {
                                return true;
                            }
                        }

                        return false;
                    }

                    return true;
                }

                return false;
            }
        };
        Observable<BluetoothDevice> filtered = flowable.filter(filter);
        // 按设备地址去重
        Function<BluetoothDevice, String> addressKey = new Function<BluetoothDevice, String>() {
            @Override
            public String apply(BluetoothDevice bluetoothDevice) {
                return bluetoothDevice.getAddress();
            }
        };
        // distinct keys on the address, so each device is reported at most once per scan, however
        // often discovery sees it.
        Observable<BluetoothDevice> distinct = filtered.distinct(addressKey);

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler timeoutScheduler = Schedulers.io();
        // 扫描时长为 scanTime * 100 毫秒
        Observable<BluetoothDevice> timeout = distinct.timeout(scanTime * 100, timeUnit, timeoutScheduler);
        Scheduler workScheduler = Schedulers.newThread();
        // Subscription work runs on a new thread, while the three consumers below run on the
        // Android main thread.
        Observable<BluetoothDevice> scheduled = timeout.subscribeOn(workScheduler);
        Scheduler callbackScheduler = AndroidSchedulers.mainThread();

        subscription = scheduled.observeOn(callbackScheduler)
                .subscribe(new Consumer<BluetoothDevice>() {
                    @Override
                    public void accept(BluetoothDevice bluetoothDevice) {
                        bluetoothDevice.getAddress();
                        bluetoothDevice.getName();
                        callback.getScanResult(bluetoothDevice);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Because the timeout signals through it, the error consumer is the usual
                        // end of a scan. It and the completion action both cancel discovery and
                        // call complete.
                        throwable.toString();

                        BleScanner.this.helper.cancelDiscovery();
                        callback.complete();

                    }
                }, new Action() {
                    @Override
                    public void run() {
                        BleScanner.this.helper.cancelDiscovery();
                        callback.complete();

                    }
                });



    }

    /**
     * 官方的SDK
     *
     * @param names     蓝牙名字（传null就是不过滤）
     * @param scanTime  搜索时间
     * @param address       蓝牙address
     * @param callback  回调
     */
    public final void scanWithBleLib(Context context, String names, int scanTime ,String address, ScanCallback callback) {

        // No service, name or MAC rule: the callback below does the matching.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(scanTime * 100)
                .build();

        // 配置扫描规则
        BleManager bleManager = BleManager.getInstance();
        // initScan applies the rule config, including the scanTime * 100 ms timeout, to the shared
        // BleManager before scan is called.
        bleManager.initScan(scanRuleConfig);
        BleScanCallback scanCallback = new BleScanCallback(){
                @Override
                public void onScanning(BleDevice result) {

                    // Results are ignored until onScanStarted sets scanning, and again once
                    // stopScan clears it.
                    if(!scanning)
                        return;

                    BluetoothDevice device = result.getDevice();
                    // 得到BluetoothDevice
                    String name = device.getName();
                    String macStr = device.getAddress();

                    // 没有名字, 直接忽略
                    if (TextUtils.isEmpty(name))
                        return;

                    // 有输入的信息，添加到连接列表中
                    boolean matched = false;

                    // Matching differs from the Rx path: unnamed devices are always dropped, the
                    // address is consulted only when names is empty, and fragments are trimmed, so
                    // "scale, band" matches "Band". With names null and an address set, only that
                    // address passes; with names set, an address is ignored and the name alone
                    // decides.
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

                        // Matches get the raw scan record through getData before the device goes
                        // to getScanResult; the Rx path calls only getScanResult.
                        callback.getData(result.getDevice(), result.getScanRecord());
                        callback.getScanResult(result.getDevice());

                    }




                }

                @Override
                public void onScanStarted(boolean success){
                    // scanning is set whatever the success flag says.
                    scanning = true;
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    // Once stopScan has cleared scanning, the finish is swallowed and complete is
                    // not called.
                    if(!scanning )
                        return;

                    // complete is called whether or not devices were found, as on the Rx path.
                    callback.complete();
                }

            };

        // A missing or disabled adapter reports a failed start and never sets scanning; a scan is
        // only started from the idle state, otherwise the start is reported as failed too.
        bleManager.scan(scanCallback);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {


        // The Rx teardown runs only when a subscription exists. Disposing stops further callbacks,
        // so complete isn't called for a stopped Rx scan either, and setting the subscription to
        // null lets isScanning report idle.
        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
            if (helper != null) {
                if (helper.isDiscovering()) {
                    helper.cancelDiscovery();
                }
            }
            subscription = null;
        }

        // Clearing scanning here makes any late library callbacks return early.
        scanning = false;
        // The library scanner is stopped only while it is scanning.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

    }

    /**
     * 是否正在扫描
     */
    public boolean isScanning() {

        // Any of three sources counts as scanning: a live Rx subscription, classic discovery on
        // the helper, or the library in its scanning state.
        if (subscription != null && !subscription.isDisposed()) {
            return true;

        } else if (helper != null && helper.isDiscovering()) {
            return true;

        } else if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            return true;
        }
        else {
            return false;
        }
    }



}
