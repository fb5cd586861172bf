/*
 * Gson-mapped payload carrying one course id under courseId.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseRequest {
    @SerializedName(value = "courseId")
    private Long courseId;

    public CourseRequest(Long courseId) {
        this.courseId = courseId;
    }
}
