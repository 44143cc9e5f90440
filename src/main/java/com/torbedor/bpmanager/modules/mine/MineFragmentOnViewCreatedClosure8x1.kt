/*
 * Starts a backup for the record kind chosen by a menu index: 1 is blood pressure, 2 blood sugar,
 * 3 heart rate and 4 weight. A loading dialog with the backing-up message is shown first. It is
 * then handed to that kind's backup callback, which dismisses it when the backup succeeds or
 * fails.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import loading.LoadingDialog

internal class MineFragmentOnViewCreatedClosure8x1(val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val activity = fragment.activity
        val progressDialog =
            LoadingDialog(activity, activity.getString(R.string.is_backing_up))
        // The dialog is shown before the switch for every index, but only indexes 1 to 4 pass it
        // to a callback that dismisses it.
        activity.showDialog(progressDialog)
        when (value) {
            1 -> {
                BPRecordHelper.backup(activity, BackupBloodPressureCallback(progressDialog))
            }
            2 -> {
                BSRecordHelper.backup(activity, BackupBloodSugarCallback(progressDialog))
            }
            3 -> {
                HeartRateRecordHelper.backup(activity, BackupHeartRateCallback(progressDialog))
            }
            4 -> {
                WeightRecordHelper.backup(activity, BackupWeightCallback(progressDialog))
            }
        }
    }
}
