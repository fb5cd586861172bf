/*
 * Mutable holder of a bookmark's id, name and code, all set together by the constructor and each
 * replaceable afterwards through its own setter.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Bookmark {
    /**
     * Boxed Long, so the id may be null, which a primitive long could not hold.
     */
    private Long bookmarkId;
    private String bookmarkName;
    private String bookmarkCode;

    /**
     * Stores the arguments as given, with no null or format checks.
     */
    public Bookmark(Long bookmarkId, String bookmarkName, String bookmarkCode) {
        this.bookmarkId = bookmarkId;
        this.bookmarkName = bookmarkName;
        this.bookmarkCode = bookmarkCode;
    }

    public Long getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(Long bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getBookmarkName() {
        return bookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }

    public String getBookmarkCode() {
        return bookmarkCode;
    }

    public void setBookmarkCode(String bookmarkCode) {
        this.bookmarkCode = bookmarkCode;
    }
}
