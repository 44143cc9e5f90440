/*
 * Edits the stored quick-note tags for weight through EditQuickNoteActivity, then checks the
 * '|'-joined string it saves. Traced: the seed is 早餐前|运动后|睡前. Adding 饭后 at the front gives four
 * tags. Deleting position 2 (运动后) leaves 饭后, 早餐前, 睡前. Moving position 0 to position 2 gives 早餐前,
 * 睡前, 饭后.
 */
package com.torbedor.bpmanager.modules.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.note.alert.NoteType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The quick-note tag editor: a tag added, one deleted, one dragged to another place, then saved. */
@RunWith(RobolectricTestRunner.class)
public class EditQuickNoteActivityTest {

    @Test
    public void addsDeletesAndReordersTags() {
        // Tags are stored as one '|'-separated string under the note type's MMKV key.
        HBMMKV.INSTANCE.putString(NoteType.WEIGHT.getMmkvKey(), "早餐前|运动后|睡前");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQuickNoteActivity.class)
                .putExtra("EXTRA_NOTE_TYPE", NoteType.WEIGHT);
        // visible() attaches the activity's window, so the list is laid out and view holders exist
        // for the lookups below.
        EditQuickNoteActivity activity = Robolectric.buildActivity(EditQuickNoteActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.notesRecyclerView);

        // a new tag goes to the front
        activity.findViewById(R.id.newNoteButtonLayout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.noteEditText)).setText("饭后");
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTextView).performClick();
        // Runs the posted list update before the item count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(4, list.getAdapter().getItemCount());

        // "运动后" (now third) is deleted after confirming
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.deleteImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();

        // the first tag is dragged onto the last one's place
        new SortTouchHelperCallback((EditQuickNoteActivity.NotesAdapter) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));

        activity.findViewById(R.id.saveButton).performClick();
        assertTrue(activity.isFinishing());
        // The save writes the reordered tags back under the same key.
        assertEquals("早餐前|睡前|饭后", HBMMKV.INSTANCE.getString(NoteType.WEIGHT.getMmkvKey(), ""));
    }
}
