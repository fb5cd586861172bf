/*
 * String constants for the network layer: API base URL, status code values, object-storage base
 * URL and image folder, image-resize query suffixes and a domain key.
 */
package com.ixdelin.huitongxin.mvp.model.api;

public interface ApiConstants {

    String HEADER_PREFIX = "X-C-";

    // 请求URL头
    String API_BASE_URL = "https://api.service.example/sns/api/";

    // API状态码
    String CODE_SUCCESS = "000000";
    String CODE_FAILURE = "999999";
    String CODE_NOT_FOUND = "404404";
    String CODE_USER_FIRST = "100001";
    String CODE_USER_SECOND = "100002";

    String IMAGE_PATH = "hth/app_image/";

    String OSS_BASE_URL = "https://oss.service.example/";

    /**
     * Appended as a query string to a stored image URL; m_lfit scales the image to fit inside the
     * box given by h and w, here 100 by 100.
     */
    String IMAGE_THUMB_100 = "?x-oss-process=image/resize,m_lfit,h_100,w_100";
    String IMAGE_THUMB_250 = "?x-oss-process=image/resize,m_lfit,h_250,w_250";
    String IMAGE_THUMB_600 = "?x-oss-process=image/resize,m_lfit,h_600,w_600";
    String IMAGE_THUMB_800 = "?x-oss-process=image/resize,m_lfit,h_800,w_800";

    String DOMAIN_NAME = "domain_name";

}
