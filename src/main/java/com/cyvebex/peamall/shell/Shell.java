package com.cyvebex.peamall.shell;

/**
 * One pocket-book entry. type "1" is an outlay and "2" an income; date is "yyyy-MM-dd", so the
 * screens find a month's entries with LIKE "%yyyy-MM%".
 */
public class Shell {
    private Long id;
    /**
     * An int, so only whole amounts are stored.
     */
    private int count;//金额
    private String name;//类别名
    private String date;//日期
    private String remark;//备注
    /**
     * Any value other than "1" prints as income in toString.
     */
    private String type;//1支出 2收入

    public Shell(Long id, int count, String name, String date, String remark, String type) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.date = date;
        this.remark = remark;
        this.type = type;
    }

    /**
     * The delete toasts print the entry with this.
     */
    @Override
    public String toString() {
        // With type "1", count 25 and no remark this gives "<date> <name> -25". A null remark adds
        // nothing, not even the space.
        return date + " " + name + " " + ("1".equals(type) ? "-" : "+") + count
                + (remark == null ? "" : " " + remark);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
