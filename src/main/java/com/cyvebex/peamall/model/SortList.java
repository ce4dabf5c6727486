/*
 * Response envelope with status, message and the list of home categories, exposed only through
 * getters.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 首页分类返回（Gson 解析）
 */
public class SortList {

    private int status;
    private String message;
    private List<SortInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SortInfo> getData() {
        return data;
    }
}
