/*
 * Backs the welcome screen: password login, login with an SMS code, sending that code, and the app
 * permission request. Both login paths store the returned account through UserManager, then open
 * either the profile completion screen or the main screen, depending on whether the profile is
 * incomplete. Requests use the loading schedulers bound to the view and hand errors to the shared
 * RxErrorHandler. App-wide setup through AppLifecycle.initAll happens only when requestPermissions
 * gets a successful grant.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.AppLifecycle;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class WelcomePresenter extends BasePresenter<WelcomeContract.Model, WelcomeContract.View> {
    /**
     * Holds the listener built by requestPermissions; each call replaces it with a new one.
     */
    private PermissionUtil.RequestPermission permissionListener;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public WelcomePresenter(WelcomeContract.Model model, WelcomeContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 密码登陆
     * @param username
     * @param password
     */
    public void loginByPassword(String username, String password){
        mModel.login(username,password).compose(RxUtils.applyLoadingSchedulers(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<Account>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<Account> response) {
                // The account is saved before the next screen is chosen, so it is already stored
                // when the intent is launched.
                UserManager.saveAccount(response.getContent());
                Intent intent = null;
                // An incomplete profile leads to RegisterInfoActivity, any other profile to
                // MainActivity. Both intents use FLAG_ACTIVITY_CLEAR_TOP and take the current
                // activity from AppManager as context.
                if(response.getContent().isProfileIncomplete()){
                    intent = new Intent(appManager.getCurrentActivity(), RegisterInfoActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }else {
                    intent = new Intent(appManager.getCurrentActivity(), MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                mRootView.launchActivity(intent);
            }
        });
    }
    /**
     * 验证码登录
     * @param username
     * @param code
     */
    public void loginByCode(String username, String code){
        // Code login goes through the model's register call. The success path is the same as in
        // loginByPassword.
        mModel.register(username,code).compose(RxUtils.applyLoadingSchedulers(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<Account>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<Account> response) {
                UserManager.saveAccount(response.getContent());
                Intent intent = null;
                if(response.getContent().isProfileIncomplete()){
                    intent = new Intent(appManager.getCurrentActivity(), RegisterInfoActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }else {
                    intent = new Intent(appManager.getCurrentActivity(), MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                mRootView.launchActivity(intent);
            }
        });
    }

    /**
     * 发送手机验证码
     * @param mobile
     */
    public void sendVerifyCode(String mobile){
        // On success a short toast is shown on the current activity, and then the view is told the
        // code was sent.
        mModel.sendSmsCode(mobile).compose(RxUtils.applyLoadingSchedulers(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                Toast.makeText(appManager.getCurrentActivity(),"获取验证码成功",Toast.LENGTH_SHORT).show();
                mRootView.onVerifyCodeSent();
            }
        });
    }


    /**
     * 请求权限.
     */
    public void requestPermissions() {
        // Only a successful grant runs AppLifecycle.initAll with the application. A denial and a
        // never-ask-again answer each show a different message.
        permissionListener = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // 权限获取成功后初始化
                AppLifecycle.initAll(application);

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("权限请求被拒绝");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("需要您手动去设置中开启相关权限");
            }
        };
        // The view supplies the RxPermissions instance, and the shared error handler is passed
        // along with the listener.
        PermissionUtil.requestAppPermissions(permissionListener, mRootView.getRxPermissions(), errorHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Helper references are released after the base teardown, so a finished welcome screen
        // does not keep them through this presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
