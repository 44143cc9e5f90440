/*
 * Shares one local broadcast receiver that forwards device measurement events to a
 * MeasureCallback, and on init rewrites AppConfig.encryptedConfig with a shift of 2. init must
 * come first, because register uses the stored context to get the LocalBroadcastManager.
 * unregister clears the manager and receiver so a later register starts over.
 */
package app.device.scan;

import app.device.scan.broadcast.BroadcastFilters;
import app.device.util.CaesarCipher;
import device.receive.DeviceBroadcastReceiver;
import device.receive.MeasureCallback;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastHelper {
    public static final String TAG = "a";

    public static class ReceiverHolder {
        public static BroadcastHelper instance;

        public static BroadcastHelper getInstance() {
            return instance;
        }

        public static BroadcastHelper setInstance(BroadcastHelper broadcastHelper) {
            instance = broadcastHelper;
            return instance;
        }
    }

    public static BroadcastHelper getInstance() {
        if (ReceiverHolder.getInstance() == null) {
            ReceiverHolder.setInstance(new BroadcastHelper());
        }
        return ReceiverHolder.getInstance();
    }

    public Context context;
    public LocalBroadcastManager receiverManager = null;
    public DeviceBroadcastReceiver receiver = null;

    public void init(Context context) {
        this.context = context;
        prepareConfig();//并且修改密文
    }

    /**
     * 密文仍以"K"开头时，对其做一次位移为2的转换
     */
    public final void prepareConfig() {

        // Because of the startsWith("K") guard, the shift applies only while the string still
        // starts with that letter, so calling init again doesn't shift it a second time unless the
        // shifted text also begins with K.
        if(AppConfig.encryptedConfig.startsWith("K")) {
            AppConfig.encryptedConfig = CaesarCipher.shift(AppConfig.encryptedConfig, 2);
        }
    }
    /**
     * Only one local receiver is registered however often this is called; later calls just replace
     * the delegate listener.
     */
    public void register(MeasureCallback receiver) {
        if (this.receiver == null) {
            receiverManager = LocalBroadcastManager.getInstance(context);
            this.receiver = new DeviceBroadcastReceiver();
            receiverManager.registerReceiver(this.receiver, BroadcastFilters.create());
        }
        // The listener is set on every call, so the newest callback wins; passing null leaves the
        // receiver registered but with no listener.
        this.receiver.listener = receiver;
    }
    public void unregister() {
        if (receiverManager != null && receiver != null) {
            receiverManager.unregisterReceiver(receiver);
            receiver.listener = null;
        }
        // Both fields are cleared even when nothing was registered, so the next register always
        // creates and registers a fresh receiver.
        receiverManager = null;
        receiver = null;

    }



}
