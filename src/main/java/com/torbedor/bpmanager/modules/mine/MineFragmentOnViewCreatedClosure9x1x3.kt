/*
 * Restores heart rate records. It shows a loading dialog with the restoring message, then calls
 * HeartRateRecordHelper.restore with a callback that dismisses the dialog on success or failure.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.R
import loading.LoadingDialog
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper

internal class MineFragmentOnViewCreatedClosure9x1x3(val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        val progressDialog =
            LoadingDialog(activity, activity.getString(R.string.is_restoring))
        activity.showDialog(progressDialog)
        HeartRateRecordHelper.restore(activity, RestoreHeartRateCallback(progressDialog))
    }

}
