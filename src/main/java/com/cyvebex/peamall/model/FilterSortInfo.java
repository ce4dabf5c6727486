/*
 * Pair of id and title strings, set once in the constructor; there are no setters.
 */
package com.cyvebex.peamall.model;

/**
 * 借款分类筛选项
 */
public class FilterSortInfo {

    private String id;
    private String title;

    public FilterSortInfo(String id, String title) {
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
