/*
 * Only an explicit no-argument constructor; instances carry no data.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Marker {
    public Marker() {
    }
}
