/*
 * A row of dot views with one dot per pager page; dot size and spacing are given in dp and turned
 * into pixels in the constructor. setPointCount rebuilds the dots and highlights the first one.
 * Each dot passes taps, with its own index, to the OnPointClickListener. selectPoint moves the
 * highlight. setPointCount must run before selectPoint, because points stays null until then.
 */
package com.ixdelin.emotion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixdelin.emotion.R;

import java.util.ArrayList;

/**
 * 表情选择指示器
 */
public class EmojiIndicatorView extends LinearLayout {

    private OnPointClickListener clickListener;
    private ArrayList<View> points;
    private Context context;
    /**
     * Dots are 8 dp square with 15 dp between them.
     */
    private int pointSizeDp = 8, pointSpacingDp = 15;
    private int pointSizePx, pointSpacingPx;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.pointSizePx = com.jess.arms.utils.ArmsUtils.dip2px(context, pointSizeDp);
        this.pointSpacingPx = com.jess.arms.utils.ArmsUtils.dip2px(context, pointSpacingDp);
    }

    /**
     * A listener must be set before any dot is tapped, because each dot's click handler calls it
     * directly.
     */
    public void setOnClickListener(OnPointClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 设置指示器个数
     *
     * @param count viewpager条目数量
     */
    public void setPointCount(int count) {
        // The list is replaced and the old child views removed, so calling this again does not
        // pile up dots.
        points = new ArrayList<>();
        this.removeAllViews();
        // 创建点视图
        for (int i = 0; i < count; i++) {
            // 创建一个点视图
            View pointView = new View(context);
            LayoutParams params = new LayoutParams(pointSizePx, pointSizePx);
            // The left margin goes only between dots, so the first dot sits flush with the start
            // of the row.
            if (i != 0) {
                params.leftMargin = pointSpacingPx;
            }
            pointView.setLayoutParams(params);
            if (i == 0) {
                pointView.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
            } else {
                pointView.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
            }

            // A final copy of i is kept so that each dot's handler reports its own index.
            final int position = i;
            pointView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onPointClick(position);
                }
            });

            points.add(pointView);
            // 添加到布局容器中展示
            this.addView(pointView);
        }
    }

    /**
     * 选择指定位置的点
     */
    public void selectPoint(int curPosition, int targetPosition) {
        // Negative or equal positions both fall back to 0.
        if (curPosition < 0 || targetPosition < 0 || targetPosition == curPosition) {
            curPosition = 0;
            targetPosition = 0;
        }
        // A position at or beyond the dot count makes ArrayList.get throw. Pager positions stay in
        // range because the count is set from the same page list.
        View currentPointView = points.get(curPosition);
        View targetPointView = points.get(targetPosition);

        targetPointView.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
        currentPointView.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
    }

    public static interface OnPointClickListener {
        void onPointClick(int position);
    }
}
