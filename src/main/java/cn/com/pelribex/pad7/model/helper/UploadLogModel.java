/*
 * Prepares device logs for feedback upload and tracks how often they were cleared. checkUpload
 * confirms the log folder holds entries and appends the app and protocol versions to the log.
 * zipLogFile packs the database file, the shared preference file and every log entry into one zip
 * inside the log folder. deleteLog empties that folder and bumps a per-day counter kept as JSON in
 * SettingPreference.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.FeedBack;
import cn.com.pelribex.pad7.model.pref.BasePreference;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.FileWay;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pad7.utils.VersionUtil;
import cn.com.pelribex.pad7.utils.ZipUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UploadLogModel {

    public void deleteLog() {

        File dir = new File(FileWay.LOG_PATH);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }

        updateTime();

    }

    /**
     * Example: a stored day equal to today with time 2 becomes 3, and an older day resets to today
     * with 1. A null or malformed stored value makes Gson or the getters throw, and the catch
     * starts a fresh record.
     */
    private void updateTime() {
        String feedBack = SettingPreference.getFeedBack();
        // Days compare as yyyyMMdd strings in the device's default time zone, so the counter rolls
        // over at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentTime = sdf.format(new Date());
        FeedBack feedBackData;

        try {
            Gson gson = new Gson();
            feedBackData = gson.fromJson(feedBack, FeedBack.class);

            int time = feedBackData.getTime();

            String day = feedBackData.getDay();
            if (day.equals(currentTime)) {
                feedBackData.setTime(time + 1);
            } else {
                feedBackData.setDay(currentTime);
                feedBackData.setTime(1);
            }

        } catch (Exception e) {
            feedBackData = new FeedBack();
            feedBackData.setDay(currentTime);
            feedBackData.setTime(1);
        }

        SettingPreference.setFeedBack(new Gson().toJson(feedBackData));
    }

    /**
     * Returns false only when the stored day is today and the count is above 3. A missing or
     * unreadable record counts as valid.
     */
    private boolean checkTime() {
        boolean isValid = true;
        String feedBack = SettingPreference.getFeedBack();

        try {
            Gson gson = new Gson();
            FeedBack feedBackData = gson.fromJson(feedBack, FeedBack.class);

            int time = feedBackData.getTime();

            String day = feedBackData.getDay();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String currentTime = sdf.format(new Date());
            if (day.equals(currentTime)) {
                if (time > 3) {
                    isValid = false;
                }
            }

        } catch (Exception e) {

        }

        return isValid;
    }

    private boolean checkFile() {
        List<File> list;
        File dir = new File(FileWay.LOG_PATH);

        if (dir.exists()) {
            list = Arrays.asList(dir.listFiles());
        } else {
            list = new ArrayList<>();
        }

        // Any directory entry counts, including subdirectories.
        return list.size() != 0;
    }

    public Observable<Boolean> checkUpload() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The do/while(false) lets break skip to the end after onError. No onComplete is
                // emitted after true.
                do {
                    if (!checkFile()) {
                        emitter.onError(new Exception("没有日志文件"));
                        break;
                    }

                    PadLogger.crmlog("AppVersion", VersionUtil.getAppVersion());
                    PadLogger.crmlog("Cy7Version", SettingPreference.getCy7Version());
                    PadLogger.crmlog("ProtocolVersion", SettingPreference.getProtocolVersion());

                    emitter.onNext(true);

                } while (false);

            }
        });
    }

    public File zipLogFile() {

        List<File> zipFileList = new ArrayList<>();

        File db = new File(PadApplication.getDbPath());
        if (db.exists()) {
            zipFileList.add(db);
        }

        File pref = new File(BasePreference.getSharedPreference());
        if (pref.exists()) {
            zipFileList.add(pref);
        }

        File logDir = new File(FileWay.LOG_PATH);
        File[] files = logDir.listFiles();
        if (files != null && files.length > 0) {
            zipFileList.addAll(Arrays.asList(files));
        }

        // The zip lives in the log folder itself, and an existing one is deleted before writing.
        File zipFile = new File(logDir, "TCSLLOGS.zip");
        if (zipFile.exists()) {
            zipFile.delete();
        }

        try {
            ZipUtils.zipFiles(zipFileList, zipFile);
        } catch (Exception e) {
            // Any zipping failure becomes an unchecked RuntimeException with a fixed message.
            throw new RuntimeException("压缩文件失败");
        }

        return zipFile;

    }
}
