/*
 * Empty class body; instances carry no data.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class FeedStub {
}
