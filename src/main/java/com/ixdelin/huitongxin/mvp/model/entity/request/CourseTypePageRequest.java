/*
 * Gson-mapped paging payload of an int course type, startRow and pageSize. Each field has a
 * setter, so one instance can be adjusted, for example by raising startRow, and sent again for the
 * next page.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseTypePageRequest {
    @SerializedName(value = "courseType")
    private int courseType;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public CourseTypePageRequest(int courseType, int startRow, int pageSize) {
        this.courseType = courseType;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
