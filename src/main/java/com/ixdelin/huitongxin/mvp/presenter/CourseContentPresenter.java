/*
 * Loads a paged course list for the page value the view reports. loadCourseInfo fetches a header
 * list, resets items to hold it as one element, and then calls loadCourses(true). loadCourses
 * appends course entries page by page and adds a LabelItem footer once a page comes back short.
 * items is a raw mixed-type list shared with the adapter, and pageOffset is taken from its size
 * after each page. The header must therefore sit at index 0 before the first loadCourses call.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.CourseListContract;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseContentFragment;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link Presenter} 用于控制 View 的业务逻辑
 * ================================================
 */
@ActivityScope
public class CourseContentPresenter extends BasePresenter<CourseListContract.Model, CourseListContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Public and also returned by getAdapter; it wraps the same items list held here.
     */
    public CourseAdapter adapter;

    /**
     * Raw List because it mixes the header list, CourseListResponse entries and LabelItem footers.
     */
    private List items = new ArrayList<>();
    /**
     * Offset sent to the model for the next page, recomputed from items after every response.
     */
    private int pageOffset = 0;

    @Inject
    public CourseContentPresenter(CourseListContract.Model model, CourseListContract.View rootView,
                                  RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                  AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        // The view must be a CourseContentFragment, or this cast throws while the presenter is
        // built.
        adapter = new CourseAdapter(items, (CourseContentFragment)rootView);
    }

    public void loadCourseInfo() {
        mModel.getCourseCategories(mRootView.getPage())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<CourseItem>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseItem>> listBaseResponse) {
                        // "000000" is passed before the adapter is installed, as in the other list
                        // screens.
                        mRootView.updateEmptyState("000000");
                        mRootView.setCourseAdapter(adapter);
                        // Clearing and then adding the whole content list as a single element
                        // keeps the header at index 0, which the offset formula depends on.
                        items.clear();
                        items.add(listBaseResponse.getContent());
                        loadCourses(true);
                    }
                });
    }

    /**
     * A reset starts again from offset 0 and also tells the model and the refresh schedulers it is
     * a fresh load.
     */
    public void loadCourses(final boolean reset) {
        if(reset) {
            pageOffset = 0;
        }
        mModel.getCourseList(mRootView.getPage(), pageOffset, reset)
                .compose(RxUtils.applyRefreshSchedulers(mRootView, reset))
                .subscribe(new ResponseSubscriber<BaseResponse<List<CourseListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseListResponse>> listBaseResponse) {
                        // A null or shorter than ten page is treated as the last one; for example,
                        // after a reset with ten courses, items is header plus ten, so the next
                        // offset is 10.
                        if(listBaseResponse.getContent() == null || listBaseResponse.getContent().size() < 10) {
                            if(listBaseResponse.getContent() != null) {
                                items.addAll(listBaseResponse.getContent());
                            }
                            adapter.setItems(items);
                            // The footer text depends on the view's hasMore: "已经到底啦" (reached the
                            // bottom) or an empty label.
                            if(mRootView.hasMore()) {
                                items.add(new LabelItem("已经到底啦"));
                            } else {
                                items.add(new LabelItem(""));
                            }
                            // A short page calls startLoadMore; a full page calls endLoadMore
                            // instead.
                            mRootView.startLoadMore();
                        } else {
                            mRootView.endLoadMore();
                            items.addAll(listBaseResponse.getContent());
                        }

                        //items是包括类型在内的list,所以页码计算要减去1
                        pageOffset = items.size() - 1;

                        adapter.setItems(items);
                        // The adapter's touching flag is cleared only on reset loads, not when a
                        // further page is appended.
                        if(reset) {
                            adapter.touching = false;
                        }
                        // A full redraw is used because a page may add both courses and a footer.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public CourseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
