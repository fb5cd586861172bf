/*
 * Presents a two-tab screen whose pages, a KnowCourseFragment and a VideoFragment, live in a
 * ViewPager linked to a TabLayout. After setupWithViewPager has created the tabs, each tab gets a
 * custom title view built by the adapter. A selection listener then toggles the title's selected
 * state and an indicator image. The first tab's indicator is shown by hand, because the listener
 * is attached after that tab is already selected and receives no event for it. showStatus forwards
 * a URL to other components as a Summary event on the default EventBus.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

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
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.KnowledgeComponent;
import com.ixdelin.huitongxin.di.module.KnowledgeModule;
import com.ixdelin.huitongxin.mvp.contract.CollectContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.KnowledgePresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.KnowCourseFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.EventBus;

public class KnowledgeActivity extends com.jess.arms.base.BaseActivity<KnowledgePresenter> implements CollectContract.View {
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private KnowledgePagerAdapter pagerAdapter;
    /**
     * Indexed by tab position in createTabView, so it must hold one entry for each of the
     * adapter's pages.
     */
    private final static String TAB_TITLES[] = new String[]
        {"教程", "视频"};


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        KnowledgeComponent.builder().initialize(appComponent).knowledgeModule(new KnowledgeModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_knowledge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(v -> killMyself());
        pagerAdapter = new KnowledgePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        //设置tab的mTabLayout
        slidingTabs.setupWithViewPager(viewpager);

        // Custom views are applied only after setupWithViewPager, because that call rebuilds the
        // tabs from the adapter and would discard views set earlier.
        for (int i = 0; i < slidingTabs.getTabCount(); i++) {
            TabLayout.Tab tab = slidingTabs.getTabAt(i);
            if (tab != null) {
                View tabView = pagerAdapter.createTabView(i);
                tab.setCustomView(tabView);
            }
        }
        // Relies on tab 0 existing and carrying the custom view that the loop just set.
        View tabNow = slidingTabs.getTabAt(0).getCustomView();
        View ivTab = tabNow.findViewById(R.id.iv_tab);
        ivTab.setVisibility(View.VISIBLE);
        slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    // Marks both the title and the whole tab view as selected, and shows the
                    // indicator.
                    tvTitle.setSelected(true);
                    View ivTab = view.findViewById(R.id.iv_tab);
                    ivTab.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    tvTitle.setSelected(false);
                    View ivTab = view.findViewById(R.id.iv_tab);
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout
                    // does not shift when the selection moves.
                    ivTab.setVisibility(View.INVISIBLE);
                    view.setSelected(false);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void showStatus(String url) {
        // Wraps the URL in a Summary event and posts it on the default bus, where any subscriber
        // registered for that type receives it.
        EventBus.getDefault().post(new Summary(url));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
            // This view's killMyself() closes the screen.
            finish();
    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    class KnowledgePagerAdapter extends FragmentPagerAdapter {

        public KnowledgePagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int pos) {
            //tab中的两个子item
            if (pos == 0) {
                // Positions 0 and 1 map to the two pages. Any other position returns null, which a
                // count of 2 keeps from being requested.
                return  KnowCourseFragment.newInstance();
            } else if (pos == 1) {
                return VideoFragment.newInstance(1);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * 修改mTabLayout中的tab
         */
        public View createTabView(final int i) {
            // Inflated without a parent, so the tab supplies the layout parameters when it
            // attaches the view.
            View view = LayoutInflater.from(KnowledgeActivity.this).inflate(R.layout.item_tab_course, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The index i must be 0 or 1. A larger value would throw
            // ArrayIndexOutOfBoundsException on TAB_TITLES.
            tvTitle.setText(TAB_TITLES[i]);
            return view;
        }
    }

}
