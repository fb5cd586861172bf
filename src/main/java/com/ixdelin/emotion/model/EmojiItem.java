/*
 * Mutable record whose icon and selected flag HorizontalEmojiAdapter reads when binding a row.
 */
package com.ixdelin.emotion.model;

import android.graphics.drawable.Drawable;

public class EmojiItem {
    public String text = null;
    public Drawable icon = null;
    public boolean selected = false;
}
