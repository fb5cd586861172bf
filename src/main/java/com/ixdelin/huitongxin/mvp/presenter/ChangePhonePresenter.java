/*
 * Binds a new phone number and requests verification codes for it. bindPhone sends phone and code
 * to the model; on success it returns to WelcomeActivity with the task cleared above it and posts
 * a sticky message asking the user to log in again. getVerifyCode passes the phone to the model's
 * checkCode, shows a short toast and calls finishBinding on the view. Each request is bound to the
 * view's lifecycle and sends failures to the injected RxErrorHandler.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.Description;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class ChangePhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ChangePhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View view, RxErrorHandler errorHandler,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void bindPhone(String phone, String code) {
        // Phone and code are forwarded unchanged, with no check here.
        mModel.bindPhone(phone, code)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The current activity is the launch context; FLAG_ACTIVITY_CLEAR_TOP
                        // finishes any activities above an existing WelcomeActivity in the task.
                        Intent intent = new Intent(appManager.getCurrentActivity(), WelcomeActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mRootView.launchActivity(intent);
                        // This is a sticky post, so a welcome screen that registers later still
                        // gets the message. It runs on the UI thread of the activity returned by
                        // appManager.getCurrentActivity().
                        appManager.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky(new Description("修改成功, 请重新登录"));
                            }
                        });
                    }
                });
    }

    public void getVerifyCode(String phone) {
        mModel.checkCode(phone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The toast takes the current activity as its context and then
                        // finishBinding is called, the same pattern as
                        // ChangePassWordPresenter.getVerifyCode, which uses checkPhone and
                        // finishPage instead.
                        Toast.makeText(appManager.getCurrentActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                        mRootView.finishBinding();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
