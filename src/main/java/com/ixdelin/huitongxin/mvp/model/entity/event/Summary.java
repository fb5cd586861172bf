/*
 * Wraps one summary string, supplied at construction and replaceable through setSummary.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Summary {

    private String summary;

    public Summary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
