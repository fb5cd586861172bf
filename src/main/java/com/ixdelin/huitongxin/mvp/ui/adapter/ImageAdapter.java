/*
 * Lays out a post's images as a grid of thumbnails. Tapping a real image opens ImageCheckActivity
 * at that image, and tapping a blank filler cell opens jumpUrl through WebLauncher. setImages
 * keeps two lists: imageUrls holds exactly the given URLs for the viewer, while displayImages may
 * add "null" placeholders at the end. The item count and binding follow displayImages, and because
 * placeholders only come after the real images, position n of a real image is also index n in
 * imageUrls.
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
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> displayImages = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private String jumpUrl;

    public ImageAdapter(Context context, List<String> images, String jumpUrl) {
        this.context = context;
        this.jumpUrl = jumpUrl;
        setImages(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_image, parent, false));
    }

    /**
     * Rebuilds both lists from the argument and does not notify the RecyclerView, so the caller
     * must do that after changing data.
     */
    public void setImages(List<String> images) {
        imageUrls.clear();
        imageUrls.addAll(images);
        displayImages.clear();
        displayImages.addAll(images);
        // pad with "null" blank cells so the last grid row is filled
        if (images.size() == 2 || images.size() == 5 || images.size() == 8) {
            displayImages.add("null");
        } else if (images.size() == 7) {
            displayImages.add("null");
            displayImages.add("null");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The test is a string match, so an entry whose text is literally "null" is also drawn as
        // a blank cell.
        if (displayImages.get(position).equals("null")) {
            // A blank cell draws the bg_white drawable and links to jumpUrl instead of the image
            // viewer.
            viewHolder.ivTopic.setImageDrawable(ArmsUtils.getDrawablebyResource(context, R.drawable.bg_white));
            viewHolder.ivTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebLauncher.launch(context, jumpUrl);
                }
            });
        } else {

            // Appends a resize query with h_250,w_250 to the URL so the thumbnail is fetched
            // smaller; the '?' means the URL is expected to have no query string of its own.
            GlideArms.with(context)
                    .load(displayImages.get(position) + "?x-oss-process=image/resize,m_lfit,h_250,w_250")
                    .into(viewHolder.ivTopic);
            viewHolder.ivTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageCheckActivity.class);
                    // The cast holds because imageUrls is always the ArrayList created in its
                    // field initializer.
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) imageUrls);
                    // Only real images reach this branch, so the bound position is a valid index
                    // into urls.
                    intent.putExtra("index", position);
                    ArmsUtils.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic)
        ImageView ivTopic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
