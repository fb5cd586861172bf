/*
 * Coordinator behavior that slides its view below its resting place and back with 200 ms
 * translations. from() finds the instance attached to a view and stores that view, so from() must
 * run before show() or hide().
 */
package com.ixdelin.huitongxin.mvp.ui.weight.home.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 悬浮按钮的显示/隐藏: 隐藏时滑出屏幕底部, 显示时滑回.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    private View child;

    public CommonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 取 view 在布局里设置的 CommonBehavior */
    public static CommonBehavior from(View view) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
        if (!(behavior instanceof CommonBehavior)) {
            throw new IllegalArgumentException("The view's behavior isn't CommonBehavior");
        }
        ((CommonBehavior) behavior).child = view;
        return (CommonBehavior) behavior;
    }

    public void show() {
        child.animate().translationY(0).setDuration(200);
    }

    public void hide() {
        int margin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
        // The view moves down by its height plus its bottom margin. Example: 56 px high with a 16
        // px margin gives 72, so a view resting on its margin at the bottom edge ends just below
        // it.
        child.animate().translationY(child.getHeight() + margin).setDuration(200);
    }
}
