/*
 * Lays out RecyclerView items in a single row or column around an anchor item that sits in the
 * middle of the padded area, like a ruler whose selected mark is centered. A full layout places
 * the anchor at the center and fills outward toward both edges. Scrolling first recycles views
 * that will leave the padded area, then adds views on the leading side, and clamps the scroll so
 * the first or last item's center cannot pass the middle. A LinearSnapHelper and the inner scroll
 * listener track the centered item, report it through OnItemSnapListener and store it in
 * pendingPosition, which the next full layout reuses as its anchor. attachToRecyclerView has to be
 * used to connect it, because it installs the snap helper and the listener and sets the
 * recyclerView field that layout hands to the listener.
 */
package com.torbedor.bpmanager.common.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Also acts as a ScrollVectorProvider, so smooth scrollers and the snap helper can ask which way
 * to move to reach an adapter position.
 */
public class RulerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider{
    /**
     * Cached item rects keyed by adapter position; created on demand by getLayoutCache and cleared
     * by resolveAnchor.
     */
    public LayoutCache layoutCache;
    /**
     * Layout treats any value other than RecyclerView.HORIZONTAL as vertical, while
     * canScrollVertically answers true only for RecyclerView.VERTICAL.
     */
    public int orientation;
    public RecyclerView recyclerView;
    /**
     * Picks the child whose center is nearest the middle and settles flings on it; the scroll
     * listener uses it to decide which item is centered.
     */
    public LinearSnapHelper snapHelper = new LinearSnapHelper();
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;
    public OnItemSnapListener listener;
    public SnapScrollListener scrollListener = new SnapScrollListener();
    /**
     * While true, the idle callback does not repeat a notification for a position that was already
     * reported.
     */
    public boolean snapping = false;
    /**
     * Adapter position placed at the center on a full layout when no snapped position is pending;
     * kept at zero or above.
     */
    public int anchorPosition = 0;
    /**
     * Adapter positions of the first and last attached children; fill and scroll removal keep them
     * in step with the views that are attached.
     */
    public int firstPosition = 0;
    public int lastPosition = 0;
    /**
     * Last position the scroll listener found centered, or RecyclerView.NO_POSITION (-1); a full
     * layout prefers it over anchorPosition, so the centered item survives relayouts.
     */
    public int pendingPosition = -1;
    // Items laid out before and after the anchor on the first layout
    public int itemsBefore = 0;
    public int itemsAfter = 0;

    public RulerLayoutManager(int orientation){
        this.orientation = orientation;
    }

    /**
     * Creates the helper for the current orientation on first use and reuses it afterward; it
     * supplies the padded start and end edges that every fill and scroll clamp uses.
     */
    public OrientationHelper getOrientationHelper(){
        if(orientation == RecyclerView.HORIZONTAL){
            if(horizontalHelper == null){
                horizontalHelper = OrientationHelper.createHorizontalHelper(this);
            }
            return horizontalHelper;
        }else{
            if(verticalHelper == null){
                verticalHelper = OrientationHelper.createVerticalHelper(this);
            }
            return verticalHelper;
        }
    }

    /**
     * Creates the cache lazily, so callers never see null.
     */
    public LayoutCache getLayoutCache(){
        if(layoutCache == null){
            layoutCache =  new LayoutCache();
        }

        return layoutCache;
    }

    /**
     * Called from scrollHorizontallyBy before the children are offset, so every edge test
     * subtracts dx to judge where a child will be after the scroll. It runs in two steps: recycle
     * the children that will leave the padded area, then append (dx >= 0) or prepend (dx < 0) new
     * children until the side being revealed is covered.
     */
    public final void fillHorizontal(RecyclerView.Recycler recycler, RecyclerView.State state, int dx){
        final int startAfterPadding = getOrientationHelper().getStartAfterPadding();
        final int endAfterPadding = getOrientationHelper().getEndAfterPadding();

        // move removing the old
        if(getChildCount() > 0){
            // Because i rises by one whenever offset drops by one, i + offset stays 0, so each
            // pass looks at the current first child; the loop stops at the first child that will
            // still reach inside the start edge.
            if(dx >= 0){
                // item of right move to left..
                int offset = 0;
                int i = 0;
                View view;
                while(i < getChildCount()){
                    view = getChildAt(i + offset);
                    // currentPostions not in Window will be removed..
                    if(getDecoratedRight(view) - dx < startAfterPadding){
                        removeAndRecycleView(view, recycler);
                        firstPosition ++;
                        offset --;
                    }else{
                        break;
                    }

                    i ++;
                };
            }else{
                // item of left move to right off..
                int i = getChildCount() - 1;
                View view;
                // Walks every child from the last to the first and recycles each one whose left
                // edge, after the scroll, lies beyond the end edge.
                while(i >= 0){
                    view = getChildAt(i);
                    // currentPostions not in Window will be removed..
                    if(getDecoratedLeft(view) - dx > endAfterPadding){
                        removeAndRecycleView(view, recycler);
                        lastPosition --;
                    }

                    i --;
                };
            }
        }


        int currentPosition = firstPosition;

        int anchorStartTop = getContentHeight();
        int left = -1,top = -1,right = -1;

        if(dx >= 0){
            // add items on the right..
            if(getChildCount() != 0){
                View lastChild = getChildAt(getChildCount() - 1);
                currentPosition = getPosition(lastChild) + 1;
                right = getDecoratedRight(lastChild);
            }
            // Keeps adding until the right edge of the placed items reaches endAfterPadding + dx,
            // which is the end of the area that will be visible once the children move by dx.
            for(int i = currentPosition;i < state.getItemCount() && right < endAfterPadding + dx;i ++){
                Rect cache = getLayoutCache().rects.get(i);
                View view = recycler.getViewForPosition(i);
                addView(view);
                if(cache == null){
                    cache = new Rect();
                    getLayoutCache().rects.put(i, cache);
                }
                measureChildWithMargins(view,0,0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);

                // Centers the item across the content height; example: content height 200 and item
                // height 80 give top = paddingTop + 60.
                top = (int) (getPaddingTop() + (anchorStartTop - height) / 2.0f);

                // With no children and position 0, the item is centered and then moved one item
                // width toward the start; example: content width 1000 and item width 100 give left
                // = paddingLeft + 450 - 100 = paddingLeft + 350.
                if(right == -1 && currentPosition == 0){
                    // 第0个位置
                    left = (int) (getPaddingLeft() + (getContentWidth() - width) / 2.0f - width);

                    cache.set(left, top, left + width, top + height);
                }else{
                    left = right;

                    cache.set(left, top, left + width, top + height);
                }

                // Each new item begins where the previous one ended, so items sit edge to edge
                // with no gap.
                layoutDecorated(view, cache.left, cache.top, cache.right, cache.bottom);
                right = cache.right;
                lastPosition = i;
            }
        }else{
            // Prepends before the current first child, starting from its left edge and walking
            // backward through the adapter.
            if(getChildCount() > 0){
                View firstChild = getChildAt(0);
                currentPosition = getPosition(firstChild) - 1;
                left = getDecoratedLeft(firstChild);
            }
            for(int i = currentPosition;i >= 0 && left > startAfterPadding + dx;i --){
                Rect cache = getLayoutCache().rects.get(i);
                View view = recycler.getViewForPosition(i);
                // Index 0 keeps child order equal to adapter order, which the removal loops and
                // the getChildAt(0) and last-child lookups depend on.
                addView(view, 0);
                if(cache == null){
                    cache = new Rect();
                    getLayoutCache().rects.put(i, cache);
                }
                measureChildWithMargins(view,0,0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);

                top = (int) (getPaddingTop() + (anchorStartTop - height) / 2.0f);

                // The new item ends where the previous first child began, so its right edge is
                // that old left edge.
                right = left;
                left = right - width;

                cache.set(left, top, right, top + height);

                layoutDecorated(view, cache.left, cache.top, cache.right, cache.bottom);
                left = cache.left;
                firstPosition = i;
            }
        }
    }

    /**
     * Vertical counterpart of fillHorizontal: recycles children that will leave the top or bottom,
     * then appends below (dy >= 0) or prepends above (dy < 0) until the revealed side is covered.
     */
    public final void fillVertical(RecyclerView.Recycler recycler, RecyclerView.State state, int dy){
        final int startAfterPadding = getOrientationHelper().getStartAfterPadding();
        final int endAfterPadding = getOrientationHelper().getEndAfterPadding();

        // move removing the old
        if (getChildCount() > 0) {
            // As in the horizontal case, i + offset stays 0, so each pass checks the current top
            // child and the loop stops at the first one still reaching past the start edge.
            if (dy >= 0) {
                // dy > 0 bottom item move to top
                int offset = 0;
                int i = 0;
                View view;
                while (i < getChildCount()) {
                    view = getChildAt(i + offset);
                    // currentPostions not in Window will be removed..
                    if (getDecoratedBottom(view) - dy < startAfterPadding) {
                        removeAndRecycleView(view, recycler);
                        firstPosition++;
                        offset--;
                    } else {
                        break;
                    }

                    i++;
                }
                ;
            } else {
                // dy < 0 top item move to bottom
                int i = getChildCount() - 1;
                View view;
                while (i >= 0) {
                    view = getChildAt(i);
                    // currentPostions not in Window will be removed..
                    if (getDecoratedTop(view) - dy > endAfterPadding) {
                        removeAndRecycleView(view, recycler);
                        lastPosition--;
                    } else {
                        break;
                    }

                    i--;
                }
                ;
            }
        }


        int currentPosition = firstPosition;

        int anchorWidth = getContentWidth();
        int left = -1, top = -1, bottom = -1;

        if (dy >= 0) {
            // add item of bottom
            if (getChildCount() != 0) {
                View lastChild = getChildAt(getChildCount() - 1);
                // Resumes right after the bottom child; with no children it starts from
                // firstPosition and bottom stays -1.
                currentPosition = getPosition(lastChild) + 1;
                bottom = getDecoratedBottom(lastChild);
            }
            for (int i = currentPosition; i < getItemCount() && bottom < endAfterPadding + dy; i++) {
                Rect cache = getLayoutCache().rects.get(i);
                View view = recycler.getViewForPosition(i);
                addView(view);
                if (cache == null) {
                    cache = new Rect();
                    getLayoutCache().rects.put(i, cache);
                }
                measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);

                // Centers the item across the content width; example: content width 300 and item
                // width 100 give left = paddingLeft + 100.
                left = (int) (getPaddingLeft() + (anchorWidth - width) / 2.0f);

                // With no children and position 0, the item is centered on the content height;
                // example: content height 800 and item height 100 give top = paddingTop + 350.
                if (bottom == -1 && currentPosition == 0) {
                    // 第0个位置
                    top = (int) (getPaddingTop() + (getContentHeight() - height) / 2.0f);
                    cache.set(left, top, left + width, top + height);
                } else {
                    top = bottom;

                    cache.set(left, top, left + width, top + height);
                }

                layoutDecorated(view, cache.left, cache.top, cache.right, cache.bottom);
                bottom = cache.bottom;
                lastPosition = i;
            }
        } else {
            if (getChildCount() > 0) {
                View firstChild = getChildAt(0);
                currentPosition = getPosition(firstChild) - 1;
                top = getDecoratedTop(firstChild);
            }
            // Prepends upward until the top edge of the placed items goes past startAfterPadding +
            // dy.
            for (int i = currentPosition; i >= 0 && top > startAfterPadding + dy; i--) {
                Rect cache = getLayoutCache().rects.get(i);
                View view = recycler.getViewForPosition(i);
                addView(view, 0);
                if (cache == null) {
                    cache = new Rect();
                    getLayoutCache().rects.put(i, cache);
                }
                measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);

                left = (int) (getPaddingLeft() + (anchorWidth - width) / 2.0f);

                // The new item ends where the previous top child began.
                bottom = top;
                top = bottom - height;

                cache.set(left, top, left + width, bottom);

                layoutDecorated(view, cache.left, cache.top, cache.right, cache.bottom);
                top = cache.top;
                firstPosition = i;
            }
        }
    }

    /**
     * Dispatches on orientation; with an empty adapter it does nothing, so neither fill method
     * ever asks the recycler for a view that does not exist.
     */
    public final void fill(RecyclerView.Recycler recycler, RecyclerView.State state, int delta){
        // no data
        if(state.getItemCount() == 0) return;

        if(orientation == RecyclerView.HORIZONTAL){
            fillHorizontal(recycler, state, delta);
        }else{
            fillVertical(recycler, state, delta);
        }
    }

    /**
     * Tracks which item the snap helper sees as centered, stores it in the outer pendingPosition
     * and reports changes to the outer listener; layoutItems also calls onScrolled directly after
     * every full layout.
     */
    public class SnapScrollListener extends RecyclerView.OnScrollListener{
        /**
         * Last state passed to onScrollStateChanged; onScrolled reads it to tell scrolls in motion
         * from an idle state.
         */
        public int scrollState;
        /**
         * Set when a new position was reported during a scroll in motion, so the idle callback
         * reports it once more after the scroll settles.
         */
        public boolean pendingSnap;
        /**
         * When scrolling stops, reports the centered item if it changed; if it did not change,
         * reports it again only when pendingSnap is set and snapping is false, and clears
         * pendingSnap so that repeat happens once.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                if(snapView != null){
                    int i = recyclerView.getLayoutManager().getPosition(snapView);
                    if(i != pendingPosition){
                        pendingPosition = i;
                        if(listener != null){
                            listener.onItemSnapped(recyclerView, snapView, pendingPosition);
                        }
                    }else{
                        if(!snapping && listener != null && pendingSnap){
                            pendingSnap = false;
                            listener.onItemSnapped(recyclerView, snapView, pendingPosition);
                        }
                    }
                }
            }
        }

        /**
         * Reports each change of the centered item while scrolling, so callers see the selection
         * move live rather than only after settling.
         */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if(snapView != null) {
                int i = recyclerView.getLayoutManager().getPosition(snapView);
                // Position 0 is never reported from here; it is reported only from the idle
                // callback.
                if (i != pendingPosition && i != 0) {
                    pendingPosition = i;
                    if (listener != null) {
                        listener.onItemSnapped(recyclerView, snapView, pendingPosition);
                    }

                    // Marks a change that happened while not idle, so the idle callback sends a
                    // final report for that position.
                    if (!snapping && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        pendingSnap = true;
                    }
                }
            }
        }
    }

    /**
     * Receives the adapter position and view of the item that became centered.
     */
    public interface OnItemSnapListener{
        void onItemSnapped(RecyclerView recyclerView, View itemView, int position);
    }
    //===========================================Layout Cache========================================
    public class LayoutCache{
        public SparseArray<Rect> rects = new SparseArray<>();
        /**
         * Set by both scroll methods to the distance consumed by the latest scroll, positive
         * toward the end.
         */
        public int scrollDelta;
    }

    //===========================================Layout Params=======================================
    /**
     * LayoutParams for {@link RulerLayoutManager}.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    //===========================================CenterSnapperSmoothScroller=========================
    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returns half the content width minus the item's center, margins included; example: width
         * 1080, no padding, item spanning 100 to 200 gives 540 - 150 = 390.
         */
        public int getHorizontalOffsetToCenter(@NonNull View view) {
            final RecyclerView.LayoutManager manager = getLayoutManager();
            if (manager != null && manager.canScrollHorizontally()) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int left = manager.getDecoratedLeft(view) - params.leftMargin;
                int right = manager.getDecoratedRight(view) + params.rightMargin;
                int padding = manager.getPaddingLeft();
                return (int) ((manager.getWidth() - manager.getPaddingRight() - padding) / 2.0f)
                        - (left + (int) ((right - left) / 2.0f));
            }
            return 0;
        }

        /**
         * Same idea vertically, but measured against half of the full height without subtracting
         * padding; it returns 0 when the manager cannot scroll vertically.
         */
        public int getVerticalOffsetToCenter(@NonNull View view) {
            final RecyclerView.LayoutManager manager = getLayoutManager();
            if (manager != null && manager.canScrollVertically()) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int top = manager.getDecoratedTop(view) - params.topMargin;
                int bottom = manager.getDecoratedBottom(view) + params.bottomMargin;
                return (int) (manager.getHeight() / 2.0f) - (top + (int) ((bottom - top) / 2.0f));
            }
            return 0;
        }

        @Override
        public void onTargetFound(View targetView, RecyclerView.State state, Action updateAction) {
            final int dx = getHorizontalOffsetToCenter(targetView);
            final int dy = getVerticalOffsetToCenter(targetView);

            // Example: dx 300 and dy 400 give a distance of 500 pixels for the timing.
            final double sqrt = Math.sqrt(dx * dx + dy * dy);

            final int time = calculateTimeForDeceleration((int) sqrt);
            if (time > 0) {
                // The offsets say how far the item must move; scrolling goes the opposite way,
                // hence the negation. A zero time leaves the action unset.
                updateAction.update(-dx, -dy, time, this.mLinearInterpolator);
            }
        }
    }

    /**
     * Returns the distance actually scrolled; RecyclerView uses a shorter return value to detect
     * the end, which here means the first or last item's center has reached the middle.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // no child no scroll
        if(getChildCount() == 0 || dx == 0) return 0;
        // absDelta holds the negated distance consumed; without clamping the full dx is consumed.
        int absDelta = -dx;
        // Middle of the padded area; example: start 0 and end 1080 give 540.
        int $center = getOrientationHelper().getStartAfterPadding() + (getOrientationHelper().getEndAfterPadding() - getOrientationHelper().getStartAfterPadding()) / 2;

        if(dx > 0){
            // move to left..

            // last item
            if (getPosition(getChildAt(getChildCount() - 1)) == state.getItemCount() - 1) {
                View lastChild = getChildAt(getChildCount() - 1);
                int delta = (lastChild.getRight() - lastChild.getLeft()) / 2;
                // Consumes no more than brings the last item's center to the middle; example:
                // center 540, last child left 500, width 100, dx 30 gives min(30, 10) = 10
                // consumed, and the max with 0 stops any reverse movement.
                absDelta = Math.min(dx, delta + lastChild.getLeft() - $center);
                absDelta = Math.max(0, absDelta);
                absDelta = -absDelta;
            }
        }else {
            // move to right..
            if (firstPosition == 0) {
                View firstChild = getChildAt(0);
                int delta = (firstChild.getRight() - firstChild.getLeft()) / 2;
                // Mirror for the start; example: center 540, first child left 480, width 100, dx
                // -30 gives max(-30, -10) = -10 consumed, and the min with 0 stops any reverse
                // movement.
                absDelta = Math.max(dx, delta + firstChild.getLeft() - $center);
                absDelta = Math.min(0, absDelta);
                absDelta = -absDelta;
            }
        }

        // fill must run before the offset, because its edge tests and new positions assume the
        // children have not moved yet.
        getLayoutCache().scrollDelta = -absDelta;
        fill(recycler, state, -absDelta);
        offsetChildrenHorizontal(absDelta);
        return -absDelta;
    };

    /**
     * Vertical counterpart of scrollHorizontallyBy, measuring with decorated edges and the same
     * center clamp.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state){
        // no child no scroll
        if(getChildCount() == 0 || dy == 0) return 0;

        int absDelta = -dy;

        int $center = getOrientationHelper().getStartAfterPadding() + (getOrientationHelper().getEndAfterPadding() - getOrientationHelper().getStartAfterPadding()) / 2;

        if(dy > 0){
            // move up..

            // last item
            if (getPosition(getChildAt(getChildCount() - 1)) == getItemCount() - 1) {
                View lastChild = getChildAt(getChildCount() - 1);
                int delta = (getDecoratedBottom(lastChild) - getDecoratedTop(lastChild)) / 2;
                // Example: center 400, last child top 380, height 60, dy 100 gives min(100, 30 +
                // 380 - 400) = 10 consumed.
                absDelta = Math.min(dy, delta + getDecoratedTop(lastChild) - $center);
                absDelta = Math.max(0, absDelta);
                absDelta = -absDelta;
            }
        }else {
            // move down..
            if (firstPosition == 0) {
                View firstChild = getChildAt(0);
                int delta = (getDecoratedBottom(firstChild) - getDecoratedTop(firstChild)) / 2;
                // Example: center 400, first child top 350, height 60, dy -100 gives max(-100, 30
                // + 350 - 400) = -20 consumed.
                absDelta = Math.max(dy, delta + getDecoratedTop(firstChild) - $center);
                absDelta = Math.min(0, absDelta);
                absDelta = -absDelta;
            }
        }
        getLayoutCache().scrollDelta = -absDelta;
        fill(recycler, state, -absDelta);
        offsetChildrenVertical(absDelta);
        return -absDelta;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if(orientation == RecyclerView.VERTICAL)
            return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returning true makes RecyclerView run a pre-layout pass, during which fillLeft and fillRight
     * ignore their space limits.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return (lp instanceof ViewGroup.MarginLayoutParams)
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    //===========================================Layout Helper=======================================
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // size to the first child so that wrap_content works
        if(state.getItemCount() > 0){
            final View view = recycler.getViewForPosition(0);

            measureChild(view, widthSpec, heightSpec);

            setMeasuredDimension(
                    chooseSize(widthSpec, view.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(view)),
                    chooseSize(heightSpec, view.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(view))
            );
        }else{
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(state.getItemCount() == 0){
            // With zero items the anchor clamps to -1, and the early return skips the later clamp;
            // the next layout with items brings it back into range.
            resolveAnchor(state);
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // Only the first layout, with nothing attached, resets the cache and anchor through
        // resolveAnchor; later layouts keep the anchor and any pendingPosition.
        if(getChildCount() == 0){
            resolveAnchor(state);
        }

        // Keeps the anchor inside 0 .. itemCount - 1 after the data set changes size; example:
        // anchor 15 with 10 items becomes 9.
        anchorPosition = Math.min(Math.max(0, anchorPosition), state.getItemCount() - 1);

        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler, state, 0);

    }

    /**
     * Places the anchor and fills outward, records the surrounding counts once, then runs the snap
     * listener so the centered item after layout is reported and stored.
     */
    public final void layoutItems(RecyclerView.Recycler recycler,RecyclerView.State state, int scroll){
        if(orientation == RecyclerView.HORIZONTAL){
            layoutAnchorHorizontal(recycler, state);
        }else{
            layoutAnchorVertical(recycler, state);
        }

        // remember how many items surround the anchor after the first layout
        if(itemsBefore == 0 && itemsAfter == 0){
            itemsBefore = anchorPosition - firstPosition;
            itemsAfter = lastPosition - anchorPosition;
        }

        // Passes the recyclerView field, which only attachToRecyclerView sets, and the listener
        // reads its layout manager.
        scrollListener.onScrolled(recyclerView, 0, 0);
    }

    /**
     * Centers the anchor item in the padded area, caches its rect, resets firstPosition and
     * lastPosition to it, then fills toward the start from its left edge and toward the end from
     * its right edge.
     */
    public final void layoutAnchorHorizontal(RecyclerView.Recycler recycler, RecyclerView.State state){
        final int startAfterPadding = getOrientationHelper().getStartAfterPadding();
        final int endAfterPadding = getOrientationHelper().getEndAfterPadding();

        int anchor = anchorPosition;
        if(pendingPosition != RecyclerView.NO_POSITION){
            // A snapped position at or past the end falls back to the last item: pending 12 with
            // 10 items anchors at 9, and the pending value is dropped.
            if(pendingPosition >= state.getItemCount()){
                anchor = state.getItemCount() - 1;
                pendingPosition = RecyclerView.NO_POSITION;
            }else{
                anchor = pendingPosition;
            }
        }

        Rect rect = new Rect();
        int anchorStartTop = getContentHeight();

        // Added at index 0; fillLeft also inserts at 0, so earlier positions stay ahead of it in
        // child order.
        View view = recycler.getViewForPosition(anchor);
        addView(view, 0);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);

        int top = (int) (getPaddingTop() + (anchorStartTop - height) / 2.0f);
        // Centers the anchor horizontally; example: content width 1000 and item width 200 give
        // left = paddingLeft + 400.
        int left = (int) (getPaddingLeft() + (getContentWidth() - width) / 2.0f);

        rect.set(left, top, width + left, height + top);
        layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);

        if(getLayoutCache().rects.get(anchor) == null){
            getLayoutCache().rects.put(anchor, rect);
        }else{
            getLayoutCache().rects.get(anchor).set(rect);
        }

        // Both bounds start at the anchor and widen as fillLeft and fillRight place items.
        lastPosition = anchor;
        firstPosition = anchor;

        int decoratedLeft = getDecoratedLeft(view);
        int decoratedRight = getDecoratedRight(view);

        fillLeft(recycler, state, anchor - 1, decoratedLeft, startAfterPadding);
        fillRight(recycler, state, anchor + 1, decoratedRight, endAfterPadding);
    }

    public final void layoutAnchorVertical(RecyclerView.Recycler recycler, RecyclerView.State state){
        // Recycles attached views into scrap again before placing the vertical anchor.
        detachAndScrapAttachedViews(recycler);

        final int startAfterPadding = getOrientationHelper().getStartAfterPadding();
        final int endAfterPadding = getOrientationHelper().getEndAfterPadding();

        int anchor = anchorPosition;
        if(pendingPosition != RecyclerView.NO_POSITION){
            if(pendingPosition >= state.getItemCount()){
                anchor = state.getItemCount() - 1;
                pendingPosition = RecyclerView.NO_POSITION;
            }else{
                anchor = pendingPosition;
            }
        }

        Rect rect = new Rect();
        int anchorWidth = getContentWidth();

        View view = recycler.getViewForPosition(anchor);
        addView(view, 0);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);

        int left = (int) (getPaddingLeft() + (anchorWidth - width) / 2.0f);
        int top = (int) (getPaddingTop() + (getContentHeight() - height) / 2.0f);

        rect.set(left, top, width + left, height + top);
        layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);

        if(getLayoutCache().rects.get(anchor) == null){
            getLayoutCache().rects.put(anchor, rect);
        }else{
            getLayoutCache().rects.get(anchor).set(rect);
        }

        lastPosition = anchor;
        firstPosition = anchor;

        int decoratedTop = getDecoratedTop(view);
        int decoratedBottom = getDecoratedBottom(view);

        // fillUp and fillDown take no state, so unlike the horizontal fills they stop at the
        // padded edges even during pre-layout.
        fillUp(recycler, anchor - 1, decoratedTop, startAfterPadding);
        fillDown(recycler, anchor + 1, decoratedBottom, endAfterPadding);
    }

    /**
     * Places items left to right starting at anchorStartOffset and advances lastPosition with each
     * one.
     */
    public final void fillRight(RecyclerView.Recycler recycler, RecyclerView.State state, int startPosition, int anchorStartOffset, int endOffset){
        Rect rect = new Rect();

        int anchorStartTop = getContentHeight();
        int left = anchorStartOffset;

        // During pre-layout the space check is skipped, so every item from startPosition to the
        // end is laid out.
        for(int i = startPosition;i < state.getItemCount() && (left < endOffset || state.isPreLayout());i ++){

            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view,0,0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            int top = (int) (getPaddingTop() + (anchorStartTop - height) / 2.0f);

            rect.set(left, top, width + left, height + top);

            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);

            left = rect.right;
            lastPosition = i;

            if(getLayoutCache().rects.get(i) == null){
                getLayoutCache().rects.put(i, rect);
            }else{
                getLayoutCache().rects.get(i).set(rect);
            }

        }
    }

    /**
     * Places items right to left ending at anchorStartOffset, inserting each at child index 0 and
     * lowering firstPosition.
     */
    public final void fillLeft(RecyclerView.Recycler recycler, RecyclerView.State state, int startPosition, int anchorStartOffset, int limitOffset){
        Rect rect = new Rect();

        int anchorStartTop = getContentHeight();
        int right = anchorStartOffset;

        // During pre-layout the space check is skipped, so every item down to position 0 is laid
        // out.
        for(int i = startPosition;i >= 0 && (right > limitOffset || state.isPreLayout());i --){

            View view = recycler.getViewForPosition(i);
            addView(view, 0);
            measureChildWithMargins(view,0,0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            int top = (int) (getPaddingTop() + (anchorStartTop - height) / 2.0f);

            rect.set(right - width, top, right, height + top);

            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);

            right = rect.left;
            firstPosition = i;

            if(getLayoutCache().rects.get(i) == null){
                getLayoutCache().rects.put(i, rect);
            }else{
                getLayoutCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * Stacks items upward from anchorStartOffset, each centered on the content width, until the
     * start edge is passed or position 0 is placed.
     */
    public final void fillUp(RecyclerView.Recycler recycler, int startPosition, int anchorStartOffset, int limitOffset){
        Rect rect = new Rect();

        int anchorWidth = getContentWidth();
        int bottom = anchorStartOffset;

        for(int i = startPosition;i >= 0 && bottom > limitOffset;i --){

            View view = recycler.getViewForPosition(i);
            addView(view, 0);
            measureChildWithMargins(view,0,0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            int left = (int) (getPaddingLeft() + (anchorWidth - width) / 2.0f);

            rect.set(left, bottom - height, width + left, bottom);

            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);

            bottom = rect.top;
            firstPosition = i;

            if(getLayoutCache().rects.get(i) == null){
                getLayoutCache().rects.put(i, rect);
            }else{
                getLayoutCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * Stacks items downward from anchorStartOffset until the end edge is reached or the adapter
     * runs out.
     */
    public final void fillDown(RecyclerView.Recycler recycler, int startPosition, int anchorStartOffset, int endOffset){
        Rect rect = new Rect();

        int anchorWidth = getContentWidth();
        int top = anchorStartOffset;

        for(int i = startPosition;i < getItemCount() && top < endOffset;i ++){

            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view,0,0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            int left = (int) (getPaddingLeft() + (anchorWidth - width) / 2.0f);

            rect.set(left, top, width + left, height + top);

            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);

            top = rect.bottom;
            lastPosition = i;

            if(getLayoutCache().rects.get(i) == null){
                getLayoutCache().rects.put(i, rect);
            }else{
                getLayoutCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * Resets layout state for a fresh layout: clears cached rects, adopts any pending snapped
     * position as the anchor, clamps it, and collapses both bounds onto it.
     */
    public final void resolveAnchor(RecyclerView.State state){
        if(layoutCache != null){
            layoutCache.rects.clear();
        }
        if(pendingPosition != RecyclerView.NO_POSITION){
            anchorPosition = pendingPosition;
        }
        anchorPosition = Math.max(0, anchorPosition);

        // With an empty adapter this gives min(anchor, -1) = -1.
        anchorPosition = Math.min(anchorPosition, state.getItemCount() - 1);

        firstPosition = anchorPosition;
        lastPosition = firstPosition;

        // The pending value is used only once; later snaps set it again.
        pendingPosition = RecyclerView.NO_POSITION;


    }

    /**
     * Discards any pending snapped position, so the next full layout centers this position; it
     * does not start a layout by itself.
     */
    public void setAnchorPosition(int position){
        pendingPosition = RecyclerView.NO_POSITION;
        anchorPosition = Math.max(0, position);

    }

    public void setListener(OnItemSnapListener listener) {
        this.listener = listener;
    }

    //===========================================Helper Method=======================================
    public final int getContentWidth(){
        // Width between the horizontal paddings; item centering and the fill start rely on it.
        int ret = getWidth() - getPaddingRight() - getPaddingLeft();
        return ret;
    }

    public final int getContentHeight(){
        // Height between the vertical paddings; item centering relies on it.
        int ret = getHeight() - getPaddingBottom() - getPaddingTop();
        return ret;
    }

    /**
     * Follows the measure spec mode: EXACTLY takes the spec size, AT_MOST takes the larger of
     * desired and min capped at the spec size, and otherwise takes the larger of desired and min;
     * example: AT_MOST 500, desired 300, min 100 gives 300.
     */
    public static int chooseSize(int spec, int desired, int min) {
        final int mode = View.MeasureSpec.getMode(spec);
        final int size = View.MeasureSpec.getSize(spec);
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            case View.MeasureSpec.UNSPECIFIED:
            default:
                return Math.max(desired, min);
        }
    }

    /**
     * Returns -1 when nothing is attached or the target lies before firstPosition, otherwise 1.
     */
    public final int calculateScrollDirectionForPosition(int position) {
        if (getChildCount() == 0) {
            return -1;
        }
        final int firstChildPos = firstPosition;
        return position < firstChildPos ? -1 : 1;
    }

    /**
     * Turns the direction into a unit vector along the scroll axis, used by smooth scrollers to
     * move toward a target that is not attached yet.
     */
    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        final int direction = calculateScrollDirectionForPosition(targetPosition);
        PointF outVector = new PointF();
        if (direction == 0) {
            return null;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outVector.x = direction;
            outVector.y = 0;
        } else {
            outVector.x = 0;
            outVector.y = direction;
        }
        return outVector;
    }

    /**
     * Uses the centering scroller, so the target ends up in the middle rather than at an edge.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position){
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Only one axis scrolls, chosen by orientation.
     */
    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }


    /**
     * Connects the manager to a RecyclerView; it has to be used instead of a plain
     * setLayoutManager call, since layout passes the stored recyclerView to the snap listener.
     */
    public void attachToRecyclerView(RecyclerView recyclerView, int position){
        if(recyclerView == null){
            throw new IllegalArgumentException("The attachRecyclerView RecycleView must not null!!");
        }
        this.recyclerView = recyclerView;
        // Negative start positions become 0; positions past the end are clamped at layout time.
        anchorPosition = Math.max(0, position);

        // The layout manager is set before the snap helper is attached, so the snap helper finds
        // this manager when it reads the RecyclerView's layout manager.
        recyclerView.setLayoutManager(this);

        snapHelper.attachToRecyclerView(recyclerView);

        // Registers the listener that reports the centered item and updates pendingPosition.
        recyclerView.addOnScrollListener(scrollListener);
    }
}
