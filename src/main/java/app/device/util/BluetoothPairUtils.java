/*
 * Looks up setPin and createBond on btClass by reflection and invokes them on the device; lookup
 * failures and the invoked methods' exceptions propagate as Exception.
 */
package app.device.util;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Pairs classic Bluetooth devices through BluetoothDevice's own methods, called by reflection.
 */
public class BluetoothPairUtils {

    public static boolean setPin(Class<?> btClass, BluetoothDevice device, String pin) throws Exception {
        Method setPin = btClass.getDeclaredMethod("setPin", byte[].class);
        // pin.getBytes() encodes the PIN with the platform default charset.
        return (Boolean) setPin.invoke(device, new Object[]{pin.getBytes()});
    }

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        return (Boolean) createBond.invoke(device);
    }
}
