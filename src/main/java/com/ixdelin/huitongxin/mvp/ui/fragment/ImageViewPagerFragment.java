/*
 * Shows one remote image per pager page in a LargeImageView. newInstance puts the url into the
 * arguments. initView finds the view, and initData downloads the bitmap through DrawableProvider
 * on the io scheduler and passes it to setImage on the main thread. onDestroyView disposes the
 * pending load so that a late result never reaches a view that has been torn down.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.ImageViewPagerComponent;
import com.ixdelin.huitongxin.di.module.ImageViewPagerModule;
import com.ixdelin.huitongxin.mvp.contract.ShareContract;
import com.ixdelin.huitongxin.mvp.presenter.ImageViewPagerPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.shizhefei.view.largeimage.LargeImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of the image viewer: the image at the url argument, downloaded off the main thread.
 */
public class ImageViewPagerFragment extends BaseFragment<ImageViewPagerPresenter> implements ShareContract.View {
    /**
     * The same key is written by newInstance and read by initData.
     */
    private static final String URL_KEY = "url";
    private LargeImageView imageView;
    /**
     * Handle of the current download, or null when no download is pending.
     */
    private Disposable loadDisposable;

    public static ImageViewPagerFragment newInstance(String url) {
        ImageViewPagerFragment fragment = new ImageViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ImageViewPagerComponent.builder()
                .appComponent(appComponent)
                .imageViewPagerModule(new ImageViewPagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view_pager, container, false);
        imageView = view.findViewById(R.id.iv);
        return view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {
        final String url = getArguments().getString(URL_KEY);
        // If initData runs again, the earlier download is dropped so that two results cannot both
        // reach setImage.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // On failure the stack trace is printed and the image view stays empty.
        loadDisposable = Observable.fromCallable(() -> com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImage, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            // Cleared so that a later initData does not dispose a handle it has already disposed.
            loadDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * True while the image can still scroll up or down, so the pager leaves the drag to it.
     */
    public boolean isZoomedOrScrollable() {
        // canScrollVertically(1) tests for room downward and canScrollVertically(-1) for room
        // upward. If either is true, the drag belongs to the image.
        return imageView.canScrollVertically(1) || imageView.canScrollVertically(-1);
    }
}
