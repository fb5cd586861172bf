// Stands in for Umeng share's WBShareCallBackActivity (com.umeng.socialize): the Weibo callback page, a plain Activity here (no Weibo SDK).
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
