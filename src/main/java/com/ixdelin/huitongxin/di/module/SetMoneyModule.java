/*
 * Binds SignContract.View to the constructor's view and SignContract.Model to SetMoneyModel, both
 * scoped with ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SignContract;
import com.ixdelin.huitongxin.mvp.model.SetMoneyModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SetMoneyModule {
    /**
     * Not reassigned; a null view is accepted here and rejected only by SetMoneyViewFactory.get().
     */
    private SignContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public SetMoneyModule(SignContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SignContract.View provideView() {
        return this.view;
    }


    /**
     * Returns its argument as is, so the interface resolves to the SetMoneyModel instance.
     */
    @ActivityScope
    @Provides
    SignContract.Model provideModel(SetMoneyModel model) {
        return model;
    }
}
