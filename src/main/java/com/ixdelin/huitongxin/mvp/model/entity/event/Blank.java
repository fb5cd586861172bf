/*
 * Data-free class: no fields, only an explicit no-argument constructor.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Blank {
    public Blank() {
    }
}
