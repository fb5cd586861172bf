/*
 * Runs a countdown on a verification-code button. start saves the current text colors, disables
 * the view and runs tick at once. tick shows the remaining seconds and reposts itself on the
 * main-thread handler every interval seconds until the count is used up. Then onFinish restores
 * the given text, the saved colors and the enabled state.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 验证码按钮倒计时: 每 interval 秒显示剩余秒数, 计时期间按钮不可点, 结束时恢复原文字和颜色.
 */
public class CountDownTextViewHelper {
    private final TextView view;
    private final String text;
    private final int max;
    private final int interval;
    private final int countingColor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ColorStateList originalColors;
    /**
     * The number of seconds still to show; it starts at max and drops by interval on each tick.
     */
    private int left;

    /**
     * @param text     结束后恢复的文字
     * @param max      倒计时总秒数
     * @param interval 每次递减的秒数
     * @param color    计时期间的文字颜色
     */
    public CountDownTextViewHelper(TextView view, String text, int max, int interval, int color) {
        this.view = view;
        this.text = text;
        this.max = max;
        this.interval = interval;
        this.countingColor = color;
    }

    public void start() {
        originalColors = view.getTextColors();
        view.setEnabled(false);
        view.setTextColor(countingColor);
        left = max;
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: max 10 and interval 3 show 10, 7, 4 and 1. The next tick sees -2 and
            // finishes, so a max that is not a multiple of interval still ends.
            if (left <= 0) {
                onFinish();
                return;
            }
            view.setText("重新获取(" + left + "s)");
            left -= interval;
            handler.postDelayed(this, interval * 1000L);
        }
    };

    private void onFinish() {
        view.setText(text);
        view.setTextColor(originalColors);
        view.setEnabled(true);
    }
}
