/*
 * Activity-scoped Dagger component; inject fills a ContactsSearchActivity's @Inject members from
 * ContactsSearchModule and the AppComponent that must be supplied when building it.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ContactsSearchModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ContactsSearchActivity;

import dagger.Component;

/**
 * Description: 通讯录搜索相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ContactsSearchModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ContactsSearchComponent {
    void inject(ContactsSearchActivity activity);


}
