/*
 * Handles sign-in with an SMS verification code. requestVerificationCode asks the model to send a
 * code to a mobile number and tells the view once that succeeds. login submits the code and
 * number, stores the returned account and opens the next screen. The presenter keeps no state
 * between the two calls besides its injected references.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class VerificationLoginPresenter extends BasePresenter<AccountInfoContract.Model, AccountInfoContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public VerificationLoginPresenter(AccountInfoContract.Model model,
                                      AccountInfoContract.View rootView,
                                      RxErrorHandler rxErrorHandler,
                                      Application application,
                                      ImageLoader imageLoader,
                                      AppManager appManager) {
        super(model, rootView);
        this.errorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * On success the login is recorded with Analytics and the account is saved before any screen
     * opens, so it is stored by the time the next one starts.
     */
    public void login(String vCode, String mobile) {
        mModel.loadAccount(vCode, mobile)
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<Account>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<Account> data) {
                        Analytics.loginUser();
                        UserManager.saveAccount(data.getContent());
                        Intent intent;
                        // An account whose profile is incomplete goes to RegisterInfoActivity and
                        // any other goes to MainActivity. In both cases CLEAR_TOP finishes the
                        // activities above the target if it is already in the task.
                        if (data.getContent().isProfileIncomplete()) {
                            intent = new Intent(appManager.getCurrentActivity(), RegisterInfoActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        } else {
                            intent = new Intent(appManager.getCurrentActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        mRootView.launchActivity(intent);
                    }
                });
    }

    public void requestVerificationCode(String mobile) {
        mModel.loadInfo(mobile)
                    .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        // The toast is shown on whichever activity the AppManager reports as
                        // current when the reply arrives. Then onCodeSent lets the view react to
                        // the sent code.
                        Toast.makeText(appManager.getCurrentActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                        mRootView.onCodeSent();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references; the presenter holds no other state.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
