package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.UserModule;
import com.ixdelin.huitongxin.mvp.ui.activity.UserActivity;

import dagger.Component;

/**
 * Description: 个人信息页面相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {UserModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface UserComponent {
    // Fills this activity's injected fields; call before they are used.
    void inject(UserActivity activity);


}
