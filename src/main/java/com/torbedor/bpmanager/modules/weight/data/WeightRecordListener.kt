/*
 * Two callback types: one for changes to the record list, raised by WeightRecordHelper.changed,
 * and one for backup and restore progress.
 */
package com.torbedor.bpmanager.modules.weight.data

/** Told after each insert, update, delete or import of weight records. */
interface WeightRecordChangeListener {
    fun onRecordChanged(changeType: WeightRecordHelper.ChangeType)
}

/** Progress and result of a backup or restore of the weight records. */
interface WeightRecordCallback {
    fun onProgress(progress: Float)
    fun onSucceed()
    fun onFailed()
}
