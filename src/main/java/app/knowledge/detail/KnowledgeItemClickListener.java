/*
 * Row click handler made by KnowledgeAdapter for each bind. It passes the clicked view and the
 * position it holds to the adapter's ItemClickListener.
 */
package app.knowledge.detail;

import android.view.View;

import app.privacy.dialog.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeItemClickListener implements View.OnClickListener {
    public final int position;
    public final KnowledgeAdapter adapter;

    public KnowledgeItemClickListener(int position, KnowledgeAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View it) {
        final int position = this.position;
        final KnowledgeAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // -1 is RecyclerView's NO_POSITION value, so a row without a valid position is never
        // passed on.
        if (position != -1) {
            final ItemClickListener listener = adapter.listener;
            // With no listener set on the adapter, the click is dropped without any effect.
            if (listener != null) {
                listener.onItemClick(it, position);
            }
        }
    }
}
