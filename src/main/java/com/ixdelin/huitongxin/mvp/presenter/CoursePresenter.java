/*
 * Fetches the course category list through the model and hands it straight to the view. Apart from
 * the injected dependencies it keeps no state.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.CategoryContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TypeOption;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link Presenter} 用于控制 View 的业务逻辑
 * ================================================
 */
@ActivityScope
public class CoursePresenter extends BasePresenter<CategoryContract.Model, CategoryContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Stores the injected dependencies; the error handler is passed to each ResponseSubscriber so
     * failed requests go through it.
     */
    @Inject
    public CoursePresenter(CategoryContract.Model model, CategoryContract.View rootView,
                           RxErrorHandler handler, Application application, ImageLoader imageLoader,
                           AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Applies RxUtils.applySchedulers with the view, so threading and view binding are handled
     * there rather than here.
     */
    public void loadCourseList() {
        mModel.getCategories()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<TypeOption>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<TypeOption>> listBaseResponse) {
                        // The view receives "000000" before the categories, the same call the
                        // other list presenters make on success.
                        mRootView.updateEmptyState("000000");
                        // The response list is passed as received, without filtering or copying
                        // here.
                        mRootView.showCategories(listBaseResponse.getContent());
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
