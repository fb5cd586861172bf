package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GroupChatManageModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupChatManageActivity;

import dagger.Component;

/**
 * Needs GroupChatManageModule and the AppComponent dependency. Inject fills GroupChatManageActivity's
 * injected members.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = GroupChatManageModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface GroupChatManageComponent {
    void inject(GroupChatManageActivity groupChatManageActivity);
}
