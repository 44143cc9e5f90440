/*
 * Produces year labels for a chart of records. Each axis value is treated as an index into the
 * record list. Each assigned year is written into the shared index-to-year map, so any year is
 * printed at one index only.
 */
package app.track.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class YearLabelFormatter extends ValueFormatter {
    public final List<BPRecord> records;
    public final Map<Integer, Integer> yearByIndex;

    public YearLabelFormatter(List<BPRecord> list, Map<Integer, Integer> map) {
        this.records = list;
        this.yearByIndex = map;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f) {
        // The value is truncated to an index; out-of-range indices and records with recordId 0
        // give an empty label.
        int i = (int) f;
        List<BPRecord> list = this.records;
        int size = list.size();
        boolean z = false;
        if (i >= 0 && i < size) {
            z = true;
        }
        if (!z) {
            return "";
        }
        BPRecord bPRecord = list.get(i);
        if (bPRecord.recordId == 0) {
            return "";
        }
        if (this.yearByIndex.containsKey(Integer.valueOf(i))) {
            // An index that already has a year keeps it on every later call.
            return String.valueOf(this.yearByIndex.get(Integer.valueOf(i)));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bPRecord.time);
        int i2 = calendar.get(1);
        // each year is labelled only once, at its first record
        if (this.yearByIndex.values().contains(Integer.valueOf(i2))) {
            return "";
        }
        // For example, if index 0 is asked first it takes its record's year, and index 5 in that
        // same year then returns "".
        this.yearByIndex.put(Integer.valueOf(i), Integer.valueOf(i2));
        return String.valueOf(i2);
    }
}
