/*
 * Gson-mapped payload carrying one int course type under courseType.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseTypeRequest {
    @SerializedName(value = "courseType")
    private int courseType;

    public CourseTypeRequest(int courseType) {
        this.courseType = courseType;
    }
}
