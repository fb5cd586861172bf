/*
 * setData shows a GithubUser's login and starts a Glide load of its avatar, and onRelease clears
 * that request from the avatar view when the holder is released.
 */
package com.ixdelin.huitongxin.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.jess.arms.base.BaseHolder;

/**
 * recycle_list 的一行: 用户头像和登录名.
 */
public class UserItemHolder extends BaseHolder<GithubUser> {
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    public UserItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GithubUser data, int position) {
        mName.setText(data.getLogin());
        // Glide is tied to the avatar view's own context, which is the same one onRelease uses to
        // clear it.
        Glide.with(mAvatar.getContext()).load(data.getAvatarUrl()).into(mAvatar);
    }

    @Override
    protected void onRelease() {
        Glide.with(mAvatar.getContext()).clear(mAvatar);
    }
}
