/*
 * Serves a ViewPager from a list of GridViews built by the caller. Each page's key object is the
 * GridView itself, so adding, matching and removing a page all work on that one view.
 */
package com.ixdelin.emotion.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * 每页一个表情网格
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private List<GridView> views;

    public EmotionPagerAdapter(List<GridView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing identity is enough because instantiateItem returns the very view it added to
        // the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
