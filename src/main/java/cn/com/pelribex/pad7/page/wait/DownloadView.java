/*
 * Screen operations DownloadPresenter uses: a Context for reading the installed version, plus
 * download progress and result callbacks.
 */
package cn.com.pelribex.pad7.page.wait;

import android.content.Context;

import java.io.File;

public interface DownloadView {
    Context getContext();

    void notifyUiShowDownloading();

    void notifyUiUpdateProgress(Integer progress);

    void dismissDownloading();

    void downloadSuccess(File file);

    void downloadFailed(String msg);
}
