/*
 * No fields or methods; instances carry no data.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Sentinel { }
