/*
 * Response envelope of status, message and a list of amount options; a missing data key leaves
 * getData() null rather than empty.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 借款金额筛选返回（Gson 解析）
 */
public class FilterAmountList {

    private int status;
    private String message;
    private List<FilterAmountInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FilterAmountInfo> getData() {
        return data;
    }
}
