/*
 * Holds one selectable entry of an add list: item and size ids, prices, sell-out and limit flags,
 * method lists and package data. getUniqueId joins itemId and itemSizeId into one key, because
 * several size rows can share one item.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data

import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

/**
 * itemSizeId defaults to -1L when no size is given, and tempMethodBean defaults to an empty method
 * with price 0.0.
 */
data class JuHeAddItem(
        var showName: String,
        var sortIndex: Int,
        var count: Double,
        var itemType: Int,
        var itemId: Long,
        var itemSizeId: Long = -1L,
        var raisePrice: Double,
        var price: Double,
        var discFlg: Int,
        var ifSellout: Boolean,
        var ifLimit: Boolean,
        var limitCount: Double,
        var haveMethodGroup: Boolean,
        var haveRequiredMethod: Boolean,
        var itemSizeName: String,
        var item: JuHeAddBean,
        var pkgBaseInfo: JuHeAddPkgBean,
        var isSelected: Boolean,

        var pubMethodList: List<MethodPublic>? = null,
        var methodList: List<ItemMethod>? = null,
        var tempMethodBean: TempMethodBean = TempMethodBean(-1, "", 0.0, false),
        var showMethod: String? = null,//做法价格显示
        var pkgDetailList: List<Any>


){
    //存在item和itemSize一对多的关系 此处加唯一标识
    fun getUniqueId():String{
        // For example, itemId 12 with itemSizeId 3 gives "12_3", and with the default size it
        // gives "12_-1".
        return itemId.toString() + "_" + itemSizeId.toString()
    }
}
