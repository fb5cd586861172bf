/*
 * Presenter that keeps its injected dependencies and clears them on destroy; it issues no requests
 * and uses its model and view only to pass them to BasePresenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddContractsSlipPresenter extends BasePresenter<AddContractsSlipContract.Model, AddContractsSlipContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * All six arguments come from Dagger through this injectable constructor.
     */
    @Inject
    public AddContractsSlipPresenter(AddContractsSlipContract.Model model, AddContractsSlipContract.View rootView, RxErrorHandler errorHandler,
                                     Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Calls super.onDestroy first, then nulls the four references so none outlives the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        mImageLoader = null;
        this.mApplication = null;
    }
}
