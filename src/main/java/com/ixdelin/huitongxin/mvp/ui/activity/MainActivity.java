package com.ixdelin.huitongxin.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.AppConfig;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.app.account.BadgeUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.MainComponent;
import com.ixdelin.huitongxin.di.module.MainModule;
import com.ixdelin.huitongxin.mvp.contract.AuthContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Bookmark;
import com.ixdelin.huitongxin.mvp.model.entity.event.ContactsCountEvent;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedStub;
import com.ixdelin.huitongxin.mvp.model.entity.event.Padding;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.MainPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddContractsListFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.ContactsFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.MessageFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.MineFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.XTabLayout;
import com.ixdelin.update.UpdateManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.List;

/**
 * 主页
 */

public class MainActivity extends BaseActivity<MainPresenter> implements AuthContract.View {
    /**
     * Indexes in tabTitles, toolbarTitles, tabIcons and the getItem positions must stay aligned,
     * and all arrays must have the same length, because initData indexes tabIcons by the tabTitles
     * index.
     */
    private static final String[] tabTitles = new String[]{"广场", "消息", "加同行", "通讯录", "我的"};
    private static final String[] toolbarTitles = new String[]{"", "消息", "加同行", "通讯录", ""};
    @BindView(R.id.frame_layout)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.tabLayout)
    TabLayoutBuilder tabLayout;
    @BindView(R.id.mytoolbar)
    RelativeLayout mytoolbar;
    private static final int[] tabIcons = new int[]{
            R.drawable.tab_home_selector,
            R.drawable.tab_message_selector,
            R.drawable.tab_all_add_selector,
            R.drawable.tab_address_selector,
            R.drawable.tab_mine_selector
    };
    private static final int[] tabColors = new int[]{0xFF666666, 0xFF4F86EF};
    private AppComponent appComponent;
    private int messageCount = 0;
    private int contactsCount = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.builder().appComponent(appComponent).mainModule(new MainModule(this)).build().inject(this);
        // Kept for confirmExit, which uses it on the second back press.
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(toolbarTitles[2]);
        // Keeps all five pages alive, so their fragments stay in the fragment manager; onKeyDown
        // relies on this to find HomeFragment.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new MainActivity.MainPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTextSize(10);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(new TabLayoutBuilder.ItemStatus(tabTitles[i], tabIcons[i], tabColors[0], tabColors[1]), false);
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                // Tab 0 hides the toolbar entirely, and tabs 0 and 4 have empty toolbar titles.
                // Only tab 2 shows toolbarTv and only tab 3 shows toolbarIv; onTabUnselected hides
                // them again.
                if (tab.getPosition() == 0) {
                    mytoolbar.setVisibility(View.GONE);
                } else {
                    mytoolbar.setVisibility(View.VISIBLE);
                    if (tab.getPosition() == 2) {
                        toolbarTv.setText("换一批");
                        toolbarTv.setVisibility(View.VISIBLE);
                    } else if (tab.getPosition() == 3) {
                        GlideArms.with(MainActivity.this.getApplication()).load(R.mipmap.ic_all_add).into(toolbarIv);
                        toolbarIv.setVisibility(View.VISIBLE);
                    }
                    toolbarTitle.setText(toolbarTitles[tab.getPosition()]);
                }

                switch (tab.getPosition()) {
                    case 0:
                        // 记录事件
                        Analytics.trackEvent("main", "广场");
                        break;
                    case 1:
                        // 记录事件
                        Analytics.trackEvent("main", "消息");
                        break;
                    case 2:
                        // 记录事件
                        Analytics.trackEvent("main", "加同行");
                        break;
                    case 3:
                        // 记录事件
                        Analytics.trackEvent("main", "通讯录");
                        break;
                    case 4:
                        // 记录事件
                        Analytics.trackEvent("main", "我的");
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    toolbarTv.setVisibility(View.GONE);
                } else if (tab.getPosition() == 3) {
                    toolbarIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Tabs and the listener are set up before build, so selecting tab 2 afterwards runs
        // onTabSelected and shows the "换一批" button for the start page.
        tabLayout.build();
        tabLayout.getTabAt(2).select();
        viewPager.setCurrentItem(2);

        mPresenter.clearCache();
        mPresenter.ensureAccessToken();
        mPresenter.registerInfoProviders();
        mPresenter.checkAppVersion();
        mPresenter.refreshInfoCache(UserManager.getAccount().getOpenId(), null);
        mPresenter.saveUmengToken();
    }
    @OnClick({R.id.toolbar_tv, R.id.toolbar_iv, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv:
                //通讯录页的添加同行
                Analytics.trackEvent("contacts", "添加同行");
                launchActivity(new Intent(this, SearchContractsActivity.class));
                break;
            case R.id.toolbar_tv:
                //点击换一批

                EventBus.getDefault().post(new FeedStub());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showStatus(String message) {
        EventBus.getDefault().post(new Summary(message));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private class MainPagerAdapter extends FragmentPagerAdapter {
        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    fragment = MessageFragment.newInstance();
                    break;
                case 2:
                    fragment = AddContractsListFragment.newInstance();
                    break;

                case 3:
                    fragment = ContactsFragment.newInstance();
                    break;
                case 4:
                    fragment = MineFragment.newInstance();
                    break;
                // Never reached while getCount returns tabTitles.length, because positions stay in
                // 0 to 4.
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }


    }

    // 再按一次退出应用的flag
    private static boolean isExit = false;

    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the home page, back goes to HomeFragment first. If no HomeFragment is among the
            // fragments, the key press does nothing.
            if (viewPager.getCurrentItem() == 0) {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof HomeFragment) {
                        // 交给HomeFragment处理
                        boolean handled = ((HomeFragment) fragment).handleBackPressed();
                        if (!handled) {
                            // HomeFragment没有处理的话退出应用
                            confirmExit();
                            break;
                        }
                    }
                }
            } else {
                confirmExit();
            }
            // The back key is never passed to super, so the default back handling never runs; the
            // app is left only through confirmExit.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * A first back press sets the flag, shows a toast and schedules exitHandler to clear it after
     * 2000 ms. A second press within that window takes the else branch.
     */
    private void confirmExit() {

        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            appComponent.appManager().appExit();
        }
    }


    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(String url, final String webUrl) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_advertisement, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        ImageView iv_exit = (ImageView) inflate.findViewById(R.id.iv_exit);
        final PopupWindow popupWindow = new SupportPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 设置为true，点击返回键pop窗口消失。
        popupWindow.setOutsideTouchable(false);
        GlideArms.with(this).load(url).into(iv);
        //点击广告图片
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.open(MainActivity.this, webUrl);
                popupWindow.dismiss();
            }
        });
        //点击关闭
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Showing is deferred 100 ms through the tab layout's queue, so showAtLocation runs after
        // the anchor view has been laid out.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //showAtLocation(tabLayout,xx,xx,xx) ：这个方法是用来设置PopupWindow相对于其他组件的出现位置
                popupWindow.showAtLocation((View) findViewById(R.id.frame_layout), Gravity.CENTER, 0, 0);
            }
        }, 100);
        // The shown flag and URL are saved immediately, before the delayed popup actually appears.
        UserManager.saveAdvertisementShown(this);
        UserManager.saveAdvertisementUrl(url);
    }

    @Override
    public void showNotice(final String url, String content, final int type) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_version, null);
        TextView tv_version = (TextView) inflate.findViewById(R.id.tv_version);
        TextView tv_new_content = (TextView) inflate.findViewById(R.id.tv_new_content);
        TextView tv_updata = (TextView) inflate.findViewById(R.id.tv_updata);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        final PopupWindow popupWindow = new SupportPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 设置为true，点击返回键pop窗口消失。
        popupWindow.setOutsideTouchable(false);
        // The url parameter is used as the version name here and in downloadApk; the APK address
        // itself is fixed.
        tv_version.setText("V" + url + "版本更新说明");
        tv_new_content.setText(content);
        // With type 1 the cancel button is hidden and the window is not focusable, so back cannot
        // dismiss it. The only way out is the update button.
        if (type == 1) {
            tv_cancle.setVisibility(View.GONE);
            popupWindow.setFocusable(false);
        }
        //点击立即更新
        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断系统是否是Android 26，8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (b) {
                        downloadApk(url);
                    } else {
                        //弹出弹框提示用户手动打开
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("自动安装更新需要相关权限");
                        builder.setMessage("需要您手动开启允许未知来源应用安装的权限");
                        builder.setPositiveButton("点我去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageUri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                ArmsUtils.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    downloadApk(url);
                }
            }
        });
        //点击关闭
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mPresenter.refreshUserInfo();
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //showAtLocation(tabLayout,xx,xx,xx) ：这个方法是用来设置PopupWindow相对于其他组件的出现位置
                popupWindow.showAtLocation((View) findViewById(R.id.frame_layout), Gravity.CENTER, 0, 0);
            }
        }, 100);
    }

    //下载app
    public void downloadApk(String url) {

        UpdateManager.getInstance().with(this).setNotificationId(110).setApkUrl(AppConfig.APK_DOWNLOAD_URL)
                .setTitle("正在更新惠同行").setNewVersionName(url).setCurrentVersionName(AppConfig.VERSION_NAME).start();

    }


    /**
     * Despite its name, this sets the message tab's (index 1) dot. count must be numeric once
     * trimmed, or Integer.valueOf throws NumberFormatException. A null count throws
     * NullPointerException.
     */
    @Override
    public void showError(String count) {
        TextView tvdot = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_dot);
        if (count.equals(" 0 ")) {
            tvdot.setVisibility(View.GONE);
        } else {
            tvdot.setVisibility(View.VISIBLE);
            tvdot.setText(count);
        }
        messageCount = Integer.valueOf(count.trim());
    }


    /**
     * Sets the contacts tab's (index 3) dot; the same numeric-count rule applies as in showError.
     */
    @Override
    public void showSuccess(String count) {
        TextView tvdot = tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_dot);
        if (count.equals(" 0 ")) {
            tvdot.setVisibility(View.GONE);
        } else {
            tvdot.setVisibility(View.VISIBLE);
            tvdot.setText(count);
        }
        contactsCount = Integer.valueOf(count.trim());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onTabNumEvent(ContactsCountEvent event) {
        if (event.getTabIndex() == 1) {

            // Counts shorter than two characters are padded to " n ", so showError and showSuccess
            // can test for zero with " 0 ". Longer counts pass through unpadded.
            if (event.getCount().length() < 2) {
                showError(" " + event.getCount() + " ");
            } else {
                showError(event.getCount());
            }
        } else if (event.getTabIndex() == 3) {
            if (event.getCount().length() < 2) {
                showSuccess(" " + event.getCount() + " ");
            } else {
                showSuccess(event.getCount());
            }
        }

        // The launcher badge is only rewritten when the total rises above the saved count or drops
        // to zero, but the saved count is always replaced. Example: saved 5, new total 3 keeps the
        // badge at 5 and saves 3; a later total of 4 beats 3 and sets the badge to 4.
        if (UserManager.getBadgeCount() < (contactsCount + messageCount) || (contactsCount + messageCount) == 0) {
            BadgeUtils.setBadgeCount(this, contactsCount + messageCount,R.mipmap.ic_logo);
        }
        UserManager.saveBadgeCount(contactsCount + messageCount);

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onUpdataUIEvent(Padding event) {
        mPresenter.refreshInfoCache(UserManager.getAccount().getOpenId(), null);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onXGPushOpenEvent(Bookmark event) {
        // A non-null bookmark code is opened directly as a web link. Otherwise, its id and name
        // are passed to TopicDetailActivity as topic_id and topic_type.
        if (event.getBookmarkCode() != null) {
            //直接是链接
            WebLauncher.open(this, event.getBookmarkCode());
        } else {
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("topic_id", event.getBookmarkId());
            intent.putExtra("topic_type", event.getBookmarkName());
            ArmsUtils.startActivity(intent);
        }
        // The sticky Bookmark is removed after one handling, so it is not delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(Bookmark.class);
    }


}
