/*
 * A compound button drawn by hand as a rounded track with a white knob, with a default size of 50
 * by 30 dp. Clicking toggles it through CompoundButton, and each setChecked call redraws it.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.RongIM;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关: 点击切换选中状态, 画成圆角轨道和白色圆钮(选中蓝色, 钮在右).
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize lets an exact or smaller parent spec override the default. For example, at
        // density 2 the default is 100 by 60 pixels.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + h);
        paint.setColor(isChecked() ? 0xFF4F86EF : 0xFFDDDDDD);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob radius is 2 pixels less than half the track height, leaving a thin rim of track
        // around the knob. The knob sits at the right end when checked.
        float radius = h / 2 - 2;
        canvas.drawCircle(isChecked() ? track.right - h / 2 : track.left + h / 2, track.centerY(), radius, paint);
    }
}
