package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.RouterModule;
import com.ixdelin.huitongxin.mvp.ui.activity.RouterActivity;

import dagger.Component;

/**
 * Description: 页面跳转相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {RouterModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface RouterComponent {
    // Fills this activity's injected fields; call before they are used.
    void inject(RouterActivity activity);


}
