/*
 * Dismisses the given loading dialog when a weight backup ends, on success or failure alike;
 * progress reports are ignored.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.weight.data.WeightRecordCallback
import loading.LoadingDialog

class BackupWeightCallback(val dialog: LoadingDialog) : WeightRecordCallback {
    override fun onProgress(progress: Float) {

    }

    override fun onSucceed() {
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.dismiss()
    }
}
