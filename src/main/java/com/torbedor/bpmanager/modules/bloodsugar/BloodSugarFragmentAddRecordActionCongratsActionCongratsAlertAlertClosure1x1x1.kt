/*
 * When the flag is true, requests calendar read and write permissions through the fragment's
 * activity; when false, nothing happens.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.Manifest
import com.calvidex.cnframework.permission.HBPermissionManager

internal class BloodSugarFragmentAddRecordActionCongratsActionCongratsAlertAlertClosure1x1x1(
    private val fragment: BloodSugarFragment
) : (Boolean) -> Unit {

    override fun invoke(grant: Boolean) {
        if (grant) {
            HBPermissionManager.requestPermission(fragment.activity,
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR))
        }
    }
}
