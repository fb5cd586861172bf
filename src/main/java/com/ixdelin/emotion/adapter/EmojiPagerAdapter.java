/*
 * Hands out the fragment at each index of a caller-supplied list, held by reference, so the page
 * count follows that list's size. destroyItem only delegates to FragmentPagerAdapter, which
 * detaches the fragment instead of removing it.
 */
package com.ixdelin.emotion.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class EmojiPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = null;

    public EmojiPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
