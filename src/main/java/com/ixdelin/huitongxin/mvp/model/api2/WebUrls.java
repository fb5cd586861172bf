package com.ixdelin.huitongxin.mvp.model.api2;

public class WebUrls {
    /**
     * The constants below are computed from this value when the class initializes, which happens
     * before any setBaseUrl call can run.
     */
    private static String baseUrl = "https://web.service.example/";

    /**
     * Starts with "&", so it joins onto a URL that already has a query, e.g. VIDEO_URL + id +
     * APP_PLATFORM_PARAM + platform.
     */
    public final static String APP_PLATFORM_PARAM = "&appPlatform=";

    // 下面已拼接好的 URL 常量不会随之更新
    public static void setBaseUrl(String baseUrl) {
        WebUrls.baseUrl = baseUrl;
    }

    /**
     * Ids are appended raw: VIDEO_URL + "42" ends in #/video?videoId=42.
     */
    public static final String VIDEO_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/video?videoId=";
    public static final String ARTICLE_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/article?courseId=";
    public static final String ACTIVITY_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/Activity?activityId=";
    public static final String ANONYMOUS_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/anonymous?id=";
    public static final String PROTOCOL_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/protocol";
    public static final String SERVICE_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/service";
    public static final String HELP_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/help";
    public static final String CAMPAIGN_URL = baseUrl + "huitonghang-web/entries/hth-v2/#/campaign-v2.0";
    /**
     * Absolute, so baseUrl has no effect on it.
     */
    public static final String WECHAT_ARTICLE_URL = "https://mp.weixin.qq.com/s?__biz=YOUR_BIZ_ID&mid=100000382&idx=1&sn=YOUR_SN&scene=19&st=YOUR_ST&vid=YOUR_VID&version=2.1.3.3011&platform=mac#wechat_redirect";
    public static final String COMMUNITY_WRITE_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/community/write?noBar=true&topicType=";
    public static final String COMMUNITY_INDEX_URL = baseUrl + "huitonghang-web/entries/htx-wx/#/community/index?channel=HISTORY&noBar=false&openId=";
}
