/*
 * Lets the user reorder the quick-note list by long-press dragging, and hands each accepted move
 * to the notes adapter. ItemTouchHelper asks this callback for the allowed directions, asks onMove
 * whether a drop target is allowed, and asks onChildDraw how to draw the held item.
 */
package com.torbedor.bpmanager.modules.note;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SortTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Full opacity that the swipe fade counts down from.
     */
    public final float maxAlpha = 1.0f;
    public final EditQuickNoteActivity.NotesAdapter adapter;

    public SortTouchHelperCallback(EditQuickNoteActivity.NotesAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * dragFlags：拖拽的标志；
     * swipeFlags：滑动的标志。
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Items can be dragged in all four directions, and swipe flags of 0 allow no swipe
        // direction for any holder.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    /**
     * 滑动时根据水平位移淡出并平移条目，其他情况交给默认绘制。
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls with horizontal distance: a 400-pixel item moved 100 pixels gets
            // 1-100/400=0.75, and a full-width move gets 0.
            final float alpha = maxAlpha - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags use the default drawing, which offsets the item by dX and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 返回true表示支持长按拖拽；
     * 返回false则不支持。
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 返回true表示支持滑动；
     * 返回false则不支持。
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * 同类型条目之间交换位置，交给adapter处理。
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcViewHolder, @NonNull RecyclerView.ViewHolder targetViewHolder) {
        // A move between different view types is refused, so the dragged item stays where it was.
        if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType())
            return false;
        // Returning true tells ItemTouchHelper the item now sits at the target position, so
        // dragging goes on from there.
        adapter.moveItem(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        return true;
    }

    // 滑动结束时不做处理
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
