/*
 * An edit text that moves the cursor back to the end of its text after any selection change,
 * whether the change comes from a tap or a drag.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 光标固定在末尾的输入框(金额输入).
 */
public class LockCursotEdittext extends AppCompatEditText {
    public LockCursotEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // This check stops the recursion: setSelection fires this callback again, and the second
        // call already sits at the end, so it does nothing.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }
}
