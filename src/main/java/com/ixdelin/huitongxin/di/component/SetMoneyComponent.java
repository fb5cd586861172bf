package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SetMoneyModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SetMoneyActivity;

import dagger.Component;

/**
 * Description: 设置金额相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {SetMoneyModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface SetMoneyComponent {
    // Fills this activity's injected fields; call it before they are first read.
    void inject(SetMoneyActivity activity);


}
