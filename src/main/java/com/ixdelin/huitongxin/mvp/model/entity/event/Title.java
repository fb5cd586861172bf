/*
 * Wraps one text string, supplied at construction and replaceable through setText.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Title {

    private String text;
    public Title(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
