/*
 * Immutable wrapper for one label string set at construction.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

public class LabelItem {
    private String label;

    public LabelItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
