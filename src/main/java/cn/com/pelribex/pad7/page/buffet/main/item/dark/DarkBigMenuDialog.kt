/*
 * Shows one menu item enlarged in a dark dialog, with its image or video, name, prices, badges,
 * remaining stock and intro, plus controls that add, reduce, halve or edit that item in the
 * current order. newInstance packs the inputs into the fragment arguments. initView builds
 * DarkBigMenuViewModel, seeds it with the point, the parsed bill JSON, a VIP flag and the starting
 * item id, then observes itemData and notifyData, and each of these redraws the dialog through
 * refreshData. Changes go through the model directly or through child dialogs (ItemDarkDialog, or
 * MinusItemDialog inside CommonDialogFragment), or through DealActivity and FeastActivity for
 * packages. Every change path ends in setOrderNumber to redraw the counts. setOnCloseListener must
 * be called before the back area is clicked.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseDialogFragmentKt
import cn.com.pelribex.pad7.databinding.DialogDarkBigMenuBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.AppGlide
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse
import cn.com.pelribex.pad7.model.image.GlideOptions
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.deal.DealActivity
import cn.com.pelribex.pad7.page.buffet.feast.FeastActivity
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryItem
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusHooker
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItemDialog
import cn.com.pelribex.pad7.utils.BlurTransformationUtil
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem
import cn.com.pelribex.pad7.view.widget.NumGroup
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

/**
 * Implements DetailHooker, so getCount, isEditable and isSupportVideoIcon answer for the item this
 * dialog shows, all through the model.
 */
class DarkBigMenuDialog : BaseDialogFragmentKt<DialogDarkBigMenuBinding>(), DetailHooker {
    /**
     * Read once when the fragment is built. When true, the stock row appears only at or below the
     * configured threshold instead of for any non-negative limit.
     */
    private val isLowCountShowLimit=SettingPreference.isCountLowerShowLimitState()&& ProtocalVersion.isBeyond42()
    private val getLowerLimitCount=if (TextUtils.isEmpty(SettingPreference.getLowerLimitCount())) 0.0 else SettingPreference.getLowerLimitCount().toDouble()
    private lateinit var mModel: DarkBigMenuViewModel
    private lateinit var itemOptions: RequestOptions
    /**
     * Set by refreshData and read in onDestroy to decide whether video players must be released.
     */
    private var isVideoPlay=false
    /**
     * The proxy URL last handed to the video view. refreshData compares against it so a repeated
     * refresh of the same item does not restart the clip. It is reset to null when a non-video
     * item is shown, so coming back to a video starts it again.
     */
    private var playingVideoUrl: String? = null
    /**
     * Request codes for DealActivity and FeastActivity. onActivityResult treats both the same way.
     */
    private val REQUEST_DEAL = 1
    private val REQUEST_DEAL_FEAST = 11
    /**
     * lateinit: clicking clBack before setOnCloseListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener:OnCloseListener
    /**
     * Half portions are offered only when the query config's isShowHalf equals 0. This is read
     * once per fragment.
     */
    private val isSupportHalf=SettingPreference.getQueryConfig().isShowHalf==0
    /**
     * When true, the plus/minus group is hidden for items with isPackage == 0, and the half button
     * is always disabled.
     */
    private var isNotShowOperate=SettingPreference.isNotShowAddSub()

    /**
     * Assigned only by the itemData observer. refreshData and every click lambda read this
     * property when they run, so they act on the latest emitted item.
     */
    private lateinit var currentItem: GalleryItem

    companion object {
        /**
         * The argument keys written here must match the ones read by the getters below. billData
         * is a JSON string that initView parses into QueryOrderAllResponse.
         */
        fun newInstance(
            itemId: Long,
            classId: Long,
            point: BuffetPoint?,
            isSupportAssist: Boolean,
            vipNumber: String?,
            billData: String
        ): DarkBigMenuDialog {
            val fragment =
                DarkBigMenuDialog()
            val arguments = Bundle()
            arguments.putLong("start_item_id", itemId)
            arguments.putLong("start_class_id", classId)
            arguments.putParcelable("point_data", point)
            arguments.putString("vip_number", vipNumber)
            arguments.putBoolean("is_support_assist", isSupportAssist)
            arguments.putString("waiter_data", billData)
            fragment.arguments = arguments
            return fragment
        }
    }

    interface OnCloseListener{
        fun onCloseListener()
    }

    /**
     * Each getter reads the Bundle on every access. arguments!! throws if the fragment was created
     * without newInstance.
     */
    private val point: BuffetPoint?
        get() = arguments!!.getParcelable<BuffetPoint>("point_data")

    private val startItemId: Long
        get() = arguments!!.getLong("start_item_id")

    private val startClassId: Long
        get() = arguments!!.getLong("start_class_id")

    private val isSupportAssist: Boolean
        get() = arguments!!.getBoolean("is_support_assist")

    private val vipNumber: String?
        get() = arguments!!.getString("vip_number")

    private val billData: String?
        get() = arguments!!.getString("waiter_data")


    override fun getBinding(inflater: LayoutInflater): DialogDarkBigMenuBinding {
        return DialogDarkBigMenuBinding.inflate(inflater)
    }

    /**
     * The order matters: the model must exist before anything is observed. Point, bill response
     * and VIP flag are set before loadItem so they are already in place when the item loads. Any
     * non-empty vipNumber turns on VIP pricing.
     */
    override fun initView(view: View) {
        mModel = generateViewModel(DarkBigMenuViewModel::class.java)
        // Null messages are skipped, so posting null clears nothing and shows nothing.
        mModel.messageObserver.observe(this, Observer {
            if (it != null) {
                showMessage(it)
            }
        })
        mModel.setBuffetPoint(point)
        mModel.waiterBillResponse = Gson().fromJson(billData, QueryOrderAllResponse::class.java)
        mModel.isUseVipPrice = !TextUtils.isEmpty(vipNumber)
        mModel.loadItem(startItemId)
        initObserver()
        initListener()
    }

    private fun initListener() {
        // Notifies the owner first, then dismisses with state loss allowed so the close still
        // works after the host has saved its state.
        mBinding.clBack.setOnClickListener {
            listener.onCloseListener()
            dismissAllowingStateLoss()
        }
        // The detail icon toggles its selected state: selected shows two lines of intro text,
        // unselected collapses it to one.
        mBinding.imgDetail.setOnClickListener {
            mBinding.imgDetail.isSelected=!mBinding.imgDetail.isSelected
            if (mBinding.imgDetail.isSelected){
                mBinding.tvInfo.setLines(2)
            }else{
                mBinding.tvInfo.setLines(1)
            }
        }
    }

    private fun initObserver() {
        // Null emissions are ignored, so currentItem keeps the previously shown item.
        mModel.itemData.observe(this, Observer {
            if (it != null) {
                currentItem = it
                refreshData()
            }
        })
        // Redraws regardless of the value and assumes itemData has already set currentItem.
        mModel.notifyData.observe(this, Observer {
            refreshData()
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the window keeps the fixed item width and the full screen
        // height.
        dialog!!.window.setLayout(activity!!.resources.getDimensionPixelOffset(R.dimen.dark_big_image_width), WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Redraws every view from currentItem and re-registers the half, plus/minus and edit handlers
     * on each call. It finishes with setOrderNumber so the counts match the current order.
     */
    private fun refreshData() {
        itemOptions = GlideOptions.getItemOptions()
        Glide.with(mBinding.ivItem.context).load(currentItem.imageUrl).apply(itemOptions).into(mBinding.ivItem)
        // This request carries the file signature and the placeholders. It is later sent either to
        // the video thumbnail or to ivItem, depending on whether a video is shown.
        val mBuilder = AppGlide.with(mBinding.ivItem.context).load(currentItem.imageUrl)
        if (currentItem.bean.fileSignatureKey != null) {
            mBuilder.signature(currentItem.bean.fileSignatureKey)
        }
        mBuilder.placeholder(R.drawable.dark_item_def).error(R.drawable.dark_item_def)
        // Blurred copy of the same image for the background view behind the item.
        Glide.with(mBinding.ivItemBlur.context).load(currentItem.imageUrl).apply(
            RequestOptions.bitmapTransform(
                BlurTransformationUtil(
                    context, 25, 3
                )
            )
        ).into(mBinding.ivItemBlur)
        val mBuilder2 = AppGlide.with(mBinding.ivItemBlur.context).load(currentItem.imageUrl)
        if (currentItem.bean.fileSignatureKey != null) {
            mBuilder2.signature(currentItem.bean.fileSignatureKey)
        }
        mBuilder2.placeholder(R.drawable.dark_item_def).error(R.drawable.dark_item_def)

        // The video path runs only for playable items with isNeedToPlayScene false. Playback uses
        // the application's proxy URL, and setUp/startVideo run only when that URL differs from
        // the one already playing.
        if (currentItem.bean.isPlayable && !currentItem.bean.isNeedToPlayScene){
            isVideoPlay=true
            mBinding.videoView.visibility=View.VISIBLE
            mBuilder.into(mBinding.videoView.thumbImageView)
            val proxy=PadApplication.getProxy(mBinding.videoView.context)
            val proxyUrl=proxy.getProxyUrl(currentItem.bean.bean.videoUrl)
            DebugLog.e("getProxyUrl $proxyUrl")
            if (proxyUrl != playingVideoUrl) {
                mBinding.videoView.setUp(
                    proxyUrl,
                    "")
                mBinding.videoView.startVideo()
                playingVideoUrl = proxyUrl
            }
        }else{
            // Non-video item: clears the playing URL, hides the player and puts the signed image
            // into ivItem.
            isVideoPlay=false
            playingVideoUrl = null
            mBinding.videoView.visibility=View.GONE
            mBuilder.into(mBinding.ivItem)
        }



        mBinding.tvName.text = currentItem.bean.name
        if (TextUtils.isEmpty(currentItem.bean.engName)){
            mBinding.tvNameEng.visibility=View.GONE
        }else{
            mBinding.tvNameEng.visibility=View.VISIBLE
            mBinding.tvNameEng.text=currentItem.bean.engName
        }
        // Joins price and unit with a slash, for example price "12.00" and unit "kg" give
        // "12.00/kg".
        mBinding.tvPrice.text = currentItem.price + "/" + currentItem.bean.bean.unitName
        // The member price and the VIP icon are both shown only when memberPrice is non-empty.
        mBinding.tvPriceMem.visibility = if (currentItem.memberPrice.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvPriceMem.text= currentItem.memberPrice + "/" + currentItem.bean.bean.unitName
        mBinding.ivVip.visibility = if (currentItem.memberPrice.isEmpty()) View.GONE else View.VISIBLE
        // A non-zero promoteId shows the struck-through original price. originPrice must then be
        // non-null or the !! throws.
        if(currentItem.bean.promoteId != 0L){
            mBinding.tvOriginPrice.visibility = View.VISIBLE
            mBinding.tvOriginPrice.text = FormatUtil.formatSymbolPriceWithoutSpace(currentItem.bean.itemPrice.originPrice!!)
            mBinding.tvOriginPrice.paintFlags = mBinding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            mBinding.tvOriginPrice.visibility = View.GONE
        }
        // The pepper view appears only for a positive pungency degree.
        if (currentItem.bean.bean.pungencyDegree > 0) {
            mBinding.pepperView.setPepperLevel(currentItem.bean.bean.pungencyDegree)
            mBinding.pepperView.visibility = View.VISIBLE
        } else {
            mBinding.pepperView.visibility = View.GONE
        }
        // Threshold mode shows the row only when the item is not sold out and limit lies in
        // 0..threshold inclusive. For example, with threshold 5, a limit of 3 shows "3" plus the
        // unit, while 8 or -1 hide it. The other mode shows the row for any limit >= 0.
        if(isLowCountShowLimit){
            if (!currentItem.bean.isSoldOut && currentItem.bean.limit in 0.0..getLowerLimitCount) {
                mBinding.tvLimitContent.text="余量"
                mBinding.tvLimit.text =
                    FormatUtil.formatNumber(currentItem.bean.limit) + currentItem.bean.bean.unitName
                mBinding.groupLimit.visibility = View.VISIBLE
            } else {
                mBinding.groupLimit.visibility = View.GONE
            }
        }else{
            if (!currentItem.bean.isSoldOut && currentItem.bean.limit>=0) {
                mBinding.tvLimit.text =
                    FormatUtil.formatNumber(currentItem.bean.limit) + currentItem.bean.bean.unitName
                mBinding.groupLimit.visibility = View.VISIBLE
            } else {
                mBinding.groupLimit.visibility = View.GONE
            }
        }

        // zxjType 1, 2 and 3 each pick their own badge drawable. Any other value hides the badge.
        when (currentItem.bean.bean.zxjType) {
            1 -> {
                mBinding.ivRecommend.visibility = View.VISIBLE
                mBinding.ivRecommend.setImageResource(R.drawable.ic_menu_best)
            }
            2 -> {
                mBinding.ivRecommend.visibility = View.VISIBLE
                mBinding.ivRecommend.setImageResource(R.drawable.ic_menu_new)
            }
            3 -> {
                mBinding.ivRecommend.visibility = View.VISIBLE
                mBinding.ivRecommend.setImageResource(R.drawable.ic_menu_recommend)
            }
            else -> mBinding.ivRecommend.visibility = View.GONE
        }

        // priceType 3 wins over timeFlg, so a promotion badge replaces the timed-price badge.
        if (3 == currentItem.bean.itemPrice.priceType) {
            mBinding.ivTime.visibility = View.VISIBLE
            mBinding.ivTime.setImageResource(R.drawable.dark_promote)
        } else if (currentItem.bean.itemPrice.timeFlg) {
            mBinding.ivTime.visibility = View.VISIBLE
            mBinding.ivTime.setImageResource(R.drawable.ic_menu_time_price)
        } else {
            mBinding.ivTime.visibility = View.GONE
        }

        mBinding.groupSoldOut.visibility = if (currentItem.bean.isSoldOut) View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE keeps the half button's space in the layout. A click adds
        // half a unit through addItem with isHalf true.
        if (isEnableHalf(currentItem.bean)) {
            mBinding.ivHalf.visibility = View.VISIBLE
            mBinding.ivHalf.setOnClickListener({
                addItem(1, currentItem, true)
            })
        } else {
            mBinding.ivHalf.visibility = View.INVISIBLE
        }

        // An empty intro hides both the text and its expand toggle.
        if(TextUtils.isEmpty(currentItem.bean.bean.intro)){
            mBinding.tvInfo.visibility=View.GONE
            mBinding.imgDetail.visibility=View.GONE
        }else{
            mBinding.tvInfo.visibility=View.VISIBLE
            mBinding.imgDetail.visibility=View.VISIBLE
            mBinding.tvInfo.text = currentItem.bean.bean.intro
        }

        // The group is hidden only when isNotShowOperate is set and isPackage is 0. Any other
        // isPackage value keeps it visible.
        mBinding.groupNum.visibility=if(isNotShowOperate){
            if(currentItem.bean.bean.isPackage==0){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
        }else{
            View.VISIBLE
        }
        // Plus always adds one full unit. Both callbacks pass position 1.
        mBinding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
            override fun onPlus(view: View) {
                addItem(1, currentItem, false)
            }

            override fun onMinus(view: View) {
                minusItem(1, currentItem)
            }
        })
        mBinding.ivEdit.setOnClickListener({
            editItem(currentItem)
        })
        setOrderNumber()
    }

    /**
     * Chooses what the number group shows in place of a count. With count 0.0, items with sizes
     * get setContentChange(true, 0.0). Items whose minAddQty is above 1, such as 3.0, get
     * setContentChange(false, 3.0). Everything else, including any non-zero count, hides the
     * content.
     */
    private fun updateOrderContent() {
        val viewBean = currentItem.bean
        if (viewBean.count == 0.0) {
            if (viewBean.isHasSize) {
                mBinding.groupNum.setContentChange(true, 0.0)
            } else {
                if (viewBean.bean.minAddQty > 1.0) {
                    mBinding.groupNum.setContentChange(false, viewBean.bean.minAddQty)
                } else {
                    mBinding.groupNum.setContentGone()
                }
            }
        } else {
            mBinding.groupNum.setContentGone()
        }
    }

    /**
     * Takes the item's total from the model by item id. The number and the minus button appear
     * only when it is above 0, and 2.5 is shown as FormatUtil formats it. The edit icon follows
     * the model's isEditable for the same id.
     */
    private fun setOrderNumber() {
        val itemId = currentItem.bean.bean.id
        val count = mModel.getCountTotal(itemId)
        mBinding.groupNum.setNumVisible(count > 0)
        mBinding.groupNum.setMinusVisible(count > 0)
        mBinding.groupNum.setNum(FormatUtil.formatNumber(count))
        mBinding.ivEdit.visibility = if (mModel.isEditable(itemId)) View.VISIBLE else View.GONE
        updateOrderContent()
    }

    /**
     * All four conditions must hold: operations are shown, the config allows halves, the item has
     * enableHalf == 1, and it is not a package.
     */
    private fun isEnableHalf(viewBean: ItemViewBean): Boolean {
        return !isNotShowOperate && isSupportHalf && viewBean.bean.enableHalf == 1 && viewBean.bean.isPackage != 1
    }

    /**
     * When MemoryOrder reports more than 1 for this item id, the user picks an entry in the minus
     * dialog. Otherwise the model reduces the item and passes the returned data to
     * minusItemInOrder.
     */
    private fun minusItem(position: Int, bean: GalleryItem) {
        val itemViewBean = bean.bean
        val itemId = itemViewBean.bean.id
        if (MemoryOrder.getInstance().getItemOrderItemCount(itemId) > 1) {
            showMinusDialog(itemId, itemViewBean)
        } else {
            val itemData = mModel.minusNormalItem(itemViewBean)
            mModel.minusItemInOrder(position, itemViewBean, itemData)
        }
    }

    /**
     * The checks run in order and the first match returns. The bean is handed to the model before
     * any check. Sold-out and a limit of exactly 0.0 show a message, and packages open
     * showSetMeal. Promoted items without selections and with at most one self bean are added
     * directly, one unit or 0.5, until count reaches the self-order limit. For example, with limit
     * 2 and count 2 the error text is shown. Items that need choices open showItemSize.
     */
    private fun addItem(position: Int, bean: GalleryItem, isHalf: Boolean) {
        val viewBean = bean.bean
        mModel.setItemViewBean(viewBean)
        if (viewBean.isSoldOut) {
            showMessage(viewBean.name + "已售完")
            return
        }
        if (viewBean.limit == 0.0) {
            showMessage(viewBean.name + "限量0")
            return
        }
        if (1 == viewBean.bean.isPackage) {
            showSetMeal(viewBean)
            return
        }
        if(viewBean.promoteId != 0L){
            if(!viewBean.isHasSelection && viewBean.selfBeanList.size <= 1){
                // A null error text becomes an empty string so showMessage always receives a
                // string.
                var selfOrderErrorText = mModel.getSelfErrorText(viewBean)
                if (selfOrderErrorText == null) {
                    selfOrderErrorText = ""
                }
                val selfOrderLimitCount = mModel.getSelfOrderLimitCount(viewBean)
                if (viewBean.count < selfOrderLimitCount) {
                    // Only a positive result from addNormalItem is placed in the order, with an
                    // auxiliary count of 0.0.
                    var itemData = mModel.addNormalItem(viewBean,if(!isHalf)1.0 else 0.5)
                    if (itemData > 0) {
                        addItemToOrder(viewBean,itemData,0.0)
                    }
                } else {
                    showMessage(selfOrderErrorText)
                }
            }else{
                showItemSize(position, viewBean, isHalf)
            }
        }else{
            if (viewBean.isHasSelection) {
                showItemSize(position, viewBean, isHalf)
            } else {
                var itemData = mModel.addNormalItem(viewBean,if(!isHalf)1.0 else 0.5)
                if (itemData > 0) {
                    addItemToOrder(viewBean,itemData,0.0)
                }
            }
        }
    }

    /**
     * Clears any earlier methods, size and count on the bean so the choice dialog starts fresh.
     * The start number comes from the model and depends on isHalf.
     */
    private fun showItemSize(position: Int, item: ItemViewBean, isHalf: Boolean) {
        item.selectedMethodList = null
        item.sizeBean = null
        item.count = 0.0
        //判断是否关联多吃
        val hasMoreEatConfig = item.isRelatedMoreEat
        val contract = ItemDarkDialog()
            .contract()
            .setItemId(item.bean.id)
            .setPriceFlg(mModel.priceFlg)
            .sizeTag(true)
            .methodTag()
            .sideTag(item.isRelatedMoreEat)
            .serveTag(true)
            .sideTag(hasMoreEatConfig)
            .setServeWayId(item.bean.serveWayId)
            .changeCountTag(isSupportAssist && item.bean.auxiliaryUnitName != null)
            .setHasShopMenuMethod(item.isHasShopMenuMethod)
            .setShowCommonMethod(item.isHasShopMenuMethod)
            .setShowTempMethod(true)
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setPromoteId(item.promoteId)
            .setSelfSizeOrderList(item.selfBeanList)
            .setSelfOrderErrorText(mModel.getSelfErrorText(item))
            .setSelfLimitNumber(mModel.getSelfOrderLimitCount(item))
            .setItemViewBean(item)
            .setBillData(mModel.billData)
            .setStartNumber(mModel.getAddStartNumber(item, isHalf))
            .setOnConfirmListener(object : ItemDarkDialog.OnConfirmListener {
                // Validates through the model first, then splits side dishes when any were picked.
                // The item is added only when confirmResult is true, using the confirmed number
                // and the auxiliary quantity.
                override fun onConfirm(data: ConfirmData) {
                    mModel.checkConfirmData(item, data)
                    if (!ListUtil.isEmpty(data.sideDishList)) {
                        mModel.splitMoreEatBean(item, data)
                    }
                    if (data.confirmResult) {
                        addItemToOrder(item, data.number, data.assistUnitBean.assistUnitQty)
                    }
                }
            })
        contract.show(childFragmentManager, "ItemDarkDialog")
    }


    /**
     * 获取单品的promoteId
     */
    private fun getItemPromoteId(item: MemoryOrderItem): Long {
        // Type 1 entries take the promoteId from dealBean when it is present, otherwise their own.
        // Other types take it from itemViewBean, or 0 when that is null.
        var itemId=0L
        if(item.type== 1){
            itemId=if(item.dealBean==null) item.promoteId else item.dealBean.promoteId
        }else{
            itemId=if(item.itemViewBean!=null) item.itemViewBean.promoteId else 0
        }
        return itemId
    }

    /**
     * 获取单品真实的自定义列表
     */
    private fun getItemSelfList(item: MemoryOrderItem):List<SelfFreeDetailBean>?{
        // Type 1 entries always give null. Other types give itemViewBean's self list, or null when
        // there is no view bean.
        var selfList:List<SelfFreeDetailBean>?=null
        if(item.type== 1){
            selfList=null
        }else{
            selfList=if(item.itemViewBean!=null) item.itemViewBean.selfBeanList else null
        }
        return selfList
    }



    /**
     * Does nothing unless the model finds a cart entry for this item. Size id -1 means no size was
     * chosen. The serve way falls back to the item's default when the entry has none.
     */
    private fun editItem(bean: GalleryItem) {
        val itemBean = bean.bean.bean
        val item = mModel.findOnlyShopCartItem(itemBean)
        if (item != null) {
            val sizeBeanId = if (item.sizeBean != null) item.sizeBean.id else -1L
            //记录上次所选服务类型的id
            val serveWayId = item.itemBean.serveWayId
            val oldServeWayId = if (item.serveWay != null) item.serveWay!!.id else serveWayId
            val contract = ItemDarkDialog()
                .contract()
                .setItemId(item.itemBean.id)
                .setItemViewBean(bean.bean)
                .setSizeId(sizeBeanId)
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(oldServeWayId)
                .changeCountTag(isSupportAssist && item.assistUnitBean.assistUnitName != null)
                .setPriceFlg(mModel.priceFlg)
                .setAssistUnitBean(item.assistUnitBean)
                .setPromoteId(getItemPromoteId(item))
                .setSelfSizeOrderList(getItemSelfList(item))
                .setSelfOrderErrorText(mModel.getSelfErrorText(item.itemViewBean))
                .setSelfLimitNumber(mModel.getSelfOrderLimitCount(item.itemViewBean))
                .setShowTempMethod(item.type != 1)
                .setStartNumber(item.count)
            // Type 1 entries offer only the gift options, and only with gift authority. Other
            // entries get the method options, a price change if they are authorised and not
            // gifted, and gift options under the same authority check.
            if (1 == item.type) {
                if (mModel.hasGiftAuth()) {
                    contract.giftTag()
                    contract.setGiftReasonId(item.giftReasonId)
                    contract.setGiftCount(item.giftCount)
                }
            } else {
                contract.methodTag()
                    .setShowCommonMethod(true)
                    .setMethodGroup(SettingPreference.isApplyMethodGroup())
                    .setPubMethodList(item.pubMethodList)
                    .setSpecialMethodList(item.methodList)
                    .setTempMethodBean(item.tempMethodBean)
                if (mModel.hasChangePriceAuth() && item.giftReasonId == 0L) {
                    //没有授权或是赠送单品 不允许改价
                    contract.changePriceTag()
                        .setChangePrice(item.changedPrice)
                }
                if (mModel.hasGiftAuth()) {
                    contract.giftTag()
                    contract.setGiftReasonId(item.giftReasonId)
                    contract.setGiftCount(item.giftCount)
                }
            }
            contract.setOnConfirmListener(object : ItemDarkDialog.OnConfirmListener {
                // The check and the split always run. Price, methods and the shown counts are
                // refreshed only when confirmResult is true.
                override fun onConfirm(data: ConfirmData) {
                    mModel.checkConfirmData(item, data)
                    mModel.splitNormalItemOrPkg(item, data)
                    if (data.confirmResult) {
                        mModel.updatePrice(item)
                        mModel.refreshItemMethod(item)
                        setOrderNumber()
                    }
                }
            })
            contract.show(childFragmentManager, "ItemDarkDialog")
        }
    }


    private fun addItemToOrder(viewBean: ItemViewBean, count: Double, assistCount: Double) {
        mModel.addToOrder(viewBean, count, assistCount)
    }

    /**
     * Lists the order entries for this item id in MinusItemDialog, wrapped in a
     * CommonDialogFragment with no confirm button. The bridge applies each change.
     */
    private fun showMinusDialog(itemId: Long, item: ItemViewBean) {
        val dialogItems = mModel.collectMinusItems(itemId)
        val contentFragment = MinusItemDialog()
        contentFragment.setMinusBridge(buildMinusBridge(dialogItems, item))

        val dialog = CommonDialogFragment()
        dialog.setTitle("请选择要修改的菜品")
        dialog.setContentFragment(contentFragment)
        dialog.setShowConfirm(false)
        dialog.setWidth(resources.getDimensionPixelSize(R.dimen.dlg_minus_width))
        dialog.show(childFragmentManager, "MinusItemDialog")
    }


    /**
     * FeastActivity opens only when the protocol check passes and pkgType is 1, and it receives
     * the id under "pkg_id". Otherwise DealActivity gets it under "key_item_id". Both return to
     * onActivityResult with their own request code.
     */
    private fun showSetMeal(item: ItemViewBean) {
        if (ProtocalVersion.isBeyond23() && 1 == item.bean.pkgType) {
            val intent=Intent()
            intent.setClass(context!!, FeastActivity::class.java)
            intent.putExtra("pkg_id", item.bean.id)
            intent.putExtra("point_data", point)
            intent.putExtra("is_support_assist", isSupportAssist)
            startActivityForResult(intent, REQUEST_DEAL_FEAST)
        } else {
            val intent=Intent()
            intent.setClass(context!!, DealActivity::class.java)
            intent.putExtra("key_item_id", item.bean.id)
            intent.putExtra("point_data", point)
            intent.putExtra("is_support_assist", isSupportAssist)
            startActivityForResult(intent, REQUEST_DEAL)
        }
    }


    /**
     * Each hooker callback changes the order through the model, keeps viewBean.count in step and
     * redraws the counts. In onMinusItem the drop is worked out before doMinusItem runs: an entry
     * of 3 reduced to a target of 1 lowers the bean count by 2. A removal subtracts the entry's
     * whole count and skips refreshMinusItem.
     */
    private fun buildMinusBridge(minusItems: List<MinusItem<*>>, viewBean: ItemViewBean): MinusBridge {
        return MinusBridge.Builder()
            .setItems(minusItems)
            .setHooker(object : MinusHooker<OrderSideItem> {

                override fun getAddableCount(item: MinusItem<OrderSideItem>): Double {
                    return mModel.checkAddNumber(item.item)
                }

                override fun getReduceToCount(item: MinusItem<OrderSideItem>): Double {
                    return mModel.checkMinusNumber(item.item)
                }

                override fun onPlusItem(item: MinusItem<OrderSideItem>, count: Double) {
                    doPlusItem(item.item, count)
                    viewBean.count = viewBean.count + count
                    mModel.refreshMinusItem(item)
                    setOrderNumber()
                }

                override fun onMinusItem(item: MinusItem<OrderSideItem>, targetNumber: Double) {
                    viewBean.count = viewBean.count - (item.item.count - targetNumber)
                    doMinusItem(item.item, targetNumber)
                    mModel.refreshMinusItem(item)
                    setOrderNumber()
                }

                override fun onRemoveItem(item: MinusItem<OrderSideItem>) {
                    viewBean.count = viewBean.count - item.item.count
                    doRemoveItem(item.item)
                    setOrderNumber()
                }

            })
            .build()
    }

    private fun doPlusItem(item: OrderSideItem, count: Double) {
        mModel.plusItem(item, count)
    }

    private fun doMinusItem(item: OrderSideItem, targetNumber: Double) {
        mModel.minusItem(item, targetNumber)
    }

    private fun doRemoveItem(item: OrderSideItem) {
        mModel.removeItem(item)
    }

    /**
     * DetailHooker callbacks answer through the model, keyed by the item id.
     */
    override fun getCount(bean: ItemViewBean): Double {
        return mModel.getCountTotal(bean.bean.id)
    }

    override fun isEditable(bean: ItemViewBean): Boolean {
        return mModel.isEditable(bean.bean.id)
    }

    /**
     * Only RESULT_OK from either package activity triggers a count redraw. Other results leave the
     * view unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == REQUEST_DEAL || requestCode == REQUEST_DEAL_FEAST) && resultCode == Activity.RESULT_OK) {
            setOrderNumber()
        }
    }

    //关闭dialog
    fun setOnCloseListener(listener: OnCloseListener) {
        this.listener=listener
    }

    /**
     * Releases every JZ player, but only when the last refresh showed a video.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(isVideoPlay){
            JzvdStd.releaseAllVideos()
        }
    }

    /**
     * Always true for this dialog.
     */
    override fun isSupportVideoIcon(): Boolean {
        return true
    }
}
