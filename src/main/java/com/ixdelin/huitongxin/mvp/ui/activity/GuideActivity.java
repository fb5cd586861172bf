/*
 * Shows a three-page introduction in a swipeable pager, with a dot indicator and an enter button
 * that leads to WelcomeActivity. initData inflates each page layout, loads its background image
 * with Glide, and hands the fixed page list to an inline PagerAdapter that adds and removes those
 * same view instances. The page-change listener keeps the dots and the enter button's visibility
 * in step with the selected page. Tapping the button starts WelcomeActivity and finishes this
 * activity.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerGuideComponent;
import com.ixdelin.huitongxin.di.module.GuideModule;
import com.ixdelin.huitongxin.mvp.contract.GuideContract;
import com.ixdelin.huitongxin.mvp.presenter.GuidePresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.IndexViewPager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideContract.View {

    @BindView(R.id.viewpager)
    IndexViewPager viewpager;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Each page root is inflated once and reused for as long as the activity lives.
     */
    private View welcomePage0, welcomePage1, welcomePage2;
    private ImageView welcomeImage0, welcomeImage1, welcomeImage2, welcomeImage3, welcomeImage4, welcomeImage5, welcomeImage6;
    @BindView(R.id.btn_dot0)
    View btnDot0;
    @BindView(R.id.btn_dot1)
    View btnDot1;
    @BindView(R.id.btn_dot2)
    View btnDot2;
    private PagerAdapter pagerAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGuideComponent
                .builder()
                .initialize(appComponent)
                .guideModule(new GuideModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateDots(i);
                // Index 2 is the last of the three pages, so the enter button shows only there and
                // is hidden again when the user swipes back.
                if(i==2){
                    tvEnter.setVisibility(View.VISIBLE);
                }else{
                    tvEnter.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because the adapter attaches each page to the pager itself in
        // instantiateItem.
        welcomePage0 = inflater.inflate(R.layout.welcome_0, null);
        welcomeImage0 = (ImageView) welcomePage0.findViewById(R.id.iv);
        GlideArms
                .with(this)
                .load(R.mipmap.bg_welcome_0)
                .into(welcomeImage0);
        welcomePage1 = inflater.inflate(R.layout.welcome_1, null);
        welcomeImage1 = (ImageView) welcomePage1.findViewById(R.id.iv);
        GlideArms
                .with(this)
                .load(R.mipmap.bg_welcome_1)
                .into(welcomeImage1);
        welcomePage2 = inflater.inflate(R.layout.welcome_2, null);
        welcomeImage2 = (ImageView) welcomePage2.findViewById(R.id.iv);
        GlideArms
                .with(this)
                .load(R.mipmap.bg_welcome_2)
                .into(welcomeImage2);
        // The list order sets the page order and so the indices 0 to 2 used by updateDots and the
        // enter-button check.
        List<View> pages = new ArrayList<>();
        pages.add(welcomePage0);
        pages.add(welcomePage1);
        pages.add(welcomePage2);
        // 初始化 pagerAdapter
        pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as the key, so a view matches a key
                // exactly when they are the same object.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                // Stays three, since the list is not changed after it is built.
                return pages.size();
            }

            // Removes the page from the pager when it leaves the kept range; the view stays in
            // pages so it can be added again later.
            @Override
            public void destroyItem(View view, int position, Object object) {
                ((ViewPager) view).removeView(pages.get(position));
            }

            @Override
            public Object instantiateItem(View view, int position) {
                ((ViewPager) view).addView(pages.get(position));
                return pages.get(position);
            }
        };

        // 设置 pagerAdapter
        this.viewpager.setAdapter(pagerAdapter);

    }

    @Override
    public void showStatus(String result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before showing it as a snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void setViewWidth(View view, int dp0) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Converts dp0 from dp to pixels for the screen density before setting it as the width;
        // the view's layout params must be LinearLayout params or the cast above throws.
        params.width = ArmsUtils.dip2px(this, dp0);
        view.setLayoutParams(params);
    }

    /**
     * Gives the dot at position the active drawable and the other two the grey one; for example,
     * position 1 makes btnDot1 active and btnDot0 and btnDot2 grey. Any position outside 0 to 2
     * leaves the dots unchanged.
     */
    private void updateDots(int position) {
        switch (position) {
            case 0:
                btnDot0.setBackgroundResource(R.drawable.ic_guide_dot);
                btnDot1.setBackgroundResource(R.drawable.ic_guide_dot_grey);
                btnDot2.setBackgroundResource(R.drawable.ic_guide_dot_grey);
                break;
            case 1:
                btnDot0.setBackgroundResource(R.drawable.ic_guide_dot_grey);
                btnDot1.setBackgroundResource(R.drawable.ic_guide_dot);
                btnDot2.setBackgroundResource(R.drawable.ic_guide_dot_grey);
                break;
            case 2:
                btnDot0.setBackgroundResource(R.drawable.ic_guide_dot_grey);
                btnDot1.setBackgroundResource(R.drawable.ic_guide_dot_grey);
                btnDot2.setBackgroundResource(R.drawable.ic_guide_dot);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        // Finishing right after the launch means pressing back in WelcomeActivity does not return
        // to the guide.
        launchActivity(new Intent(this, WelcomeActivity.class));
        killMyself();
    }
}
