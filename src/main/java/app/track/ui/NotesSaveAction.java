/*
 * When invoked, stores the notes-editing activity's note list as one pipe-joined string under
 * MMKV_CAN_SELECTED_NOTES in the hbmmkv_file_default MMKV file, then finishes the activity. The
 * write happens before finish, so the stored value is already updated when the screen closes.
 */
package app.track.ui;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NotesSaveAction extends Lambda implements Function0 {
    public final EditAddNotesActivity activity;

    public NotesSaveAction(EditAddNotesActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        List<String> joinNotesToMMKV = activity.notes;
        Intrinsics.checkNotNullParameter(joinNotesToMMKV, "notes");
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        // A separator is added after every note except the last: ["a", "b", "c"] becomes a|b|c,
        // and a single note is stored with no separator.
        for (int size = joinNotesToMMKV.size(); i < size; ++i) {
            stringBuilder.append(joinNotesToMMKV.get(i));
            if (i != kotlin.collections.CollectionsKt.getLastIndex(joinNotesToMMKV)) stringBuilder.append("|");
        }
        String value = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(value, "stringBuilder.toString()");
        Intrinsics.checkNotNullParameter("MMKV_CAN_SELECTED_NOTES", "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // The file is opened with mode 2, the multi-process mode named in the check message on the
        // next line.
        MMKV mmkvWithID = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        mmkvWithID.putString("MMKV_CAN_SELECTED_NOTES", value);
        activity.finish();
        return Unit.INSTANCE;
    }
}
