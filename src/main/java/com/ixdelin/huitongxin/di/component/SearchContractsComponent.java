/*
 * Dagger component, scoped per activity, whose inject fills a SearchContractsActivity's @Inject
 * members from SearchContractsModule and the required AppComponent dependency.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SearchContractsModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SearchContractsActivity;

import dagger.Component;

/**
 * Description: 添加联系人的搜索相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {SearchContractsModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface SearchContractsComponent {
    void inject(SearchContractsActivity activity);


}
