/*
 * A single, lazily created instance builds the emoji page fragments. Each page is an
 * EmotiomComplateFragment whose arguments carry the emoji type under EMOTION_MAP_TYPE_KEY, which
 * the page reads back in initViews.
 */
package com.ixdelin.emotion.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 创建对应的表情页
 */
public class EmotionPageFactory {

    /**
     * The same key is used for writing in createPage and for reading in
     * EmotiomComplateFragment.initViews.
     */
    public static final String EMOTION_MAP_TYPE_KEY = "EMOTION_MAP_TYPE";

    private EmotionPageFactory() {

    }

    private static EmotionPageFactory instance = null;

    public static EmotionPageFactory getInstance() {
        if (instance == null) {
            synchronized (EmotionPageFactory.class) {
                if (instance == null) {
                    instance = new EmotionPageFactory();
                }
            }
        }
        return instance;
    }

    public Fragment createPage(int emotionType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EMOTION_MAP_TYPE_KEY, emotionType);
        // BaseFragment.createFragment builds the page through its no-argument constructor and
        // attaches the bundle as its arguments.
        EmotiomComplateFragment fragment = EmotiomComplateFragment.createFragment(EmotiomComplateFragment.class, bundle);
        return fragment;
    }

}
