/*
 * Scrolls a RecyclerView with a linear layout manager so that a given item ends up at the top.
 * moveToPosition chooses a case from the visible range. When the item lies below the screen, it
 * scrolls the item into view and sets move, and moveTwo, called from the scroll listener, later
 * shifts the item to the top.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 把第 position 项滚到列表顶部. 目标在屏幕下方时分两步: 先滚到可见, 再在 onScrolled 里调用 moveTwo 顶到顶部.
 */
public class RVmoveToPosition {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private int position;
    private boolean toTop = true;
    private boolean move;

    public RVmoveToPosition(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.position = position;
    }

    /** false 时只滚到可见为止 */
    public void setToTop(boolean toTop) {
        this.toTop = toTop;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void moveToPosition() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // An item at or above the first visible one is brought in by scrollToPosition. A visible
        // item is shifted by its child's top offset; for example, with first at 10, position 13
        // scrolls by the top of child 3.
        if (position <= first || !toTop) {
            recyclerView.scrollToPosition(position);
        } else if (position <= last) {
            recyclerView.scrollBy(0, recyclerView.getChildAt(position - first).getTop());
        } else {
            recyclerView.scrollToPosition(position);
            move = true;
        }
    }

    /** 在 OnScrollListener.onScrolled 中调用, 完成第二步 */
    public void moveTwo() {
        if (!move) {
            return;
        }
        move = false;
        // The offset is recomputed because the first visible item changed during the first scroll.
        // Indexes outside the laid-out children are skipped.
        int n = position - layoutManager.findFirstVisibleItemPosition();
        if (n >= 0 && n < recyclerView.getChildCount()) {
            recyclerView.scrollBy(0, recyclerView.getChildAt(n).getTop());
        }
    }
}
