package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import com.tencent.mmkv.MMKV;
import g.k.CollectionsKt;
import g.p.b.Intrinsics;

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
        Intrinsics.e(activity, "this$0");
        // Notes are written only when the input flag is set. The screen closes either way.
        if (activity.noteInputVisible) {
            List<String> joinNotesToMMKV = activity.notes;
            Intrinsics.e(joinNotesToMMKV, "notes");
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;

            // Uses the same "|" join as NotesSaveAction, with no trailing separator. For example,
            // ["x","y","z"] becomes "x|y|z".
            for (int size = joinNotesToMMKV.size(); i < size; ++i) {
                stringBuilder.append(joinNotesToMMKV.get(i));
                if (i != CollectionsKt.j(joinNotesToMMKV)) {
                    stringBuilder.append("|");
                }
            }

            String value = stringBuilder.toString();
            Intrinsics.d(value, "stringBuilder.toString()");
            Intrinsics.e("MMKV_CAN_SELECTED_NOTES", "key");
            Intrinsics.e(value, "value");
            // Same multi-process store and key as NotesSaveAction, so both paths overwrite one
            // value.
            MMKV mmkvWithID = MMKV.b("hbmmkv_file_default", 2);
            Intrinsics.d(mmkvWithID, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            mmkvWithID.putString("MMKV_CAN_SELECTED_NOTES", value);
        }

        activity.finish();
    }

}
