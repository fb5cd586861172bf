/*
 * Adapter over one mixed list. LabelItem entries render as footer rows, and every other entry is
 * cast to NoticeResponse and rendered as a notice. getItemViewType picks the holder class, and
 * onBindViewHolder branches on that class, so the two must stay in step. Binding fills a notice's
 * texts and images and sets a click handler that clears its unread state before navigating.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.NoticeResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.PushListActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.List;

/**
 * Broadcast notices (NoticeResponse rows) and the LabelItem footer. Opening an unread notice
 * reports it to the read listener, then shows its topic or its web page.
 */
public class PushListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: they select the inflated layout and the holder class in onCreateViewHolder.
     */
    private static final int TYPE_NOTICE = 1;
    private static final int TYPE_FOOTER = 2;

    public interface OnMessageReadListener {
        void onMessageRead(long id);
    }

    private PushListActivity activity;
    /**
     * A raw List so notices and footer labels can share one list. Any element that is not a
     * LabelItem must be a NoticeResponse, or binding throws ClassCastException.
     */
    private List items;
    private OnMessageReadListener readListener;

    public PushListAdapter(PushListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void setReadListener(OnMessageReadListener readListener) {
        this.readListener = readListener;
    }

    /**
     * Replaces only the reference. The caller must notify the adapter for the change to show.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is chosen by element type, not by position, so a LabelItem anywhere in the
        // list shows as a footer row.
        return items.get(position) instanceof LabelItem ? TYPE_FOOTER : TYPE_NOTICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Any view type other than TYPE_FOOTER inflates a notice row.
        return viewType == TYPE_FOOTER ? new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false))
                : new NoticeHolder(inflater.inflate(R.layout.item_push_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class made for the view type, so a footer row never reaches the
        // notice casts below.
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).tvFooter.setText(((LabelItem) items.get(position)).getLabel());
            return;
        }
        final NoticeHolder h = (NoticeHolder) holder;
        final NoticeResponse notice = (NoticeResponse) items.get(position);
        GlideArms.with(activity).load(notice.getChannelIconUrl()).into(h.ivHead);
        h.tvName.setText(notice.getChannelName());
        h.tvTime.setText(notice.getPublishTime());
        h.tvTitle.setText(notice.getTitle());
        h.tvContent.setText(notice.getContent());
        // isNew is an int flag: only 1 shows the unread dot, and any other value hides it.
        h.tvDot.setVisibility(notice.isNew() == 1 ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the image view is hidden explicitly when there is no image.
        // Otherwise a recycled row would still show the previous notice's picture.
        if (notice.getImageUrl() != null) {
            h.ivContent.setVisibility(View.VISIBLE);
            GlideArms.with(activity).load(notice.getImageUrl()).into(h.ivContent);
        } else {
            h.ivContent.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind, capturing this row's notice and holder.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notice.isNew() == 1) {
                    // The model is marked read before it is reported, so a second tap does not
                    // report the same notice again, and a later rebind keeps the dot hidden.
                    notice.setNew(0);
                    h.tvDot.setVisibility(View.GONE);
                    // The listener is optional. With none set, the notice is still marked read
                    // locally.
                    if (readListener != null) readListener.onMessageRead(notice.getNoticeId());
                }
                // A topic id takes precedence over a web URL. With neither, the click only clears
                // the unread state.
                if (notice.getTopicId() != null) {
                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    // The boxed topic id is unwrapped only after the null check above.
                    intent.putExtra(TopicDetailActivity.TOPIC_ID, notice.getTopicId().longValue());
                    intent.putExtra(TopicDetailActivity.TOPIC_TYPE, notice.getTopicType());
                    activity.startActivity(intent);
                } else if (notice.getWebUrl() != null) {
                    WebLauncher.open(activity, notice.getWebUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after super(view) has set itemView, so each view is looked up
         * once per holder rather than on every bind.
         */
        ImageView ivHead = itemView.findViewById(R.id.iv_head);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        TextView tvTime = itemView.findViewById(R.id.tv_time);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        TextView tvDot = itemView.findViewById(R.id.tv_dot);
        ImageView ivContent = itemView.findViewById(R.id.iv_content);

        NoticeHolder(View view) {
            super(view);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        TextView tvFooter = itemView.findViewById(R.id.tv_footer);

        FooterHolder(View view) {
            super(view);
        }
    }
}
