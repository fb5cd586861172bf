package com.ixdelin.huitongxin.mvp.model.entity;

/**
 * A reply the server marked as failed, with its code (ApiConstants.CODE_*) and message.
 */
public class MyException extends RuntimeException {

    private final String code;

    public MyException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
