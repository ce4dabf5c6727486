/*
 * Envelope whose data is a plain string, so under ReflectUtil a number arrives as its text and an
 * object or array leaves data null.
 */
package com.cyvebex.peamall.model;

/**
 * 通用返回：状态码、提示信息和字符串数据（如用户id）
 */
public class ResponseList {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
