/*
 * A checked exception carrying only a message, declared by sendObject.
 */
package app.ble.device;

/**
 * Data that cannot be sent to a device.
 */
public class BleDataException extends Exception {
    public BleDataException(String message) {
        super(message);
    }
}
