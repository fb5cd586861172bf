/*
 * Formats a phone number field into groups of three, four and four digits after every edit,
 * keeping the cursor after the same number of digits. It moves focus on once eleven digits are in
 * place. afterTextChanged rewrites the text only when the format differs. If the watcher is
 * attached to phone, that rewrite re-enters it, and the second pass, finding nothing to change,
 * runs the focus check.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入格式化为 "3 4 4" (如 "138 1234 5678"), 取值时需去掉空格.
 * 输满 11 位时焦点从 self 移到 next.
 */
public class MyTextWatcher implements TextWatcher {
    private final EditText phone;
    private final EditText next;
    private final EditText self;

    public MyTextWatcher(EditText phone, EditText next, EditText self) {
        this.phone = phone;
        this.next = next;
        this.self = self;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // 光标前的数字个数, 格式化后光标仍落在这些数字之后
        int cursor = phone.getSelectionEnd() < 0 ? text.length() : phone.getSelectionEnd();
        // Example: typing 5 after "1381" gives "13815" with the cursor at 5. Five digits come
        // before it, so the result "138 15" gets the cursor at 6.
        int digitsBeforeCursor = text.substring(0, cursor).replace(" ", "").length();
        String digits = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        if (!formatted.toString().equals(text)) {
            phone.setText(formatted);
            phone.setSelection(newCursor);
            return;
        }
        if (digits.length() == 11 && self.hasFocus()) {
            self.clearFocus();
            next.requestFocus();
        }
    }
}
