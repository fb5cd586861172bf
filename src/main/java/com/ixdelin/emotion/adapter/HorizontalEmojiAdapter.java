/*
 * Binds EmojiItem entries into a horizontal RecyclerView bar. Each row inflates
 * recyclerview_horizontal_item, shows the item's icon in an ImageView one fifth of the screen
 * wide, and colors the background by the item's selected flag. Taps and long presses go to an
 * optional OnItemActionListener, together with the current position and the whole list.
 */
package com.ixdelin.emotion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdelin.emotion.R;
import com.ixdelin.emotion.model.EmojiItem;

import java.util.List;

public class HorizontalEmojiAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemActionListener listener;
    private List<EmojiItem> items;
    private LayoutInflater inflater;

    public HorizontalEmojiAdapter(Context context, List<EmojiItem> items) {
        this.items = items;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Only holders bound after this call get click handlers. Rows already on screen keep whatever
     * listener they had until they are bound again, for example after notifyDataSetChanged.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public ItemHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.recyclerview_horizontal_item, parent, false);

        return new ItemHolder(view);
    }

    public void bindHolder(final ItemHolder holder, int position) {
        EmojiItem item = this.items.get(position);

        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row that has moved since binding still reports where it is now.
                    int position = holder.getLayoutPosition();

                    listener.onItemClick(holder.itemView, position, items);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();

                    listener.onItemLongClick(holder.itemView, position, items);

                    // Returning false leaves the long press unconsumed, so the platform also
                    // performs the click when the finger lifts.
                    return false;
                }
            });
        }

        // Each icon is one fifth of the value returned by ArmsUtils.getScreenWidth(context). For example, 1080 gives
        // a width of 216.
        int width = com.jess.arms.utils.ArmsUtils.getScreenWidth(context)/5;
        holder.image.getLayoutParams().width=width;

        holder.image.setImageDrawable(item.icon);

        // Both branches set a color, so a recycled holder never keeps the previous item's selected
        // background.
        if (item.selected) {
            holder.image.setBackgroundColor(this.context.getResources().getColor(R.color.bg_horizontal_btn_selected));
        } else {
            holder.image.setBackgroundColor(this.context.getResources().getColor(R.color.bg_horizontal_btn_normal));
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ItemHolder(View itemView) {
            super(itemView);

            // findViewById returns null if the layout lacks image_btn, and bindHolder would then
            // fail on image.
            image = (ImageView)itemView.findViewById(R.id.image_btn);
        }
    }

    public interface OnItemActionListener {
        public void onItemClick(View view, int position, List<EmojiItem> items);
        public void onItemLongClick(View view, int position, List<EmojiItem> items);
    }
}
