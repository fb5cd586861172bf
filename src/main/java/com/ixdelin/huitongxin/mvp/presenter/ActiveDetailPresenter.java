/*
 * Drives a topic detail screen: each request reads the topic id from the view at call time, and
 * its result updates the view. fetchDetail caches the loaded detail for getDetail. likeState is
 * shared between loadPraiseStatus, which sets it from the server, and toggleLike, which sends it
 * and flips it on success, so loading the praise status first keeps the toggle in step with the
 * server. Two request styles are mixed: RxUtils lifecycle binding with ResponseSubscriber, and
 * explicit io and main-thread schedulers with a raw ErrorHandleSubscriber whose onNext casts the
 * result.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.DetailContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActivityDetailResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ActiveDetailPresenter extends BasePresenter<DetailContract.Model, DetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * 0 until loadPraiseStatus or toggleLike sets it; wherever it changes, 1 pairs with
     * setLoading(false) and 0 with setLoading(true).
     */
    private int likeState;
    /**
     * Starts as an empty instance so getDetail returns non-null before fetchDetail succeeds;
     * afterwards it holds whatever content the response carried.
     */
    private ActivityDetailResponse detail = new ActivityDetailResponse();

    @Inject
    public ActiveDetailPresenter(DetailContract.Model model, DetailContract.View rootView, RxErrorHandler errorHandler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void fetchDetail() {
        mModel.loadDetail(mRootView.getTopicId())
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ResponseSubscriber<BaseResponse<ActivityDetailResponse>>(mErrorHandler) {
                @Override
                public void onSuccess(BaseResponse<ActivityDetailResponse> response) {
                    // The view gets the content before it is cached, so getDetail called from
                    // within setDetail still returns the previous value.
                    mRootView.setDetail(response.getContent());
                    detail = response.getContent();
                }
            });
    }

    /**
     * Sends the current likeState, not the target one, and flips it only on success; on failure
     * state and view stay as they were. Example: with likeState 1, a successful call leaves 0 and
     * calls setLoading(true).
     */
    public void toggleLike() {
        mModel.loadStatus(mRootView.getTopicId(), likeState)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    if (likeState == 1) {
                        likeState = 0;
                        mRootView.setLoading(true);
                    } else {
                        likeState = 1;
                        mRootView.setLoading(false);
                    }
                }
            });
    }

    /**
     * Sets likeState from the server: actionStatus 0 gives likeState 1 and setLoading(false); any
     * other value gives 0 and setLoading(true).
     */
    public void loadPraiseStatus() {
        mModel.loadComments(mRootView.getTopicId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                @Override
                public void onNext(Object jsonObject) {
                    // The subscriber is raw, so onNext receives Object and casts it to the
                    // response type this call expects.
                    handleResponse((BaseResponse<ActionResult>) jsonObject);
                }

                public void handleResponse(BaseResponse<ActionResult> response) {
                    if (response.getContent().getActionStatus() == 0) {
                        likeState = 1;
                        mRootView.setLoading(false);
                    } else {
                        likeState = 0;
                        mRootView.setLoading(true);
                    }
                }
            });
    }

    public void loadCollectStatus() {
        // Sends the topic id through deleteItem and shows the outcome with setRefreshing, true or
        // false, on every successful reply.
        mModel.deleteItem(mRootView.getTopicId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                @Override
                public void onNext(Object jsonObject) {
                    handleResponse((BaseResponse<String>) jsonObject);
                }

                public void handleResponse(BaseResponse<String> response) {
                    // Only the exact string "true" counts as set; a refusal carries no content.
                    if ("true".equals(response.getContent())) {
                        mRootView.setRefreshing(true);
                    } else {
                        mRootView.setRefreshing(false);
                    }
                }
            });
    }

    public void loadShareStatus() {
        mModel.loadStatistics(mRootView.getTopicId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                @Override
                public void onNext(Object jsonObject) {
                    handleResponse((BaseResponse<ActionResult>) jsonObject);
                }

                public void handleResponse(BaseResponse<ActionResult> response) {
                    // Only actionStatus 1 calls setRefreshing(true); any other value leaves the
                    // view untouched, unlike loadCollectStatus, which also sets false.
                    if (response.getContent().getActionStatus() == 1) {
                        mRootView.setRefreshing(true);
                    }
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

    public ActivityDetailResponse getDetail() {
        return detail;
    }
}
