/*
 * Mutable text, icon and checked flag, which default to null, null and false.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public String text = null;
    public Drawable icon = null;
    public boolean checked = false;
}
