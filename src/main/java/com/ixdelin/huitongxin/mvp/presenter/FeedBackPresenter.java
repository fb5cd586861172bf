/*
 * Sends a feedback text through the model and, once it succeeds, shows a short toast and closes
 * the view. Apart from the injected dependencies it holds no state.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.widget.Toast;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.FeedBackContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link Presenter} 用于控制 View 的业务逻辑
 * ================================================
 */
@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Stores the injected dependencies; the AppManager is needed later for the toast's context.
     */
    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView,
                             RxErrorHandler handler, Application application, ImageLoader imageLoader,
                             AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The text is passed to the model unchanged; this method does not check for an empty string.
     */
    public void submitFeedback(String reportContent) {
        // RxUtils.applySchedulers with the view handles threading, and failures go through the
        // injected error handler.
        mModel.submitReport(reportContent)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The toast uses AppManager's current activity as its context; the text
                        // "反馈成功" means the feedback was sent.
                        Toast.makeText(appManager.getCurrentActivity(), "反馈成功", Toast.LENGTH_SHORT).show();
                        // The toast is shown first and then the view is closed.
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After base teardown the presenter releases its handler, application, loader and
        // AppManager references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
