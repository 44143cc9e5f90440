/*
 * Converts two-letter weekday codes (MO to SU) between a comma-separated string and a list, and
 * turns a list into a Chinese label. The label is every day, workdays, weekend, every followed by
 * one day, never, or the chosen day names in week order. describeRepeatString splits a string and
 * passes the parts to describeDays; joinDays builds the string back from a list.
 */
package app.calendar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RepeatDayFormatter {
    public static final RepeatDayFormatter instance = new RepeatDayFormatter();

    /**
     * Code-to-name lookup, used for the single-day label.
     */
    public static final Map<String, String> dayNames = kotlin.collections.MapsKt.mapOf(
            new Pair("MO", "星期一"),
            new Pair("TU", "星期二"),
            new Pair("WE", "星期三"),
            new Pair("TH", "星期四"),
            new Pair("FR", "星期五"),
            new Pair("SA", "星期六"),
            new Pair("SU", "星期日")
    );
    /**
     * The same pairs as dayNames, kept in Monday-first order; this array fixes the order of the
     * listed days.
     */
    public static final Pair<String, String>[] dayPairs = new Pair[]{
        new Pair("MO", "星期一"),
        new Pair("TU", "星期二"),
        new Pair("WE", "星期三"),
        new Pair("TH", "星期四"),
        new Pair("FR", "星期五"),
        new Pair("SA", "星期六"),
        new Pair("SU", "星期日")
    };
    public final String describeRepeatString(String repeatDayOfWeeks) {
        Intrinsics.checkNotNullParameter(repeatDayOfWeeks, "repeatDayOfWeeks");
        // comma-separated day codes, empty parts skipped
        Iterable iterableSplit = kotlin.text.StringsKt.split(repeatDayOfWeeks, new String[]{","}, false, 0);
        ArrayList list = new ArrayList();
        for (Object part : iterableSplit) {
            if (((String) part).length() > 0) {
                list.add(part);
            }
        }
        return describeDays(list);
    }

    public final String describeDays(List<String> repeatDayOfWeeks) {
        Intrinsics.checkNotNullParameter(repeatDayOfWeeks, "repeatDayOfWeeks");
        String topDays;
        // Size plus contains checks match exact sets in any order; with a duplicate code the size
        // can no longer match a full set, so such lists fall through to the listing below.
        if (repeatDayOfWeeks.size() == 7 && repeatDayOfWeeks.contains("MO") && repeatDayOfWeeks.contains("TU") && repeatDayOfWeeks.contains("WE") && repeatDayOfWeeks.contains("TH") && repeatDayOfWeeks.contains("FR") && repeatDayOfWeeks.contains("SA") && repeatDayOfWeeks.contains("SU")) {
            topDays = "每天";
        } else if (repeatDayOfWeeks.size() == 5 && repeatDayOfWeeks.contains("MO") && repeatDayOfWeeks.contains("TU") && repeatDayOfWeeks.contains("WE") && repeatDayOfWeeks.contains("TH") && repeatDayOfWeeks.contains("FR")) {
            topDays = "工作日";
        } else if (repeatDayOfWeeks.size() == 2 && repeatDayOfWeeks.contains("SA") && repeatDayOfWeeks.contains("SU")) {
            topDays = "周末";
        } else {
            if (repeatDayOfWeeks.size() == 1) {
                return "每" + dayNames.get(kotlin.collections.CollectionsKt.first(repeatDayOfWeeks));
            }
            if (repeatDayOfWeeks.isEmpty()) {
                return "永不";
            }

            // otherwise list the chosen days in week order
            topDays = "";
            // Example: [FR, MO, WE] gives 星期一 星期三 星期五. Unknown codes are ignored, and a repeated
            // code still yields its name once.
            for (Pair day : dayPairs) {
                if (repeatDayOfWeeks.contains(day.getFirst())) {
                    if (topDays.length() > 0) {
                        topDays += " ";
                    }
                    topDays += day.getSecond();
                }
            }
        }
        return topDays;
    }

    public final String joinDays(List<String> repeatDayOfWeeks) {
        Intrinsics.checkNotNullParameter(repeatDayOfWeeks, "repeatDayOfWeeks");
        String joined = "";
        int index = 0;
        // Example: [MO, WE] gives MO,WE with no trailing comma; an empty list gives an empty
        // string.
        for (int size = repeatDayOfWeeks.size(); index < size; size = size) {
            int next = index + 1;
            if (index != 0) {
                joined += ",";
            }
            joined += repeatDayOfWeeks.get(index);
            index = next;
        }
        return joined;
    }
}
