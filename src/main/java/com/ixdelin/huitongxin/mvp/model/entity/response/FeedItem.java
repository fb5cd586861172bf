package com.ixdelin.huitongxin.mvp.model.entity.response;

/**
 * Topic as a row of a feed list; it adds the row's expand state, which the adapter keeps and the
 * server does not send.
 */
public class FeedItem extends TopicItem {
    private boolean collapsed;

    public boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
