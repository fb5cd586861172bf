/*
 * Hosts the home screen: a header RecyclerView filled through the presenter, and a three-page
 * ViewPager of HomeHotFragment lists with hand-built TabLayout tabs, inside a CoordinatorLayout
 * whose header and content behaviors report pager progress back to this fragment. initData must
 * run after view binding, because it reads both behaviors from the bound views' layout params and
 * registers this fragment as their listener before the tabs are built. The behavior callbacks
 * drive the back arrow's visibility and alpha, the pagerClosed flag read by handleBackPressed, and
 * the publish button's show and hide. The floating button opens a publish popup, and EventBus
 * subscribers pass refresh and feed-update events to the child lists by index.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerHomeComponent;
import com.ixdelin.huitongxin.di.module.HomeModule;
import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.event.Blank;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedEntry;
import com.ixdelin.huitongxin.mvp.presenter.HomePresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHeadAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.ixdelin.huitongxin.mvp.ui.weight.home.behavior.CommonBehavior;
import com.ixdelin.huitongxin.mvp.ui.weight.home.behavior.HomeContentBehavior;
import com.ixdelin.huitongxin.mvp.ui.weight.home.behavior.HomeHeaderPagerBehavior;
import com.jess.arms.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeHeadContract.View, HomeContentBehavior.OnPagerChangingListener, HomeHeaderPagerBehavior.OnPagerStateListener {


    /**
     * Bound views are assigned by HomeFragment_ViewBinding and set back to null by its unbind, so
     * they are only usable between bind and unbind.
     */
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.home_header)
    FrameLayout homeHeader;
    @BindView(R.id.home_content)
    LinearLayout homeContent;
    @BindView(R.id.fb)
    FloatingActionButton fb;

    /**
     * Indexed by tab position: TabPagerAdapter reads titles[i] for every i below fragments.size(),
     * so this array needs at least as many entries as there are pages (three).
     */
    private String[] titles = {"热门推荐", "同行广场", "好友动态"};
    private List<Fragment> fragments;
    /**
     * Created in setupViewPager; the two behaviors are read in initData, so tab clicks,
     * onViewClicked and handleBackPressed rely on initData having run.
     */
    private TabPagerAdapter pagerAdapter;
    private HomeHeaderPagerBehavior headerBehavior;
    private HomeContentBehavior contentBehavior;


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .initialize(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both casts assume the layout gives these views CoordinatorLayout params holding exactly
        // these behavior types; otherwise they throw ClassCastException.
        CoordinatorLayout.LayoutParams headerLp = (CoordinatorLayout.LayoutParams) homeHeader.getLayoutParams();
        CoordinatorLayout.LayoutParams contentLp = (CoordinatorLayout.LayoutParams) homeContent.getLayoutParams();
        headerBehavior = (HomeHeaderPagerBehavior) headerLp.getBehavior();
        headerBehavior.setPagerStateListener(this);
        contentBehavior = (HomeContentBehavior) contentLp.getBehavior();
        contentBehavior.setOnPagerChangingListener(this);
        // Runs last so the pager listeners are registered before any page or tab exists.
        loadTabs();
    }

    /**
     * Requests the header data from the presenter, then builds the pager and its tabs.
     */
    public void loadTabs() {
        mPresenter.loadHeadData();
        setupViewPager(viewpager);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws before anything is shown when message is null.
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

    }

    @Override
    public void showStatus(String s) {
    }

    /**
     * The tabs are not linked to the pager by TabLayout itself; each tab's click handler and the
     * page listener keep the two in step by hand.
     */
    private void setupViewPager(ViewPager viewPager) {
        fragments = new ArrayList<>();
        HomeHotFragment fragment1 = HomeHotFragment.newInstance(0);
        HomeHotFragment fragment2 = HomeHotFragment.newInstance(1);
        HomeHotFragment fragment3 = HomeHotFragment.newInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // fragments must be filled first, because the TabPagerAdapter constructor inflates one tab
        // view per entry in that list.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive while another is shown.
        viewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.newTab();
            tab.setCustomView(pagerAdapter.getTabView(i));
            if (tab.getCustomView() != null) {
                // The custom view's parent is the tab's own clickable view; its tag stores the
                // index that the click handler reads back to pick the page and then collapse the
                // header.
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem((int) v.getTag());
                        headerBehavior.closePager();
                    }
                });
            }
            tabs.addTab(tab, i);
        }
        // Starts on the middle page, and the explicit update marks tab 1 selected so the custom
        // tab views match it.
        viewPager.setCurrentItem(1);
        updateTabState(tabs.getTabAt(1), 1, true);
    }


    /**
     * iv_back reopens the header pager; fb shows the publish popup through refreshHomeHead.
     */
    @OnClick({R.id.iv_back, R.id.fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                headerBehavior.openPager();
                break;
            case R.id.fb:
                refreshHomeHead();
                break;
            default:
                break;
        }
    }

    /**
     * Inner class that reads the outer fragments list and titles array; it returns the same
     * fragment instances from that list and builds every tab view once, in the constructor.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<View> headViews = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < fragments.size(); i++) {
                // Inflated with no parent so TabLayout can attach the view later through
                // setCustomView.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_home, null);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                title.setText(titles[i]);
                headViews.add(view);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * 返回position对应的tab视图
         */
        public View getTabView(int position) {
            return headViews.get(position);
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return ((TextView) headViews.get(position)).getText();
        }
    }

    /**
     * Only page selection matters here; scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selects the new tab and clears all the others; for position 2, tabs 0 and 1 are set
            // unselected.
            updateTabState(tabs.getTabAt(position), position, true);
            int count = tabs.getTabCount();
            for (int i = 0; i < count; i++) {
                if (i != position) {
                    updateTabState(tabs.getTabAt(i), i, false);
                }
            }
            // The event label matches titles[position] for the same index.
            if (position == 0) {
                Analytics.trackEvent("home", "热门推荐");
            } else if (position == 1) {
                Analytics.trackEvent("home", "同行广场");
            } else if (position == 2) {
                Analytics.trackEvent("home", "好友动态");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 更新tab状态
     */
    private void updateTabState(TabLayout.Tab tab, int position, boolean selected) {
        // Does nothing for a tab with no custom view. The indicator uses INVISIBLE rather than
        // GONE, so it keeps its space and the tab's size stays the same between states.
        View view = tab.getCustomView();
        if (view != null) {
            view.findViewById(R.id.tv_title).setSelected(selected);
            view.setSelected(selected);
            if (selected) {
                view.findViewById(R.id.iv_tab).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.iv_tab).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * The header has collapsed: the back arrow is shown and pagerClosed lets a back press reopen
     * it.
     */
    @Override
    public void onPagerClosed() {
        ivBack.setVisibility(View.VISIBLE);
        pagerClosed = true;
    }

    @Override
    public void onPagerOpened() {
        ivBack.setVisibility(View.INVISIBLE);
        pagerClosed = false;
    }

    /**
     * Holds the previous offset already doubled, so it can be compared directly with the next
     * doubled value.
     */
    private float lastOffset = 1.0f;
    private boolean pagerClosed = false;

    /**
     * Alpha is offset times two, so the arrow reaches full alpha at offset 0.5. A doubled offset
     * that rises or stays level hides the publish button, and one that falls shows it: 0.2 then
     * 0.3 gives 0.4 <= 0.6, so hide; a following 0.1 gives 0.6 > 0.2, so show. pagerClosed becomes
     * true only at an offset of exactly 0.
     */
    @Override
    public void onPagerChanging(float offset) {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setAlpha(offset * 2);
        pagerClosed = offset == 0;
        if (lastOffset <= offset * 2) {
            setPublishButtonVisible(false);
        } else {
            setPublishButtonVisible(true);
        }
        lastOffset = offset * 2;
    }

    /**
     * When the header is closed it asks the behavior to reopen it, then returns pagerClosed as it
     * stands after that call.
     */
    public boolean handleBackPressed() {
        if (pagerClosed) {
            headerBehavior.openPager();
        }
        return pagerClosed;
    }

    /**
     * Shows or hides the floating button through the CommonBehavior attached to it.
     */
    public void setPublishButtonVisible(boolean visible) {
        if (visible) {
            CommonBehavior.from(fb).show();
        } else {
            CommonBehavior.from(fb).hide();
        }
    }

    @Override
    public void setHomeHeadAdapter(HomeHeadAdapter adapter) {
        // The adapter is set first and then notified, so the grid shows whatever data the adapter
        // holds.
        rvHead.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Posted so it runs after the tab strip has been laid out. It reads each tab's private
     * mCustomView by reflection and expects a TextView. Each tab gets no padding, the width of
     * that view and a 15dp margin on both sides. If the field cannot be found or read, the error
     * is printed and the remaining tabs keep their widths.
     */
    public void adjustTabWidths(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout tabContainer = (LinearLayout) tabLayout.getChildAt(0);
                    int leftRightMargin = com.jess.arms.utils.ArmsUtils.dip2px(tabLayout.getContext(), 15.0F);
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        View tabTitle = tabContainer.getChildAt(i);
                        Field field = tabTitle.getClass().getDeclaredField("mCustomView");
                        field.setAccessible(true);
                        TextView tabCustomView = (TextView) field.get(tabTitle);
                        tabTitle.setPadding(0, 0, 0, 0);
                        int width = tabCustomView.getWidth();
                        if (width == 0) {
                            // A measure spec of 0 means UNSPECIFIED, so the measured width is the
                            // text's natural width.
                            tabCustomView.measure(0, 0);
                            width = tabCustomView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabTitle.getLayoutParams();
                        params.width = width;
                        params.leftMargin = leftRightMargin;
                        params.rightMargin = leftRightMargin;
                        tabTitle.setLayoutParams(params);
                        tabTitle.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a full-screen, focusable popup. Each of its two entries opens the community write
     * page with a different post type and then dismisses the popup; the close icon only dismisses
     * it.
     */
    @Override
    public void refreshHomeHead() {
        //显示PopupWindow
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.pop_show_publish, null);
        // 设置按钮的点击事件
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        LinearLayout ll1 = (LinearLayout) contentView.findViewById(R.id.ll1);
        LinearLayout ll2 = (LinearLayout) contentView.findViewById(R.id.ll2);
        final PopupWindow popupWindow = new SupportPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post type and the channel parameter are appended directly after the base
                // write URL.
                WebLauncher.openUrl(getContext(), WebUrls.COMMUNITY_WRITE_URL + "sale&channel=PEER_SQUARE");
                popupWindow.dismiss();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.openUrl(getContext(), WebUrls.COMMUNITY_WRITE_URL + "normal&channel=PEER_SQUARE");
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 关闭窗口
                popupWindow.dismiss();
            }

        });
        // 设置好参数之后再show
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // A zero delay still defers showing to a later main-thread pass, after the current click
        // has been handled; the activity's rl view only supplies the window to attach to.
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl), Gravity.CENTER, 0, 0);
            }
        }, 0);

        // Logged when the popup is requested, whether or not an entry is then picked.
        Analytics.trackEvent("home", "发帖");
    }

    @Override
    public void setHeadIndex(int num) {
        // Caps the column count at 5: 3 items give 3 columns and 8 give 5. A num below 1 makes
        // GridLayoutManager throw IllegalArgumentException.
        rvHead.setLayoutManager(new GridLayoutManager(getActivity(), num >= 5 ? 5 : num));
    }

    /**
     * Refreshes all three list pages on a Blank event. The size check skips the work before any
     * child fragment has been added, and the casts expect the first three child fragments to be
     * HomeHotFragment pages.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onHotRefreshEvent(Blank event) {
        if (getChildFragmentManager().getFragments().size() != 0) {
            ((HomeHotFragment) getChildFragmentManager().getFragments().get(0)).onRefresh();
            ((HomeHotFragment) getChildFragmentManager().getFragments().get(1)).onRefresh();
            ((HomeHotFragment) getChildFragmentManager().getFragments().get(2)).onRefresh();
        }
    }

    /**
     * Passes the entry to the child fragment at the same index as its list type (0, 1 or 2); any
     * other type is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onUpdateHomeListEvent(FeedEntry event) {

        //Event就是我们要传递过来的参数，只不过经过处理后以函数参数的形式给出，我们可以进一步来对事件进行处理

        switch (event.getListType()) {
            case 0:
                ((HomeHotFragment) getChildFragmentManager().getFragments().get(0)).updateFeedEntry(event);
                break;
            case 1:
                ((HomeHotFragment) getChildFragmentManager().getFragments().get(1)).updateFeedEntry(event);
                break;
            case 2:
                ((HomeHotFragment) getChildFragmentManager().getFragments().get(2)).updateFeedEntry(event);
                break;
        }
    }


}
