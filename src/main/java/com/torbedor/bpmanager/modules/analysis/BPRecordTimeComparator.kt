/*
 * Orders BPRecord values by their time field, leaving the actual comparison to
 * CompareHelper.compare.
 */
package com.torbedor.bpmanager.modules.analysis

import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import comparison.CompareHelper

class BPRecordTimeComparator : Comparator<BPRecord>{
    override fun compare(o1: BPRecord, o2: BPRecord): Int {
        return CompareHelper.compare(o1.time,o2.time)
    }

}
