/*
 * Dagger module that supplies the permission contract and the pieces for showing GitHub users in a
 * grid. It stores the PermissionContract.View passed in and uses that view's activity to build
 * both the RxPermissions helper and the two-column GridLayoutManager. The view must therefore be
 * non-null, with an available activity, when those bindings are resolved. The adapter is built
 * around the List<GithubUser> binding, which this module provides as an empty ArrayList.
 */
package com.ixdelin.huitongxin.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.model.UserModel;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.ixdelin.huitongxin.mvp.ui.adapter.UserListAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    private PermissionContract.View view;

    /*构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter*/
    public UserModule(PermissionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PermissionContract.Model provideUserModel(UserModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions(this.view.getActivity());
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // The 2 is the span count, so items lay out two per row.
        return new GridLayoutManager(this.view.getActivity(), 2);
    }

    @ActivityScope
    @Provides
    List<GithubUser> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideAdapter(List<GithubUser> list) {
        return new UserListAdapter(list);
    }
}
