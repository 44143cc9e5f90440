/*
 * Opens ImportDataActivity for the record kind chosen by a menu index, passing the kind as a
 * string extra under "EXTRAL_KEY_IMPORT_TYPE". Index 1 is blood pressure, 2 blood sugar, 3 heart
 * rate and 4 weight, and any other value starts nothing.
 */
package com.torbedor.bpmanager.modules.mine

import com.calvidex.cnframework.common.SingleTopIntent

internal class MineFragmentOnViewCreatedClosure11x1(val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (value) {
            1 -> {
                val activity = fragment.activity
                // Every branch builds the same SingleTopIntent and differs only in the import type
                // value. The key keeps its spelling as written, so a change to it must be made in
                // all four branches at once.
                val intent = SingleTopIntent(activity, ImportDataActivity::class.java)
                    .putExtra(
                        "EXTRAL_KEY_IMPORT_TYPE",
                        "IMPORT_TYPE_BLOODPRESSURE"
                    )
                // The intent starts from the fragment's current activity, which each branch reads
                // fresh.
                activity.startActivity(intent)
            }
            2 -> {
                val activity = fragment.activity
                val intent = SingleTopIntent(activity, ImportDataActivity::class.java)
                    .putExtra(
                        "EXTRAL_KEY_IMPORT_TYPE",
                        "IMPORT_TYPE_BLOODSUGAR"
                    )
                activity.startActivity(intent)
            }
            3 -> {
                val activity = fragment.activity
                val intent = SingleTopIntent(activity, ImportDataActivity::class.java)
                    .putExtra(
                        "EXTRAL_KEY_IMPORT_TYPE",
                        "IMPORT_TYPE_HEARTRATE"
                    )
                activity.startActivity(intent)
            }
            4 -> {
                val activity = fragment.activity
                val intent = SingleTopIntent(activity, ImportDataActivity::class.java)
                    .putExtra(
                        "EXTRAL_KEY_IMPORT_TYPE",
                        "IMPORT_TYPE_WEIGHT"
                    )
                activity.startActivity(intent)
            }
        }
    }
}
