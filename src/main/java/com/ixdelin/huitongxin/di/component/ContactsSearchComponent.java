package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ContactsSearchModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ContactsSearchActivity;

import dagger.Component;

/**
 * Description: 通讯录搜索相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {ContactsSearchModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface ContactsSearchComponent {
    // Fills the injected fields of this activity; call it before using them.
    void inject(ContactsSearchActivity activity);


}
