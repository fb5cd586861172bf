/*
 * Pairs an enabled flag with an int count; both are set by the constructor and replaceable through
 * setters.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class State {

    /**
     * Package-private, so same-package code can read these directly.
     */
    boolean enabled;
    int count;

    public State(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
