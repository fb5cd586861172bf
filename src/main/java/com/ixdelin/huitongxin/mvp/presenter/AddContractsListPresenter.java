/*
 * Loads a single count and shows it as the view's badge: loadContracts requests it through
 * getNoticeList, binds the request to the view's lifecycle and passes the number to setBadgeCount.
 * onDestroy releases the injected references.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.SimpleContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddContractsListPresenter extends BasePresenter<SimpleContract.Model, SimpleContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddContractsListPresenter(SimpleContract.Model model, SimpleContract.View rootView, RxErrorHandler errorHandler,
                                     Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void loadContracts() {
        // Takes no arguments: the count request depends on nothing read from the view.
        mModel.getNoticeList()
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ResponseSubscriber<BaseResponse<CountResponse>>(mErrorHandler) {
                @Override
                public void onSuccess(BaseResponse<CountResponse> response) {
                    // The badge shows getNum of the content unchanged; no bounds or null checks
                    // are applied here.
                    mRootView.setBadgeCount(response.getContent().getNum());
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        mImageLoader = null;
        this.mApplication = null;
    }
}
