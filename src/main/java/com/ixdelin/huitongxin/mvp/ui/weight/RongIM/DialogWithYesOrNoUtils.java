/*
 * Shows a confirm dialog and a single-line input dialog through one shared instance. Each dialog
 * reports only a press of its positive button to the given DialogCallBack. showDialog calls
 * executeEvent, and showEditDialog calls executeEditEvent with the typed text. A caller implements
 * both methods but gets only the one that matches the dialog shown.
 */
package com.ixdelin.huitongxin.mvp.ui.weight.RongIM;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 确认对话框和单行输入对话框, 结果经 DialogCallBack 返回; 取消时不回调.
 */
public class DialogWithYesOrNoUtils {
    /**
     * The class holds no state, so one eagerly created instance serves every caller.
     */
    private static final DialogWithYesOrNoUtils INSTANCE = new DialogWithYesOrNoUtils();

    public interface DialogCallBack {
        /** 确认对话框点了确定 */
        void executeEvent();

        /** 输入对话框点了确定, 参数为输入的文字 */
        void executeEditEvent(String editText);
    }

    public static DialogWithYesOrNoUtils getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context, String message, final DialogCallBack callBack) {
        new AlertDialog.Builder(context).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.executeEvent();
                    }
                }).show();
    }

    public void showEditDialog(Context context, String hint, String confirmText, final DialogCallBack callBack) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine();
        new AlertDialog.Builder(context).setView(editText).setNegativeButton("取消", null)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the button is pressed and may be empty.
                        callBack.executeEditEvent(editText.getText().toString());
                    }
                }).show();
    }
}
