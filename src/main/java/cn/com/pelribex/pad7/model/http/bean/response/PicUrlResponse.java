/*
 * One home or screensaver picture: its URL and an int sort position.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 首页/屏保图片
 */
public class PicUrlResponse {

    private String picUrl;

    /**
     * Only stored; nothing in this class orders pictures by it, so any sorting happens in the
     * caller.
     */
    private int sortOrder;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
