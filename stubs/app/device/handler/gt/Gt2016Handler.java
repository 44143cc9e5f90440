/*
 * Stand-in for the measuring SDK's GT2016_bt protocol handler (classic Bluetooth), which is not in
 * the tree and cannot be had: it keeps the channel and reads nothing from the device.
 */
package app.device.handler.gt;

import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

import app.device.connect.BluetoothChannel;
import app.device.connect.DeviceProtocol;

public class Gt2016Handler extends DeviceProtocol {
    public BluetoothChannel channel;

    public Gt2016Handler(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void onConnected(BluetoothChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onBytes(byte[] data) {
    }

    @Override
    public void onData(Object data) {
    }
}
