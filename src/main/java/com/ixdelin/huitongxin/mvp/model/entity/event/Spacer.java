/*
 * Only an explicit no-argument constructor; instances hold no data.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Spacer {
    public Spacer() {
    }
}
