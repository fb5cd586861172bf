/*
 * Keeps its view directly under the header, which is any sibling whose behavior is
 * HomeHeaderPagerBehavior, by setting its translationY to the header's height plus the header's
 * own translationY. This happens both on layout and on every header move. On each move it also
 * passes the fraction of the header moved away to the listener, and skips a value equal to the
 * last one.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.home.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首页内容区: 始终紧贴在头部(HomeHeaderPagerBehavior)下方, 随头部移动并报告头部移走的比例.
 */
public class HomeContentBehavior extends CoordinatorLayout.Behavior<View> {
    private OnPagerChangingListener onPagerChangingListener;
    /** 上次报告的比例; 头部初始为打开, 首次布局不报告 */
    private float lastOffset;

    public interface OnPagerChangingListener {
        /** offset: 头部移走的比例, 0 为完全打开, 1 为完全关闭 */
        void onPagerChanging(float offset);
    }

    public HomeContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPagerChangingListener(OnPagerChangingListener listener) {
        onPagerChangingListener = listener;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior() instanceof HomeHeaderPagerBehavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The parent lays the child out normally first, and the header offset is then added on
        // top. Returning true below tells CoordinatorLayout the layout has been handled.
        parent.onLayoutChild(child, layoutDirection);
        for (View dependency : parent.getDependencies(child)) {
            if (layoutDependsOn(parent, child, dependency)) {
                // Translation is used rather than position, so the child's laid-out top stays
                // where the parent put it, and only the drawn position follows the header.
                child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
            }
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
        // Example: a 600 px header at translationY -150 gives 150 / 600 = 0.25. A header that is
        // not yet measured, with height 0, gives 0 instead of dividing by zero.
        float offset = dependency.getHeight() > 0 ? -dependency.getTranslationY() / dependency.getHeight() : 0;
        if (onPagerChangingListener != null && offset != lastOffset) {
            onPagerChangingListener.onPagerChanging(offset);
        }
        // The value is stored even without a listener, so a listener set later hears nothing until
        // the offset next changes.
        lastOffset = offset;
        return true;
    }
}
