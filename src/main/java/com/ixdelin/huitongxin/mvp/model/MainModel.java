/*
 * Supports the main screen with several Retrofit calls from ApiService: banner ads, the app
 * version, a peer or group looked up by id, a nickname and avatar update, and a call to
 * saveUmengToken. Two methods act immediately instead of returning an Observable. deleteItem
 * connects the RongIM client with a token, and clearCache registers the device with XGPush. Both
 * write the resulting ids into the saved Account via UserManager inside their callbacks. Both read
 * the application field, so they must run before onDestroy nulls it.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.AuthContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupIdRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ProfileRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdLoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TypeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VersionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BannerItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.ixdelin.huitongxin.mvp.model.entity.response.VersionResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class MainModel extends BaseModel implements AuthContract.Model {

    private Gson gson;
    private Application application;


    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<BannerItem>>> loadTypeList() {
        // Requests advertisements with a fixed TypeRequest(1).
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listAdvertisements(new TypeRequest(1));
    }

    @Override
    public Observable<BaseResponse<VersionResponse>> loadStatus() {
        // Sends the fixed platform string "android" to getAppVersion.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppVersion(new VersionRequest("android"));
    }

    @Override
    public void deleteItem(String token) {
        // only connect from the main process
        if (application.getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(application.getApplicationContext()))) {
            // Does not wait for the connection to finish; the outcome arrives only through the
            // callback methods below.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is only logged; the stored account is not touched.
                    timber.log.Timber.tag("RongIM").e("--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userId) {
                    // Hands the RongIM user id to saveRongToken so that it gets persisted.
                    saveRongToken(userId);
                }

                // 获取融云的openId
                public void saveRongToken(String rongOpenId) {
                    timber.log.Timber.tag("RongIM").e("--onSuccess" + rongOpenId);
                    // Reads the stored account, sets the id and saves it back. This assumes
                    // getAccount returns an account; a null would throw on setRongImOpenId.
                    Account account = UserManager.getAccount();
                    account.setRongImOpenId(rongOpenId);
                    UserManager.saveAccount(account);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Connection errors are only logged, and the account stays unchanged.
                    timber.log.Timber.tag("RongIM").e("--onError" + errorCode);
                }
            });
        }
    }

    @Override
    public void clearCache() {
        // Uses the stored account's openId as the push account. The account is read at call time,
        // so one must already be saved before this runs.
        XGPushManager.registerPush(application, UserManager.getAccount().getOpenId(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Account account = UserManager.getAccount();
                // Stores the registration result, which the log line below calls the device token,
                // as the XG id via toString.
                account.setXgOpenId(data.toString());
                UserManager.saveAccount(account);
                Log.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Registration failures are only logged, and the account is left unchanged.
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    //修改信息：昵称和头像
    @Override
    public Observable<BaseResponse<String>> queryInfo(String name, String avatar) {
        // Sends the name and avatar in a ProfileRequest to findRongCloudToken and returns the
        // response string as is.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findRongCloudToken(new ProfileRequest(name, avatar));
    }

    @Override
    public Observable<BaseResponse<UserBrief>> loadDetail(String openId) {
        // Wraps the openId in a ThirdLoginRequest and fetches a UserBrief from getPeer.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPeer(new ThirdLoginRequest(openId));
    }

    /**
     * 群id查群信息
     * @param groupId
     * @return
     */
    @Override
    public Observable<BaseResponse<GroupInfo>> loadDetailById(String groupId) {
        // Looks up the group through findGroup using only the group id.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findGroup(new GroupIdRequest(groupId));
    }

    /**
     * 获取融云token
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> saveUmengToken() {
        // Calls saveUmengToken with no arguments and passes the string response through to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveUmengToken();
    }
}
