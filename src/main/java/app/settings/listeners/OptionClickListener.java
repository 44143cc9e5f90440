/*
 * Forwards a row tap from RowAdapter to the adapter's ItemClickListener, passing the tapped view
 * and the row position captured at construction.
 */
package app.settings.listeners;

import android.view.View;

import app.privacy.dialog.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int position;
    public final RowAdapter adapter;

    public OptionClickListener(int i, RowAdapter optionListAdapter) {
        this.position = i;
        this.adapter = optionListAdapter;
    }

    @Override
    public final void onClick(View it) {
        int i = this.position;
        RowAdapter optionListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(optionListAdapter, "this$0");
        // A position of -1 is never forwarded, so the tap is dropped.
        if (i != -1) {
            ItemClickListener itemClickListener = optionListAdapter.itemClickListener;
            // The adapter's listener is read at tap time, so a listener set after the rows were
            // bound still gets the tap; with none set, the tap is ignored.
            if (itemClickListener != null) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                itemClickListener.onItemClick(it, i);
            }
        }
    }
}
