// Stands in for Tencent XG push (com.tencent.android.tpush): the notification a screen was opened from, read from its Intent.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    public static final String EXTRA_TITLE = "xg_title";
    public static final String EXTRA_CONTENT = "xg_content";
    public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";

    private final String title;
    private final String content;
    private final String customContent;

    XGPushClickedResult(Intent intent) {
        this.title = intent.getStringExtra(EXTRA_TITLE);
        this.content = intent.getStringExtra(EXTRA_CONTENT);
        this.customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The JSON payload the notification carried. */
    public String getCustomContent() {
        return customContent;
    }
}
