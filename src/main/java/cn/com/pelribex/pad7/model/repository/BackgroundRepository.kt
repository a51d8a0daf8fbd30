/*
 * Resolves the order background image from the picture code saved in settings. Matching picture
 * rows become full image links, links already cached on disk are swapped for local file URIs, and
 * only the first link is emitted.
 */
package cn.com.pelribex.pad7.model.repository

import cn.com.pelribex.pad7.conf.ConfParams
import cn.com.pelribex.pad7.model.db.green.PicupDaoGreenImpl
import cn.com.pelribex.pad7.model.db.rxdao.PicupDaoRx
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FileUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.LinkUtils
import io.reactivex.Observable
import java.io.File

class BackgroundRepository : BaseRepository() {
    private val mPicupDaoRx:PicupDaoRx= PicupDaoGreenImpl()

    fun localPics(): Observable<String> {
        // The code is read when this method is called, not when the Observable is subscribed, so a
        // change made in between is not seen.
        var picCode = SettingPreference.getOrderBgImageMd5()

        return Observable.create { emitter ->
            val pics = mPicupDaoRx.queryPicByCode(picCode)
            val imageUrls = checkPicSource(pics.map {
                LinkUtils.imgFullLike(it.picUrl)
            })
            // An empty query result makes this index throw inside create, which reaches the
            // subscriber as onError.
            emitter.onNext(imageUrls[0])
            emitter.onComplete()
        }
    }

    private fun checkPicSource(list: List<String>): List<String> {
        val newList = mutableListOf<String>()
        list.forEach {
            var bgName = FormatUtil.getOrderBgName(it)
            if (FileUtil.isPicExists(File(ConfParams.DIR_ORDER_BG_IMAGE + "/" + bgName))) {
                newList.add("file://" + ConfParams.DIR_ORDER_BG_IMAGE + "/" + bgName)
            } else {
                newList.add(it)
            }
        }
        return newList
    }
}
