/*
 * Lists recommended user profiles in a RecyclerView, one row per profile, each with an add button
 * and a tappable avatar. Rows show the company name and nickname, and the avatar comes from the
 * profile's head URL or, if that is null, from a default image picked by sex. Add taps are passed
 * to the ContractClickListener with the row's current position and ids, while avatar taps open
 * PersonHomeActivity. The adapter keeps its own copy of the profiles, changed only through
 * replaceContracts and removeContract.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

public class CommendContractsAdapter extends RecyclerView.Adapter<CommendContractsAdapter.ViewHolder> {
    private List<UserProfile> contracts = new ArrayList<>();
    private Context context;
    private ContractClickListener clickListener;

    public CommendContractsAdapter(List<UserProfile> contracts, Context context) {
        // The list is new and empty at this point, so the clear has no effect; the copy keeps
        // later changes to the caller's list out of the adapter.
        this.contracts.clear();
        this.contracts.addAll(contracts);
        this.context = context;
    }

    public void setClickListener(ContractClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ContractClickListener {
        /**
         * Receives the row position at tap time plus the profile's third-party open id and phone
         * id.
         */
        void onAddContract(int adapterPosition, String thirdOpenId, String thirdPhoneId);
    }

    public void replaceContracts(List<UserProfile> contracts) {
        this.contracts.clear();
        this.contracts.addAll(contracts);
    }

    public void removeContract(int position) {
        // Removes by index through List.remove(int); an index outside 0..size-1 throws, and no
        // change notification is sent.
        this.contracts.remove(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contracts_three, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CommendContractsAdapter.ViewHolder holder, int position) {
        UserProfile contract = contracts.get(position);

        holder.info.setText(contract.getCompanyName());
        holder.name.setText(contract.getNickName());
        if (contract.getHeadUrl() == null) {
            // Sex 1 gets the male placeholder image; any other value gets the female one.
            if (contract.getSex() == 1) {
                GlideArms.with(context)
                        .load(R.mipmap.head_man)
                        .into(holder.ivHead);
            } else {
                GlideArms.with(context)
                        .load(R.mipmap.head_woman)
                        .into(holder.ivHead);
            }
        } else {
            GlideArms.with(context)
                    .load(contract.getHeadUrl())
                    .into(holder.ivHead);
        }
        holder.tvAdd.setText("添加");
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the callback gets the row's current
                // place even after earlier rows have moved; a listener must be set before the
                // first tap.
                clickListener.onAddContract(holder.getAdapterPosition(), contract.getThirdOpenId(), contract.getThirdPhoneId());
            }
        });


        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("third_open_id", contract.getThirdOpenId());
                intent.putExtra("third_phone", contract.getThirdPhoneId());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });


        // Hides the divider only under the last row: with 3 contracts, positions 0 and 1 show it
        // and position 2 hides it. Both branches set the visibility because holders are reused.
        if (position == contracts.size() - 1) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contracts.size();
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
