/*
 * Mutable holder of one boxed Long id, which may therefore be null.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Reference {
    private Long id;

    public Reference(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
