/*
 * Callbacks the image upgrade presenter drives: close, download start, progress and final
 * dismissal.
 */
package cn.com.pelribex.pad7.page.update;

import cn.com.pelribex.pad7.BaseView;

public interface ImageUpgradeView extends BaseView {
    void close();

    void startDownload();

    void updateProgress(int progress);

    void postDismiss(String s, int failCount);

}
