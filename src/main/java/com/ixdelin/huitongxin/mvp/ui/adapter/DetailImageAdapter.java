/*
 * Shows a list of image URLs in a RecyclerView, loading each one with GlideArms. Tapping any image
 * opens ImageCheckActivity with the full URL list and the tapped position, so the viewer can start
 * on that image. setImages copies the input into two lists that hold the same entries in the same
 * order: images drives the cells and the item count, and imageUrls is what the viewer receives.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailImageAdapter  extends RecyclerView.Adapter {
    private Context context;
    private List<String> images = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();


    public DetailImageAdapter(Context context, List<String> images) {
        this.context = context;
        setImages(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_detail_image,parent,false));
    }

    /**
     * Replaces both lists with copies of the argument; a null list makes addAll throw. Nothing
     * here notifies the RecyclerView, so a caller that changes the data after the first layout
     * must notify the adapter itself.
     */
    public void setImages(List<String> images) {
        imageUrls.clear();
        imageUrls.addAll(images);
        this.images.clear();
        this.images.addAll(images);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Integer.MIN_VALUE loads the image at its original size
        GlideArms.with(context)
                .load(images.get(position))
                .override(Integer.MIN_VALUE)
                .into(viewHolder.ivTopic);
        viewHolder.ivTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageCheckActivity.class);
                // The cast holds because imageUrls is created as an ArrayList and never
                // reassigned; putStringArrayListExtra only accepts ArrayList.
                intent.putStringArrayListExtra("urls", (ArrayList<String>) imageUrls);
                // The position captured when this cell was bound becomes the viewer's start index,
                // and it lines up with urls because both lists share the same order.
                intent.putExtra("index",position);
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_topic)
        ImageView ivTopic;
        ViewHolder(View view){
            super(view);
            // Fills ivTopic through the matching ViewBinding class; the row layout must contain
            // iv_topic or binding fails here.
            ButterKnife.bind(this,view);
        }
    }
}
