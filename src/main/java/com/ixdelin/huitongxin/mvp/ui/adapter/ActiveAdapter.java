/*
 * Shows a RecyclerView list that mixes activity entries and label rows in one untyped list.
 * getItemViewType picks the row kind from each item's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in the image and title for activities or the label
 * text for footers. Tapping an activity row opens its web address through WebLauncher. The adapter
 * keeps its own copy of the items, separate from the caller's list.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActiveListResponse;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_ACTIVE = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private Context context;
    /**
     * Holds ActiveListResponse and LabelItem objects in display order; the raw List lets both
     * kinds share one position index.
     */
    private List items = new ArrayList<>();
    private HotActiveFragment fragment;
    /**
     * The last LabelItem bound as a footer row, readable from outside after a bind.
     */
    public LabelItem footer;

    public ActiveAdapter(HotActiveFragment activity, List items) {
        // Context is read from the fragment once, so the fragment must already be attached when
        // the adapter is built, or the context stays null.
        this.context = activity.getContext();
        this.fragment = activity;
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ACTIVE) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_active, parent, false));
            return viewHolder;
        } else if (viewType == VIEW_TYPE_FOOTER) {
            FooterHolder viewHolder = new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
            return viewHolder;
        }
        return null;
    }

    public void replaceItems(List items) {
        // Clears and then copies, so the adapter never shares the caller's list; no change
        // notification is sent here, so the screen updates only once the adapter is notified.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // This cast holds because getItemViewType gave this position the activity view type,
            // which is the only type that creates this holder class.
            ActiveListResponse response = (ActiveListResponse) items.get(position);
            GlideArms.with(context)
                    .load(response.getThumbnailUrl())
                    .into(viewHolder.imageView);
            viewHolder.tvHot.setText(response.getTitle());
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WebLauncher.launch(context, response.getWebUrl());
                }
            });
        } else if (holder instanceof FooterHolder) {
            footer = (LabelItem) items.get(position);
            ((FooterHolder) holder).tvFooter.setText(footer.getLabel());
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // An ActiveListResponse gives 1 and a LabelItem gives 2; for example, items [activity,
        // activity, label] yield the types 1, 1, 2.
        return item instanceof ActiveListResponse ? VIEW_TYPE_ACTIVE :
                item instanceof LabelItem ? VIEW_TYPE_FOOTER :
                        0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_hot)
        TextView tvHot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        TextView tvFooter;
        @BindView(R.id.ll_back)
        LinearLayout llBack;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
