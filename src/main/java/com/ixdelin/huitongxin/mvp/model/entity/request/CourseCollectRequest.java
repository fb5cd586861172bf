/*
 * Gson-mapped payload pairing a course id with an int collection status under courseId and
 * collectionStatus.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseCollectRequest {
    @SerializedName(value = "courseId")
    private Long courseId;
    @SerializedName(value = "collectionStatus")
    private int collectionStatus;

    public CourseCollectRequest(Long courseId, int collectionStatus) {
        this.courseId = courseId;
        this.collectionStatus = collectionStatus;
    }
}
