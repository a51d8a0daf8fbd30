/*
 * Query, insert and delete contract for advertisement video rows grouped by code.
 */
package cn.com.pelribex.pad7.model.db.green

import cn.com.pelribex.pad7.model.db.entity.AdVideoInfo

interface VideoDaoRx {
    fun queryVideoByCode(code: String): List<AdVideoInfo>
    fun insertVideo(videoInfo: List<AdVideoInfo>)
    fun deleteVideo(code: String)
}
