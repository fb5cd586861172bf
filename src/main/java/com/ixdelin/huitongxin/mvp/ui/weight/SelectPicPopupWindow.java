/*
 * A full-width popup with three stacked buttons whose clicks all go to one listener, which tells
 * them apart by view id. The cancel button gets NO_ID rather than an id of its own.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixdelin.huitongxin.R;

/**
 * 底部弹出的性别选择: 男(btn_man)、女(btn_women)、取消, 三个按钮都交给 listener.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, android.view.View.OnClickListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        String[] labels = {"男", "女", "取消"};
        int[] ids = {R.id.btn_man, R.id.btn_women, android.view.View.NO_ID};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(context);
            button.setId(ids[i]);
            button.setText(labels[i]);
            button.setOnClickListener(listener);
            content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the popup is focusable and has a background, touches outside it and the back key
        // can dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
