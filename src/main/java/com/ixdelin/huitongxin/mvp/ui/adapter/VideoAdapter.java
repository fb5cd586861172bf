/*
 * Feeds a RecyclerView from a mixed list in which video entries become thumbnail-and-title rows
 * and label entries become a footer text row. getItemViewType picks the row kind from each
 * element's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * from the element at the same position. The adapter keeps its own copy of the list. updateItems
 * replaces that copy's contents but does not notify the RecyclerView, so a refresh has to be
 * triggered separately. Tapping a video row opens the detail screen for that video.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoListResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Elements are expected to be VideoListResponse or LabelItem objects, since those are the only
     * classes getItemViewType maps to a row kind.
     */
    private List items = new ArrayList();
    private VideoFragment fragment;
    private Context context;
    /**
     * Overwritten whenever a footer row binds, so it holds the label element of the most recently
     * bound footer.
     */
    public LabelItem footerItem;

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * stay invisible until updateItems. The context is taken from the fragment once, here.
     */
    public VideoAdapter(VideoFragment fragment, List items) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_VIDEO) {
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }

        return holder;
    }

    public void updateItems(List items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            VideoListResponse item = (VideoListResponse) items.get(position);
            GlideArms.with(context).load(item.getThumbnailUrl())
                    .into(viewHolder.imageView);
            viewHolder.tvHot.setText(item.getTitle());
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(fragment.getActivity(), VideoDetailActivity.class);
                    // The detail screen receives the id under the "video_id" extra key. The click
                    // launches through the fragment's current activity.
                    intent.putExtra("video_id", item.getVideoId());
                    fragment.getActivity().startActivity(intent);
                }
            });
        } else if (holder instanceof FooterHolder) {
            footerItem = (LabelItem) items.get(position);
            ((FooterHolder) holder).tvFooter.setText(footerItem.getLabel());
        }
    }


    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        // For example, a VideoListResponse gives 1 and is inflated from item_video, and a
        // LabelItem gives 2 and is inflated from item_footer. Any other class gives 0, which no
        // holder branch handles.
        return obj instanceof VideoListResponse ? TYPE_VIDEO : obj instanceof LabelItem ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView imageView;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_title)
        TextView tvHot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
