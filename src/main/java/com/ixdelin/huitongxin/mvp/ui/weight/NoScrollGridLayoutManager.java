/*
 * A grid layout manager that reports it cannot scroll vertically, so the RecyclerView using it
 * does not scroll vertically itself.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 不能竖直滚动的网格, 用于列表行内的图片九宫格.
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {
    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
