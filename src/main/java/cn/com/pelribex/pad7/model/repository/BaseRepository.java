/*
 * Gives repositories the application's shared DAO session, fetched from the application on every
 * call.
 */
package cn.com.pelribex.pad7.model.repository;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;

public class BaseRepository {

    protected DaoSession getDaoSession() {
        return PadApplication.getInstance().getDaoSession();
    }
}
