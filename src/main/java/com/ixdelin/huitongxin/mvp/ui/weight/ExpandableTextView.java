/*
 * A vertical layout holding a body text view with a toggle label below it, folding long text to
 * four lines. Each measure pass first measures the body at full length to count its lines. If the
 * text fits, the toggle stays hidden. Otherwise the body is capped unless expanded, the toggle
 * shows the matching label, and the layout is measured again. setText and clicks on the toggle
 * only set the expanded flag and request layout, leaving the folding to onMeasure.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可折叠的长文本: 超过 MAX_COLLAPSED_LINES 行时折叠, 下方 "全文/收起" 切换.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpand);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        // 布局里写在本控件上的字号和颜色交给正文
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (a.hasValue(0)) {
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        // textSize is applied only when the attribute is present, while the color always gets a
        // value because getColor falls back to the fixed default.
        content.setTextColor(a.getColor(1, 0xFF333333));
        a.recycle();
        toggle = new TextView(context);
        toggle.setTextColor(0xFF4F86EF);
        toggle.setOnClickListener(this);
        addView(content);
        addView(toggle);
    }

    /**
     * @param expanded 是否展开; 与 OnExpandStateChangeListener 报告的状态同义, 便于行复用时恢复
     */
    public void setText(CharSequence text, boolean expanded) {
        this.expanded = expanded;
        content.setText(text);
        requestLayout();
    }

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        requestLayout();
        if (listener != null) {
            listener.onExpandStateChanged(expanded);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The visibility and line limit are reset on every pass, so the line count below reflects
        // the whole text and not the previous collapsed state.
        toggle.setVisibility(GONE);
        content.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (!expanded) {
            content.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggle.setText(expanded ? "收起" : "全文");
        toggle.setVisibility(VISIBLE);
        // The second measure is needed because the line limit and the toggle's visibility changed
        // after the first one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
