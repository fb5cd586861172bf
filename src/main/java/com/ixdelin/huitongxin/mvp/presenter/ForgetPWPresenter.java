/*
 * Handles the password-reset flow for its view. checkAccount and updatePassword each send a
 * request through the contract model, bind it to the view's lifecycle with RxUtils.bindLifecycle,
 * and act only in onSuccess, leaving failures to ResponseSubscriber and the injected
 * RxErrorHandler. A successful account check shows a toast and calls finishReset on the view. A
 * successful update returns to WelcomeActivity and posts a sticky notice event. appManager
 * supplies the current activity for the intent, the toast and the UI-thread post.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.Description;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ForgetPWPresenter extends BasePresenter<ResetPasswordContract.Model, ResetPasswordContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    @Inject
    public ForgetPWPresenter(ResetPasswordContract.Model model, ResetPasswordContract.View view, RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    /**
     * The phone, code and password are passed to the model unchanged, and the response body is
     * never read.
     */
    public void updatePassword(String phone,String code,String password){
        mModel.updatePassword(phone,code,password)
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> var) {
                        /**
                         * 启动登陆的Activity且清空以前的堆栈
                         */
                        Intent intent = new Intent(appManager.getCurrentActivity(), WelcomeActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mRootView.launchActivity(intent);
                        // A sticky post keeps the Description event held by EventBus, so a
                        // subscriber that registers after the launch still receives it. The post
                        // runs on the current activity's UI thread.
                        appManager.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky(new Description("修改成功,请重新登录"));
                            }
                        });

                    }
                });



    }

    public void checkAccount(String phone){
        mModel.checkAccount(phone)
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> var) {
                        // The current activity serves as the toast's context, and the toast is
                        // shown before the view's finishReset is called.
                        Toast.makeText(appManager.getCurrentActivity() ,"获取验证码成功",Toast.LENGTH_SHORT).show();
                        mRootView.finishReset();

                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped only after the base presenter's own teardown has
        // run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
