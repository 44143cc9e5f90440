/*
 * Returns the notes that can be chosen. These are the ones saved in MMKV under
 * MMKV_CAN_SELECTED_NOTES, or the default_notes string array when nothing is saved.
 */
package app.track.ui;

import android.content.Context;

import com.torbedor.bpmanager.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteUtilsKt {
    public static final List<String> loadSelectedNotes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String[] stringArray = context.getResources().getStringArray(R.array.default_notes);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026ay(R.array.default_notes)");
        String string = MMKV.mmkvWithID("hbmmkv_file_default", 2).getString("MMKV_CAN_SELECTED_NOTES", "");
        // A missing value is handled like an empty one, so both lead to the defaults.
        String str = string == null ? "" : string;
        if (str.length() == 0) {
            return kotlin.collections.ArraysKt.asList(stringArray);
        }
        // Stored notes are joined with "|"; empty parts are skipped
        Iterable<String> parts = kotlin.text.StringsKt.split(str, new String[]{"|"}, false, 0);
        // A saved value made only of separators, such as "||", gives an empty list, not the
        // defaults.
        ArrayList<String> list = new ArrayList<>();
        for (String part : parts) {
            if (part.length() != 0) {
                list.add(part);
            }
        }
        return list;
    }
}
