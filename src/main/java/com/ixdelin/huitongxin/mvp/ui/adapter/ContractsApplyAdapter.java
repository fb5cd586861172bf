/*
 * Shows friend requests, each row with avatar, nickname, company and an action button whose style
 * and clickability follow the friend status. onCreateViewHolder and onBindViewHolder delegate to
 * createItemHolder and bindItem. Button taps go to the ApplyListener with the row's position,
 * thirdOpenId and nickname.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.FriendInfo;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractsApplyAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced by the constructor argument, which is held rather than copied.
     */
    private List<FriendInfo> items = new ArrayList<>();
    private Context context;
    private ApplyListener listener;

    public ContractsApplyAdapter(List<FriendInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setApplyListener(ContractsApplyAdapter.ApplyListener listener) {
        this.listener = listener;
    }

    public interface ApplyListener {
        void onApply(int position, String id,String name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_contracts_three, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        final FriendInfo model = items.get(position);
        holder.info.setText(model.getCompanyName());
        holder.name.setText(model.getNickName());
        GlideArms.with(context).load(model.getHeadUrl()).into(holder.ivHead);
        // "AGREE" gives the button white text on the add background, and "ADDED" greys it with no
        // background. Any other status keeps the style the recycled view last had.
        if (model.getFriendStatus().equals("AGREE")) {
            holder.tvAdd.setTextColor(ArmsUtils.getColor(context, R.color.white));
            holder.tvAdd.setBackground(ArmsUtils.getDrawablebyResource(context, R.drawable.bg_add));
            holder.tvAdd.setClickable(true);
        } else if (model.getFriendStatus().equals("ADDED")) {
            holder.tvAdd.setTextColor(ArmsUtils.getColor(context, R.color.text_grey));
            holder.tvAdd.setBackground(null);
            holder.tvAdd.setClickable(false);
        }
        holder.tvAdd.setText(model.getFriendStatusDesc());
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener must be set through setApplyListener before a tap; position is the one
                // captured at bind time.
                listener.onApply(position, model.getThirdOpenId(),model.getNickName());
            }
        });
        // setOnClickListener makes the view clickable again, so this call must come after it; only
        // "ADDED" rows end up non-clickable.
        holder.tvAdd.setClickable(!"ADDED".equals(model.getFriendStatus()));

        // The last row hides its divider: with 3 items, only position 2.
        if (position == items.size() - 1) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.div)
        View div;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
