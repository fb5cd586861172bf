/*
 * Gson-mapped paging payload: a course id with startRow and pageSize, fixed at construction.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseListRequest {
    /**
     * Boxed Long, so a null id can be passed.
     */
    @SerializedName(value = "courseId")
    private Long courseId;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    public CourseListRequest(Long courseId, int startRow, int pageSize) {
        this.courseId = courseId;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
