/*
 * Keeps the repeat dialog's list of selected day keys in step with one row's checkbox: checking
 * adds the pair's first value to the list and unchecking removes it.
 */
package e.j.a.k.remind.listener;

import android.widget.CompoundButton;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RepeatDialog dialog;
    public final Pair weekPair;

    public DayCheckedListener(RepeatDialog repeatDialog, Pair pair) {
        this.dialog = repeatDialog;
        this.weekPair = pair;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RepeatDialog dialog2 = this.dialog;
        Pair weekPair2 = this.weekPair;
        Intrinsics.checkNotNullParameter(dialog2, "this$0");
        Intrinsics.checkNotNullParameter(weekPair2, "$weekPair");
        if (z) {
            // The contains check keeps the list free of duplicates, so checking an
            // already-selected day leaves exactly one entry for that key.
            if (!dialog2.days.contains(weekPair2.getFirst())) {
                ((List) dialog2.days).add(weekPair2.getFirst());
            }
        } else if (dialog2.days.contains(weekPair2.getFirst())) {
            // List.remove with an object removes only its first match; because adds never
            // duplicate a key, this clears the key completely.
            dialog2.days.remove(weekPair2.getFirst());
        }
    }
}
