/*
 * Mutable wrapper around one int count, set at construction and replaceable through setCount.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Counter {
    int count;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
