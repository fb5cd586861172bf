/*
 * Keeps the custom push-related permission strings as constants so every caller uses one spelling.
 */
package com.ixdelin.huitongxin;

/**
 * ================================================
 * 权限名称列表
 * ================================================
 */
public final class PermissionNames {


  /**
   * All three values begin with the same package string as AppConfig.APPLICATION_ID.
   */
  public static final class PushPermissions {


    public static final String c2dMessagePermission = "com.ixdelin.huitongxin.permission.C2D_MESSAGE";

    public static final String pushMessagePermission = "com.ixdelin.huitongxin.push.permission.MESSAGE";
 
    public static final String mipushReceivePermission="com.ixdelin.huitongxin.permission.MIPUSH_RECEIVE";
    
  }
}
