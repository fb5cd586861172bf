/*
 * Lists chat groups, showing each group's head image (loaded with GlideArms) and its name; tapping
 * a row starts a RongIM group chat. onCreateViewHolder and onBindViewHolder only forward to
 * createHolder and bindHolder, which do the real work. The groups are a private copy that the
 * constructor fills and setGroups replaces.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupBrief;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<GroupBrief> groups = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public GroupListAdapter(Context context, List<GroupBrief> groups){
        this.context = context;
        // Copies the list rather than keeping the caller's one, so later changes to that list
        // don't reach the adapter until setGroups is called.
        this.groups.addAll(groups);
    }

    /**
     * Doesn't notify the RecyclerView; the caller has to call notifyDataSetChanged afterwards so
     * that rows and getItemCount stay in step.
     */
    public void setGroups(List<GroupBrief> groups){
        this.groups.clear();
        this.groups.addAll(groups);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        final GroupBrief group = groups.get(position);
        GlideArms.with(context)
                .load(group.getHeadUrl())
                .into(holder.ivHead);
        holder.name.setText(group.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the chat on whatever activity the app component's appManager reports as
                // current, not on context. The group id and name come from the GroupBrief captured
                // when this row was bound, and binding a recycled row installs a new listener, so
                // each row opens its latest group.
                RongIM.getInstance().startGroupChat(ArmsUtils.obtainAppComponentFromContext(context).
                        appManager().getCurrentActivity(),group.getGroupId(),group.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.name)
        TextView name;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
