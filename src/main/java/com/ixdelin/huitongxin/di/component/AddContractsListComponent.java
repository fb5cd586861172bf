package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddContractsListModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddContractsListFragment;

import dagger.Component;

/**
 * The app component is a required dependency, so the generated builder refuses to build without
 * it.
 */
@com.jess.arms.a.c.a_2
@Component(modules = AddContractsListModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface AddContractsListComponent {
  void inject(AddContractsListFragment fragment);
}
