/*
 * Response envelope holding status, message and the data list of classification entries; the
 * getters return the stored list itself.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 信用卡分类返回（Gson 解析）
 */
public class CreditClassifyList {

    private int status;
    private String message;
    private List<CreditClassifyInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CreditClassifyInfo> getData() {
        return data;
    }
}
