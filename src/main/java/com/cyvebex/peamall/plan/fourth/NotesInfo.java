/*
 * Holds one note as a plain mutable record: its id, the NoteSort category it belongs to, its
 * creation time text and its content, all read and changed only through getters and setters.
 */
package com.cyvebex.peamall.plan.fourth;

/**
 * One note. sid is the id of its NoteSort category; date is "yyyy-MM-dd HH:mm:ss".
 */
public class NotesInfo {
    private Long id;
    /**
     * sid is a primitive long, so unlike the boxed id it can never be null; it refers to a
     * category by that category's id.
     */
    private long sid;//分类ID
    private String date;//创建时间
    private String content;//内容

    public NotesInfo(Long id, long sid, String date, String content) {
        this.id = id;
        this.sid = sid;
        this.date = date;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
