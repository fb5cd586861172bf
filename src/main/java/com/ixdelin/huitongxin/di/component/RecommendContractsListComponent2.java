/*
 * Dagger component under activity scope, though its target is a fragment; it uses
 * RecommendContractsListModule and AppComponent to fill a RecommendContractsListFragment's @Inject
 * members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.RecommendContractsListModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.RecommendContractsListFragment;

import dagger.Component;

/**
 * Description: 通讯录相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {RecommendContractsListModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface RecommendContractsListComponent2 {
    void inject(RecommendContractsListFragment fragment);


}
