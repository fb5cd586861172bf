/*
 * Shows topic notices in a RecyclerView, one row per TopicMessageResponse. A null entry in the
 * notice list becomes an old-style row that is inflated but given no data. Every non-null entry
 * becomes a full row, and onBindViewHolder sets its avatar, text, tag, optional topic picture,
 * time and divider. Tapping a row opens a topic detail screen or a web page, depending on the
 * topic type; tapping the avatar opens the sender's profile. setNotices replaces the list without
 * notifying, so the caller must refresh the adapter afterwards.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicMessageResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TopicNoticeAdapter extends RecyclerView.Adapter {

    /**
     * The view type depends only on whether the entry at a position is null (see getItemViewType).
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_OLD = 1;

    private List<TopicMessageResponse> notices = new ArrayList<>();
    private List<Bitmap> placeholders = new ArrayList<>();
    private TopicNoticeActivity activity;

    public TopicNoticeAdapter(TopicNoticeActivity activity,
                              List<TopicMessageResponse> notices) {
        this.activity = activity;
        // Elements are copied into the adapter's own list, so later edits to the caller's list are
        // not seen.
        this.notices.addAll(notices);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_NORMAL inflates the detailed notice row, and any other type inflates the old-notice
        // row. Both inflate with attachToRoot false, so the RecyclerView attaches the rows itself.
        return viewType == TYPE_NORMAL ?
                new NormalViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_topic_notice_detail, parent, false)) :
                new OldViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_topic_notice_old, parent, false));
    }

    public void setNotices(List<TopicMessageResponse> notices) {
        // Every entry is replaced, and no change is signalled here.
        this.notices.clear();
        this.notices.addAll(notices);
    }

    public void addPlaceholders(int size) {
        // Appends size null entries; a size of zero or less appends nothing.
        for (int i = 0; i < size; i++)
            placeholders.add(null);
    }

    public void clearPlaceholders() {
        placeholders.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [noticeA, null, noticeB] yields the types 0, 1, 0.
        return (notices.get(position) == null) ? TYPE_OLD : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Old rows get nothing bound; only NormalViewHolder rows are filled.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            TopicMessageResponse notice = notices.get(position);
            // When there is no head URL, the male default head is shown for every sender.
            if(notice.getHeadUrl() == null){
                com.jess.arms.http.imageloader.glide.GlideArms.with(activity).load(R.mipmap.head_man).into(normalViewHolder.ivHead);
            }else{
                com.jess.arms.http.imageloader.glide.GlideArms.with(activity).load(notice.getHeadUrl()).into(normalViewHolder.ivHead);
            }

            // Unread notices (isNew 1) are drawn fully opaque; any other value dims the whole row
            // to 70%.
            if (notice.getIsNew() == 1)
                normalViewHolder.rlItem.setAlpha(1);
            else
                normalViewHolder.rlItem.setAlpha(0.7f);

            normalViewHolder.tvName.setText(notice.getContent());

            // Comments and replies hide the tag icon and show the comment text. The two like types
            // and FORWARD show an icon with a fixed +1 caption. Any other type string changes
            // neither view.
            switch (notice.getType()) {
                case "COMMENT":
                case "REPLY":
                    normalViewHolder.ivTag.setVisibility(View.GONE);
                    normalViewHolder.tvTag.setText(notice.getCommentContent());
                    break;
                case "TOPIC_LIKE":
                case "COMMENT_LIKE":
                    normalViewHolder.ivTag.setVisibility(View.VISIBLE);
                    normalViewHolder.ivTag.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(activity,R.drawable.ic_like));
                    normalViewHolder.tvTag.setText("点赞+1");
                    break;
                case "FORWARD":
                    normalViewHolder.ivTag.setVisibility(View.VISIBLE);
                    normalViewHolder.ivTag.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(activity,R.mipmap.ic_share_grey));
                    normalViewHolder.tvTag.setText("转发+1");
                    break;
                default:
                    break;
            }

            if (notice.getTopicImageUrl() != null) {
                normalViewHolder.ivContent.setVisibility(View.VISIBLE);
                // The image is center-cropped first and then given corners of radius 20 with
                // margin 0, so the rounding applies to the cropped image.
                MultiTransformation<Bitmap> mlt = new MultiTransformation<>(
                        new CenterCrop(), new RoundedCornersTransformation(20, 0));
                com.jess.arms.http.imageloader.glide.GlideArms.with(activity).load(notice.getTopicImageUrl())
                        .apply(RequestOptions.bitmapTransform(mlt))
                        .into(normalViewHolder.ivContent);
            } else {
                // INVISIBLE, rather than GONE, keeps the picture's space in the row layout.
                normalViewHolder.ivContent.setVisibility(View.INVISIBLE);
            }

            normalViewHolder.tvTime.setText(notice.getPublishTime());

            // Listeners are set on every bind and capture this position's notice, so a recycled
            // holder acts on the item it currently shows.
            normalViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PersonHomeActivity.class);
                    intent.putExtra("third_open_id", notice.getOpenId());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }
            });

            normalViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TOPIC and ORDER_TRANSFER open the in-app detail screen with the topic id,
                    // the topic type and an is_notice flag. Every other topic type opens the
                    // notice's web URL.
                    if (notice.getTopicType().equals("TOPIC") || notice.getTopicType().equals("ORDER_TRANSFER")) {
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_id", notice.getTopicId());
                        intent.putExtra("topic_type", notice.getTopicType());
                        intent.putExtra("is_notice", true);
                        com.jess.arms.utils.ArmsUtils.startActivity(intent);
                    } else {
                        WebLauncher.open(activity, notice.getWebUrl());

                    }
                }
            });

            // Only the last row hides its divider. With 5 notices, position 4 hides it and
            // positions 0 to 3 show it.
            if (notices.size() - 1 == position)
                normalViewHolder.div.setVisibility(View.GONE);
            else
                normalViewHolder.div.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and hold no views before it
     * returns.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.div)
        View div;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;


        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the ll container; onBindViewHolder sets nothing on it.
     */
    static class OldViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;

        OldViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
