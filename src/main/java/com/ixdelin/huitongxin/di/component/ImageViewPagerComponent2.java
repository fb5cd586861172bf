/*
 * Declares a fragment injector; the component annotation fixes its module and the parent component
 * that exports app-wide objects.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ImageViewPagerModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.ImageViewPagerFragment;

import dagger.Component;

/**
 * Scoped bindings live exactly as long as one component object, not as long as the fragment.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = ImageViewPagerModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ImageViewPagerComponent2 {
    /**
     * Fills ImageViewPagerFragment's injected members from ImageViewPagerModule and the AppComponent
     * dependency.
     */
    void inject(ImageViewPagerFragment imageViewPagerFragment);
}
