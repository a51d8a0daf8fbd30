package cn.com.pelribex.pad7.model.image;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pelribex.pad7.conf.ConfManager;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.http.download.DownloadItem;
import cn.com.pelribex.pad7.model.http.download.Downloader;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.server.PosServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Job 94: with the download service up, queued item pictures land in the app's picture folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private PosServer server;
    private ServiceController<DownloadService> service;

    @Before
    public void setUp() throws Exception {
        server = PosServer.start();
        SettingPreference.setIP("127.0.0.1");
        SettingPreference.setPort("7001");
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        server.stop();
    }

    @Test
    public void queuedItemPictureIsSavedInTheItemFolder() throws Exception {
        ConfManager.create(); // the app's folders, as the start page makes them
        service = Robolectric.buildService(DownloadService.class, new Intent()).create().startCommand(0, 1);
        File target = new File(ConfParams.DIR_IMG_ITEM, "1001.jpg");
        DownloadItem item = new DownloadItem();
        item.setTargetPath(target.getPath()); // as DataUpdatePresenter queues an item's picture
        item.setUrl(ImageUrlProvider.getItemHttpPath("/cy7_download_img/1001-1.jpg"));
        Downloader.getInstance().newTask(item);

        long end = System.currentTimeMillis() + 15_000;
        while (!(target.isFile() && target.length() > 0)) {
            assertTrue("the picture was not downloaded", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }
}
