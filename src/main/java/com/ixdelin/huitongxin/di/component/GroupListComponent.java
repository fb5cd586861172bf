package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GroupListModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupListActivity;

import dagger.Component;

/**
 * description ：群列表页
 */

@com.jess.arms.di.scope.ActivityScope
@Component(modules = GroupListModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface GroupListComponent {

    /**
     * Fills GroupListActivity's injected members from GroupListModule and the AppComponent dependency.
     */
    void inject(GroupListActivity groupListActivity);
}
