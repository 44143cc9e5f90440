/*
 * Holds one step reported for a device: an action string, optional raw bytes and an optional
 * decoded object. toString prints all three, with the bytes listed element by element.
 */
package app.ble.device;

import java.util.Arrays;

public class BleStep {
    public String action;
    public byte[] rawData;
    public Object data;

    public BleStep(String token) {
        this.action = token;
    }

    public BleStep(String token, byte[] blob, Object segment) {
        this.action = token;
        this.rawData = blob;
        this.data = segment;
    }

    @Override
    public String toString() {
        return "BleStep{" +
                "action='" + this.action + '\'' +
                ", rawData=" + Arrays.toString(this.rawData) +
                ", data=" + this.data +
                '}';
    }
}
