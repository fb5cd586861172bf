/*
 * Popup window whose four-argument drop-down show first sets the window height to the screen
 * height minus the bottom of the anchor's visible area, on API 24 and later, when the height is
 * MATCH_PARENT.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Android 7.0 起 showAsDropDown 的全屏高弹窗会盖住锚点, 这里把高度改为锚点下方剩余的高度.
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= 24 && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // Example: with a 1920 px screen and the anchor's visible bottom at 300, the height
            // becomes 1620. The height is no longer MATCH_PARENT after this, so later shows skip
            // this branch and keep 1620.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
