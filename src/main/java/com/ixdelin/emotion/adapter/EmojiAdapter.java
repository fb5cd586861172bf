/*
 * Builds the cells of an emoji grid: one centered TextView per emoji string, followed by a single
 * delete ImageView in the last position. Every cell gets its touch, click and long-click listeners
 * from the shared EmojiInputManager, so typing and deleting only work after that manager has an
 * edit text bound.
 */
package com.ixdelin.emotion.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.emotion.R;
import com.ixdelin.emotion.keyboard.EmojiInputManager;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<String> emojis;
    /**
     * Edge length in pixels of each square cell. The delete icon is inset by a fifth of it on
     * every side, so 100 gives padding 20 and leaves 60 for the image.
     */
    private int itemSize;
    private EmojiInputManager inputManager;

    public EmojiAdapter(Context context, List<String> emojis, int itemSize) {
        this.context = context;
        this.emojis = emojis;
        this.itemSize = itemSize;

        this.inputManager = EmojiInputManager.getInstance(context);
    }

    /**
     * The extra slot is for the delete cell: 24 emojis give 25 positions, and position 24 is the
     * delete cell.
     */
    @Override
    public int getCount() {
        // 最后1个为删除按钮
        return emojis.size() + 1;
    }

    /**
     * Only valid below emojis.size(). The delete position is past the end of the list, so getEmoji
     * and getItem throw there.
     */
    public String getEmoji(int position) {
        return emojis.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEmoji(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both views are built fresh on every call, and convertView is replaced rather than
        // reused. Only the view chosen by position is returned.
        ImageView deleteBtn = new ImageView(context);
        TextView itemView = new TextView(context);

        deleteBtn.setPadding(itemSize / 5, itemSize / 5, itemSize / 5, itemSize / 5);

        AbsListView.LayoutParams deleteParam = new AbsListView.LayoutParams(itemSize, itemSize);
        AbsListView.LayoutParams itemParam = new AbsListView.LayoutParams(itemSize, itemSize);

        deleteBtn.setLayoutParams(deleteParam);
        itemView.setLayoutParams(itemParam);

        itemView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        itemView.setTextSize(23);

        if (position == getCount() - 1) {
            deleteBtn.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(context, R.drawable.compose_emotion_delete));
            deleteBtn.setOnTouchListener(inputManager.createTouchListener());
            deleteBtn.setOnClickListener(inputManager.createClickListener(true, ""));
            deleteBtn.setOnLongClickListener(inputManager.createLongClickListener(true, ""));

            convertView = deleteBtn;
        } else {
            itemView.setText(emojis.get(position));
            itemView.setGravity(Gravity.CENTER);
            itemView.setOnTouchListener(inputManager.createTouchListener());
            itemView.setOnClickListener(inputManager.createClickListener(false, emojis.get(position)));
            itemView.setOnLongClickListener(inputManager.createLongClickListener(false, emojis.get(position)));
            convertView = itemView;
        }

        return convertView;
    }
}
