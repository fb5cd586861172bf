/*
 * Dagger component scoped to one activity that draws bindings from PrivateChatManageModule and
 * AppComponent to fill the @Inject members of a PrivateChatManageActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.PrivateChatManageModule;
import com.ixdelin.huitongxin.mvp.ui.activity.PrivateChatManageActivity;

import dagger.Component;

/**
 * Description: 私聊管理页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {PrivateChatManageModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface PrivateChatManageComponent {
    void inject(PrivateChatManageActivity activity);


}
