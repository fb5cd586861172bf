/*
 * A ViewPager subclass that adds only the layout-inflation constructor and behaves as a plain
 * ViewPager.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页的 ViewPager(可左右滑动).
 */
public class IndexViewPager extends ViewPager {
    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
