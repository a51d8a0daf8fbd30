package cn.com.pelribex.pad7.page.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.service.FileWay;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UploadLogTest extends WaiterSteps {

    /** Settings upload the logs for support (the database, settings and log files packed, with the feedback text); with no logs, nothing goes. */
    @Test
    public void uploadSendsThePackedLogsWithTheFeedback() throws Exception {
        File logDir = new File(FileWay.LOG_PATH);
        File feedback = new File(logDir, "feedback");
        SettingActivity empty = SettingActivityTest.settings();
        clear(feedback);
        clear(logDir); // the log folder outlives a test (and home has written to it)
        click(empty, R.id.tv_upload_log);
        waitFor("the refusal", () -> "没有日志文件".equals(ShadowToast.getTextOfLatestToast()));

        SettingActivity settings = registerDevice(); // its calls are logged
        type(settings, R.id.et_log_text, "打印机不出单");
        click(settings, R.id.tv_upload_log);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] sent = feedback.listFiles();
        assertEquals(2, sent.length);
        File zip = sent[0].getName().endsWith("TCSLLOGS.zip") ? sent[0] : sent[1];
        File info = zip == sent[0] ? sent[1] : sent[0];
        assertTrue(zip.length() > 0);
        assertTrue(new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8).contains("反馈:打印机不出单"));
    }

    private static void clear(File folder) {
        File[] files = folder.listFiles();
        if (files != null) for (File f : files) if (f.isFile()) f.delete();
    }
}
