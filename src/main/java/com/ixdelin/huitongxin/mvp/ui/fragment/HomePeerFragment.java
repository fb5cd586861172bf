/*
 * A view for the peer screen that inflates fragment_home_peer and gets its presenter through
 * Dagger, but otherwise holds no state. Of the contract's methods, only showMessage and
 * launchActivity do anything; the loading, load-more, status and data callbacks are empty.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.HomePeerComponent;
import com.ixdelin.huitongxin.di.module.HomePeerModule;
import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.ixdelin.huitongxin.mvp.presenter.HomePeerPresenter;
import com.jess.arms.base.BaseFragment;

public class HomePeerFragment extends BaseFragment<HomePeerPresenter> implements HomePeerContract.View {

    /**
     * Takes no arguments, unlike the other feed fragments, so initData has nothing to read back.
     */
    public static HomePeerFragment newInstance() {
        HomePeerFragment fragment = new HomePeerFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter through a HomePeerModule built around this view.
        HomePeerComponent
                .builder()
                .initialize(appComponent)
                .homePeerModule(new HomePeerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_peer, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, then shows it in a snackbar.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showStatus(String state) {

    }
}
