/*
 * Response envelope whose data array becomes one BannerInfo per element; a missing data key, or
 * one that is not an array, leaves the list null.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 广告列表返回（ReflectUtil 解析）
 */
public class BannerList {

    private int status;
    private String message;
    private List<BannerInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerInfo> getData() {
        return data;
    }
}
