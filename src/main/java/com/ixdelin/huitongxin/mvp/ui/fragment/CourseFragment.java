/*
 * Top-level course screen that asks the presenter for the category list, then builds one tab and
 * one CourseContentFragment page per category. initData starts the load, and the presenter answers
 * with showCategories. updateEmptyState, also reached through Summary events, swaps the tabs and
 * pager for an empty panel, and tapping that panel repeats the load. Tab selection changes switch
 * each custom tab view's title state and indicator image. The inner pager adapter holds the
 * category list and builds both the pages and the tab views from it.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.CourseComponent;
import com.ixdelin.huitongxin.di.module.CourseModule;
import com.ixdelin.huitongxin.mvp.contract.CategoryContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.model.entity.response.TypeOption;
import com.ixdelin.huitongxin.mvp.presenter.CoursePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CourseFragment extends BaseFragment<CoursePresenter> implements CategoryContract.View {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Replaced each time showCategories runs.
     */
    private CourseTabPagerAdapter pagerAdapter;


    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CourseComponent.newBuilder().initialize(appComponent).courseModule(new CourseModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mPresenter is already injected by setupFragmentComponent at this point.
        mPresenter.loadCourseList();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The loading hooks and showContent/hideContent are empty, so the calls to them in
     * updateEmptyState change nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showContent() {

    }

    public void hideContent() {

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
    public void updateEmptyState(final String summary) {
        // setPadding works in pixels, and this 100 px top padding is applied on every call before
        // the branch.
        rlEmpty.setPadding(0, 100, 0, 0);
        // The branches match the list fragment's status strings, but here the tab bar is hidden
        // together with the pager. An unknown string leaves every view as it was.
        switch (summary) {
            case "404404":
                showContent();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.GONE);
                slidingTabs.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络\n点击屏幕重新加载");
                break;
            case "000000":
                viewpager.setVisibility(View.VISIBLE);
                slidingTabs.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            case "100001":
                showContent();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.GONE);
                slidingTabs.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("暂无数据\n点击屏幕重新加载");
                break;
            case "999999":
                showContent();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.GONE);
                slidingTabs.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败\n点击屏幕重新加载");
                break;
            default:
                break;
        }
        // The listener is set on every call, the success case included, and each call replaces the
        // previous one. Tapping the panel loads the categories again.
        rlEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadCourseList();
            }
        });
    }

    @Override
    public void showCategories(List<TypeOption> categories) {
        // Pages go through the child fragment manager, so they are nested inside this fragment.
        pagerAdapter = new CourseTabPagerAdapter(getChildFragmentManager(), categories);
        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the category count keeps every page alive once created; with 5
        // categories the limit is 5, which covers all neighbours of any page.
        viewpager.setOffscreenPageLimit(categories.size());
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views have to be
        // set afterwards, which the loop does.
        slidingTabs.setupWithViewPager(viewpager);
        for (int i = 0; i < slidingTabs.getTabCount(); i++) {
            TabLayout.Tab tab = slidingTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
        }

        // The first tab starts selected without onTabSelected firing, so its indicator is shown by
        // hand. With an empty category list, getTabAt(0) returns null and this line throws.
        slidingTabs.getTabAt(0).getCustomView().findViewById(R.id.iv_tab).setVisibility(View.VISIBLE);
        slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tv_title).setSelected(true);
                    view.findViewById(R.id.iv_tab).setVisibility(View.VISIBLE);
                    view.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tv_title).setSelected(false);
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size
                    // does not change with selection.
                    view.findViewById(R.id.iv_tab).setVisibility(View.INVISIBLE);
                    view.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onErrorEvent(Summary message) {
        updateEmptyState(message.getSummary());
    }

    class CourseTabPagerAdapter extends FragmentPagerAdapter {

        private List<TypeOption> courses;

        public CourseTabPagerAdapter(FragmentManager fm, List<TypeOption> courses) {
            super(fm);
            this.courses = courses;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its category's key as the type and its value as the title.
            return CourseContentFragment.newInstance(courses.get(position).getTypeKey(), courses.get(position).getTypeValue());
        }

        @Override
        public int getCount() {
            return courses.size();
        }

        public View createTabView(int position) {
            // Inflated without a parent; the TabLayout supplies the layout params once the view is
            // attached as a custom view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_course, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(courses.get(position).getTypeValue());
            return view;
        }

    }
}
