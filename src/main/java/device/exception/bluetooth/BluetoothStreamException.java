/*
 * Extends DeviceException, so code that catches DeviceException also catches failed stream reads.
 */
package device.exception.bluetooth;

import device.exception.DeviceException;

/**
 * A read from a classic Bluetooth socket failed.
 */
public class BluetoothStreamException extends DeviceException {
    public BluetoothStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
