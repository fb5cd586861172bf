/*
 * Declares a Dagger component, scoped per activity, that builds from AddContractsListModule and
 * the application-wide AppComponent, and injects an AddContractsListFragment.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddContractsListModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddContractsListFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = AddContractsListModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface AddContractsListComponent {
  void inject(AddContractsListFragment fragment);
}
