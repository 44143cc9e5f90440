/*
 * Dismisses the given loading dialog when a blood sugar backup ends, whether it succeeded or
 * failed; progress reports are ignored.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarRecordCallback
import loading.LoadingDialog

class BackupBloodSugarCallback(val dialog: LoadingDialog) :
    BloodSugarRecordCallback {
    override fun onProgress(progress: Float) {

    }

    override fun onSucceed() {
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.dismiss()
    }
}
