/*
 * Binds the PhoneContactsContract.View given to its constructor and maps AddPhoneContactsModel
 * onto PhoneContactsContract.Model, both marked @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.ixdelin.huitongxin.mvp.model.AddPhoneContactsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 添加手机通讯录module
 * <p>
 * ================================================
 */
@Module
public class AddPhoneContactsModule {
    /**
     * Stored as given, without a null check; AddPhoneContactsViewFactory is where a null is
     * caught.
     */
    private PhoneContactsContract.View view;

    /**
     * 构建AddPhoneContactsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AddPhoneContactsModule(PhoneContactsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhoneContactsContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhoneContactsContract.Model provideModel(AddPhoneContactsModel model) {
        // The model arrives already built; this method only narrows it to the contract type.
        return model;
    }
}
