/*
 * Seven string fields filled by name from a card entry, so even id and rec stay text, and numbers
 * sent by the server arrive as their string form.
 */
package com.cyvebex.peamall.model;

/**
 * 信用卡信息，tip 为办卡网页地址，rec 为热门标识
 */
public class CreditCardInfo {

    private String id;
    private String title;
    private String tip;
    private String uploads;
    private String scope;
    private String content;
    private String rec;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getUploads() {
        return uploads;
    }

    public String getScope() {
        return scope;
    }

    public String getContent() {
        return content;
    }

    public String getRec() {
        return rec;
    }
}
