/*
 * Activity-scoped Dagger component that uses AddSlipModule plus AppComponent bindings to fill the
 * @Inject members of an AddSlipFragment.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddSlipModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddSlipFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {AddSlipModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface AddSlipFragmentComponent {
    void inject(AddSlipFragment fragment);


}
