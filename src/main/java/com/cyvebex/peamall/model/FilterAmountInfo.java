/*
 * Pair of id and title strings, fixed at construction and read only through getters.
 */
package com.cyvebex.peamall.model;

/**
 * 借款金额筛选项
 */
public class FilterAmountInfo {

    private String id;
    private String title;

    public FilterAmountInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
