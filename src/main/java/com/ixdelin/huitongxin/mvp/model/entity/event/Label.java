/*
 * Wraps one mutable label string, set at construction and replaceable through setLabel.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Label {
    private String label;
    public Label(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
