package com.torbedor.bpmanager.modules.bloodpressure

/** How the records chart draws each reading's diastolic-to-systolic span: a thin line, a bar or a candle. */
enum class BloodPressureChartType(val barWidth: Float) {
    LINE(0.1f), BAR(0.6f), CANDLE(0.3f)
}
