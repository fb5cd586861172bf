package com.ixdelin.huitongxin.mvp.model.entity;

/**
 * A reply the server marked as failed. Only its message is kept; nothing reads the code.
 */
public class MyException extends RuntimeException {

    public MyException(String code, String message) {
        super(message);
    }
}
