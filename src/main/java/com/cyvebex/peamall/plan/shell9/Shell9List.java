/*
 * A mutable row model for ListAdapter, filled through setters. The head flag decides which fields
 * the adapter reads. Fields that are never set keep Java defaults: false, null, 0.0 and 0.
 */
package com.cyvebex.peamall.plan.shell9;

/**
 * 账单列表的一行：日期头（head 为 true，只有 date），或某天某类的一笔（图标、名称、金额）
 */
public class Shell9List {
    private boolean head;
    private String date;
    private double money;
    private String name;
    /**
     * Passed unchanged to ImageView.setImageResource, so it must be a drawable resource id.
     */
    private int icon;

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
