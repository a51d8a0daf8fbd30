/*
 * Stores and reads advertisement video rows grouped by code through GreenDAO. The DAO is taken
 * once from the application's daoSession when the object is built. Replacing a code's videos means
 * calling deleteVideo and then insertVideo, and reads come back ordered by SortOrder.
 */
package cn.com.pelribex.pad7.model.db.green

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.model.db.entity.AdVideoInfo
import cn.com.pelribex.pad7.model.db.entity.AdVideoInfoDao

class VideoDaoGreenImpl : VideoDaoRx {
    private var videoInfoDao: AdVideoInfoDao = PadApplication.getInstance().daoSession.adVideoInfoDao

    override fun deleteVideo(code: String) {
        // The delete runs directly in SQL and leaves any already cached entities for this code
        // attached.
        videoInfoDao.queryBuilder()
            .where(AdVideoInfoDao.Properties.Code.eq(code))
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    override fun insertVideo(videoInfo: List<AdVideoInfo>) {
        videoInfoDao.insertInTx(videoInfo)
    }

    override fun queryVideoByCode(code: String): List<AdVideoInfo> {
        // The returned list holds every row with this code, sorted by order; it is empty if none
        // exists.
        val adVideoInfo: List<AdVideoInfo> = videoInfoDao.queryBuilder()
            .where(AdVideoInfoDao.Properties.Code.eq(code)).orderAsc(AdVideoInfoDao.Properties.SortOrder)
            .build().list()
        val infos: MutableList<AdVideoInfo> = mutableListOf()
        infos.addAll(adVideoInfo)
        return infos
    }
}
