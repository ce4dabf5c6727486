/*
 * Response envelope with the sort options list; status and message stay 0 and null when the
 * response leaves them out.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 借款分类筛选返回（Gson 解析）
 */
public class FilterSortList {

    private int status;
    private String message;
    private List<FilterSortInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FilterSortInfo> getData() {
        return data;
    }
}
