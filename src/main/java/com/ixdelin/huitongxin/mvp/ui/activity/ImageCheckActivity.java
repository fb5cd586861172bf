/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching intent,
 * starting at a requested page, with a 1-based "n/total" counter. A FloatViewPager lets the user
 * drag a page vertically: the counter and backdrop fade as the drag offset grows, and a finished
 * fling closes the screen. The visible page fragment, tracked through the adapter, can block that
 * drag while it is zoomed or scrollable. The download button fetches the current page's image as a
 * bitmap on an IO thread, saves it to the gallery on the main thread and reports the result in a
 * toast.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.QrCodeUtils;
import com.ixdelin.huitongxin.di.component.ImageCheckComponent;
import com.ixdelin.huitongxin.di.module.ImageCheckModule;
import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.ixdelin.huitongxin.mvp.presenter.ImageCheckPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.ImageViewPagerFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.FloatViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 功能：图片预览
 */

public class ImageCheckActivity extends com.jess.arms.base.BaseActivity<ImageCheckPresenter> implements ReportContract.View {
    /**
     * Intent extra keys. EXTRA_URLS is read with getStringArrayListExtra, so the caller must put
     * an ArrayList of strings under it.
     */
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_INDEX = "index";

    @BindView(R.id.background_view)
    View background;
    @BindView(R.id.viewPager)
    FloatViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private List<String> imageUrls;
    /**
     * currentIndex starts at 0, which is also the fallback when EXTRA_INDEX is absent.
     * currentPosition is overwritten on each page selection.
     */
    private int currentIndex, currentPosition = 0;
    /**
     * Set by the adapter's setPrimaryItem and read by the disallow-interrupt handler, so it always
     * refers to the page the pager last settled on.
     */
    private ImageViewPagerFragment currentFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_image_check;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        ImageCheckComponent.builder().initialize(appComponent).imageCheckModule(new ImageCheckModule(this)).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        com.jess.arms.utils.ArmsUtils.statuInScreen(this);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // The requested index is capped at the last image. The URL list is read without a null
        // check, so callers must always pass EXTRA_URLS.
        currentIndex = Math.min(getIntent().getIntExtra(EXTRA_INDEX, currentIndex), imageUrls.size() - 1);
        // The counter is 1-based. For example, index 2 of 5 images shows "3/5".
        tvIndex.setText(currentIndex + 1 + "/" + imageUrls.size());
        // Keeps up to 9 pages on each side alive, so swiping back to a nearby image does not
        // rebuild its fragment.
        viewPager.setOffscreenPageLimit(9);//预加载
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Because getCount equals the list size, the position is already in range and the
                // modulo leaves it unchanged.
                return ImageViewPagerFragment.newInstance(imageUrls.get(position % imageUrls.size()));
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // ViewPager calls this whenever the shown page changes, so the cached fragment
                // follows the visible image.
                currentFragment = (ImageViewPagerFragment) object;
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // On notifyDataSetChanged, ViewPager treats every page as removed and queries the
                // adapter again.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public int getCount() {
                return imageUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                // Uses the same 1-based format as the initial counter.
                tvIndex.setText(i + 1 + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        viewPager.setPositionListener(new FloatViewPager.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int position, int positionPixel, float positionOffset) {
                // The alpha is 1 minus the drag offset, floored at 0. An offset of 0.3 gives 0.7,
                // and any offset of 1 or more gives full transparency.
                tvIndex.setAlpha(Math.max(0, 1 - positionOffset));
                background.setAlpha(Math.max(0, 1 - positionOffset));
            }

            @Override
            public void onFlingOutFinish() {
                // Called once a vertical fling has carried the page off screen.
                finish();
            }
        });

        viewPager.setDisallowInterruptHandler(new FloatViewPager.DisallowInterruptHandler() {
            @Override
            public boolean disallowInterrupt() {
                // Returning true leaves the gesture to the zoomed or scrollable image instead of
                // starting a drag-to-dismiss.
                return currentFragment.isZoomedOrScrollable();
            }
        });
        // Jumping only after the adapter and listeners are installed lets onPageSelected refresh
        // the counter when the start page is not 0.
        viewPager.setCurrentItem(currentIndex);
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
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showStatus(String tip) {

    }

    @Override
    public void killMyself() {
        // Starts a 600 ms scroll of the pager toward the screen height. finish() is then called
        // right away, without waiting for the animation.
        viewPager.startScrollTopView(0, com.jess.arms.utils.ArmsUtils.getScreenHeidth(this), 600);
        finish();
    }

    @OnClick(R.id.iv_download)
    public void onViewClicked() {
        //保存图片
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                // Because of subscribeOn(Schedulers.io()), the network fetch runs off the main
                // thread. The emitter sends exactly one bitmap and never signals completion.
                e.onNext(com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(imageUrls.get(viewPager.getCurrentItem())));
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    showSaveResult((Bitmap) o);
                }

                public void showSaveResult(Bitmap bitmap) {
                    // This runs on the main thread because of observeOn. Success is judged only by
                    // whether the returned file exists.
                    File file = QrCodeUtils.saveImageToGallery(ImageCheckActivity.this, bitmap);
                    if (file.exists()) {
                        Toast.makeText(ImageCheckActivity.this,"成功保存到相册",Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ImageCheckActivity.this,"保存图片失败",Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any exception thrown while fetching the bitmap arrives here and shows the
                    // same failure toast as a missing file.
                    Toast.makeText(ImageCheckActivity.this,"保存图片失败",Toast.LENGTH_SHORT).show();
                }
            });
    }
}
