/*
 * Moves a header view by translationY in response to nested vertical scrolls in its
 * CoordinatorLayout, keeping it within minus its height and zero. Upward drags move the header
 * before the scrolling child sees them. Downward drags reach the header only when the child has
 * nothing left to scroll. When a drag stops, or openPager or closePager is called, scrollTo
 * animates the header to 0 or minus its height over 300 ms and, unless that animation is
 * cancelled, posts an opened or closed callback. The header reference is captured in
 * onLayoutChild, so openPager and closePager need a layout to have happened first.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.home.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首页头部: 内容列表上推时头部随之上移直至完全移走(关闭), 列表到顶后下拉把头部拉回(打开).
 * 松手后停在中途的头部滑到关闭或打开, 结束后报告状态.
 */
public class HomeHeaderPagerBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * This is set in onLayoutChild and used by scrollTo, openPager and closePager, so it is null
     * before the first layout.
     */
    private View header;
    private OnPagerStateListener pagerStateListener;
    /**
     * Holds the running settle animation. It is cancelled when a new settle starts or a vertical
     * drag begins, so an old animation does not keep moving the header under the finger.
     */
    private ObjectAnimator settleAnimator;

    public interface OnPagerStateListener {
        void onPagerClosed();

        void onPagerOpened();
    }

    public HomeHeaderPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerStateListener(OnPagerStateListener listener) {
        pagerStateListener = listener;
    }

    public void openPager() {
        scrollTo(0);
    }

    public void closePager() {
        scrollTo(-header.getHeight());
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        header = child;
        // Returning false leaves the normal layout to CoordinatorLayout. The call is used only to
        // capture the view.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
        // Only vertical nested scrolls are accepted. Returning false for other scrolls means this
        // behavior gets no further nested callbacks for that scroll.
        boolean vertical = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (vertical && settleAnimator != null) {
            settleAnimator.cancel();
        }
        return vertical;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
        // A positive dy is the finger moving up. Example: with the header at -100 of 300 and dy
        // 50, the header moves to -150 and 50 is reported as consumed, so the list scrolls by
        // nothing for that step.
        if (dy > 0) {
            // 上推时先移走头部, 再滚动列表
            consumed[1] = offsetBy(child, dy);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A negative unconsumed dy means the list had no more room to scroll down. The header
        // moves back by that amount, clamped at 0.
        if (dyUnconsumed < 0) {
            // 列表已到顶仍下拉, 拉回头部
            offsetBy(child, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, View child, View target, float velocityX, float velocityY) {
        // While the header is between open and closed, the fling is swallowed so the list does not
        // fling. onStopNestedScroll then settles the header instead.
        return isMoving(child);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target) {
        // 移走超过三分之一就关闭, 否则打开
        scrollTo(-child.getTranslationY() > child.getHeight() / 3f ? -child.getHeight() : 0);
    }

    private boolean isMoving(View child) {
        // Both bounds are strict, so a fully open or fully closed header does not count as moving.
        return child.getTranslationY() < 0 && child.getTranslationY() > -child.getHeight();
    }

    /** 头部上移 dy(负值为下移), 限制在 [-高度, 0], 返回实际移动量 */
    private int offsetBy(View child, int dy) {
        float old = child.getTranslationY();
        // The header moves to old - dy, clamped. Example: at -280 of 300 with dy 50, -330 is
        // clamped to -300, so 20 is returned as moved.
        float moved = Math.max(-child.getHeight(), Math.min(0, old - dy));
        child.setTranslationY(moved);
        return (int) (old - moved);
    }

    private void scrollTo(final float translationY) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(header, View.TRANSLATION_Y, translationY).setDuration(300);
        settleAnimator = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to one animation. Android calls onAnimationEnd after
            // onAnimationCancel, so without it a cancelled settle would still report a state.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // 排在这一帧的位置变化(HomeContentBehavior 的 onPagerChanging)之后报告
                header.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pagerStateListener == null) {
                            return;
                        }
                        // The state comes from the target, not the current position: 0 reports
                        // opened, and any other target reports closed. The listener is read when
                        // the posted task runs, not when the animation started.
                        if (translationY == 0) {
                            pagerStateListener.onPagerOpened();
                        } else {
                            pagerStateListener.onPagerClosed();
                        }
                    }
                });
            }
        });
        animator.start();
    }
}
