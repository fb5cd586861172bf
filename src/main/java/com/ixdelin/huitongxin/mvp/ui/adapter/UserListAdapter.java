/*
 * Plugs GithubUser items into the framework's DefaultAdapter, which holds the list and drives
 * binding; every view type inflates the same row layout and wraps it in a UserItemHolder.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.view.View;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.ixdelin.huitongxin.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserListAdapter extends DefaultAdapter<GithubUser> {
    public UserListAdapter(List<GithubUser> mInfos) {
        super(mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }

    @Override
    public BaseHolder<GithubUser> getHolder(View view, int viewType) {
        return new UserItemHolder(view);
    }
}
