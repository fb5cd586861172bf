package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.WebModule;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;

import dagger.Component;

/**
 * Description: 网页相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {WebModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface WebComponent2 {
    // Fills this activity's injected fields; call before they are used.
    void inject(WebActivity activity);


}
