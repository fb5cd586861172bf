/*
 * Loads pages of courses through the model into one shared list, which a CourseAdapter shows.
 * setupList hands that adapter to the view. loadCourses either restarts from offset 0 with an
 * emptied list (pull to refresh) or continues from lastIndex and appends. It then tells the view
 * whether more pages may follow. A page shorter than 10 ends the list with a label row. onDestroy
 * drops the injected collaborators after the base cleanup.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.ixdelin.huitongxin.mvp.ui.fragment.KnowCourseFragment;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class KnowCoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Public, and the same instance that setupList passes to the view.
     */
    public CourseAdapter adapter;
    /**
     * Raw list because it holds both course responses and LabelItem rows. It is emptied on pull to
     * refresh and otherwise only grows.
     */
    private List courses = new ArrayList<>();
    /**
     * Offset sent with the next page request; 0 means start from the first course.
     */
    private int lastIndex = 0;

    @Inject
    public KnowCoursePresenter(CourseContract.Model model, CourseContract.View rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        // The adapter wraps the same courses list, so later edits to that list are what it shows.
        // The cast makes mRootView a KnowCourseFragment or throws.
        adapter = new CourseAdapter(courses, (KnowCourseFragment) mRootView);
    }

    public void setupList() {
        mRootView.setAdapter(adapter);
    }

    /**
     * pullToRefresh restarts at offset 0 with an emptied list; otherwise the next page is
     * requested from lastIndex and appended to what is already shown.
     */
    public void loadCourses(final boolean pullToRefresh) {
        // Both resets happen before the request, so the shared list is already empty while
        // loading, though the adapter is only notified once a page arrives.
        if (pullToRefresh) lastIndex = 0;
        if (pullToRefresh) courses.clear();
        mModel.loadCourseList(lastIndex)
                .compose(RxUtils.bindLoading(mRootView, pullToRefresh))
                .subscribe(new ResponseSubscriber<BaseResponse<List<CourseListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseListResponse>> serverResponse) {
                        // Only an empty first page leads to the status view; the list then stays
                        // empty and the adapter is not refreshed. An empty later page falls
                        // through to the short-page branch below.
                        if (pullToRefresh && (serverResponse.getContent() == null || serverResponse.getContent().size() == 0)) {
                            mRootView.showStatus("100001");
                        } else {
                            // Fewer than 10 items marks the last page: for example 4 items are
                            // appended and then followed by exactly one label row.
                            if (serverResponse.getContent() == null || serverResponse.getContent().size() < 10) { // That was all!
                                if (serverResponse.getContent() != null)
                                    courses.addAll(serverResponse.getContent());
                                // The label carries its end-of-list text only when the view
                                // reports it is loading more; otherwise an empty label row is
                                // added.
                                if (mRootView.isLoadMore()) {
                                    courses.add(new LabelItem("已经到底啦"));
                                } else {
                                    courses.add(new LabelItem(""));
                                }
                                mRootView.onLoadMoreStart();
                            } else { // There is more coming
                                // A full page of 10 keeps loading more available.
                                mRootView.onLoadMoreEnd();
                                courses.addAll(serverResponse.getContent());
                            }
                            // The offset is the row offset of the next request: a full first page
                            // of 10 gives 10 (after a short page loading more is locked).
                            lastIndex = courses.size();
                            adapter.setItems(courses);
                            // setItems receives the same list the adapter already wraps, and then
                            // the whole list is redrawn.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The base cleanup runs first, then the injected references are dropped; the adapter and the
     * course list are kept.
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
