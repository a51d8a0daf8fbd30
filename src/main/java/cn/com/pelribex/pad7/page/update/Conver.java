/*
 * Static helpers that turn server response beans into PicupInfo or AdVideoInfo rows, or into plain
 * URL lists. The row builders copy each URL and stamp every row with either a caller-supplied code
 * or the bean's last-modify time. The single-bean variants always return a one-element list.
 * Nothing is filtered or deduplicated, so output order and size follow the input.
 */
package cn.com.pelribex.pad7.page.update;

import cn.com.pelribex.pad7.model.db.entity.AdVideoInfo;
import cn.com.pelribex.pad7.model.db.entity.PicupInfo;
import cn.com.pelribex.pad7.model.http.bean.response.OrderBgImageBean;
import cn.com.pelribex.pad7.model.http.bean.response.PicUrlResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ScreenAdVideoBean;
import cn.com.pelribex.pad7.model.http.bean.response.SelfModeImgBean;
import cn.com.pelribex.pad7.model.http.bean.response.SelfModeVideoBean;

import java.util.ArrayList;
import java.util.List;

public class Conver {
    /**
     * Every row gets the same code and keeps the bean's sort order. An empty input gives an empty
     * list, and a null list throws from the loop.
     */
    public static List<PicupInfo> transform(List<PicUrlResponse> imageList, String code) {
        List<PicupInfo> list = new ArrayList<>();
        for (PicUrlResponse picUrlBean : imageList) {
            PicupInfo info = new PicupInfo();
            info.setCode(code);
            info.setPicUrl(picUrlBean.getPicUrl());
            info.setSortOrder(picUrlBean.getSortOrder());
            list.add(info);
        }
        return list;
    }

    public static List<String> transform(List<PicUrlResponse> imageList) {
        List<String> list = new ArrayList<>();
        for (PicUrlResponse picUrlBean : imageList) {
            list.add(picUrlBean.getPicUrl());
        }
        return list;
    }

    public static List<AdVideoInfo> transform(ScreenAdVideoBean adVideo) {
        List<AdVideoInfo> list = new ArrayList<>();
        AdVideoInfo info = new AdVideoInfo();
        // The last-modify time, not a separate code, is stored in the row's code field.
        info.setCode(adVideo.getLastModifyTime());
        info.setVideoUrl(adVideo.getVideoUrl());
        list.add(info);
        return list;
    }

    public static List<AdVideoInfo> transform(SelfModeVideoBean adVideo) {
        List<AdVideoInfo> list = new ArrayList<>();
        AdVideoInfo info = new AdVideoInfo();
        info.setCode(adVideo.getLastModifyTime());
        info.setVideoUrl(adVideo.getVideoUrl());
        list.add(info);
        return list;
    }

    public static List<PicupInfo> transformSelfImage(List<SelfModeImgBean> selfImages, String lastModifyTime) {
        List<PicupInfo> list = new ArrayList<>();
        for (SelfModeImgBean picUrlBean : selfImages) {
            PicupInfo info = new PicupInfo();
            info.setCode(lastModifyTime);
            info.setPicUrl(picUrlBean.getPicUrl());
            // The sort order arrives as a String and is parsed, so "3" becomes 3. A null or
            // non-numeric value throws NumberFormatException and aborts the whole conversion.
            info.setSortOrder(Integer.parseInt(picUrlBean.getSortOrder()));
            list.add(info);
        }
        return list;
    }

    public static List<String> transformSelfImageUrl(List<SelfModeImgBean> selfImages) {
        List<String> list = new ArrayList<>();
        for (SelfModeImgBean picUrlBean : selfImages) {
            list.add(picUrlBean.getPicUrl());
        }
        return list;
    }

    public static List<PicupInfo> transformOrderBgImage(OrderBgImageBean orderBgImageBean, String code) {
        List<PicupInfo> list = new ArrayList<>();
        PicupInfo info = new PicupInfo();
        info.setCode(code);
        info.setPicUrl(orderBgImageBean.getCustomBackGroundUrl());
        // The single background image always gets sort order 1.
        info.setSortOrder(1);
        list.add(info);
        return list;
    }
}
