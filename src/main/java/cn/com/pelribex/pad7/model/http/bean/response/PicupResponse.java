/*
 * Holds the display media settings of one response: codes and image lists for the home page and
 * screen saver, the screen saver interval, a promotional video, a screen saver video, self-mode
 * video and images, and an order background. Each field has a plain getter and setter over the
 * stored value. PicUrlResponse, PromotionalVideo and the other bean types are used without
 * imports, so they live in this same package.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PicupResponse {
    //首页
    @SerializedName("homePageCode")
    private String homePageCode;
    //屏保
    @SerializedName("screenSaverCode")
    private String screenSaverCode;
    @SerializedName("homePageList")
    private List<PicUrlResponse> homePageList;
    @SerializedName("screenSaverList")
    private List<PicUrlResponse> screenSaverList;
    /**
     * Primitive int, so it reads 0 when no value was set; this class does not fix its unit.
     */
    @SerializedName("screenSaverInterval")
    private int screenSaverInterval;
    @SerializedName("promotionalVideo")
    private PromotionalVideo promotionalVideo;

    private ScreenAdVideoBean screenSaverVideo;           //首页屏保视频

    private SelfModeVideoBean selfModeVideo;

    /**
     * A list of SelfModeImgBean; selfModeImgCodeRet beside it is a separate String that nothing
     * here keeps in step with the list.
     */
    private List<SelfModeImgBean> selfModeImg;

    private String selfModeImgCodeRet;
    private OrderBgImageBean customBackGroundMap;  //下单背景

    public String getHomePageCode() {
        return homePageCode;
    }

    public void setHomePageCode(String homePageCode) {
        this.homePageCode = homePageCode;
    }

    public String getScreenSaverCode() {
        return screenSaverCode;
    }

    public void setScreenSaverCode(String screenSaverCode) {
        this.screenSaverCode = screenSaverCode;
    }

    public List<PicUrlResponse> getHomePageList() {
        return homePageList;
    }

    public void setHomePageList(List<PicUrlResponse> homePageList) {
        this.homePageList = homePageList;
    }

    public List<PicUrlResponse> getScreenSaverList() {
        return screenSaverList;
    }

    public void setScreenSaverList(List<PicUrlResponse> screenSaverList) {
        this.screenSaverList = screenSaverList;
    }

    public int getScreenSaverInterval() {
        return screenSaverInterval;
    }

    public void setScreenSaverInterval(int screenSaverInterval) {
        this.screenSaverInterval = screenSaverInterval;
    }

    public PromotionalVideo getPromotionalVideo() {
        return promotionalVideo;
    }

    public void setPromotionalVideo(PromotionalVideo promotionalVideo) {
        this.promotionalVideo = promotionalVideo;
    }

    public ScreenAdVideoBean getScreenSaverVideo() {
        return screenSaverVideo;
    }

    public void setScreenSaverVideo(ScreenAdVideoBean screenSaverVideo) {
        this.screenSaverVideo = screenSaverVideo;
    }

    public SelfModeVideoBean getSelfModeVideo() {
        return selfModeVideo;
    }

    public void setSelfModeVideo(SelfModeVideoBean selfModeVideo) {
        this.selfModeVideo = selfModeVideo;
    }

    public List<SelfModeImgBean> getSelfModeImg() {
        return selfModeImg;
    }

    public void setSelfModeImg(List<SelfModeImgBean> selfModeImg) {
        this.selfModeImg = selfModeImg;
    }

    public String getSelfModeImgCodeRet() {
        return selfModeImgCodeRet;
    }

    public void setSelfModeImgCodeRet(String selfModeImgCodeRet) {
        this.selfModeImgCodeRet = selfModeImgCodeRet;
    }

    public OrderBgImageBean getCustomBackGroundMap() {
        return customBackGroundMap;
    }

    public void setCustomBackGroundMap(OrderBgImageBean customBackGroundMap) {
        this.customBackGroundMap = customBackGroundMap;
    }
}
