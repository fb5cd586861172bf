/*
 * Bottom tab bar that collects items through addTab and turns them into tabs in build. For each
 * item, build makes a frame holding an icon-and-title column plus a badge, and hands the frame to
 * XTabLayout.newTab. When a tab is chosen, XTabLayout marks its frame selected, a ViewGroup passes
 * that state on to its children, and the icon and title switch to their selected look. After all
 * tabs exist, at most one tab is selected.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: 先 addTab 登记各项, 再 build 生成标签. 每个标签是图标(按选中状态切换的 selector)
 * 加标题, 右上角有未读数红点 R.id.tv_dot(默认隐藏).
 */
public class TabLayoutBuilder extends XTabLayout {
    /**
     * Runs in parallel with selects: entry i of each list describes the same tab, and build reads
     * both by the same index.
     */
    private final List<ItemStatus> items = new ArrayList<>();
    private final List<Boolean> selects = new ArrayList<>();
    /**
     * Read only in build, so a size set after build does not change existing titles.
     */
    private int textSize = 12;

    public static class ItemStatus {
        final String title;
        final int iconRes;
        final int normalColor;
        final int selectedColor;

        public ItemStatus(String title, int iconRes, int normalColor, int selectedColor) {
            this.title = title;
            this.iconRes = iconRes;
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }
    }

    public TabLayoutBuilder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 标题字号, 单位 sp */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** 登记一项, selected 为 true 时 build 后选中它 */
    public void addTab(ItemStatus item, boolean selected) {
        items.add(item);
        selects.add(selected);
    }

    /**
     * Items are kept after build, so calling it again appends a second set of tabs after the
     * first.
     */
    public void build() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        // If several items were marked selected, the last one wins. If none was, nothing is
        // selected and XTabLayout stays without a current tab.
        Tab selected = null;
        for (int i = 0; i < items.size(); i++) {
            ItemStatus item = items.get(i);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.iconRes);
            // LayoutParams here is LinearLayout's, inherited through XTabLayout. The icon is 24 dp
            // square, for example 72 px at density 3.
            column.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // The state_selected entry must come first: a ColorStateList uses the first matching
            // state set, and the empty set matches anything, so it supplies the normal color.
            title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{item.selectedColor, item.normalColor}));
            column.addView(title);

            TextView dot = new TextView(context);
            // Every tab's badge gets the same id, so a badge has to be looked up through its tab's
            // custom view, not through the whole bar.
            dot.setId(R.id.tv_dot);
            dot.setTextColor(Color.WHITE);
            dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            dot.setGravity(Gravity.CENTER);
            // With at least 16 dp width, 16 dp height and an 8 dp corner radius, one character
            // shows as a circle and longer text stretches into a pill.
            dot.setMinWidth((int) (16 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            background.setCornerRadius(8 * density);
            dot.setBackground(background);
            dot.setVisibility(View.GONE);
            // FrameLayout centers the badge horizontally and then adds the left margin, so it sits
            // 12 dp right of the tab's center, 2 dp below the top.
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            dotParams.leftMargin = (int) (12 * density);
            dotParams.topMargin = (int) (2 * density);

            FrameLayout tabView = new FrameLayout(context);
            tabView.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tabView.addView(dot, dotParams);
            // newTab adds the frame as an equal-width child and makes a click on it select the
            // tab.
            Tab tab = newTab(tabView);
            if (selects.get(i)) {
                selected = tab;
            }
        }
        if (selected != null) {
            selected.select();
        }
    }
}
