/*
 * Dagger component with activity scope whose inject call fills a WebContentFragment's @Inject
 * members from WebContentModule and the AppComponent dependency.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.WebContentModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.WebContentFragment;

import dagger.Component;

/**
 * Description: 网页内容相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {WebContentModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface WebContentFragmentComponent {
    void inject(WebContentFragment fragment);


}
