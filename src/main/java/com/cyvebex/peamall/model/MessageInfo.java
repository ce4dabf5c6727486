/*
 * Holds one message record read from JSON by field name, so create_time must match its key
 * exactly, and status defaults to 0 when it is missing.
 */
package com.cyvebex.peamall.model;

/**
 * 消息信息
 */
public class MessageInfo {

    private int status;
    private String upload;
    private String title;
    private String create_time;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getUpload() {
        return upload;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
