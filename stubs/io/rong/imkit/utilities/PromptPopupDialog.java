// Stands in for the RongCloud IM SDK (IMKit): a confirm dialog (message, OK and cancel).
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

public class PromptPopupDialog {
    public interface OnPromptButtonClickedListener { void onPositiveButtonClicked(); }

    private final Context context;
    private final String message;
    private OnPromptButtonClickedListener listener;

    private PromptPopupDialog(Context context, String message) {
        this.context = context; this.message = message;
    }

    public static PromptPopupDialog newInstance(Context context, String message) {
        return new PromptPopupDialog(context, message);
    }

    /** The kit's layout for the dialog; the stand-in draws a plain alert dialog whatever it is. */
    public PromptPopupDialog setLayoutRes(int resId) {
        return this;
    }

    public PromptPopupDialog setPromptButtonClickedListener(OnPromptButtonClickedListener l) {
        listener = l;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", (d, w) -> { if (listener != null) listener.onPositiveButtonClicked(); })
                .setNegativeButton("取消", null).show();
    }
}
