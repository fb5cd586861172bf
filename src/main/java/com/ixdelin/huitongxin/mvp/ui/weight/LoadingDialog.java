/*
 * Builds a dialog with no title whose only content is a spinning progress bar on a transparent
 * window background. The spinner is sized by the caller or wrapped to its natural size.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框: 透明背景上的一个转圈.
 */
public class LoadingDialog {

    /**
     * @param size       转圈的边长(像素), 不大于 0 时用默认大小
     * @param cancelable 返回键能否取消
     */
    public static Dialog createProgressDialog(int size, Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Example: size 120 gives a spinner 120 by 120 pixels, while 0 or a negative size wraps to
        // the natural size.
        int side = size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(new ProgressBar(context), new ViewGroup.LayoutParams(side, side));
        dialog.setCancelable(cancelable);
        // Touching outside never dismisses the dialog, even when the back key is allowed to.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
