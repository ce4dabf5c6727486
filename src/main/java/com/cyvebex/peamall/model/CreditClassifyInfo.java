/*
 * Five strings set only through the constructor, so ReflectUtil.copy cannot create this type: it
 * needs a no-argument constructor and throws JSONException without one.
 */
package com.cyvebex.peamall.model;

/**
 * 信用卡分类：id、名称、图标、热门标识、网页地址
 */
public class CreditClassifyInfo {

    private String id;
    private String title;
    private String uploads;
    private String rec;
    private String tip;

    /**
     * Arguments are stored exactly as given, nulls included.
     */
    public CreditClassifyInfo(String id, String title, String uploads, String rec, String tip) {
        this.id = id;
        this.title = title;
        this.uploads = uploads;
        this.rec = rec;
        this.tip = tip;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUploads() {
        return uploads;
    }

    public String getRec() {
        return rec;
    }

    public String getTip() {
        return tip;
    }
}
