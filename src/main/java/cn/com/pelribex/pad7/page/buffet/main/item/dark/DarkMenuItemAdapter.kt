/*
 * Binds dark-themed menu items to list rows: onCreateView picks a row layout from the view type,
 * and onBindBase either redraws only the edit button and quantity counter or runs a full bind of
 * name, prices, image, badges, limit, video and counter. A full bind calls updateCount before the
 * blur, inline-list, order-content and video steps, so the count read from detailHooker is stored
 * on the item before updateOrderContent checks it. The isPartRefresh flag selects the short path
 * for one bind only, because updateCount clears it.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.bean.AppGlide
import cn.com.pelribex.pad7.page.buffet.main.item.menu.ItemAdapter
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuItem
import cn.com.pelribex.pad7.utils.CornerTransformationUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.widget.NumGroup
import com.bumptech.glide.request.RequestOptions

class DarkMenuItemAdapter : ItemAdapter() {

    /**
     * Creates a holder for viewType 1 to 10 with its own layout; any other type falls back to
     * adapter_normal_item_eight. It reads list[position], so the list must already hold an entry
     * at that position.
     */
    override fun onCreateView(viewGroup: ViewGroup?, position: Int, viewType: Int): BaseHolder {
        this.context = viewGroup!!.context
        val id: Int
        when (viewType) {
            1 -> id = R.layout.adapter_dark_menu_item_area_ver1
            2 -> id = R.layout.adapter_dark_menu_item_area_left_right
            3 -> id = R.layout.adapter_normal_item_six
            4 -> id = R.layout.adapter_dark_menu_item_area_crop
            5 -> id = R.layout.adapter_dark_menu_item_area_ver4_square
            6 -> id = R.layout.adapter_dark_menu_item_img_list_com
            7 -> id = R.layout.adapter_dark_menu_item_img_list_img_com
            8 -> id = R.layout.adapter_dark_menu_item_area_long_info
            9 -> id = R.layout.adapter_dark_menu_item_area_short_info
            10 -> id = R.layout.adapter_video_item_one_dark
            else -> id = R.layout.adapter_normal_item_eight
        }
        val holder =
                BaseHolder(
                        LayoutInflater.from(viewGroup.context).inflate(id, viewGroup, false))

        // Image orientation is read from the item at creation time and applied again on every
        // bind.
        holder.ivImage.setBaseOnHeight(list[position].isImageBaseOnHeight)
        holder.ivImage.setVertical(list[position].isImageVertical)
        //修改约束
        if (isAllowMoveDown) {
            // Constraint changes are applied once here, when the holder is made, and only while
            // isAllowMoveDown is set.
            updateConstraint(holder, position, viewType)
        }
        return holder
    }

    /**
     * Starts the row video only for items marked for the play scene whose bean is playable; the
     * player must already have been set up by updateBase.
     */
    override fun playVideo(holder: BaseHolder, item: MenuItem) {
        if (item.isNeedToPlayScene && item.itemViewBean.isPlayable) {

            holder.videoLeft.startVideo()
            holder.videoLeft.setVideoCompleted {
                // Only the count is refreshed, so the completed video is not set up and played
                // again.
                notifyVideoItemChange(item.itemViewBean)
            }
        }
    }

    /**
     * Orientation is reapplied first because holders are reused for other positions. A set
     * isPartRefresh sends this bind to updateCount alone, which resets the flag, so the next bind
     * runs the full updateBase.
     */
    override fun onBindBase(holder: BaseHolder, position: Int) {
        val item = list[position] as MenuItem
        holder.ivImage.setBaseOnHeight(list[position].isImageBaseOnHeight)
        holder.ivImage.setVertical(list[position].isImageVertical)
        if (isPartRefresh) {
            updateCount(holder, item, position)
        } else {
            updateBase(holder, item, position)
        }
    }

    /**
     * Refreshes only the edit button and quantity counter. Listeners are set again on each call,
     * so a reused row does not keep the handlers of its previous item.
     */
    private fun updateCount(holder: BaseHolder, data: MenuItem, position: Int) {
        isPartRefresh = false
        val itemViewBean = data.itemViewBean
        holder.ivEdit.visibility = if (detailHooker.isEditable(itemViewBean)) View.VISIBLE else View.GONE
        holder.ivEdit.setOnClickListener { v -> onClickEdit(v, position, data) }
        // && binds tighter than ||: the counter is hidden, keeping its space, for a sold-out item
        // or for a non-package item while isNotShowOperate is set; e.g. a package item that is not
        // sold out still shows it even with isNotShowOperate set.
        holder.groupNum.visibility = if (isNotShowOperate && itemViewBean.getBean().isPackage == 0 || itemViewBean.isSoldOut) View.INVISIBLE else View.VISIBLE
        val count = detailHooker.getCount(itemViewBean)
        // Stored on the bean so updateOrderContent sees the current count later in a full bind.
        itemViewBean.count = count
        holder.groupNum.setNumVisible(count > 0)
        holder.groupNum.setMinusVisible(count > 0)
        holder.groupNum.setNum(FormatUtil.formatNumber(count))
        // The plus and minus handlers read list[position] at click time instead of the data
        // captured here.
        holder.groupNum.setOnNumListener(object : NumGroup.OnNumListener {

            override fun onPlus(view: View) {

                onAddItem(view, position, list[position] as MenuItem, false)
            }

            override fun onMinus(view: View) {

                onMinusItem(view, position, list[position] as MenuItem)
            }
        })
    }

    /**
     * Full bind of one row; views get a state in both branches of each check so values from the
     * holder's previous item do not stay visible.
     */
    private fun updateBase(holder: BaseHolder, data: MenuItem, position: Int) {

        //菜品名称
        val nameEng = data.nameEng
        // The English name is used when set and non-empty; otherwise the plain name is shown.
        if (nameEng == null || nameEng.isEmpty()) {
            holder.tvName.text = data.name
        } else {
            holder.tvName.text = data.nameEng
        }
        // Visibility depends on memPriceText, but the text uses memPriceTextNoExtra plus the unit,
        // e.g. "12" and "kg" give "12/kg".
        if (!TextUtils.isEmpty(data.itemViewBean.memPriceText)) {
            holder.tvMemberPrice.visibility = View.VISIBLE
            holder.imgVip.visibility = View.VISIBLE
            holder.tvMemberPrice.text = data.itemViewBean.memPriceTextNoExtra + "/" + data.itemViewBean.bean.unitName
        } else {
            holder.tvMemberPrice.visibility = View.GONE
            holder.imgVip.visibility = View.GONE
        }
        //菜品金额

        holder.tvPrice.text = getDisplayPrice(data)

        // When the Chinese name is shown, tvName is marked selected and tvChineseName gets the
        // bean name below it.
        if (data.itemViewBean.isShowChineseName) {
            //菜品名称
            holder.tvName.isSelected = true
            holder.tvChineseName.visibility = View.VISIBLE
            holder.tvChineseName.text = data.itemViewBean.bean.name
        } else {
            holder.tvName.isSelected = false
            holder.tvChineseName.visibility = View.GONE
        }

        // A name tap only reports the item and position to onNameSelectedListener; the row itself
        // does not change here.
        holder.tvName.setOnClickListener {
            onNameSelectedListener.onChineseNameShow(data.itemViewBean, position
            )
        }

        //原价
        if (data.itemViewBean.promoteId != 0L) {
            // A non-zero promoteId shows the original price struck through next to the displayed
            // price; originPrice must be non-null in that case.
            holder.tvOriginPrice.visibility = View.VISIBLE
            holder.tvOriginPrice.text = FormatUtil.formatSymbolPriceWithoutSpace(data.itemViewBean.itemPrice.originPrice!!)
            holder.tvOriginPrice.paintFlags = holder.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.tvOriginPrice.visibility = View.GONE
        }
        //商品信息集合
        val itemViewBean = data.itemViewBean
        // Items that can't be sold lose their controls and badges, and image listeners are cleared
        // so a recycled row cannot act on this item; the image falls back to the default drawable.
        if (isNotShow(data)) {
            //商品不支持销售
            holder.clNotSupport.visibility = View.VISIBLE
            holder.groupNum.visibility = View.GONE
            holder.ivHalf.visibility = View.GONE
            holder.ivEdit.visibility = View.GONE
            holder.ivImage.setOnClickListener(null)
            holder.ivImage.setOnLongClickListener(null)
            holder.groupSoldOut.visibility = View.GONE
            holder.groupLimit.visibility = View.GONE
            holder.pepperView.visibility = View.GONE
            holder.ivRecommend.visibility = View.GONE
            holder.ivTime.visibility = View.GONE
            holder.ivPlayable.visibility = View.INVISIBLE
            holder.ivImage.setImageResource(R.drawable.dark_item_def)
        } else {
            //商品支持销售
            holder.clNotSupport.visibility = View.GONE
            //商品图片
            val glideRequest = AppGlide
                    .with(holder.ivImage.context)
                    .load(itemViewBean.imageUrl)
            // A signature key, when present, becomes part of Glide's cache key, so a changed file
            // is loaded again instead of served from cache.
            if (itemViewBean.fileSignatureKey != null) {
                glideRequest.signature(itemViewBean.fileSignatureKey!!)
            }
            // The same default drawable is shown while loading and on failure, and the image is
            // drawn with rounded corners through CornerTransformationUtil.
            glideRequest.placeholder(R.drawable.dark_item_def)
                    .apply(RequestOptions.bitmapTransform(CornerTransformationUtil(context, 7f, false, false, false, false)))
                    .error(R.drawable.dark_item_def)
                    .into(holder.ivImage)


            // Image taps open the item only when it has no orderMenuList entries; otherwise the
            // tap does nothing.
            holder.ivImage.setOnClickListener { v -> if (ListUtil.isEmpty(data.orderMenuList)) {
                                                                  onClickImage(v, position, data)
                                                                             }
            }

            holder.ivImage.setOnLongClickListener { v ->
                onLongClickImage(v, position, data)
                // Returning true consumes the long press so no click follows it.
                true
            }
            // 辣度
            if (itemViewBean.getBean().getPungencyDegree() > 0) {
                holder.pepperView.setPepperLevel(itemViewBean.getBean().getPungencyDegree())
                holder.pepperView.visibility = View.VISIBLE
            } else {
                holder.pepperView.visibility = View.GONE
            }
            //限量
            if (isLowCountShowLimit) {
                //仅显示低于默认值的限量值
                if (!itemViewBean.isSoldOut && 0 <= itemViewBean.limit && itemViewBean.limit <= getLowerLimitCount) {
                    // Low-count mode shows "余" and the limit only when 0 <= limit <=
                    // getLowerLimitCount; e.g. with getLowerLimitCount 5, a limit of 3 shows and 8
                    // hides. A negative limit or a sold-out item hides the group in both modes.
                    holder.tvLimitContent.text = "余"
                    holder.tvLimit.text = FormatUtil.formatNumber(itemViewBean.limit) + itemViewBean.bean.unitName
                    holder.groupLimit.visibility = View.VISIBLE
                } else {
                    holder.groupLimit.visibility = View.GONE
                }
            } else {
                //不仅显示低于默认值的限量值
                if (!itemViewBean.isSoldOut && itemViewBean.limit >= 0) {
                    // In this mode any non-negative limit is shown, so a limit of 8 shows as well.
                    holder.tvLimit.text = FormatUtil.formatNumber(itemViewBean.limit) + itemViewBean.bean.unitName
                    holder.groupLimit.visibility = View.VISIBLE
                } else {
                    holder.groupLimit.visibility = View.GONE
                }
            }
            //菜品促销类型 1best 2new 3推荐
            when (data.itemViewBean.bean.zxjType) {
                // Any other zxjType hides the badge.
                1 -> {
                    holder.ivRecommend.visibility = View.VISIBLE
                    holder.ivRecommend.setImageResource(R.drawable.ic_menu_best)
                }
                2 -> {
                    holder.ivRecommend.visibility = View.VISIBLE
                    holder.ivRecommend.setImageResource(R.drawable.ic_menu_new)

                }
                3 -> {
                    holder.ivRecommend.visibility = View.VISIBLE
                    holder.ivRecommend.setImageResource(R.drawable.ic_menu_recommend)
                }
                else -> holder.ivRecommend.visibility = View.GONE
            }
            // priceType 3 takes priority over timeFlg, since both share ivTime; e.g. priceType 3
            // with timeFlg true shows the dark_promote icon.
            if (data.itemViewBean.itemPrice.priceType == 3) {
                holder.ivTime.visibility = View.VISIBLE
                holder.ivTime.setImageResource(R.drawable.dark_promote)
            } else {
                if (data.itemViewBean.itemPrice.timeFlg) {
                    holder.ivTime.visibility = View.VISIBLE
                    holder.ivTime.setImageResource(R.drawable.ic_menu_time_price)
                } else
                    holder.ivTime.visibility = View.GONE
            }
            //是否显示菜品视频小图标
            holder.ivPlayable.visibility = if (detailHooker.isSupportVideoIcon && itemViewBean.isPlayable && !data.isNeedToPlayScene) View.VISIBLE else View.INVISIBLE

            // Play-scene rows set up the player with the video URL passed through the
            // application's proxy, without looping, ready for playVideo at the end of this bind;
            // non-playable ones only load the thumbnail. The small video icon above is shown only
            // for rows outside the play scene.
            if (data.isNeedToPlayScene) {
                if (itemViewBean.isPlayable) {
                    val proxyUrl = PadApplication.getProxy(holder.videoLeft.context).getProxyUrl(itemViewBean.bean.videoUrl)
                    holder.videoLeft.setUp(proxyUrl, "")
                    holder.videoLeft.hideView()
                    holder.videoLeft.setLooper(false)
                } else {
                    AppGlide.with(holder.videoLeft.thumbImageView.context)
                            .load(itemViewBean.imageUrl)
                            .into(holder.videoLeft.thumbImageView)
                }
            }
            //售罄的情况下不显示加件按钮
            if (!itemViewBean.isSoldOut && isEnableHalf(itemViewBean)) {
                // The half button passes true as the last argument of onAddItem, unlike the
                // counter's plus; it is hidden with INVISIBLE so the row keeps its space.
                holder.ivHalf.visibility = View.VISIBLE
                holder.ivHalf.setOnClickListener { v -> onAddItem(v, position, list[position], true) }
            } else {
                holder.ivHalf.visibility = View.INVISIBLE
            }

            //售磬
            holder.groupSoldOut.visibility = if (itemViewBean.isSoldOut) View.VISIBLE else View.GONE

            //更新数量
            updateCount(holder, data, position)
            //拦截信息区域点击
            holder.clInfo.setOnClickListener{}
            // These steps run after updateCount so they work with the stored count; playVideo goes
            // last, after the player was set up above.
            blurViewShow(holder, data, position)
            inlineListShow(holder, data)
            updateOrderContent(holder,data.itemViewBean)
            playVideo(holder, data)
        }

    }

    /**
     * With a zero count: sized items get setContentChange(true, 0.0), items with minAddQty above 1
     * get it with that quantity, e.g. 3, and the rest hide the content; a non-zero count always
     * hides it.
     */
    private fun updateOrderContent(holder: BaseHolder, data: ItemViewBean) {
        if (data.count == 0.0){
            if (data.isHasSize) {
            holder.groupNum.setContentChange(true,0.0)
        }
            else if (data.bean.minAddQty > 1){
                holder.groupNum.setContentChange(false,data.bean.minAddQty)
            }
            else{
                holder.groupNum.setContentGone()
            }
        }
        else
            holder.groupNum.setContentGone()
    }

}
