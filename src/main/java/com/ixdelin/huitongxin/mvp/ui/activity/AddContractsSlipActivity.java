/*
 * Screen that shows a single AddSlipFragment inside the fl container and otherwise only connects
 * the presenter to the framework callbacks. Dependency injection runs in setupActivityComponent
 * and initView supplies the layout id. initData then shows the back button and attaches the
 * fragment. Messages go to a snackbar, and navigation requests start activities through ArmsUtils.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerAddContractsSlipComponent;
import com.ixdelin.huitongxin.di.module.AddContractsSlipModule;
import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.ixdelin.huitongxin.mvp.presenter.AddContractsSlipPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddSlipFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddContractsSlipActivity extends BaseActivity<AddContractsSlipPresenter> implements AddContractsSlipContract.View {


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph from the app-wide component plus a module that holds this
        // view, then injects the presenter into this activity.
        DaggerAddContractsSlipComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addContractsSlipModule(new AddContractsSlipModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_contracts_slip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            AddSlipFragment addSlipFragment = AddSlipFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl,addSlipFragment).commit();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails at once on a null message before it reaches the snackbar helper.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The same null check guards the intent before ArmsUtils starts it.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * showEmpty, hideEmpty and onResult are left empty on this screen.
     */
    public void showEmpty() {

    }

    public void hideEmpty() {

    }

    public void onResult(String msg) {

    }
}
