/*
 * A single callback, told which kind of change happened to the records.
 */
package com.torbedor.bpmanager.modules.bloodpressure.data

/** Told on the main thread after BPRecordHelper.records changed. */
interface BPRecordChangeListener {
    fun onRecordChanged(changeType: BPRecordHelper.ChangeType)
}
