/*
 * A singleton that keeps the user's profile settings in HBMMKV key-value storage. Each property
 * getter reads its key with a fixed default. Each setter re-reads the current value with that same
 * default and returns early if the new value is equal; otherwise it writes the key and calls
 * HBMMKV.notifyChange for it. Private constants hold the keys and defaults, and MALE and FEMALE
 * are the stored gender codes.
 */
package com.torbedor.bpmanager.modules.mine.data

import android.content.Context
import com.torbedor.bpmanager.R
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV

object UserSettingData {


    /**
     * Reports whether the key exists, unlike name, which falls back to the localized default text
     * when the key is absent.
     */
    fun hasName(): Boolean {
        return HBMMKV.contains(MMKV_USER_NAME)
    }

    var name: String
        get() {
            val default = HBApplication.context.getString(R.string.default1)
            return HBMMKV.getString(MMKV_USER_NAME, default)
        }
        set(name) {
            // Because the comparison uses the default, setting the default text while no name is
            // stored is a no-op. The key then stays absent and hasName() stays false.
            val default = HBApplication.context.getString(R.string.default1)
            if (name == HBMMKV.getString(MMKV_USER_NAME,
                    default)) return
            HBMMKV.putString(MMKV_USER_NAME, name)
            HBMMKV.notifyChange(HBApplication.context, MMKV_USER_NAME)
        }

    var age: Int
        get() = HBMMKV.getInt(MMKV_USER_AGE, DEFAULT_AGE)
        set(age) {
            // For example, setting 18 while no age is stored matches DEFAULT_AGE and returns
            // early, leaving the key unset.
            if (age == HBMMKV.getInt(MMKV_USER_AGE,
                    DEFAULT_AGE)) return
            HBMMKV.putInt(MMKV_USER_AGE, age)
            HBMMKV.notifyChange(HBApplication.context, MMKV_USER_AGE)
        }


    var gender: Int
        /**
         * Values are expected to be MALE or FEMALE.
         */
        @Gender
        get() = HBMMKV.getInt(MMKV_USER_GENDER, DEFAULT_GENDER)
        set(@Gender gender) {
            if (gender == HBMMKV.getInt(MMKV_USER_GENDER,
                    DEFAULT_GENDER)) return
            HBMMKV.putInt(MMKV_USER_GENDER, gender)
            HBMMKV.notifyChange(HBApplication.context, MMKV_USER_GENDER)
        }

    var dailyStepsTarget: Int
        get() = HBMMKV.getInt(MMKV_DAILY_STEPS_TARGET, DEFAULT_DAILY_STEPS_TARGET)
        set(target) {
            if (target == HBMMKV.getInt(
                    MMKV_DAILY_STEPS_TARGET,
                    DEFAULT_DAILY_STEPS_TARGET
                )
            ) return
            HBMMKV.putInt(MMKV_DAILY_STEPS_TARGET, target)
            HBMMKV.notifyChange(HBApplication.context, MMKV_DAILY_STEPS_TARGET)
        }

    fun getGenderText(context: Context): String {
        // Any value other than FEMALE, including unknown codes, gives the male text.
        return context.getString(if (gender == FEMALE) R.string.female else R.string.male)
    }

    const val MALE = 201
    const val FEMALE = 200

    private const val MMKV_USER_AGE = "MMKV_USER_AGE"
    private const val DEFAULT_AGE = 18

    private const val MMKV_USER_GENDER = "MMKV_USER_GENDER"
    /**
     * When nothing is stored, readers see MALE, which matches how the alert and getGenderText
     * treat non-female values.
     */
    private const val DEFAULT_GENDER = MALE

    private const val MMKV_USER_NAME = "MMKV_USER_NAME"

    private const val MMKV_DAILY_STEPS_TARGET = "MMKV_DAILY_STEPS_TARGET"
    private const val DEFAULT_DAILY_STEPS_TARGET = 3000

    @Retention(AnnotationRetention.SOURCE)
    annotation class Gender

    @Retention(AnnotationRetention.SOURCE)
    annotation class ExerciseLevel
}
