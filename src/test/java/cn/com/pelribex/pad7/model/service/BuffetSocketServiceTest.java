package cn.com.pelribex.pad7.model.service;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.utils.PadLogger;

import java.io.File;

import org.junit.Test;

/** Support asks the pads over the push channel for their logs; the pad zips and uploads them. */
public class BuffetSocketServiceTest extends PosTestBase {

    @Test
    public void logUploadPushZipsAndUploadsTheLogs() {
        PadLogger.log("test", "a line support wants to read");
        File feedback = new File(ConfParams.DIR_LOG, "feedback");
        File[] earlier = feedback.listFiles(); // the log folder outlives a test
        if (earlier != null) for (File f : earlier) f.delete();
        registerDevice(); // the settings screen's push service joins the channel of the new shop
        long[] asked = {0};
        waitFor("the logs uploaded", () -> {
            // support asks the pads on the channel (again every 3 s while nothing comes: the pad may still be joining)
            if (System.currentTimeMillis() - asked[0] > 3000 && server.askLogUpload() > 0) asked[0] = System.currentTimeMillis();
            File[] zips = feedback.listFiles((dir, name) -> name.endsWith("TCSLLOGS.zip"));
            return zips != null && zips.length > 0;
        });
    }
}
