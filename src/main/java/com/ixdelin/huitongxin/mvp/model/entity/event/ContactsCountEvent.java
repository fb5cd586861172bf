package com.ixdelin.huitongxin.mvp.model.entity.event;

/**
 * Badge count for one tab of the main screen: tabIndex 1 is messages, 3 is contacts. The count is
 * kept as the text to show.
 */
public class ContactsCountEvent {
    private String count;
    private int tabIndex;

    public ContactsCountEvent(String count, int tabIndex) {
        this.count = count;
        this.tabIndex = tabIndex;
    }

    public String getCount() {
        return count;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
