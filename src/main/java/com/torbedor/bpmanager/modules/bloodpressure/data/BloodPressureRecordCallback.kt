/*
 * Implementers receive progress as a Float, plus a separate success or failure call.
 */
package com.torbedor.bpmanager.modules.bloodpressure.data

/** Progress and outcome of a backup or restore of the records. */
interface BloodPressureRecordCallback {
    fun onProgress(progress: Float)
    fun onSucceed()
    fun onFailed()
}
