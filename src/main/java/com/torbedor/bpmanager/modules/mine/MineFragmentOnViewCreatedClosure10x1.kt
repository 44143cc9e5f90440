/*
 * Exports the records of one kind, chosen by a menu index: 1 is blood pressure, 2 blood sugar, 3
 * heart rate and 4 weight. Any other value does nothing.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper

internal class MineFragmentOnViewCreatedClosure10x1(val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (value) {
            // Blood pressure hands its record list to exportRecords. The other kinds first build a
            // file with exportFile and pass that file to export.
            1 -> BPRecordHelper.exportRecords(fragment.activity, BPRecordHelper.records)
            2 -> BSRecordHelper.export(fragment.activity, BSRecordHelper.exportFile())
            3 -> HeartRateRecordHelper.export(fragment.activity, HeartRateRecordHelper.exportFile())
            4 -> WeightRecordHelper.export(fragment.activity, WeightRecordHelper.exportFile())
        }
    }
}
