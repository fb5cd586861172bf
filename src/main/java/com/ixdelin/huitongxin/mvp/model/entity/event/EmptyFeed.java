/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class EmptyFeed { }
