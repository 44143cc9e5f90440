/*
 * HeartRateRecordListener receives the change type from HeartRateRecordHelper.changed.
 * HeartRateRecordCallback receives cloud-transfer fractions and the outcome.
 */
package com.torbedor.bpmanager.modules.heartrate.data

/** Told after each insert, delete or import of heart-rate records. */
interface HeartRateRecordListener {
    fun onRecordsChanged(changeType: HeartRateRecordHelper.ChangeType)
}

/** Progress and result of a backup or restore of the heart-rate records. */
interface HeartRateRecordCallback {
    fun onProgress(progress: Float)
    fun onSucceed()
    fun onFailed()
}
