/*
 * A ViewPager for viewing pictures that lets a mostly vertical single-finger drag move the whole
 * pager up or down. onInterceptTouchEvent records the down point and claims the gesture once it
 * turns vertical, setting dragging. onTouchEvent then follows the finger through scrollTopView,
 * which translates the view and reports the offset to the position listener. On release,
 * startScrollTopView animates either back to zero or off screen by a full height, and only the
 * off-screen case ends with onFlingOutFinish.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 看图用的 ViewPager: 竖直拖动时整页跟手移动, 松手超过高度 1/4 则飞出并回调 onFlingOutFinish, 否则回弹.
 */
public class FloatViewPager extends ViewPager {
    private final int touchSlop;
    private OnPositionChangeListener positionListener;
    private DisallowInterruptHandler disallowInterruptHandler;
    private float downX;
    private float downY;
    /**
     * Set only by the intercept step. While it is false, touches go to normal paging.
     */
    private boolean dragging;

    public interface OnPositionChangeListener {
        void onPositionChange(int position, int positionPixel, float positionOffset);

        void onFlingOutFinish();
    }

    public interface DisallowInterruptHandler {
        /** true 时(图片放大或可滚动)不拦截竖直拖动 */
        boolean disallowInterrupt();
    }

    public FloatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        positionListener = listener;
    }

    public void setDisallowInterruptHandler(DisallowInterruptHandler handler) {
        disallowInterruptHandler = handler;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view's own translation changes during
            // the drag, which would shift local coordinates.
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1
                && (disallowInterruptHandler == null || !disallowInterruptHandler.disallowInterrupt())) {
            float dx = Math.abs(ev.getRawX() - downX);
            float dy = Math.abs(ev.getRawY() - downY);
            // The vertical move must exceed the touch slop and be more than twice the horizontal
            // move. For example, dx 10 with dy 25 starts a drag, but dx 15 with dy 25 does not.
            if (dy > touchSlop && dy > 2 * dx) {
                dragging = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // The offset from the down point, positive when the finger moves down.
        int dy = (int) (ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTopView(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int height = getHeight();
                // Example: with a height of 2000 the threshold is 500. A release at dy 600 flies
                // out to 2000, and a release at dy -300 springs back to 0.
                startScrollTopView(dy, Math.abs(dy) > height / 4 ? (dy > 0 ? height : -height) : 0, 300);
                break;
            default:
                break;
        }
        // Every event is consumed while dragging, so the pager does not page sideways at the same
        // time.
        return true;
    }

    /** 把页面从 startY 移到 endY(像素, 0 为原位); endY 不为 0 时结束后回调 onFlingOutFinish */
    public void startScrollTopView(int startY, final int endY, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(startY, endY).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTopView((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endY != 0 && positionListener != null) {
                    positionListener.onFlingOutFinish();
                }
            }
        });
        animator.start();
    }

    private void scrollTopView(int y) {
        setTranslationY(y);
        if (positionListener != null) {
            // The fraction is the distance over the height and is never negative. max(1, ...)
            // avoids dividing by zero before layout.
            positionListener.onPositionChange(getCurrentItem(), y, Math.abs(y) / (float) Math.max(1, getHeight()));
        }
    }
}
