/*
 * Puts an ImageViewPagerPresenter into an ImageViewPagerFragment as a Dagger MembersInjector. The
 * provider received through create or the constructor is stored. injectMembers fetches a presenter
 * from it on each call and lets BaseFragment_MembersInjector.injectMPresenter assign that
 * presenter to the given fragment instance.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.ImageViewPagerPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ImageViewPagerFragment_MembersInjector implements MembersInjector<ImageViewPagerFragment> {
    private final Provider<ImageViewPagerPresenter> presenterProvider;

    public ImageViewPagerFragment_MembersInjector(Provider<ImageViewPagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ImageViewPagerFragment> create(Provider<ImageViewPagerPresenter> presenterProvider) {
        return new ImageViewPagerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ImageViewPagerFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
