/*
 * Closes the given loading dialog once a blood pressure backup reports success or failure;
 * progress updates leave the dialog as it is.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureRecordCallback
import loading.LoadingDialog

class BackupBloodPressureCallback(val dialog: LoadingDialog):
    BloodPressureRecordCallback {
    override fun onProgress(progress: Float) {

    }

    override fun onSucceed() {
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.dismiss()
    }
}
