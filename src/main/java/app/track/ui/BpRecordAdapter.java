/*
 * A RecyclerView adapter for blood pressure records, with two modes. In full mode it shows every
 * record. In short mode it shows at most three records, then one "all records" row. The caller
 * fills the adapter's own list through setRecords. Each record row shows its readings and a status
 * colour and text from BloodPressureThresholdsKt, the formatted time with the pulse, and any notes
 * joined into one line. A click on a record row goes to EditRecordClickListener, and a click on
 * the "all records" row goes to AllRecordClickListener.
 */
package app.track.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import app.bp.track.storage.BloodPressureThresholdsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class BpRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final Activity activity;
    /**
     * Picks the row layout: bp_record_item when true, bp_record_list_item when false.
     */
    public final boolean compactLayout;
    public final boolean fullList;
    /**
     * Owned by the adapter and filled only by copying in setRecords, so later changes to the
     * caller's list are not shown.
     */
    public final List<BPRecord> records;
    /**
     * Made once with the default locale and shared by all binds. SimpleDateFormat is not
     * thread-safe, so it is used only on the binding thread.
     */
    public final SimpleDateFormat dateFormat;

    public BpRecordAdapter(Activity activity, boolean fullList, boolean compactLayout) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.fullList = fullList;
        this.compactLayout = compactLayout;
        this.records = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("M月d日, HH:mm", Locale.getDefault());
    }

    /**
     * Replaces all contents, then redraws every row. An empty list gives zero items in both modes.
     */
    public final void setRecords(List<BPRecord> recordList) {
        Intrinsics.checkNotNullParameter(recordList, "recordList");
        records.clear();
        records.addAll(recordList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Full mode has no "all records" row, so the count equals the record count.
        if (fullList) {
            return records.size();
        }
        // Short list: at most three records plus the "all records" row.
        return records.size() <= 3 ? records.size() : 4;
    }

    @Override
    public int getItemViewType(int position) {
        // In short mode, position 3 is the only position at or above 3, because getItemCount never
        // exceeds 4 there. With exactly three records there is no position 3, so the row does not
        // appear.
        if (!fullList && position >= 3) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_records, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new MoreViewHolder(view);
        }
        // viewType 0 is used for every record row in both modes.
        View view = LayoutInflater.from(parent.getContext()).inflate(compactLayout ? R.layout.bp_record_item : R.layout.bp_record_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).allRecordView.setOnClickListener(new AllRecordClickListener(this));
            return;
        }
        if (!(holder instanceof RecordViewHolder)) {
            return;
        }
        // Safe for this position because record holders only occur at positions below the record
        // count: all positions in full mode, and positions 0 to 2 in short mode.
        BPRecord record = this.records.get(position);
        int statusColor = BloodPressureThresholdsKt.getStatusColor(record.systolicBP, record.diastolicBP);
        ((RecordViewHolder) holder).divider.setBackgroundColor(statusColor);
        ((RecordViewHolder) holder).typeText.setText(BloodPressureThresholdsKt.getStatusText(record.systolicBP, record.diastolicBP));
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(record.time);
        ((RecordViewHolder) holder).timeText.setText(this.dateFormat.format(instance.getTime()) + ", " + record.pulse + " BPM");
        // Notes are stored as one string joined with "|". Empty pieces are dropped next, so
        // "a||b|" gives a and b.
        List noteParts = StringsKt.split(record.notes, new String[]{"|"}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object next : noteParts) {
            boolean z;
            if (((String) next).length() > 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                arrayList.add(next);
            }
        }

        // Joins the notes as "# a, b, c".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Object next2 : arrayList) {
            i++;
            String str = (String) next2;
            // The first tag adds the "# " prefix. Every tag except the last is followed by ", ".
            // So a and b give "# a, b", and a single tag x gives "# x".
            if (i == 1) {
                sb.append("# ");
            }
            if (i == arrayList.size()) {
                sb.append(str);
                continue;
            }
            sb.append(str);
            sb.append(", ");
        }

        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "stringBuilder.toString()");
        // No non-empty tags gives an empty string, and the notes view is hidden. Visibility is set
        // on both branches because recycled rows may keep the state from an earlier record.
        if ((sb2.length() == 0 ? 1 : 0) != 0) {
            ((RecordViewHolder) holder).notesText.setVisibility(View.GONE);
        } else {
            ((RecordViewHolder) holder).notesText.setVisibility(View.VISIBLE);
            ((RecordViewHolder) holder).notesText.setText(sb2);
        }
        ((RecordViewHolder) holder).systolicText.setText(String.valueOf(record.systolicBP));
        ((RecordViewHolder) holder).diastolicText.setText(String.valueOf(record.diastolicBP));
        // The listener keeps this record object as it was at bind time.
        holder.itemView.setOnClickListener(new EditRecordClickListener(this, record));
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public final View allRecordView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.allRecordView = itemView.findViewById(R.id.allRecordView);
        }
    }

    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final View divider;
        public final TextView diastolicText;
        public final TextView notesText;
        public final TextView systolicText;
        public final TextView timeText;
        public final TextView typeText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.divider = itemView.findViewById(R.id.bottomDividerView);
            this.systolicText = (TextView) itemView.findViewById(R.id.systolicTextView);
            this.diastolicText = (TextView) itemView.findViewById(R.id.diastolicTextView);
            this.typeText = (TextView) itemView.findViewById(R.id.statusTextView);
            this.timeText = (TextView) itemView.findViewById(R.id.timeTextView);
            this.notesText = (TextView) itemView.findViewById(R.id.notesTextView);
        }
    }
}
