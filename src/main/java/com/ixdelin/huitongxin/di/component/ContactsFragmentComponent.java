/*
 * Dagger component under activity scope that combines ContactsModule with AppComponent bindings to
 * fill the @Inject members of a ContactsFragment.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ContactsModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.ContactsFragment;

import dagger.Component;

/**
 * Description: 通讯录相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ContactsModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ContactsFragmentComponent {
    void inject(ContactsFragment fragment);


}
