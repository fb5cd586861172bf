/*
 * Shows home-page shortcut entries, each as an image loaded with GlideArms from the item's image
 * URL plus the item's name. Tapping an entry opens its web URL through WebLauncher and then
 * records an Analytics event. The entries are copied once in the constructor and there is no
 * setter, so a different set needs a new adapter.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.model.entity.response.ShortcutItem;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShortcutItem> banners = new ArrayList<>();

    public HomeHeadAdapter(Context context, List<ShortcutItem> banners) {
        this.context = context;
        // Copies the caller's list, so later changes to it are not seen by this adapter.
        this.banners.addAll(banners);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Held final so the click listener keeps the item bound to this row right now; rebinding a
        // recycled row replaces the listener with one for its new item.
        final ShortcutItem item = banners.get(position);
        HeadViewHolder holder1 = (HeadViewHolder) holder;
        GlideArms.with(context)
                .load(item.getImageUrl())
                .into(holder1.ivHead);
        holder1.tvHead.setText(item.getName());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            Intent intent;

            @Override
            public void onClick(View v) {
                WebLauncher.launch(context, item.getWebUrl());
                // Runs after the launch, passing "home" and the entry's name as the event's two
                // arguments.
                Analytics.trackEvent("home", item.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        RelativeLayout ll;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_head)
        TextView tvHead;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
