/*
 * Abstract base for screens that run a data update through a DataUpdatePresenter and show its
 * progress in dialogs. The postShowUpdate, postProgress, hideUpdate, postUpdateMessage and
 * showMessage methods move their work to the UI thread, so the presenter can call them from worker
 * threads. showProgress, showUpdateImages and upgradeImage act on the calling thread.
 * UpdatingDialog covers the archive update. upgradeImage either opens an ImageUpgradeDialog or
 * goes straight to silent upgrading, and both paths mark the archive finished.
 */
package cn.com.pelribex.pad7.page.update;

import android.content.Context;
import android.os.Handler;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.model.http.download.FixDownloader;
import cn.com.pelribex.pad7.utils.DebugLog;

/**
 * 数据更新页面
 */

public abstract class DataUpdateActivity<P extends DataUpdatePresenter> extends BaseActivity<P> implements IDataUpdate {

    private static final String TAG = DataUpdateActivity.class.getSimpleName();

    private UpdatingDialog updatingDialog;
    private ImageUpgradeDialog imageUpgradeDialog;

    @Override
    protected void onSubCreate() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's resume and pause are tied to this screen's visibility.
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
        // Allowing state loss avoids an exception when the dismissal happens after state has been
        // saved.
        if (null != updatingDialog)
            updatingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void postShowUpdate() {
        runOnUiThread(() -> {
            // The field always points at the newest dialog, which is the one that later progress
            // and dismiss calls reach.
            updatingDialog = new UpdatingDialog();
            updatingDialog.show(getSupportFragmentManager(), TAG);
            updatingDialog.setUpdateSuccessListener(() -> updatingDialog.dismissAllowingStateLoss());
        });
    }

    @Override
    public void showProgress(int progress) {
        if (null != updatingDialog) updatingDialog.updateProgress(progress);
    }

    @Override
    public void postProgress(int progress) {
        runOnUiThread(() -> showProgress(progress));
    }

    @Override
    public void hideUpdate() {
        runOnUiThread(() -> {
            if (null != updatingDialog)
                updatingDialog.dismissAllowingStateLoss();
        });
    }

    @Override
    public void showMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataUpdateActivity.this.showMessageShort(msg);
            }
        });
    }

    @Override
    public void postUpdateMessage(String message) {
        runOnUiThread(() -> {
            if (null != updatingDialog) {
                updatingDialog.setLodingMessage(message);
            }
        });
    }

    @Override
    public void showUpdateImages() {
        if (null != updatingDialog) {
            updatingDialog.setLodingMessage("稍后可以开始点餐，图片将在后台静默更新...");
            updatingDialog.hideProgress();
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread. After 3000 ms the dialog closes, the archive is marked finished and a toast
            // is shown.
            new Handler().postDelayed(() -> {
                updatingDialog.dismissAllowingStateLoss();
                presenter.setArchiveFinish();
                showMessage("档案更新成功!");
            }, 3000);
        }
    }

    @Override
    public void notifyDownloadImages() {
        presenter.downloadAllImages();
    }

    @Override
    public void upgradeImage(boolean isItemChanged) {
        DebugLog.download("upgradeImage isItemChanged " + isItemChanged);
        if (isItemChanged) {
            // The retry count is reset before a new visible upgrade starts.
            FixDownloader.resetFailImageRetryCount();
            imageUpgradeDialog = new ImageUpgradeDialog();
            // count is the dialog's failCount. For example, 3 failures trigger a silent retry 2 s
            // later, while 0 failures trigger nothing further.
            imageUpgradeDialog.setOnDismissListener(count -> {
                presenter.setImageUpgrading(false);
                presenter.setArchiveFinish();
                if (count > 0) {
                    new Handler().postDelayed(() -> presenter.silentUpgradeImage(), 2000);
                }
            });
            imageUpgradeDialog.show(getSupportFragmentManager(), "ImageUpgradeDialog");
        } else {
            presenter.setArchiveFinish();
            presenter.silentUpgradeImage();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Left empty without calling super, so the back key cannot leave the screen during an update.
     */
    @Override
    public void onBackPressed() {

    }
}
