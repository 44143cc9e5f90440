/*
 * Reads and writes the band thresholds through BloodPressureThresholdsKt, so nothing is stored
 * here. It maps a reading to a level, and the level to a colour, text colour or name. Every setter
 * writes first and then posts BPDataChangedEvent, so subscribers read the new value.
 */
package com.torbedor.bpmanager.modules.bloodpressure.data

import app.bp.track.storage.BloodPressureThresholdsKt
import app.dialog.util.AppContextHolder
import com.torbedor.bpmanager.R
import org.greenrobot.eventbus.EventBus

/**
 * Sorts a reading into six bands on the thresholds the main version keeps
 * (BloodPressureThresholdsKt): limit 1 = hypotension, 2 = elevated, 3..5 = hypertension 1..3.
 * Band N runs from limit N-1 up to limit N minus 1; band 1 lies below limit 1, band 6 at or above
 * limit 5. Each change of a limit posts BPDataChangedEvent.
 */
object BloodPressureClassifier {

    /**
     * Each getter reads the stored threshold on every access, so getLevel sees a change at once.
     */
    var systolicLimit1: Int
        get() = BloodPressureThresholdsKt.getHypotensionSystolic()
        set(value) { BloodPressureThresholdsKt.setHypotensionSystolic(value); changed() }
    var systolicLimit2: Int
        get() = BloodPressureThresholdsKt.getElevatedSystolic()
        set(value) { BloodPressureThresholdsKt.setElevatedSystolic(value); changed() }
    var systolicLimit3: Int
        get() = BloodPressureThresholdsKt.getHypertension1Systolic()
        set(value) { BloodPressureThresholdsKt.setHypertension1Systolic(value); changed() }
    var systolicLimit4: Int
        get() = BloodPressureThresholdsKt.getHypertension2Systolic()
        set(value) { BloodPressureThresholdsKt.setHypertension2Systolic(value); changed() }
    var systolicLimit5: Int
        get() = BloodPressureThresholdsKt.getHypertension3Systolic()
        set(value) { BloodPressureThresholdsKt.setHypertension3Systolic(value); changed() }
    var diastolicLimit1: Int
        get() = BloodPressureThresholdsKt.getHypotensionDiastolic()
        set(value) { BloodPressureThresholdsKt.setHypotensionDiastolic(value); changed() }
    var diastolicLimit2: Int
        get() = BloodPressureThresholdsKt.getElevatedDiastolic()
        set(value) { BloodPressureThresholdsKt.setElevatedDiastolic(value); changed() }
    var diastolicLimit3: Int
        get() = BloodPressureThresholdsKt.getHypertension1Diastolic()
        set(value) { BloodPressureThresholdsKt.setHypertension1Diastolic(value); changed() }
    var diastolicLimit4: Int
        get() = BloodPressureThresholdsKt.getHypertension2Diastolic()
        set(value) { BloodPressureThresholdsKt.setHypertension2Diastolic(value); changed() }
    var diastolicLimit5: Int
        get() = BloodPressureThresholdsKt.getHypertension3Diastolic()
        set(value) { BloodPressureThresholdsKt.setHypertension3Diastolic(value); changed() }

    private fun changed() = EventBus.getDefault().post(BPDataChangedEvent())

    /** Back to the thresholds the main version starts with (90/60, 120/80, 140/90, 160/100, 180/110). */
    fun setDefaultLimit() {
        // Each assignment posts its own event, so a reset posts ten BPDataChangedEvents.
        systolicLimit1 = 90
        diastolicLimit1 = 60
        systolicLimit2 = 120
        diastolicLimit2 = 80
        systolicLimit3 = 140
        diastolicLimit3 = 90
        systolicLimit4 = 160
        diastolicLimit4 = 100
        systolicLimit5 = 180
        diastolicLimit5 = 110
    }

    /**
     * 1 hypotension, 2 normal, 3 elevated, 4..6 hypertension 1..3. The most severe band that either
     * value reaches wins; elevated and normal need both values at or above limit 1.
     */
    fun getLevel(systolic: Int, diastolic: Int): Int = when {
        // Checks run from most severe down, so with the default limits 150/55 is 4: the systolic
        // hit at 140 wins before the low diastolic is looked at.
        systolic >= systolicLimit5 || diastolic >= diastolicLimit5 -> 6
        systolic >= systolicLimit4 || diastolic >= diastolicLimit4 -> 5
        systolic >= systolicLimit3 || diastolic >= diastolicLimit3 -> 4
        // With the defaults, 125/70 is 3 through the systolic and 115/85 is 3 through the
        // diastolic; both pass limit 1 and neither reaches 140/90.
        systolic >= systolicLimit1 && diastolic >= diastolicLimit1 &&
            (systolic >= systolicLimit2 || diastolic >= diastolicLimit2) -> 3
        // With the defaults, 115/75 lands here as 2, while 95/55 falls through to 1 because its
        // diastolic is under 60.
        systolic >= systolicLimit1 && diastolic >= diastolicLimit1 -> 2
        else -> 1
    }

    /**
     * Maps the level from getLevel to a stage colour resource and resolves it through the
     * application context on each call.
     */
    fun colorFor(systolic: Int, diastolic: Int): Int {
        val color = when (getLevel(systolic, diastolic)) {
            6 -> R.color.stage_red
            5 -> R.color.stage_orange_2
            4 -> R.color.stage_orange_1
            3 -> R.color.stage_yellow
            2 -> R.color.stage_green
            else -> R.color.stage_blue
        }
        return AppContextHolder.Companion.context.getColor(color)
    }

    /** Text colour on a stage colour: dark on the yellow (elevated) band, white on the others. */
    fun getTextColor(systolic: Int, diastolic: Int): Int = AppContextHolder.Companion.context.getColor(
        if (getLevel(systolic, diastolic) == 3) com.calvidex.cnframework.R.color.black_70 else com.calvidex.cnframework.R.color.white
    )

    /**
     * Uses the same level mapping as colorFor and returns the band's localised name.
     */
    fun stageName(systolic: Int, diastolic: Int): String {
        val name = when (getLevel(systolic, diastolic)) {
            6 -> R.string.hypertension_3
            5 -> R.string.hypertension_2
            4 -> R.string.hypertension_1
            3 -> R.string.elevated
            2 -> R.string.normal
            else -> R.string.hypotension
        }
        return AppContextHolder.Companion.context.getString(name)
    }
}
