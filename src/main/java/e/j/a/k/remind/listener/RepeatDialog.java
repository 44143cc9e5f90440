/*
 * Dialog that shows every pair in RepeatDayFormatter.dayPairs as a checkbox row, where each row
 * shows and edits a shared list of selected day keys. The list passed to the constructor is stored
 * as is, so changes made through DayCheckedListener reach the caller's list immediately. The
 * confirm button only dismisses the dialog, and a dismiss callback set by the caller can read the
 * list afterwards.
 */
package e.j.a.k.remind.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.torbedor.bpmanager.R;

import java.util.List;

import app.analytics.EventTracker;
import app.dialog.util.BaseDialog;
import app.calendar.RepeatDayFormatter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatDialog extends BaseDialog {
    /**
     * Selected day keys. This is the same list object the caller passed in, and DayCheckedListener
     * changes it in place as rows are toggled.
     */
    public final List<String> days;

    /**
     * Adapter with one row per dayPairs entry, in array order; it holds no data of its own and
     * reads the outer dialog's days list for each row's check state.
     */
    public final class DaysAdapter extends RecyclerView.Adapter<RepeatDialog.DaysAdapter.DayViewHolder> {

        public final class DayViewHolder extends RecyclerView.ViewHolder {
            public final CheckBox checkBox;
            public final TextView label;

            public DayViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(DaysAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "itemView");
                // Both views are looked up once per holder and reused every time the row is
                // rebound.
                View findViewById = view.findViewById(R.id.repeatTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.repeatTextView)");
                this.label = (TextView) findViewById;
                View findViewById2 = view.findViewById(R.id.repeatCheckBox);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.repeatCheckBox)");
                this.checkBox = (CheckBox) findViewById2;
            }
        }

        public DaysAdapter() {
            Intrinsics.checkNotNullParameter(RepeatDialog.this, "this$0");
        }

        @Override
        public int getItemCount() {
            // The row count follows the array length, so every position passed to onBindViewHolder
            // indexes dayPairs within bounds.
            return RepeatDayFormatter.dayPairs.length;
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // pair.first is the key stored in days, and pair.second is the label shown to the user.
            Pair pair = RepeatDayFormatter.dayPairs[position];
            holder.label.setText((CharSequence) pair.getSecond());
            // The old listener is cleared before setting checked, so a recycled row's previous
            // day is not edited by the change.
            holder.checkBox.setOnCheckedChangeListener(null);
            // A row is checked only if its pair's key is in days; for example, if days holds only
            // the first pair's key, row 0 binds checked and every other row binds unchecked.
            holder.checkBox.setChecked(RepeatDialog.this.days.contains(pair.getFirst()));
            // Each bind attaches a new listener that holds this row's pair, so a recycled holder
            // edits the key of the day it currently shows.
            holder.checkBox.setOnCheckedChangeListener(new DayCheckedListener(RepeatDialog.this, pair));
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = EventTracker.inflate(viewGroup, "parent", R.layout.item_repeat_day, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new DayViewHolder(view);
        }
    }

    public RepeatDialog(Context context, List<String> list) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "repeatDayOfWeeks");
        this.days = list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the findViewById calls below; without a layout they
        // return null and the casts fail on use.
        setContentView(R.layout.dialog_repeat);
        ((RecyclerView) findViewById(R.id.repeatRecyclerView)).setAdapter(new DaysAdapter());
        ((AppCompatButton) findViewById(R.id.confirmButton)).setOnClickListener(new DismissClickListener(this));
    }
}
