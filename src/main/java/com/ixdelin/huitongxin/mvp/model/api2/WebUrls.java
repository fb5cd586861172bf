/*
 * Builds web page addresses by joining a mutable base URL with fixed route paths; setBaseUrl
 * rewrites the base and all derived fields, and the static block fills them at class load.
 */
package com.ixdelin.huitongxin.mvp.model.api2;

public class WebUrls {
    /**
     * The URLs below are computed from this value, again on every setBaseUrl call.
     */
    private static String baseUrl = "https://web.service.example/";

    /**
     * Starts with &, so it extends a query already begun, as in VIDEO_URL + videoId +
     * APP_PLATFORM_PARAM + platform.
     */
    public final static String APP_PLATFORM_PARAM = "&appPlatform=";

    public static void setBaseUrl(String baseUrl) {
        WebUrls.baseUrl = baseUrl;
        VIDEO_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/video?videoId=";
        ARTICLE_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/article?courseId=";
        ACTIVITY_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/Activity?activityId=";
        ANONYMOUS_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/anonymous?id=";
        PROTOCOL_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/protocol";
        SERVICE_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/service";
        HELP_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/help";
        CAMPAIGN_URL = baseUrl + "huitonghang-web/entries/hth-v2/#/campaign-v2.0";
        COMMUNITY_WRITE_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/community/write?noBar=true&topicType=";
        COMMUNITY_INDEX_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/community/index?channel=HISTORY&noBar=false&openId=";
    }

    public static String VIDEO_URL, ARTICLE_URL, ACTIVITY_URL, ANONYMOUS_URL, PROTOCOL_URL, SERVICE_URL, HELP_URL,
            CAMPAIGN_URL, COMMUNITY_WRITE_URL, COMMUNITY_INDEX_URL;

    static {
        setBaseUrl(baseUrl);
    }

    public static final String WECHAT_ARTICLE_URL = "https://mp.weixin.qq.com/s?__biz=YOUR_BIZ_ID&mid=100000382&idx=1&sn=YOUR_SN&scene=19&st=YOUR_ST&vid=YOUR_VID&version=2.1.3.3011&platform=mac#wechat_redirect";
}
