/*
 * An edit box that lets a listener see the back key before the input method does. If the listener
 * returns true, the key is consumed here. Otherwise false is returned and the back key is handled
 * as usual.
 */
package com.ixdelin.emotion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BackEditText extends EditText {

    private BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener listener) {
        this.backListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Without a listener, and for every key other than back, this falls through to false.
        // Android calls this method for both the key-down and the key-up event, so the listener
        // can run twice for one press.
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            boolean closing = backListener.onBackPressed2();
            if (closing) {
                return true;
            }
        }
        return false;
    }

    public static interface BackListener {
        boolean onBackPressed2();
    }
}
