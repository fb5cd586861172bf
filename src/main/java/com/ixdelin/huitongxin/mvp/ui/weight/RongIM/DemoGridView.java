/*
 * A GridView measured with an effectively unlimited AT_MOST height, so it grows tall enough for
 * all items instead of scrolling inside a parent scroll view.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.RongIM;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的网格: 高度展开到显示全部项, 自身不滚动.
 */
public class DemoGridView extends GridView {
    public DemoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the bits that MeasureSpec leaves for sizes
        // below the two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
