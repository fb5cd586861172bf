/*
 * Creates a fragment by reflection through its no-argument constructor and attaches the given
 * bundle as its arguments. Subclasses then read those arguments through args.
 */
package com.ixdelin.emotion.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected Bundle args;

    public static <T extends Fragment> T createFragment(Class fragmentClass, Bundle bundle) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        return (T) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // args is filled only here, so subclasses must read it after onCreate, as
        // EmotiomComplateFragment does in initViews from onCreateView.
        args = getArguments();
    }
}
