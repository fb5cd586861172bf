package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GroupListModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupListActivity;

import dagger.Component;

/**
 * description ：群列表页
 */

@com.jess.arms.a.c.a_2
@Component(modules = GroupListModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface GroupListComponent {

    /**
     * Fills GroupListActivity's injected members from GroupListModule and the a_2 dependency.
     */
    void inject(GroupListActivity groupListActivity);
}
