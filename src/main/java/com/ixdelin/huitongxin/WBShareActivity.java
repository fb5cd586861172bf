/*
 * Relies on the Umeng SDK's Weibo share callback base activity for its behavior, adding only its
 * own content layout after super.onCreate.
 */
package com.ixdelin.huitongxin;

import android.os.Bundle;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 友盟sdk的微博分享回调页面
 */

public class WBShareActivity extends WBShareCallBackActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wbshare);
    }
}
