// Stands in for android-card-slide-panel's CardSlidePanel (com.stone.card.library): a stack of cards; the top one leaves to the left or right by a button or a drag.
package com.stone.card.library;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardSlidePanel extends FrameLayout {
    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;
    private static final int STACK_SIZE = 4;

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);
    }

    private final List<View> stack = new ArrayList<>(); // stack.get(0) is the top card
    private CardAdapter adapter;
    private CardSwitchListener listener;
    private int current;
    private int shown = -1;
    private float downX, downY;
    private boolean dragging;

    public CardSlidePanel(Context context) {
        super(context);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        adapter.panel = this;
        current = 0;
        shown = -1;
        removeAllViews();
        stack.clear();
        refresh();
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.listener = listener;
        refresh();
    }

    /** Binds the cards from the current one on and tells the listener when a new card is on top. */
    void refresh() {
        int count = adapter == null ? 0 : Math.max(0, Math.min(STACK_SIZE, adapter.getCount() - current));
        while (stack.size() < count) stack.add(LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false));
        while (stack.size() > count) removeView(stack.remove(stack.size() - 1));
        for (int i = count - 1; i >= 0; i--) {
            View card = stack.get(i);
            adapter.bindView(card, current + i);
            if (card.getParent() == null) addView(card);
            card.bringToFront();
            card.setTranslationX(0);
            card.setRotation(0);
            card.setTranslationY(i * 24);
            card.setScaleX(1 - i * 0.05f);
            card.setScaleY(1 - i * 0.05f);
        }
        if (count > 0 && shown != current && listener != null) {
            shown = current;
            listener.onShow(current);
        }
    }

    /** Sends the top card away to the left (0) or right (1) and moves on to the next. */
    public void vanishOnBtnClick(int type) {
        if (stack.isEmpty()) return;
        final View top = stack.remove(0);
        int index = current++;
        if (listener != null) listener.onCardVanish(index, type);
        refresh();
        top.bringToFront();
        float distance = Math.max(getWidth(), top.getWidth()) * 1.5f;
        top.animate().translationX(type == VANISH_TYPE_LEFT ? -distance : distance).rotation(type == VANISH_TYPE_LEFT ? -20 : 20)
                .setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(top);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            Rect area = stack.isEmpty() ? null : adapter.obtainDraggableArea(stack.get(0));
            dragging = area != null && area.contains((int) downX, (int) downY);
            return false;
        }
        return dragging && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (stack.isEmpty()) return false;
        View top = stack.get(0);
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return dragging; // set by onInterceptTouchEvent
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setTranslationY(e.getY() - downY);
                top.setRotation(dx / 20);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the release distance decides the outcome here: the drag must pass a quarter
                // of the panel's width. A quick short fling springs back, unlike the library,
                // whose release handler also weighs the fling's speed.
                if (Math.abs(dx) > getWidth() / 4f && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    vanishOnBtnClick(dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(200);
                }
                return true;
        }
        return false;
    }
}
