package com.torbedor.bpmanager.modules.heartrate.data

import androidx.core.content.ContextCompat
import com.calvidex.cnframework.HBApplication
import com.torbedor.bpmanager.R

/**
 * Rates a measurement: a resting pulse of 60–80 bpm and an HRV of 50 ms or more score best. The
 * health score (20–100) is the sum of a pulse part and an HRV part, 50 points each; the level
 * follows from the score: 1 excellent (≥ 85), 2 good (≥ 70), 3 fair (≥ 50), 4 poor.
 */
object HeartRateAnalyzer {
    private val titles = intArrayOf(R.string.hr_level_excellent, R.string.hr_level_good, R.string.hr_level_fair, R.string.hr_level_poor)
    private val descriptions = intArrayOf(R.string.hr_level_excellent_desc, R.string.hr_level_good_desc,
        R.string.hr_level_fair_desc, R.string.hr_level_poor_desc)
    private val colors = intArrayOf(R.color.hr_level_excellent, R.color.hr_level_good, R.color.hr_level_fair, R.color.hr_level_poor)

    private fun pulseScore(pulse: Int): Int = when (pulse) {
        in 60..80 -> 50
        in 50..100 -> 40
        in 40..120 -> 25
        else -> 10
    }

    private fun hrvScore(hrv: Int): Int = when {
        hrv >= 50 -> 50
        hrv >= 30 -> 40
        hrv >= 20 -> 25
        else -> 10
    }

    fun score(pulse: Int, hrv: Int): Int = pulseScore(pulse) + hrvScore(hrv)

    fun level(score: Int): Int = when {
        score >= 85 -> 1
        score >= 70 -> 2
        score >= 50 -> 3
        else -> 4
    }

    private fun index(level: Int) = (level - 1).coerceIn(0, 3)

    fun levelColor(level: Int): Int = ContextCompat.getColor(HBApplication.context, colors[index(level)])

    fun title(level: Int): String = HBApplication.context.getString(titles[index(level)])

    fun description(level: Int): String = HBApplication.context.getString(descriptions[index(level)])

    /** The colour of the level the pulse part alone would give. */
    fun pulseColor(pulse: Int): Int = levelColor(level(pulseScore(pulse) * 2))

    fun hrvColor(hrv: Int): Int = levelColor(level(hrvScore(hrv) * 2))
}
