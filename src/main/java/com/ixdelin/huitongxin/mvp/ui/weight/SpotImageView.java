/*
 * Icon view that, on each click, first starts a 150 ms grow to 1.3 times its size and then a 150
 * ms shrink back, then does the usual click handling.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 点赞图标: 点击时放大再复原.
 */
public class SpotImageView extends AppCompatImageView {
    public SpotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
        // The animation is only started here, so the click listener runs at once and does not wait
        // for it to finish.
        return super.performClick();
    }
}
