/*
 * Zero-argument Kotlin function that finishes the notes-editing activity and returns Unit, so it
 * can be passed wherever a no-argument callback is expected.
 */
package app.track.ui;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteEditCloseAction extends Lambda implements Function0 {
    public final EditAddNotesActivity activity;

    public NoteEditCloseAction(EditAddNotesActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
