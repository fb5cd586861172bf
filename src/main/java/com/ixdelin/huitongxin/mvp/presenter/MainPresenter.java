/*
 * Runs the main screen's start-up and chat chores against the model: the app version check, a
 * banner entry, a chat token, and the RongIM user and group caches. checkAppVersion calls
 * refreshUserInfo only when no newer version is reported, so the banner waits for the upgrade
 * check. The banner is shown when its entry is new, or when it matches the cached one and that has
 * expired. registerInfoProviders makes RongIM's lookups start async requests through
 * refreshInfoCache, whose results reach the caches later. Each request is bound to the view's
 * lifecycle and reports failures to the injected error handler.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.AuthContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BannerItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.ixdelin.huitongxin.mvp.model.entity.response.VersionResponse;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class MainPresenter extends BasePresenter<AuthContract.Model, AuthContract.View> {
    /**
     * Overwritten by each refreshInfoCache response, user or group alike, and passed straight into
     * the RongIM cache entry.
     */
    private String userName = "";
    private String userAvatar = "";
    private String pendingName = "";
    private String pendingAvatar = "";

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public MainPresenter(AuthContract.Model model, AuthContract.View rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Looks only at the first item of the list. Nothing happens when the list is null or empty, or
     * when that item has no image URL.
     */
    public void refreshUserInfo() {
        mModel.loadTypeList()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<BannerItem>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<BannerItem>> serverResponse) {
                        if(serverResponse.getContent()!=null  && !serverResponse.getContent().isEmpty() && serverResponse.getContent().get(0).getImageUrl() != null){
                            // With no cached URL, or a different one, the entry is shown straight
                            // away.
                            if (UserManager.getCachedUrl() == null || !UserManager.getCachedUrl().equals(serverResponse.getContent().get(0).getImageUrl())) {
                                /* The server's entry differs from the cached one */
                                mRootView.showMessage(serverResponse.getContent().get(0).getImageUrl(),serverResponse.getContent().get(0).getWebUrl());                                    }
                            // The same URL is shown again only once UserManager reports it
                            // expired. This branch needs an equal cached URL and the one above a
                            // different or absent one, so at most one message is shown per
                            // response.
                            if (UserManager.getCachedUrl() != null && UserManager.getCachedUrl().equals(serverResponse.getContent().get(0).getImageUrl()) && UserManager.isExpired(application)) {
                                mRootView.showMessage(serverResponse.getContent().get(0).getImageUrl(),serverResponse.getContent().get(0).getWebUrl());
                            }
                        }
                    }
                });
    }

    /**
     * The installed version is the fixed string below. A newer server version shows the upgrade
     * notice instead, so refreshUserInfo runs only when the server version is equal or older.
     */
    public void checkAppVersion() {
        mModel.loadStatus()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<VersionResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<VersionResponse> serverResponse) {
                        // Versions are compared segment by segment as integers.
                        // "2.3.0" has a larger second segment than "2.2.2", so the notice is shown.
                        if (compareVersions("2.2.2", serverResponse.getContent().getAppVersion()) < 0) {
                            // The upgrade status from the server is passed through to the view
                            // unchanged.
                            mRootView.showNotice(serverResponse.getContent().getAppVersion(), serverResponse.getContent().getUpgradeContent(), serverResponse.getContent().getUpgradeStatus());
                        } else {
                            refreshUserInfo();
                        }
                    }
                });
    }

    /**
     * Makes sure the account has a chat token and hands it to saveToken. A missing token is first
     * requested with the nickname and head URL, stored on the account and saved, so saveToken then
     * runs only after that response.
     */
    public void ensureAccessToken() {
        final Account account = UserManager.getAccount();
        if (account.getRongImToken() == null) {
            mModel.queryInfo(account.getNickName(), account.getHeadUrl()).compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                        @Override
                        public void onSuccess(BaseResponse<String> serverResponse) {
                            account.setRongImToken(serverResponse.getContent());
                            UserManager.saveAccount(account);
                            saveToken(account.getRongImToken());
                        }
                    });
        } else {
            saveToken(account.getRongImToken());
        }
    }

    /**
     * Returns -1, 0 or 1. Missing trailing segments count as 0, so "2.2" equals "2.2.0", and
     * segments are trimmed before parsing. A segment that is not a plain integer makes parseInt
     * throw NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * The token is passed on only through the model's deleteItem call; nothing is kept in the
     * presenter.
     */
    private void saveToken(String accessToken) {
        this.mModel.deleteItem(accessToken);
    }

    /**
     * A non-null userId selects the user branch and groupId is then ignored; otherwise groupId is
     * used. Results arrive asynchronously and are written into RongIM's user or group cache.
     */
    public void refreshInfoCache(final String userId, final String groupId) {
        if (userId != null) {
            mModel.loadDetail(userId)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ResponseSubscriber<BaseResponse<UserBrief>>(errorHandler) {
                        @Override
                        public void onSuccess(BaseResponse<UserBrief> serverResponse) {
                            UserBrief user = serverResponse.getContent();
                            userName = user.getNickName();
                            userAvatar = user.getHeadUrl();
                            // Uri.parse needs a non-null string. A response without a head URL
                            // is passed on without a portrait.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userName, userAvatar == null ? null : Uri.parse(userAvatar)));
                        }
                    });
        } else {
            mModel.loadDetailById(groupId)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ResponseSubscriber<BaseResponse<GroupInfo>>(errorHandler) {
                        @Override
                        public void onSuccess(BaseResponse<GroupInfo> serverResponse) {
                            GroupInfo group = serverResponse.getContent();
                            userName = group.getName();
                            userAvatar = group.getHeadUrl();
                            RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, userName, userAvatar == null ? null : Uri.parse(userAvatar)));
                        }
                    });
        }

    }

    /**
     * Both providers return null at once, so RongIM has no data at lookup time. The info reaches
     * its cache later, when refreshInfoCache's request succeeds.
     */
    public void registerInfoProviders() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                refreshInfoCache(userId, null);
                return null;
            }
        }, false);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                String groupId = s;
                refreshInfoCache(null, groupId);
                return null;
            }
        }, false);
    }

    public void clearCache() {
        mModel.clearCache();
    }

    /**
     * The response is ignored on success; only failures reach the error handler.
     */
    public void saveUmengToken() {
        mModel.saveUmengToken()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> serverResponse) {
                    }
                });
    }

    /**
     * The base cleanup runs first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
