/*
 * Shows one course category as a pull-to-refresh list, using the category type and title stored in
 * the fragment's arguments. After injection provides the presenter, initData reads those
 * arguments, asks the presenter for the first load and attaches a scroll listener that asks for
 * more items as the end of the list nears. The loadingMore flag is shared by that listener and the
 * presenter's startLoadMore and endLoadMore calls, so a new incremental load starts only while the
 * flag is clear. Presenter calls and Summary events switch the screen between the list and an
 * empty-state panel according to a status string.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.CourseContentComponent;
import com.ixdelin.huitongxin.di.module.CourseContentModule;
import com.ixdelin.huitongxin.mvp.contract.CourseListContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.CourseContentPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CourseContentFragment extends BaseFragment<CourseContentPresenter> implements SwipeRefreshLayout.OnRefreshListener, CourseListContract.View {
    /**
     * Bundle keys written by newInstance and read back in initData: COURSE_TYPE_KEY holds the int
     * category type and COURSE_TYPE_VALUE holds its title.
     */
    public static final String COURSE_TYPE_KEY = "course_type_key";
    public static final String COURSE_TYPE_VALUE = "course_type_value";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Category type and title from the arguments, handed to the presenter through getPage and
     * getCategoryTitle.
     */
    private int courseType;
    private String courseTypeTitle;
    /**
     * True while an incremental load is running; it is set by the scroll listener or
     * startLoadMore, cleared only by endLoadMore, and checked before another load is started.
     */
    private boolean loadingMore = false;

    /**
     * The values go into a Bundle rather than fields, so they come back after the system
     * re-creates the fragment through its no-argument constructor.
     */
    public  static  CourseContentFragment  newInstance(int courseType, String courseTypeTitle){
        CourseContentFragment  fragment = new CourseContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_TYPE_KEY, courseType);
        bundle.putString(COURSE_TYPE_VALUE, courseTypeTitle);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, because it injects the mPresenter that initData uses directly.
        CourseContentComponent.newBuilder().initialize(appComponent).courseContentModule(new CourseContentModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_content, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing type key gives 0; a missing title gives null, which getCategoryTitle returns
        // unchanged.
        courseType = getArguments().getInt(COURSE_TYPE_KEY, 0);
        courseTypeTitle = getArguments().getString(COURSE_TYPE_VALUE);
        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mPresenter.loadCourseInfo();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged (RecyclerView recyclerView,int newState){
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    if (loadingMore) {
                    } else {
                        // A load starts once the last visible item is within four of the end: with
                        // 20 items, position 16 triggers it (16 + 4 >= 20) but 15 does not. An
                        // empty list reports -1, and -1 + 4 >= 0 also triggers a load.
                        if (lastPosition + 4 >= layoutManager.getItemCount()) {
                            //开始加载
                            loadingMore = true;
                            mPresenter.loadCourses(false);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // The presenter's loading calls are shown through the swipe-refresh spinner.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The presenter brackets a load with these two calls, and endLoadMore is the only place that
     * re-enables scroll-triggered loading.
     */
    @Override
    public void startLoadMore() {
        //开始加载
        loadingMore = true;
    }

    @Override
    public void endLoadMore() {
        //结束加载
        loadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // null check, then hand the message to the library's display helper
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // null check, then let the library helper start the activity
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void updateEmptyState(String summary) {
        // "000000" shows the list, and the three other listed strings show the empty panel with
        // their own image and text. Any other string changes nothing, and a null summary makes the
        // String switch throw NullPointerException.
        switch (summary){
            case "404404":
                // On each error branch, startLoadMore sets loadingMore, so scrolling requests
                // nothing more until endLoadMore runs; hideLoading stops the spinner.
                startLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络");
                break;
            case "000000":
                recyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            case "100001":
                startLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("暂无数据");
                break;
            case "999999":
                startLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Emptying the pool drops cached row views, so rows are built fresh for the reloaded data.
        recyclerView.getRecycledViewPool().clear();
        mPresenter.loadCourseInfo();
    }

    @Override
    public int getPage() {
        // Returns the category type taken from the arguments, not a page counter.
        return this.courseType;
    }

    @Override
    public String getCategoryTitle() {
        return this.courseTypeTitle;
    }

    @Override
    public void setCourseAdapter(CourseAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean hasMore() {
        // An UNSPECIFIED spec in both directions lets the list measure to its full content height,
        // free of the parent's bounds.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        recyclerView.measure(measureSpec, measureSpec);
        // compares the library's screen-size value with the list's unconstrained height
        return com.jess.arms.utils.ArmsUtils.getScreenHeidth(getContext()) < recyclerView.getMeasuredHeight();
    }

    /**
     * Runs on the main thread because it changes views; every instance that receives a Summary
     * updates its own panel.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onErrorEvent(Summary message) {
        updateEmptyState(message.getSummary());
    }
}
