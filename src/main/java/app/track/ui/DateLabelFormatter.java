/*
 * Produces month-day x-axis labels for a chart of blood pressure records, reading each axis value
 * as an index into the record list. The index-to-date map is written as labels are produced. A
 * date once given to an index keeps its label on later calls, and every other index showing the
 * same day gets an empty label.
 */
package app.track.ui;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class DateLabelFormatter extends ValueFormatter {
    /**
     * Maps an index to the (year, zero-based month, day) already assigned there; it is shared with
     * the caller and grown by this formatter.
     */
    public final Map<Integer, Triple<Integer, Integer, Integer>> dateByIndex;
    public final List<BPRecord> records;

    public DateLabelFormatter(List<BPRecord> list, Map<Integer, Triple<Integer, Integer, Integer>> map) {
        this.records = list;
        this.dateByIndex = map;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getAxisLabel(float f, AxisBase axisBase) {
        // The float is truncated, so 2.7 reads index 2; negative or past-the-end values get an
        // empty label.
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
        // A record whose recordId is 0 never gets a label.
        if (bPRecord.recordId == 0) {
            return "";
        }
        if (this.dateByIndex.containsKey(Integer.valueOf(i))) {
            Triple<Integer, Integer, Integer> triple = this.dateByIndex.get(Integer.valueOf(i));
            Intrinsics.checkNotNull(triple);
            // Calendar months start at 0, so a stored month 2 with day 5 prints as "3-5".
            return (triple.getSecond().intValue() + 1) + "-" + triple.getThird().intValue();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bPRecord.time);
        int i2 = calendar.get(1);
        int i3 = calendar.get(2);
        int i4 = calendar.get(5);
        // each day is labelled only once, at its first record
        Iterator<Triple<Integer, Integer, Integer>> it = this.dateByIndex.values().iterator();
        boolean z2 = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Triple<Integer, Integer, Integer> next = it.next();
            int i5 = i2 == next.getFirst().intValue() ? 1 : 0;
            // Year, month and day must all match, so the same month-day in another year still gets
            // its own label even though the year is not printed.
            if (i5 != 0 && i3 == next.getSecond().intValue() && i4 == next.getThird().intValue()) {
                z2 = true;
                break;
            }
        }
        if (z2) {
            return "";
        }
        this.dateByIndex.put(Integer.valueOf(i), new Triple<>(Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)));
        return (i3 + 1) + "-" + i4;
    }
}
