/*
 * Presenter for a settings screen that forwards two calls to its injected model and keeps model
 * exceptions away from the view. It is built per activity scope with the model, view, error
 * handler, application, image loader and app manager, and onDestroy drops the last four after base
 * teardown.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class MineSettingPresenter extends BasePresenter<TextContract.Model, TextContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MineSettingPresenter(TextContract.Model model, TextContract.View rootView
            , RxErrorHandler handler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    /**
     * Any exception from the model is printed and swallowed, so the caller gets no signal that the
     * clear failed.
     */
    public void clearData(){
        try {
            mModel.clearData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns null both when the model returns null and when it throws, so callers cannot tell the
     * two cases apart.
     */
    public String getText(){
        String s=null;
        try {
            s= mModel.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

}
