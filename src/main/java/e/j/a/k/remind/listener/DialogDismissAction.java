/*
 * Runs when the repeat dialog closes. It rewrites a text view on the add/edit screen with a
 * description of the activity's weekdays list, which the dialog edited in place.
 */
package e.j.a.k.remind.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import app.calendar.RepeatDayFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final AddBPMeasureRemindActivity activity;

    public DialogDismissAction(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        super(1);
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        ((TextView) this.activity.findCachedView(2131362606)).setText(RepeatDayFormatter.instance.describeDays(this.activity.weekdays));
        return Unit.INSTANCE;
    }
}
