/*
 * Shows an about screen. Dagger first injects the presenter through a component built from the app
 * component and an AboutHTHModule holding this activity. initData then reveals the back button and
 * sets a fixed name text. Two rows open web pages through WebLauncher, one for the protocol page
 * and one for the service page. The loading, load-more and status callbacks of BaseContract.View
 * are empty, so calls to them change nothing on screen.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.DaggerAboutHTHComponent;
import com.ixdelin.huitongxin.di.module.AboutHTHModule;
import com.ixdelin.huitongxin.mvp.contract.BaseContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.presenter.AboutHTHPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutHTHActivity extends BaseActivity<AboutHTHPresenter> implements BaseContract.View {


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutHTHComponent
                .builder()
                .appComponent(appComponent)
                .aboutHTHModule(new AboutHTHModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout named here must contain toolbar_back, tv_name, cl_app and cl_law, because the
        // binding class looks up each of them as required.
        return R.layout.activity_about_hth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        tvName.setText("示例应用2.2.2版本");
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
        // Rejects a null message up front instead of letting it reach the snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showStatus(String errorMessage) {

    }


    @OnClick({R.id.cl_app, R.id.cl_law})
    public void onViewClicked(View view) {
        // Only the two ids listed in the annotation reach this method; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.cl_law:
                WebLauncher.launch(this, WebUrls.PROTOCOL_URL);
                break;
            case R.id.cl_app:
                WebLauncher.launch(this, WebUrls.SERVICE_URL);
                break;
        }
    }

}
