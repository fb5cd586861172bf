/*
 * Supplies swipe-card views for a list of UserProfile entries. The card library asks for the
 * layout id, the count and a view per index, and bindView fills that view from the profile at that
 * index. Each card view keeps its ViewHolder in its tag, so a reused view skips the id lookups.
 * obtainDraggableArea tells the library which part of a card responds to dragging. Neither add
 * method signals a change, so after adding cards the caller must refresh the card view itself.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class SlipCardAdapter extends com.stone.card.library.CardAdapter {

    /**
     * This is the adapter's own list. The constructor and addCards copy elements into it, so later
     * edits to a caller's list are not seen here.
     */
    private List<UserProfile> cards = new ArrayList<>();
    private Context context;

    public SlipCardAdapter(Context context, List<UserProfile> cards) {
        this.context = context;
        this.cards.addAll(cards);
    }

    public void addCards(List<UserProfile> cards){
        this.cards.addAll(cards);
    }

    /**
     * Inserts at index 0, which moves every existing card one index later.
     */
    public void addCardFirst(UserProfile card){
        this.cards.add(0,card);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_slip_card;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public void bindView(View view, int index) {
        // On the first bind of a view, a holder is created and stored as the tag. Later binds of
        // the same view reuse that holder.
        Object tag = view.getTag();
        SlipCardAdapter.ViewHolder holder = null;
        if (tag != null) {
            holder = (ViewHolder) tag;
        } else {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.bind(cards.get(index));
    }

    @Override
    public Object getItem(int index) {
        return cards.get(index);
    }

    // Card area inside the paddings of the content, top and bottom layouts
    @Override
    public Rect obtainDraggableArea(View view) {
        View contentView = view.findViewById(R.id.card_item_content);
        View topView = view.findViewById(R.id.card_top_layout);
        View bottomView = view.findViewById(R.id.card_bottom_layout);
        // For example, take a card at left 0, right 600, top 0 and bottom 800, with content
        // padding 16 on every side, top-layout padding 8 on its left, right and top, and
        // bottom-layout bottom padding 12. The area is then left 24, top 24, right 576 and bottom
        // 772.
        int left = view.getLeft() + contentView.getPaddingLeft() + topView.getPaddingLeft();
        int right = view.getRight() - contentView.getPaddingRight() - topView.getPaddingRight();
        int top = view.getTop() + contentView.getPaddingTop() + topView.getPaddingTop();
        int bottom = view.getBottom() - contentView.getPaddingBottom() - bottomView.getPaddingBottom();
        Rect rect = new Rect(left, top, right, bottom);
        return rect;
    }

    class ViewHolder {
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_time_detail)
        TextView tvTimeDetail;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_location_detail)
        TextView tvLocationDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void  bind(UserProfile profile){
            // Only sex 1 and 2 pick an icon; any other value clears it.
            if(profile.getSex() == 1){
                ivSex.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(context,R.mipmap.ic_slip_man));
            }else if(profile.getSex() == 2){
                ivSex.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(context,R.mipmap.ic_slip_woman));
            }else{
                ivSex.setImageDrawable(null);
            }

            tvName.setText(profile.getNickName());
            tvCompany.setText(profile.getCompanyName());
            tvTimeDetail.setText(profile.getEntryTime());

            // When there is no head URL, sex 1 gets the male default head and every other value,
            // including 0, gets the female one.
            if(profile.getHeadUrl() == null){
                if(profile.getSex() == 1){
                    com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(R.mipmap.head_man).into(ivHead);
                }else{
                    com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(R.mipmap.head_woman).into(ivHead);
                }
            }else{
                com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(profile.getHeadUrl()).into(ivHead);
            }
            tvLocationDetail.setText(profile.getAddress());

            // The listener is replaced on each bind, so a reused view opens the profile it
            // currently shows. The phone id and open id go to PersonHomeActivity as extras.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("third_phone",profile.getThirdPhoneId());
                    intent.putExtra("third_open_id",profile.getThirdOpenId());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }
            });
        }
    }
}
