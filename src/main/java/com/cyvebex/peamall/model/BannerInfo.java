/*
 * Two strings filled by field name from JSON; the class has no setters or constructor that takes
 * them.
 */
package com.cyvebex.peamall.model;

/**
 * 广告：图片地址 path，url 为产品id
 */
public class BannerInfo {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
