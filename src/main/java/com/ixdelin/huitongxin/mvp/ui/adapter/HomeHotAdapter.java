package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;

import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;

import java.util.List;

/**
 * Rows of the home feeds: PersonHomeAdapter's FeedItem rows without its header. It holds the
 * presenter's own list, so the presenter's changes show after a notify.
 */
public class HomeHotAdapter extends PersonHomeAdapter {

    public HomeHotAdapter(List<FeedItem> items, Context context) {
        super(context, items);
        this.items = items;
        headCount = 0;
    }

    public void replaceItems(List<FeedItem> items) {
        this.items = items;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
