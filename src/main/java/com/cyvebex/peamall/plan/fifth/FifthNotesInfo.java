/*
 * Plain mutable holder for one diary entry, with a full constructor, an empty one, and a getter
 * and setter for each field.
 */
package com.cyvebex.peamall.plan.fifth;

/**
 * One diary entry; date is "yyyy-MM-dd", so the screens find a year or month with LIKE.
 */
public class FifthNotesInfo {
    /**
     * A boxed Long, so an entry can have no id yet; callers must handle null before unboxing.
     */
    private Long id;
    private String date;//日期
    private String title;//标题
    private String content;//内容
    private String location;//地点

    /**
     * Sets all five fields as given, without checking the date format.
     */
    public FifthNotesInfo(Long id, String date, String title, String content, String location) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.content = content;
        this.location = location;
    }

    /**
     * Leaves every field null, for code that fills the entry through setters.
     */
    public FifthNotesInfo() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
