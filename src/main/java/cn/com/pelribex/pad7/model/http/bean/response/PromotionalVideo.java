/*
 * Holds the promotional video address and a switch for showing it.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 宣传视频
 */
public class PromotionalVideo {

    private String videoUrl;

    /**
     * False until set, so a new instance reads as disabled even when videoUrl is filled in.
     */
    private boolean videoEnable;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isVideoEnable() {
        return videoEnable;
    }

    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }
}
