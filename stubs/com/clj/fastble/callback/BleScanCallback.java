/*
 * Stand-in for FastBle's BleScanCallback (com.clj.fastble, not served): the events of one scan.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    /**
     * FastBle's callback also has an onLeScan method for every result, which this one lacks.
     */
    public abstract void onScanStarted(boolean success);

    /** A device seen for the first time in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan ended; all devices it found. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
