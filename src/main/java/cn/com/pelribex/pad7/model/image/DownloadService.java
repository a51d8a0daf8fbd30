/*
 * Lets a client bind and reach the running service instance through the returned binder, while
 * start commands and binding both run the same init hook. Destroying the service shuts down the
 * shared Downloader instance.
 */
package cn.com.pelribex.pad7.model.image;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.com.pelribex.pad7.model.http.download.Downloader;
import cn.com.pelribex.pad7.utils.DebugLog;

public class DownloadService extends Service {

    /**
     * Returned from onBind; a caller in the same process casts the IBinder to this class and calls
     * getService to use the service object directly.
     */
    public class MyBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.e();
        initService();
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.e();
        initService();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        DebugLog.e();
        Downloader.getInstance().destroy();
        super.onDestroy();
    }

    private void initService() {

    }
}
