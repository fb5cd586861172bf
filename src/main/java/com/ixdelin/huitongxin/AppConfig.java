/*
 * Compile-time constants describing this build and the endpoints and switches the app reads:
 * server addresses, analytics endpoints, update sources and feature flags.
 */
package com.ixdelin.huitongxin;

/**
 * ================================================
 * 与APP配置相关的都放在这里
 * ================================================
 */
public final class AppConfig {
  /**
   * Static final primitives and strings are inlined into the classes that read them, so a changed
   * value only takes effect once those classes are recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixdelin.huitongxin";
  public static final String BUILD_TYPE = "release";
  
  
  
  public static final String FLAVOR = ""; 
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.2.2";
  public static final String WEB_URL = "https://web.sample-app.example/";
  public static final String API_URL = "https://api.sample-app.example/";
  /**
   * This switch is read separately from the SENSORS_* URLs below, which stay defined whatever its
   * value.
   */
  public static final boolean ENABLE_ANALYTICS = false;
  public static final String SENSORS_CONFIG_URL = "https://sensors.sample-data.example:8016/config/?project=counterparts";
  public static final String SENSORS_DATA_URL = "https://sensors.sample-data.example:8016/sa?project=counterparts";
  //For Update
  public static final String APK_DOWNLOAD_URL = "https://oss.sample-app.example/android/apk/latest/app.apk";
  public static final String UPDATE_INFO_URL = "https://files.sample-data.example/FCM/cmr/app/demo/update.dev.json";
  
  public static final boolean ENABLE_CRASH_REPORT= false;
  public static final String APP_NAME = "huitonghang";
}
