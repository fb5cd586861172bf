/*
 * Loads a paged list of GithubUser entries into an injected list and notifies the injected
 * RecyclerView adapter. It starts on its own with a refresh when the observed lifecycle reaches
 * ON_CREATE. Each call also asks for external-storage permission, then requests a page from the
 * model and retries failed requests. Around the request the view shows refresh progress, or
 * load-more is disabled and re-enabled.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class UserPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View> {
    private List<GithubUser> users;
    private RecyclerView.Adapter adapter;
    private Application application;
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    /**
     * Cursor sent to the model: 1 on refresh, then the id of the last user received, not a page
     * number.
     */
    private int pageIndex = 1;
    private int previousCount;
    private boolean firstLoad = true;

    @Inject
    public UserPresenter(PermissionContract.Model model, PermissionContract.View rootView, RxErrorHandler errorHandler,
                         AppManager appManager, Application application, List<GithubUser> users, RecyclerView.Adapter adapter) {
        super(model, rootView);
        this.application = application;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.users = users;
        this.adapter = adapter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        loadUsers(true);
    }


    public void loadUsers(boolean pullToRefresh) {
        boolean update = false;
        // The load below is started in this same call, not from the permission success callback,
        // which is empty.
        com.jess.arms.utils.PermissionUtil.externalStorage(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
            }
        }, mRootView.getRxPermissions(), errorHandler);
        //request permission

        if (pullToRefresh)
            pageIndex = 1;
        // the very first refresh passes false, later refreshes pass true
        if (pullToRefresh && firstLoad) {
            firstLoad = false;
        } else {
            update = pullToRefresh;
        }
        // A load-more call always passes update as false, and so does the very first refresh.
        mModel.loadPermissionList(pageIndex, update)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试，第一个参数为重试几次，第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else
                        mRootView.disableLoadMore();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Undoes whichever state doOnSubscribe set, whether the stream completes,
                    // fails or is disposed.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else
                        mRootView.enableLoadMore();
                }).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<GithubUser>>(errorHandler) {
                    @Override
                    public void onNext(List<GithubUser> githubUsers) {
                        handleUsers(githubUsers);
                    }

                    // Example: with 20 users held, a load-more page of 10 reports an insert of 10
                    // rows starting at position 20 and moves the cursor to the tenth new user's
                    // id. A refresh clears first and redraws everything. An empty page leaves the
                    // cursor unchanged.
                    public void handleUsers(List<GithubUser> githubUsers) {
                        if (!githubUsers.isEmpty())
                            pageIndex = githubUsers.get(githubUsers.size() - 1).getId();
                        if (pullToRefresh) users.clear();
                        previousCount = users.size();
                        users.addAll(githubUsers);
                        if (pullToRefresh)
                            adapter.notifyDataSetChanged();
                        else
                            adapter.notifyItemRangeInserted(previousCount, githubUsers.size());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the adapter, list and other references held by this presenter.
        super.onDestroy();
        this.adapter = null;
        this.users = null;
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
