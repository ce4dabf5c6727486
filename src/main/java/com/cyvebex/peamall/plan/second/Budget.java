/*
 * Holds one month's budget amount as a plain mutable record. count is a primitive int and can
 * never be null, while the boxed Long id can be.
 */
package com.cyvebex.peamall.plan.second;

/**
 * The month budget. HomeSecondFragment keeps it under key 1, date "yyyy-MM".
 */
public class Budget {
    private Long id;
    private String date;//月份
    private int count;//预算金额

    public Budget(Long id, String date, int count) {
        this.id = id;
        this.date = date;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
