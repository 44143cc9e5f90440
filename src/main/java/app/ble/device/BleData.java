/*
 * Pairs a characteristic UUID with the notification's byte array, stored as given and not copied.
 */
package app.ble.device;

import java.util.UUID;

/**
 * One notification of a BLE device: the characteristic and its bytes.
 */
public class BleData {
    public final UUID uuid;
    public final byte[] data;

    public BleData(UUID uuid, byte[] data) {
        this.uuid = uuid;
        this.data = data;
    }
}
