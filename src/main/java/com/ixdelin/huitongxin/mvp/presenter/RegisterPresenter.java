/*
 * Handles phone sign-up. requestVerifyCode asks the model to send a code to the phone and tells
 * the view when that succeeds, and register submits the phone, code and password. A successful
 * registration saves the returned account through UserManager and opens RegisterInfoActivity so
 * the profile can be filled in.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.PasswordContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RegisterPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public RegisterPresenter(PasswordContract.Model model, PasswordContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Both requests pass through RxUtils.bindToLifecycle with the view; only the success path is
     * handled here, and errors are left to ResponseSubscriber, which is built with errorHandler.
     */
    public void register(String phone,String code,String password){
        ((PasswordContract.Model)mModel).saveData(phone,code,password).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<Account>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<Account> response) {
                        // The account returned by the server is saved before the next screen
                        // opens.
                        UserManager.saveAccount(response.getContent());
                        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                        // RegisterInfoActivity in the task instead of stacking another copy.
                        Intent intent = new Intent(appManager.getCurrentActivity(),RegisterInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mRootView.launchActivity(intent);
                    }
                });
    }

    public void requestVerifyCode(String phone){
        ((PasswordContract.Model)mModel).loadData(phone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The toast is shown on the current activity from AppManager, and then
                        // onCodeSent lets the view react to the sent code.
                        Toast.makeText(appManager.getCurrentActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                        mRootView.onCodeSent();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are dropped after the base class teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
