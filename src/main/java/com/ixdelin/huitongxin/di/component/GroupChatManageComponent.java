package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GroupChatManageModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupChatManageActivity;

import dagger.Component;

/**
 * Needs GroupChatManageModule and the a_2 dependency. Inject fills GroupChatManageActivity's
 * injected members.
 */
@com.jess.arms.a.c.a_2
@Component(modules = GroupChatManageModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface GroupChatManageComponent {
    void inject(GroupChatManageActivity groupChatManageActivity);
}
