package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.view.View;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.ixdelin.huitongxin.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.f;
import com.jess.arms.base.g;

import java.util.List;

/**
 * Adapter for GithubUser items. Every view type uses the recycle_list layout and a UserItemHolder.
 */
public class UserListAdapter extends g<GithubUser> {
    public UserListAdapter(List<GithubUser> mInfos) {
        super(mInfos);
    }

    @Override
    public int a(int viewType) {
        return R.layout.recycle_list;
    }

    @Override
    public f<GithubUser> a(View view, int viewType) {
        return new UserItemHolder(view);
    }
}
