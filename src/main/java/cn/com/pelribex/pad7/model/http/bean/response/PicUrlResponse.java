package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 首页/屏保图片
 */
public class PicUrlResponse {

    private String picUrl;

    private String sortOrder;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
