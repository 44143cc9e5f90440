/*
 * Chart value formatter that multiplies a fraction by 100, formats it with DecimalFormatHelper and
 * appends "%"; for example, 0.25 is formatted from 25.
 */
package com.torbedor.bpmanager.modules.analysis

import com.github.mikephil.charting.formatter.ValueFormatter
import formatting.DecimalFormatHelper

class PercentValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${DecimalFormatHelper.format(value * 100)}%"
    }
}
