/*
 * Binds PeerInfoResponse entries to item_contracts_three rows, loading the avatar with GlideArms
 * and taking colours and drawables from the stored context. Every bind sets the button's text,
 * colour and background on both branches, because rows are recycled. The list is read directly in
 * onBindViewHolder and getItemCount, so it must not change size between a change and the notify
 * that follows.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.PeerInfoResponse;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * Rows of the peer search: avatar, name, company and a button showing peerStatusDesc. Only an
 * "ADD" row is active; its tap goes to the action listener.
 */
public class SearchContractsAdapter extends RecyclerView.Adapter<SearchContractsAdapter.ViewHolder> {
    private List<PeerInfoResponse> items;
    private Context context;
    private OnContractActionListener actionListener;

    /**
     * The context is used to inflate rows, load avatars and resolve the colour and drawable
     * resources.
     */
    public SearchContractsAdapter(List<PeerInfoResponse> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Must be set before an ADD button can be tapped, because the click handler calls it without a
     * null check.
     */
    public void setActionListener(OnContractActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Kept by reference; the caller notifies. */
    public void setItems(List<PeerInfoResponse> items) {
        this.items = items;
    }

    /**
     * From this adapter the phone argument is always null, and thirdOpenId carries the peer's
     * openId.
     */
    public interface OnContractActionListener {
        void onContractAction(int position, String thirdOpenId, String phone);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contracts_three, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PeerInfoResponse peer = items.get(position);
        holder.name.setText(peer.getNickName());
        holder.info.setText(peer.getCompanyName());
        GlideArms.with(context).load(peer.getHeadUrl()).into(holder.ivHead);
        // The literal is on the left of equals, so a null peerStatus is treated as not addable.
        boolean canAdd = "ADD".equals(peer.getPeerStatus());
        holder.tvAdd.setText(peer.getPeerStatusDesc());
        holder.tvAdd.setTextColor(ArmsUtils.getColor(context, canAdd ? R.color.white : R.color.text_grey));
        // A null background clears any bg_add that a recycled holder kept from an earlier ADD row.
        holder.tvAdd.setBackground(canAdd ? ArmsUtils.getDrawablebyResource(context, R.drawable.bg_add) : null);
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at tap time from the same peer object, so a change made
                // to that object after binding is still respected.
                if ("ADD".equals(peer.getPeerStatus()))
                    actionListener.onContractAction(position, peer.getOpenId(), null);
            }
        });
        // The divider is hidden only under the last row. With 5 items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        holder.div.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the five view lookups so that each bind avoids findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView name;
        TextView info;
        TextView tvAdd;
        View div;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            name = view.findViewById(R.id.name);
            info = view.findViewById(R.id.info);
            tvAdd = view.findViewById(R.id.tv_add);
            div = view.findViewById(R.id.div);
        }
    }
}
