/*
 * Stores, deletes and reads picture records keyed by a code, all through one greenDAO DAO obtained
 * when the object is constructed.
 */
package cn.com.pelribex.pad7.model.db.green;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.PicupInfo;
import cn.com.pelribex.pad7.model.db.entity.PicupInfoDao;
import cn.com.pelribex.pad7.model.db.rxdao.PicupDaoRx;

import java.util.List;

public class PicupDaoGreenImpl implements PicupDaoRx {
    /**
     * Taken from the application's session once in the constructor, so that session must exist
     * before this class is built.
     */
    private PicupInfoDao mPicupInfoDao;

    public PicupDaoGreenImpl() {
        mPicupInfoDao = PadApplication.getInstance().getDaoSession().getPicupInfoDao();
    }

    @Override
    public void deletePic(String code) {
        // Rows are removed straight from the database without dropping cached copies from the
        // identity scope; detachAll clears those.
        mPicupInfoDao.queryBuilder().where(PicupInfoDao.Properties.Code.eq(code))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void detachAll() {
        mPicupInfoDao.detachAll();
    }

    @Override
    public void insertPic(List<PicupInfo> picupInfoList) {
        mPicupInfoDao.insertInTx(picupInfoList);
    }

    @Override
    public List<PicupInfo> queryPicByCode(String code) {
        // Pictures for the code come back sorted by SortOrder ascending, or as an empty list when
        // none match.
        return mPicupInfoDao.queryBuilder().where(PicupInfoDao.Properties.Code.eq(code))
                .orderAsc(PicupInfoDao.Properties.SortOrder)
                .build()
                .list();
    }
}
