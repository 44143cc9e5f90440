/*
 * Keeps ten blood pressure cut-offs as ints in an MMKV store opened by ID in multi-process mode:
 * one systolic and one diastolic value for each of five tiers. Each getter returns a fixed default
 * while its key is unset, and each setter writes one key with no range check. getStatusColor and
 * getStatusText read the cut-offs again on every call, so a value written through a setter takes
 * effect at the next classification with no cache to clear. Both walk the same tier order and
 * differ only in returning a color resource or a string resource.
 */
package app.bp.track.storage;

import androidx.annotation.ColorInt;

import app.dialog.util.AppContextHolder;

import com.torbedor.bpmanager.R;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureThresholdsKt {

    /**
     * Every getter and setter reopens the store with mmkvWithID on each call instead of holding it
     * in a field. The checkNotNullParameter call tests a string literal, so it cannot throw. The
     * default is 80 when the key has never been written.
     */
    public static final int getElevatedDiastolic() {
        Intrinsics.checkNotNullParameter("MMKV_ELEVATED_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_ELEVATED_DIASTOLIC_NUM", 80);
    }

    /**
     * The default is 120, which together with diastolic 80 forms the lower edge of the elevated
     * tier. Under the defaults, 120/70 is elevated and 119/79 is normal.
     */
    public static final int getElevatedSystolic() {
        Intrinsics.checkNotNullParameter("MMKV_ELEVATED_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_ELEVATED_SYSTOLIC_NUM", 120);
    }

    /**
     * The default is 90, paired with the systolic default of 140.
     */
    public static final int getHypertension1Diastolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION1_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPERTENSION1_DIASTOLIC_NUM", 90);
    }

    /**
     * The default is 140. A systolic at or above it, or a diastolic at or above 90, lands in tier
     * 1 unless tier 2 or 3 matched first.
     */
    public static final int getHypertension1Systolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION1_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPERTENSION1_SYSTOLIC_NUM", 140);
    }

    public static final int getHypertension2Diastolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION2_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPERTENSION2_DIASTOLIC_NUM", 100);
    }

    /**
     * The default is 160, paired with diastolic 100. Tier 2 is tested before tier 1, so 165/80 is
     * tier 2 from the systolic alone.
     */
    public static final int getHypertension2Systolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION2_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPERTENSION2_SYSTOLIC_NUM", 160);
    }

    public static final int getHypertension3Diastolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION3_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPERTENSION3_DIASTOLIC_NUM", 110);
    }

    /**
     * The default is 180, paired with diastolic 110. This tier is tested first, so 185/70 is tier
     * 3 even though its diastolic is low.
     */
    public static final int getHypertension3Systolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION3_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPERTENSION3_SYSTOLIC_NUM", 180);
    }

    /**
     * The default is 60. Hypotension uses a strict less-than, so a diastolic of exactly 60 is not
     * hypotension.
     */
    public static final int getHypotensionDiastolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPOTENSION_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPOTENSION_DIASTOLIC_NUM", 60);
    }

    /**
     * The default is 90. A systolic of 89 counts as hypotension and 90 does not.
     */
    public static final int getHypotensionSystolic() {
        Intrinsics.checkNotNullParameter("MMKV_HYPOTENSION_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getInt("MMKV_HYPOTENSION_SYSTOLIC_NUM", 90);
    }

    /**
     * Stores the value as given, with no check against the neighbouring tiers. Because tiers are
     * tested top-down, overlapping values resolve to the higher tier: with tier 1 systolic set to
     * 170 and tier 2 left at 160, a systolic of 165 is caught by tier 2.
     */
    public static final void setElevatedDiastolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_ELEVATED_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_ELEVATED_DIASTOLIC_NUM", i);
    }

    public static final void setElevatedSystolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_ELEVATED_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_ELEVATED_SYSTOLIC_NUM", i);
    }

    public static final void setHypertension1Diastolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION1_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPERTENSION1_DIASTOLIC_NUM", i);
    }

    public static final void setHypertension1Systolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION1_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPERTENSION1_SYSTOLIC_NUM", i);
    }

    public static final void setHypertension2Diastolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION2_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPERTENSION2_DIASTOLIC_NUM", i);
    }

    public static final void setHypertension2Systolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION2_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPERTENSION2_SYSTOLIC_NUM", i);
    }

    public static final void setHypertension3Diastolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION3_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPERTENSION3_DIASTOLIC_NUM", i);
    }

    public static final void setHypertension3Systolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPERTENSION3_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPERTENSION3_SYSTOLIC_NUM", i);
    }

    /**
     * Hypotension is tested after the three hypertension tiers but before elevated. Changing this
     * cut-off therefore only affects readings that fall below all tier-1 cut-offs.
     */
    public static final void setHypotensionDiastolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPOTENSION_DIASTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPOTENSION_DIASTOLIC_NUM", i);
    }

    public static final void setHypotensionSystolic(int i) {
        Intrinsics.checkNotNullParameter("MMKV_HYPOTENSION_SYSTOLIC_NUM", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkv.putInt("MMKV_HYPOTENSION_SYSTOLIC_NUM", i);
    }

    // Categories are checked from the most severe down to normal.
    @ColorInt
    public static final int getStatusColor(int i, int i2) {
        // Parameter i is compared only with systolic cut-offs and i2 only with diastolic ones, and
        // either one alone is enough to enter a tier. Hypertension and elevated bounds are
        // inclusive (>=); hypotension is strict (<). With defaults, 150/85 misses tiers 3 and 2
        // and gets status_high_1 on 150>=140. For 125/55, 55<60 gives status_abnormal before the
        // elevated test on 125 is reached. 118/78 matches nothing and gets status_approve.
        // Short-circuiting means at most ten store reads per call.
        return (i >= getHypertension3Systolic() || i2 >= getHypertension3Diastolic()) ? AppContextHolder.Companion.getContext().getResources().getColor(R.color.status_high_3) : (i >= getHypertension2Systolic() || i2 >= getHypertension2Diastolic()) ? AppContextHolder.Companion.getContext().getResources().getColor(R.color.status_high_2) : (i >= getHypertension1Systolic() || i2 >= getHypertension1Diastolic()) ? AppContextHolder.Companion.getContext().getResources().getColor(R.color.status_high_1) : (i < getHypotensionSystolic() || i2 < getHypotensionDiastolic()) ? AppContextHolder.Companion.getContext().getResources().getColor(R.color.status_abnormal) : (i >= getElevatedSystolic() || i2 >= getElevatedDiastolic()) ? AppContextHolder.Companion.getContext().getResources().getColor(R.color.status_low) : AppContextHolder.Companion.getContext().getResources().getColor(R.color.status_approve);
    }

    /** Same order and thresholds as getStatusColor. */
    public static final String getStatusText(final int i, final int i2) {
        // Returns the resource string of the first tier that matches. With defaults, 130/95 passes
        // neither tier 3 nor tier 2 and returns the hypertension_1 text, because 95>=90.
        if (i >= getHypertension3Systolic() || i2 >= getHypertension3Diastolic()) {
            String string2 = AppContextHolder.Companion.getContext().getResources().getString(R.string.hypertension_3);
            // Throws NullPointerException if getString yields null; the message text only labels
            // that error.
            Intrinsics.checkNotNullExpressionValue(string2, "{\n            HBApplicat\u2026hypertension_3)\n        }");
            return string2;
        } else if (i >= getHypertension2Systolic() || i2 >= getHypertension2Diastolic()) {
            String string3 = AppContextHolder.Companion.getContext().getResources().getString(R.string.hypertension_2);
            Intrinsics.checkNotNullExpressionValue(string3, "{\n            HBApplicat\u2026hypertension_2)\n        }");
            return string3;
        } else if (i >= getHypertension1Systolic() || i2 >= getHypertension1Diastolic()) {
            String string4 = AppContextHolder.Companion.getContext().getResources().getString(R.string.hypertension_1);
            Intrinsics.checkNotNullExpressionValue(string4, "{\n            HBApplicat\u2026hypertension_1)\n        }");
            return string4;
        } else if (i < getHypotensionSystolic() || i2 < getHypotensionDiastolic()) {
            // As in the color method, a low reading here outranks an elevated one. With defaults,
            // 125/55 is labelled hypotension, not elevated.
            String string5 = AppContextHolder.Companion.getContext().getResources().getString(R.string.hypotension);
            Intrinsics.checkNotNullExpressionValue(string5, "{\n            HBApplicat\u2026ng.hypotension)\n        }");
            return string5;
        } else if (i >= getElevatedSystolic() || i2 >= getElevatedDiastolic()) {
            String string6 = AppContextHolder.Companion.getContext().getResources().getString(R.string.elevated);
            Intrinsics.checkNotNullExpressionValue(string6, "{\n            HBApplicat\u2026tring.elevated)\n        }");
            return string6;
        } else {
            // Reached only when the systolic lies in [hypotension, elevated) and the diastolic
            // does too, which is 90 to 119 over 60 to 79 with the defaults.
            String string = AppContextHolder.Companion.getContext().getResources().getString(R.string.normal);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            HBApplicat\u2026.string.normal)\n        }");
            return string;
        }
    }
}
