/*
 * Handles the save button on the notes-editing screen. When the activity's noteInputVisible flag
 * is true, it joins the note list with pipes and writes the result under MMKV_CAN_SELECTED_NOTES
 * in the hbmmkv_file_default MMKV file. In every case the activity then finishes. The write uses
 * the same key, file, mode and separator as NotesSaveAction, so the two have to change together to
 * keep one stored format.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotesSaveClickListener implements android.view.View.OnClickListener {
    public final EditAddNotesActivity activity;

    public NotesSaveClickListener(EditAddNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditAddNotesActivity activity = this.activity;
        int defaultIndex = EditAddNotesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When the flag is false nothing is written and the click only closes the screen.
        // NoteRemoveAction is one place that sets the flag to true.
        if (activity.noteInputVisible) {
            List<String> joinNotesToMMKV = activity.notes;
            Intrinsics.checkNotNullParameter(joinNotesToMMKV, "notes");
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;

            for (int size = joinNotesToMMKV.size(); i < size; ++i) {
                stringBuilder.append(joinNotesToMMKV.get(i));
                // getLastIndex is size - 1, so two notes x and y are stored as x|y with no
                // trailing separator.
                if (i != kotlin.collections.CollectionsKt.getLastIndex(joinNotesToMMKV)) {
                    stringBuilder.append("|");
                }
            }

            String value = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(value, "stringBuilder.toString()");
            Intrinsics.checkNotNullParameter("MMKV_CAN_SELECTED_NOTES", "key");
            Intrinsics.checkNotNullParameter(value, "value");
            MMKV mmkvWithID = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            mmkvWithID.putString("MMKV_CAN_SELECTED_NOTES", value);
        }

        activity.finish();
    }

}
