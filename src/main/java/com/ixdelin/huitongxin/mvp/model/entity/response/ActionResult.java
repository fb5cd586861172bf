package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * State of one action for the current user, as sent by the collection and enroll status calls:
 * actionStatus is 1 when the action is done (collected, enrolled) and 0 when not.
 */
public class ActionResult {
    @SerializedName("actionStatus")
    private int actionStatus;

    public int getActionStatus() {
        return actionStatus;
    }
}
