package com.sylerex.yhsw.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right in rows; an item that does not fit in what is left of a row
 * starts the next row (like words in a paragraph). Every item is laid out; when the rows are
 * taller than the RecyclerView, they scroll vertically. Callers turn on auto-measure so that a
 * wrap_content RecyclerView takes the height of its rows.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    /** How far the rows are scrolled up, in px. */
    private int scrollOffset;
    /** Height of all rows plus the vertical padding. */
    private int contentHeight;

    public AutoLineFeedLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        View[] views = new View[count];
        int[][] frames = new int[count][];
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > left && x + w > right) {
                // No room left in this row: start the next one.
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            views[i] = child;
            frames[i] = new int[]{x, y, x + w, y + h};
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        // Items may have gone away since the last scroll: keep the offset inside the content.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset()));
        for (int i = 0; i < count; i++) {
            int[] f = frames[i];
            layoutDecoratedWithMargins(views[i], f[0], f[1] - scrollOffset, f[2], f[3] - scrollOffset);
        }
    }

    private int maxScrollOffset() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScrollOffset()));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            scrollOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(contentHeight, getHeight());
    }
}
