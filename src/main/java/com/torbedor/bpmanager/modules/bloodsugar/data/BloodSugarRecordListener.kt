package com.torbedor.bpmanager.modules.bloodsugar.data

/** Told after each insert, update, delete or import of blood-sugar records. */
interface BloodSugarRecordListener {
    fun onRecordChanged(changeType: BSRecordHelper.ChangeType)
}

/** Progress and result of a backup or restore of the blood-sugar records. */
interface BloodSugarRecordCallback {
    fun onProgress(progress: Float)
    fun onSucceed()
    fun onFailed()
}
