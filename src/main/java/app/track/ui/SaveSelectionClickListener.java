/*
 * A click handler that ends tag selection in the note dialog it holds. If a result callback is
 * set, it receives the selected tags that are also in allTags, in selection order. The dialog is
 * then dismissed in every case.
 */
package app.track.ui;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSelectionClickListener implements View.OnClickListener {
    public final EditNoteDialog dialog;

    public SaveSelectionClickListener(EditNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditNoteDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1 onResult = dialog.onResult;
        // With no callback the selection is discarded, but the dialog still closes.
        if (onResult != null) {
            // Only report selected tags that still exist.
            Iterable selectedTags = dialog.selectedTags;
            ArrayList<Object> filtered = new ArrayList<>();
            for (Object element : selectedTags) {
                String tag = (String) element;
                if (dialog.allTags.contains(tag)) {
                    filtered.add(element);
                }
            }
            // A new list is passed, so the callback does not share the dialog's own selection.
            onResult.invoke(filtered);
        }
        dialog.dismiss();
    }
}
