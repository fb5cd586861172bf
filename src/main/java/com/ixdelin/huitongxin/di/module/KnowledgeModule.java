/*
 * Dagger module binding the CollectContract view given to the constructor and an injected
 * KnowledgeModel as CollectContract's view and model, each held once per activity-scoped
 * component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.model.KnowledgeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class KnowledgeModule {
    private com.ixdelin.huitongxin.mvp.contract.CollectContract.View view;

    public KnowledgeModule(com.ixdelin.huitongxin.mvp.contract.CollectContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    com.ixdelin.huitongxin.mvp.contract.CollectContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    com.ixdelin.huitongxin.mvp.contract.CollectContract.Model provideModel(KnowledgeModel model) {
        return model;
    }

}
