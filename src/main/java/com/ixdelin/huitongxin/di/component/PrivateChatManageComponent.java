package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.PrivateChatManageModule;
import com.ixdelin.huitongxin.mvp.ui.activity.PrivateChatManageActivity;

import dagger.Component;

/**
 * Description: 私聊管理页面相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {PrivateChatManageModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface PrivateChatManageComponent {
    // Fills this activity's injected fields; call it before the activity reads them.
    void inject(PrivateChatManageActivity activity);


}
