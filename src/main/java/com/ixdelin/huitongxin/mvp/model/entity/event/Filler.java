/*
 * Has only an explicit no-argument constructor and carries no data.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Filler {
    public Filler() {
    }
}
