/*
 * Holds one description string fixed at construction; there is no setter to change it.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Description {
    private String description;

    public Description(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
