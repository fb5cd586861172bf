package com.ixdelin.huitongxin.mvp.model.entity.event;

/**
 * A changed name. type is "name_type_person" for the user's own name and "name_type_remark" for a
 * remark on a friend.
 */
public class NameChangeEvent {
    private String type;
    private String name;

    public NameChangeEvent(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
