/*
 * Signs a user in with mobile number and password, then routes to the next screen. login sends the
 * model's request through the shared scheduler transform tied to the view and subscribes with the
 * injected error handler. On success it records a login event and stores the returned account. It
 * then launches either the profile-completion screen or the main screen, depending on that
 * account.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.LoginContract;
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
public class PasswordLoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public PasswordLoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }
    public void login(final String mobile, final String password){
        mModel.login(mobile,password)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<Account>>(mErrorHandler){

                    @Override
                    public void onSuccess(BaseResponse<com.ixdelin.huitongxin.mvp.model.entity.Account> t) {
                        Analytics.loginUser();
                        // The account is stored before the next screen is launched, so it is
                        // already saved when that screen starts.
                        UserManager.saveAccount(t.getContent());
                        Intent intent;
                        // Example: an account whose isProfileIncomplete() is true goes to
                        // RegisterInfoActivity, and any other goes to MainActivity. Both intents
                        // use the app manager's current activity as context and
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        if (t.getContent().isProfileIncomplete()){
                            intent = new Intent(mAppManager.getCurrentActivity(), RegisterInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }else {
                            intent = new Intent(mAppManager.getCurrentActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        mRootView.launchActivity(intent);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
