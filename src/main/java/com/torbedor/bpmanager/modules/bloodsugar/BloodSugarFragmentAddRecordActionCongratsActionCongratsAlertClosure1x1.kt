/*
 * Implements the congratulations dialog's callback around the given fragment; onShareClick has an
 * empty body, so a share tap changes nothing.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import ui.CongratsDialog

/** The congratulations dialog after a reading is added; like the blood-pressure one, share does nothing. */
internal class BloodSugarFragmentAddRecordActionCongratsActionCongratsAlertClosure1x1(
    private val fragment: BloodSugarFragment
) : CongratsDialog.CongratsAlertCallback {
    override fun onShareClick() {
    }
}
