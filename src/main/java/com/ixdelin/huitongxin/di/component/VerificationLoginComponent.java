/*
 * Dagger component with activity scope whose inject method fills a VerificationLoginActivity's
 * @Inject members using VerificationLoginModule and the required AppComponent.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.VerificationLoginModule;
import com.ixdelin.huitongxin.mvp.ui.activity.VerificationLoginActivity;

import dagger.Component;

/**
 * Description: 验证码登陆页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {VerificationLoginModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface VerificationLoginComponent {
    void inject(VerificationLoginActivity activity);


}
