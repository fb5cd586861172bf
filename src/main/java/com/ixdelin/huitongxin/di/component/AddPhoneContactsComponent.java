/*
 * Declares a Dagger component, scoped to one activity, that takes bindings from
 * AddPhoneContactsModule and AppComponent and injects them into an AddPhoneContactsActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddPhoneContactsModule;
import com.ixdelin.huitongxin.mvp.ui.activity.AddPhoneContactsActivity;

import dagger.Component;

/**
 * Description: 通讯录相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {AddPhoneContactsModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface AddPhoneContactsComponent {
    void inject(AddPhoneContactsActivity activity);


}
