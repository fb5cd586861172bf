package com.ixdelin.emotion.model.event;

/**
 * 刷新事件
 */
public class RefreshEvent {
}
