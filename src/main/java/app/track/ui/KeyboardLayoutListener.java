/*
 * Global layout listener for EditAddNotesActivity that moves the note editor's root container up
 * by the height the window's visible area has lost, keeping it above the soft keyboard. The first
 * height it measures is kept in the activity's selectedIndex field, and later layouts are compared
 * against it.
 */
package app.track.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditAddNotesActivity activity;

    public KeyboardLayoutListener(EditAddNotesActivity editAddNotesActivity) {
        this.activity = editAddNotesActivity;
    }

    @Override
    public final void onGlobalLayout() {
        EditAddNotesActivity editAddNotesActivity = this.activity;
        int i2 = EditAddNotesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(editAddNotesActivity, "this$0");
        Rect rect = new Rect();
        editAddNotesActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        int i3 = editAddNotesActivity.selectedIndex;
        // The first layout records the full visible height; later a smaller height means the keyboard is shown
        if (i3 == 0) {
            editAddNotesActivity.selectedIndex = height;
        } else if (i3 > height) {
            ((ConstraintLayout) editAddNotesActivity.findViewCached(R.id.root_edit_note_container)).setTranslationY(-(float) (i3 - height));
        } else {
            ((ConstraintLayout) editAddNotesActivity.findViewCached(R.id.root_edit_note_container)).setTranslationY(0.0f);
        }
    }
}
