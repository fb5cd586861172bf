/*
 * Caps an edit text at maxLength characters. Right after each change, it trims the overflowing
 * tail of the newly inserted text and places the cursor where the cut was made.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框最多 maxLength 个字符: 超出时删去刚输入的多余部分, 光标停在删除处.
 * 子类重写 onTextChanged 时需调用 super 才保留这一限制.
 */
public class MaxLengthTextWatcher implements TextWatcher {
    private final int maxLength;
    private final EditText editText;

    public MaxLengthTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int excess = s.length() - maxLength;
        if (excess <= 0) {
            return;
        }
        // 例: 上限 8, "abcdefg" 中间粘贴 "xyz" 只留 "x"
        int from = excess <= count ? start + count - excess : maxLength;
        int to = excess <= count ? start + count : s.length();
        // 就地删去, 子类随后读到的 s 已是删后的内容
        editText.getText().delete(from, to);
        Selection.setSelection(editText.getText(), from);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
