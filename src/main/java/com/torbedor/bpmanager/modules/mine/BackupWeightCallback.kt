package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.weight.data.WeightRecordCallback
import x4.ProgressDialog

/**
 * Closes the backup dialog on success or failure; progress is ignored.
 */
class BackupWeightCallback(val dialog: ProgressDialog) : WeightRecordCallback {
    override fun onProgress(progress: Float) {

    }

    override fun onSucceed() {
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.dismiss()
    }
}
