/*
 * Holds one news item as five values set once in the constructor and exposed only through getters,
 * with no setters.
 */
package com.cyvebex.peamall.plan.seventh;

/**
 * 资讯：编号（详情页按它选文章）、图片资源 id、标题、阅读数文字（如 "阅读3365"）和时间
 */
public class NewsInfo {

    private int id;
    private int drawableId;
    private String title;
    /**
     * This is already formatted display text, not a number.
     */
    private String count;
    private String time;

    public NewsInfo(int id, int drawableId, String title, String count, String time) {
        this.id = id;
        this.drawableId = drawableId;
        this.title = title;
        this.count = count;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }
}
