/*
 * A stateless singleton function: the picked level goes straight to BloodSugarState.setAlertLevel,
 * and nothing else runs.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarState

/** The dashboard's meal-status filter was picked. */
internal object BloodSugarFragmentOnViewCreatedAlertClosure1x1 : (Int) -> Unit {
    override fun invoke(level: Int) = BloodSugarState.setAlertLevel(level)
}
