/*
 * Dagger component scoped to an activity that combines SetProductModule and AppComponent to fill
 * the @Inject members of a SetProductActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SetProductModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SetProductActivity;

import dagger.Component;

/**
 * Description: 设置产品相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {SetProductModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface SetProductComponent {
    void inject(SetProductActivity activity);


}
