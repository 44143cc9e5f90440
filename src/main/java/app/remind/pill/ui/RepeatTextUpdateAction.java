/*
 * Dismiss callback for the repeat dialog: it formats the editor's weekDays with
 * RepeatDayFormatter.describeDays and shows the result in the repeat text view.
 */
package app.remind.pill.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import app.calendar.RepeatDayFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepeatTextUpdateAction extends Lambda implements Function1 {
    public final AddPillRemindActivity activity;

    public RepeatTextUpdateAction(AddPillRemindActivity addPillRemindActivity) {
        super(1);
        this.activity = addPillRemindActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Only checks that the dismissed dialog is non-null; nothing else uses it.
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        ((TextView) this.activity.findCachedView(R.id.repeatTextView)).setText(RepeatDayFormatter.instance.describeDays(this.activity.weekDays));
        return Unit.INSTANCE;
    }
}
