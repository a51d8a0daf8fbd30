/*
 * View calls for showing screen images with a slide interval, or videos.
 */
package cn.com.pelribex.pad7.page.screen;

import cn.com.pelribex.pad7.page.update.IDataUpdate;

import java.util.List;

public interface IScreenView extends IDataUpdate {
    void showScreenPic(List<String> url, int second);
    void showScreenVideo(List<String> url);
}
