/*
 * Callbacks a data-update presenter uses to show update dialogs, progress and messages, trigger
 * image downloads, and obtain a Context.
 */
package cn.com.pelribex.pad7.page.update;

import android.content.Context;

import cn.com.pelribex.pad7.BaseView;

/**
 * 数据更新页面
 */

public interface IDataUpdate extends BaseView {
    void postShowUpdate();

    void showProgress(int progress);

    void postProgress(int progress);

    void hideUpdate();

    void postUpdateMessage(String message);

    void showUpdateImages();

    void notifyDownloadImages();

    void upgradeImage(boolean isItemChanged);

    Context getContext();
}
