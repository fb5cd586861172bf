/*
 * RecyclerView adapter that shows each string of a list as one inflated item_label row. The row's
 * root view is cast to TextView when binding.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;

import java.util.List;

/**
 * Topic tag chips, one text per tag.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private Context context;

    /**
     * The list is held by reference, so changes the caller makes show once the adapter is
     * notified.
     */
    public LabelAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because binding only touches itemView. The item_label
        // root must be a TextView, or the cast in onBindViewHolder throws.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_label, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return items.size();
    }
}
