package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddPhoneContactsModule;
import com.ixdelin.huitongxin.mvp.ui.activity.AddPhoneContactsActivity;

import dagger.Component;

/**
 * Description: 通讯录相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {AddPhoneContactsModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface AddPhoneContactsComponent {
    // Fills this activity's injected fields; call it before the activity reads any of them.
    void inject(AddPhoneContactsActivity activity);


}
