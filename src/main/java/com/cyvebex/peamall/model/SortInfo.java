/*
 * Three strings fixed by the constructor and read through getters; with no no-argument
 * constructor, ReflectUtil.copy cannot build this class.
 */
package com.cyvebex.peamall.model;

/**
 * 首页分类：id、名称、图标地址
 */
public class SortInfo {

    private String id;
    private String title;
    private String uploads;

    public SortInfo(String id, String title, String uploads) {
        this.id = id;
        this.title = title;
        this.uploads = uploads;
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
}
