/*
 * Coordinates an emoji panel with the soft keyboard for one Activity. A Builder wires in the
 * activity, the panel, the content view and the input field. build() then sets the window's
 * soft-input mode, records the content view's starting height and weight, and hides the panel. The
 * switch sequence is: lockContentHeight, then showEmotionLayout or hideEmotionLayout, then
 * unlockContentHeight, which restores the recorded layout after a delay.
 */
package com.ixdelin.emotion.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * 表情面板与软键盘的切换。切换前先锁住输入框上方内容的高度，切换后再放开，界面不会跳动
 */
public class EmotionInputHandler {

    public View emotionPanel;// 表情面板
    private View contentView;// 输入框上方的内容
    private BackEditText inputText;
    private Activity activity;
    private InputMethodManager imm;
    /**
     * Captured once in build() and written back by unlockContentHeight. contentWeight stays 0 when
     * the params are not LinearLayout params.
     */
    private int contentHeight;// 内容原来的高度和权重
    private float contentWeight;

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        /**
         * Each Builder fills one handler instance directly, so calling build() twice returns the
         * same object.
         */
        private final EmotionInputHandler handler = new EmotionInputHandler();

        Builder(Activity activity) {
            handler.activity = activity;
            handler.imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        /**
         * Stores the emoji panel, which show and hide toggle, not the content above the input.
         */
        public Builder setContentView(View emotionPanel) {
            handler.emotionPanel = emotionPanel;
            return this;
        }

        /**
         * Stores the view above the input whose height is locked and restored.
         */
        public Builder setEditView(View contentView) {
            handler.contentView = contentView;
            return this;
        }

        public Builder setInputText(BackEditText inputText) {
            handler.inputText = inputText;
            // 输入框上的返回键交给实现了 BackListener 的页面
            if (handler.activity instanceof BackEditText.BackListener) {
                inputText.setBackListener((BackEditText.BackListener) handler.activity);
            }
            return this;
        }

        /**
         * setContentView and setEditView must have been called first, and the content view must
         * already have layout params; otherwise this throws a NullPointerException.
         */
        public EmotionInputHandler build() {
            // ADJUST_RESIZE shrinks the window's layout to the space above the keyboard, which is
            // the resize that lockContentHeight holds off. STATE_ALWAYS_HIDDEN keeps the keyboard
            // closed when the window first appears.
            handler.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ViewGroup.LayoutParams params = handler.contentView.getLayoutParams();
            handler.contentHeight = params.height;
            if (params instanceof LinearLayout.LayoutParams) {
                handler.contentWeight = ((LinearLayout.LayoutParams) params).weight;
            }
            handler.emotionPanel.setVisibility(View.GONE);
            return handler;
        }
    }

    public void showEmotionLayout() {
        // Closes the keyboard before the panel appears; the input's window token ties the request
        // to the right window.
        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        emotionPanel.setVisibility(View.VISIBLE);
    }

    /**
     * @param showSoftInput 隐藏表情面板后是否弹出软键盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown() is false when the panel or any ancestor is not visible, so with the panel
        // hidden this does nothing, not even open the keyboard.
        if (emotionPanel.isShown()) {
            emotionPanel.setVisibility(View.GONE);
            if (showSoftInput) {
                inputText.requestFocus();
                // The keyboard is requested from a later message on the view's queue, which gives
                // the focus change a chance to take effect first.
                inputText.post(new Runnable() {
                    @Override
                    public void run() {
                        imm.showSoftInput(inputText, 0);
                    }
                });
            }
        }
    }

    /**
     * 表情面板和软键盘都收起
     */
    public void hideAll() {
        emotionPanel.setVisibility(View.GONE);
        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }

    public boolean isSoftInputShown() {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        // Worked case: a decor height of 2000 with a visible bottom of 1200 hides 800 pixels,
        // which is above 2000 / 4 = 500, so the result is true. A bottom of 1900 hides only 100,
        // so the result is false.
        decorView.getWindowVisibleDisplayFrame(rect);
        // 窗口底部被遮住超过四分之一，视为软键盘弹出
        return decorView.getHeight() - rect.bottom > decorView.getHeight() / 4;
    }

    /**
     * 固定内容的当前高度
     */
    public void lockContentHeight() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Pins the current on-screen height. Weight is zeroed because otherwise a LinearLayout
        // would hand this view the extra or missing space and it would still resize.
        params.height = contentView.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = 0f;
        }
        contentView.setLayoutParams(params);
    }

    /**
     * 等软键盘或表情面板切换完（200 毫秒）再恢复内容原来的高度
     */
    public void unlockContentHeight() {
        // The restore runs 200 ms later on the content view's queue. Repeated calls each schedule
        // their own restore to the same values.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                // Writes back the values read in build(), so special values such as MATCH_PARENT,
                // or 0 paired with a weight, return exactly as they were.
                params.height = contentHeight;
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).weight = contentWeight;
                }
                contentView.setLayoutParams(params);
            }
        }, 200L);
    }
}
