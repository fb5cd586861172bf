package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerHomePeerComponent;
import com.ixdelin.huitongxin.di.module.HomePeerModule;
import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.ixdelin.huitongxin.mvp.presenter.HomePeerPresenter;
import com.jess.arms.base.BaseFragment;

/**
 * Only injects and inflates. Every view callback is empty except the message and intent ones, so
 * calls that show loading or state change nothing on screen.
 */
public class HomePeerFragment extends BaseFragment<HomePeerPresenter> implements HomePeerContract.View2 {

    /**
     * No arguments bundle, unlike the other fragments, so this one takes no type.
     */
    public static HomePeerFragment newInstance() {
        HomePeerFragment fragment = new HomePeerFragment();
        return fragment;
    }

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerHomePeerComponent
                .builder()
                .initialize(appComponent)
                .homePeerModule(new HomePeerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_home_peer, container, false);
    }

    @Override
    public void c_() {

    }

    @Override
    public void a(@Nullable Object data) {

    }

    @Override
    public void b_() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void b(@NonNull String message) {
        com.jess.arms.b.i.a(message);
        com.jess.arms.b.a_2.a(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.b.i.a(intent);
        com.jess.arms.b.a_2.a(intent);
    }

    @Override
    public void e() {

    }

    @Override
    public void a(String state) {

    }
}
