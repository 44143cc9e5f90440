/*
 * Callback that receives the loaded notes for the record editor. It sets the add-note label to a
 * note count or to the no-notes text. It then replaces the activity's note list with the loaded
 * entries, or leaves it empty when none came back.
 */
package app.track.ui;

import androidx.appcompat.widget.AppCompatTextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.List;

public final class NotesLoadedAction extends Lambda implements Function1 {
    public final EditRecordActivity activity;

    public NotesLoadedAction(EditRecordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        List<String> notes = (List) o;
        Intrinsics.checkNotNullParameter(notes, "it");
        if (!notes.isEmpty()) {
            AppCompatTextView notesView = (AppCompatTextView) this.activity.findViewById(R.id.atv_add_note);
            String format = this.activity.getResources().getString(R.string.x_notes);
            Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.string.x_notes)");
            // x_notes is formatted with the list size, so three notes put 3 into its placeholder.
            // copyOf only builds the varargs array.
            String text = String.format(format, Arrays.copyOf(new Object[]{notes.size()}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            notesView.setText(text);
            // Clearing before addAll replaces the list instead of appending, so loading twice does
            // not duplicate notes.
            this.activity.noteList.clear();
            this.activity.noteList.addAll(notes);
        } else {
            AppCompatTextView notesView = (AppCompatTextView) this.activity.findViewById(R.id.atv_add_note);
            notesView.setText(this.activity.getResources().getString(R.string.no_notes));
            // An empty result still clears the list, so notes from an earlier load do not remain.
            this.activity.noteList.clear();
        }

        return Unit.INSTANCE;
    }
}
