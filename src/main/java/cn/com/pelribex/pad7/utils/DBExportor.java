/*
 * Copies the database to the export folder only when the database file exists. A copy failure is
 * logged through DebugLog and goes no further, so callers never see the IOException.
 */
package cn.com.pelribex.pad7.utils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.ConfParams;

import java.io.File;
import java.io.IOException;

/**
 * Copies the app's database file into the export folder (ConfParams.DIR_EXPORT).
 */
public class DBExportor {

    public static void execute() {
        File db = new File(PadApplication.getDbPath());
        if (!db.exists()) {
            return;
        }
        try {
            FileUtil.copy(db, new File(ConfParams.DIR_EXPORT, PadApplication.DB_NAME));
        } catch (IOException e) {
            DebugLog.e("export db: " + e.getMessage());
        }
    }
}
