/*
 * Prepares display fields for recommended items, changes their counts through ItemOrderModel
 * checks, reads ItemDialog results into them and finally writes the chosen items into the shared
 * MemoryOrder. toViewItems stores the list that addOrder later reads, so it must run first; until
 * then addOrder adds nothing. priceFlg affects every price load and mVipNumber decides the VIP
 * flag passed to the order.
 */
package cn.com.pelribex.pad7.page.buffet.order

import android.app.Application
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.bean.NumberCheckBean
import cn.com.pelribex.pad7.model.bean.RecommendItem
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.helper.ItemOrderModel
import cn.com.pelribex.pad7.model.image.GlideOptions
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

class RecommendViewModel(application: Application): BaseViewModel(application) {
    /**
     * Empty until toViewItems runs; addOrder reads only this list.
     */
    var itemList: List<RecommendItem> = ArrayList()
    var repository = ItemsRepository()
    var itemOrderModel = ItemOrderModel()
    var itemModel = ItemModel()
    /**
     * isVip needs this to be non-empty.
     */
    var mVipNumber: String? = null
    var priceFlg:Long = -1

    fun toViewItems(recommendItems: List<RecommendItem>) {
        for (item in recommendItems) {
            val sizeId: Long = if (item.sizeBean == null) -1
            else item.sizeBean!!.id
            val price = itemModel.loadItemPrice(
                item.itemBean.id, sizeId,priceFlg
            ).presentPrice
            // An item limit of -1.0 means unlimited and gives an empty string; otherwise a fixed
            // prefix is followed by the formatted quantity. A size's own limit replaces this one
            // just below.
            item.limit = if (item.itemBean.limitQuantity == -1.0) "" else "限" + FormatUtil.formatNumber(item.itemBean.limitQuantity)
            var sizeName = ""
            if (item.sizeBean != null) {
                sizeName = "(" + item.sizeBean!!.sizeBean.name + ")"
                item.limit = if (item.sizeBean!!.limitQuantity == -1.0) "" else "限" + FormatUtil.formatNumber(item.sizeBean!!.limitQuantity)
            }
            // Example: name "Tea" with size "Large" becomes "Tea(Large)"; without a size the plain
            // name is kept.
            item.name = item.itemBean.name + sizeName
            item.price = FormatUtil.formatPrice(price,true)
            item.imgUrl = GlideOptions.getSmallImagePath(item.itemBean,null)
        }
        itemList = recommendItems
    }

    fun plusItem(bean: RecommendItem) {
        val checkResult: NumberCheckBean = itemOrderModel.checkRecommendPlus(bean, 1.0)
        // A checked count of 0.0 means the add was refused: the error goes to messageObserver,
        // which the dialog shows, and the count stays unchanged. Otherwise the allowed amount is
        // added, which may differ from the 1.0 asked for.
        if (checkResult.count == 0.0) {
            messageObserver.value = checkResult.errorMessage
        } else {
            bean.count = bean.count + checkResult.count
        }
    }

    fun minusItem(bean: RecommendItem) {
        val checkResult: NumberCheckBean = itemOrderModel.checkRecommendMinus(bean)
        // Subtracts the amount the check allows, with no error message.
        bean.count = bean.count - checkResult.count
    }

    fun hasMethod(bean: RecommendItem):Boolean{
        return itemModel.isItemHasMethod(bean.itemBean.id)
    }

    fun getAddStartNumber(bean: RecommendItem,isHalf:Boolean):Double{
        return itemOrderModel.getStartPlusNumber(bean.itemBean,isHalf)
    }

    fun parseDetails(
        item: RecommendItem,
        data: ConfirmData
    ) {
        // The dialog's number replaces the count; it is not added to it.
        item.count = data.number
        // Texts are collected in this order: public methods, then special methods, then custom
        // text. The adapter shows them in the same order.
        val methodList: MutableList<String> = ArrayList()
        item.pubMethods = data.pubMethodList as MutableList<MethodPublic>
        if(data.pubMethodList!=null){
            for (mp in data.pubMethodList!!) {
                val name = mp.name
                methodList.add(name)
            }
        }
        item.spMethods = data.specialMethodList as MutableList<ItemMethod>
        if(data.specialMethodList!=null){
            for (method in data.specialMethodList!!) {
                val displayText = method.name
                methodList.add(displayText)
            }
        }
        item.tempMethod = data.tempMethodBean!!
        item.assistUnitBean = data.assistUnitBean
        // Custom method text is added only when it is non-empty.
        if (!TextUtils.isEmpty(data.tempMethodBean?.customMethod)) {
            methodList.add(data.tempMethodBean!!.customMethod ?: "")
        }
        item.methodTextList = methodList
    }

    fun addOrder() {
        // Items at count 0 or below are left out of the order.
        val recommendItems = ArrayList<RecommendItem>()
        itemList.forEach {
            if (it.count > 0){
                recommendItems.add(it)
            }
        }
        recommendItems.forEach {
            val viewBean = toViewBean(it)
            // The key combines item id, size id (-1 without a size) and the chosen methods, so the
            // same item with different methods gives a different key.
            val uniqueKey = UniqueKeyProvider.createUniqueKey(
                it.itemBean.id,
                if (null == it.sizeBean) -1L else it.sizeBean?.id!!,
                UniqueKeyProvider.MethodPart(it.spMethods, it.pubMethods, it.tempMethod.customMethod)
            )
            MemoryOrder.getInstance().addNewItem(viewBean, uniqueKey, it.count,isVip())
        }
    }

    private fun toViewBean(item: RecommendItem): ItemViewBean {
        return ItemViewBean().apply {
            bean = item.itemBean
            sizeBean = item.sizeBean
            selectedMethodList = item.spMethods
            selectedPubMethodList = item.pubMethods
            tempMethodBean = item.tempMethod
            imageUrl = item.imgUrl
            // The price object is loaded again with priceFlg instead of reusing the formatted
            // display string.
            itemPrice = itemModel.loadItemPrice(
                bean.id,
                if (sizeBean == null) -1L else sizeBean!!.id,
                priceFlg
            )
            assistUnitBean = item.assistUnitBean
            isRecommend = true
        }
    }

    fun isVip(): Boolean {
        // VIP pricing applies only when a VIP number is present and the VIP price preference is
        // on.
        return !TextUtils.isEmpty(mVipNumber)
                && SettingPreference.isApplyVipPrice()
    }
}
