/*
 * Callback the option picker invokes with the chosen label; it writes that label into the editor's
 * pill type text view and turns the text white.
 */
package app.remind.pill.ui;

import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PillTypeSelectedAction extends Lambda implements Function1 {
    public final AddPillRemindActivity activity;

    public PillTypeSelectedAction(AddPillRemindActivity addPillRemindActivity) {
        super(1);
        this.activity = addPillRemindActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String value = (String) obj;
        // The argument must be non-null; the picker passes a button's label text here.
        Intrinsics.checkNotNullParameter(value, "it");
        ((TextView) this.activity.findCachedView(R.id.pillTypeTextView)).setText(value);
        ((TextView) this.activity.findCachedView(R.id.pillTypeTextView)).setTextColor(this.activity.getResources().getColor(R.color.white));
        // The save handler later reads this same view, so the text set here becomes the stored
        // pill type.
        return Unit.INSTANCE;
    }
}
