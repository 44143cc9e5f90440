/*
 * Restores blood pressure records. It shows a loading dialog with the restoring message, then
 * calls BPRecordHelper.restore with a callback that dismisses that dialog on success or failure.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import loading.LoadingDialog

internal class MineFragmentOnViewCreatedClosure9x1x1(val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        val progressDialog =
            LoadingDialog(activity, activity.getString(R.string.is_restoring))
        activity.showDialog(progressDialog)
        BPRecordHelper.restore(activity, RestoreBloodPressureCallback(progressDialog))
    }

}
