/*
 * Holds one guide entry as three int values fixed by the constructor, with getters for the list
 * image and the detail image.
 */
package com.cyvebex.peamall.plan.seventh;

/**
 * 攻略：列表里显示的图片 drawableId，点开后详情页显示的长图 url（都是 drawable 资源 id）
 */
public class RaidersInfo {

    private int id;
    private int url;
    private int drawableId;

    public RaidersInfo(int id, int url, int drawableId) {
        this.id = id;
        this.url = url;
        this.drawableId = drawableId;
    }

    public int getUrl() {
        return url;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
