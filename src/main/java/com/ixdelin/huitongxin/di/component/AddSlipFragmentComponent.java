package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddSlipModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddSlipFragment;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = {AddSlipModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface AddSlipFragmentComponent {
    // Fills this fragment's injected fields; call before they are used.
    void inject(AddSlipFragment fragment);


}
