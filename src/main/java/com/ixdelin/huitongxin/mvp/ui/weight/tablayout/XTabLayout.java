/*
 * Horizontal tab strip in which each tab wraps a caller-supplied view, added with width 0 and
 * weight 1 so all tabs share the width equally. Every selection goes through selectTab. It clears
 * the old view's selected state, sets the new one's, moves a linked ViewPager to the tab's index,
 * and calls the listener's unselected, selected or reselected callbacks. setupWithViewPager also
 * makes page changes select the matching tab. The checks on both sides stop the tab and the pager
 * from triggering each other again.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 横排等宽的标签栏. 每个标签是一个自定义视图, 选中时其 selected 状态为 true;
 * 与 ViewPager 关联后, 选标签翻到对应页, 翻页选中对应标签.
 */
public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Null until the first selection. After that it only ever changes to another tab, so there is
     * always a current tab once one has been chosen.
     */
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final XTabLayout parent;
        /**
         * The index in tabs, fixed at creation. Tabs are only appended, so it matches both
         * getTabAt and the pager page.
         */
        private final int position;
        private final View customView;

        Tab(XTabLayout parent, int position, View customView) {
            this.parent = parent;
            this.position = position;
            this.customView = customView;
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return customView;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public Tab getTabAt(int index) {
        // An index out of range gives null instead of throwing, so a page without a matching tab
        // is simply ignored.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // Skipping the current tab matters when selectTab itself moved the pager.
                // selectedTab is already the new tab, so the pager's callback does not report a
                // spurious reselect.
                if (tab != null && tab != selectedTab) {
                    tab.select();
                }
            }
        });
    }

    /** 以 customView 新增一个标签, 点击即选中 */
    protected Tab newTab(View customView) {
        final Tab tab = new Tab(this, tabs.size(), customView);
        tabs.add(tab);
        addView(customView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        customView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        return tab;
    }

    void selectTab(Tab tab) {
        // Choosing the current tab only reports a reselection. The views and the pager are left
        // untouched.
        if (tab == selectedTab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selectedTab;
        // This is assigned before the pager is moved, so the page-selected callback fired by
        // setCurrentItem sees this tab as current and returns.
        selectedTab = tab;
        if (old != null) {
            old.customView.setSelected(false);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabUnselected(old);
            }
        }
        tab.customView.setSelected(true);
        // The pager is moved only if it is on another page. When the selection came from a swipe,
        // it is already there.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        // Callbacks come in this order: unselected for the old tab, then selected for the new one.
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(tab);
        }
    }
}
