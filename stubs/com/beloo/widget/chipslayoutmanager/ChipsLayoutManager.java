// Stands in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): lays items out left to right, wrapping to a new row when one is full.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/** Lays out every item (chip lists are short) and does not scroll; wrap_content heights are measured from the rows. */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private IChildGravityResolver gravityResolver;

    private ChipsLayoutManager() {
    }

    /**
     * The context is ignored in this stub, while the library's newBuilder builds its manager
     * around it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + w > right && !row.isEmpty()) {
                placeRow(row, y, rowHeight);
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            row.add(child);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        placeRow(row, y, rowHeight);
    }

    /** Moves each item of a finished row to its vertical gravity within the row. */
    private void placeRow(List<View> row, int top, int rowHeight) {
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int gravity = gravityResolver == null ? Gravity.TOP
                    : gravityResolver.getItemGravity(getPosition(child)) & Gravity.VERTICAL_GRAVITY_MASK;
            int offset = gravity == Gravity.BOTTOM ? rowHeight - h : gravity == Gravity.CENTER_VERTICAL ? (rowHeight - h) / 2 : 0;
            child.offsetTopAndBottom(offset);
        }
        row.clear();
    }

    /**
     * Only child gravity can be set on this stub's Builder, whereas the library's Builder also
     * sets orientation, row strategy and a maximum number of views per row.
     */
    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        public Builder setChildGravity(IChildGravityResolver resolver) {
            manager.gravityResolver = resolver;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
