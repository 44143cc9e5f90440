/*
 * Dismisses the given loading dialog when a heart rate backup ends, whether it succeeded or
 * failed; progress reports are ignored.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordCallback
import loading.LoadingDialog

class BackupHeartRateCallback(val dialog: LoadingDialog):
    HeartRateRecordCallback {
    override fun onProgress(progress: Float) {

    }

    override fun onSucceed() {
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.dismiss()
    }
}
