/*
 * Handles password reset and verification-code requests for the register view. resetPassword sends
 * phone, code and new password to the model; on success it returns to WelcomeActivity and leaves a
 * sticky message asking the user to log in again. getVerifyCode asks the model to check the phone,
 * then shows a short toast and calls finishPage on success. Both requests are bound to the view's
 * lifecycle and pass errors to the injected RxErrorHandler through ResponseSubscriber.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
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
public class ChangePassWordPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ChangePassWordPresenter(RegisterContract.Model model, RegisterContract.View view, RxErrorHandler errorHandler,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Phone, code and password go to the model unchanged, with no check here.
     */
    public void resetPassword(String phone, String code, String password) {
        mModel.resetPassword(phone, code, password)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The current activity is the launch context; FLAG_ACTIVITY_CLEAR_TOP
                        // finishes any activities above an existing WelcomeActivity in the task.
                        Intent intent = new Intent(appManager.getCurrentActivity(), WelcomeActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mRootView.launchActivity(intent);
                        // The message is posted sticky, so WelcomeActivity still receives it if it
                        // registers after the post. It is posted on the UI thread of the activity
                        // returned by appManager.getCurrentActivity().
                        appManager.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky(new Description("修改成功,请重新登录"));
                            }
                        });
                    }
                });
    }

    public void getVerifyCode(String phone) {
        mModel.checkPhone(phone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The toast takes the current activity as its context because the
                        // presenter holds no activity of its own; finishPage is called after the
                        // toast is shown.
                        Toast.makeText(appManager.getCurrentActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                        mRootView.finishPage();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Nulls the injected references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
