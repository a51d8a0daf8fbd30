/*
 * Fills one dark-themed menu cell from an ItemViewBean: the name, prices, image, remaining stock,
 * spice level, badges, sold-out overlay and quantity control. Flags, listeners, itemList and the
 * item size come from the PageItemsAdapter base class. The full bind sets every view and then
 * calls updateOrderContent. The payload bind hands partial updates to bindItem and then reruns
 * updateOrderContent, so the order hint also stays current on partial refreshes. Each ItemHolder
 * fixes its content size when it is created.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.bean.AppGlide
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.widget.NumGroup
import com.dalvalio.view.dragonmenu.DragonMenuAdapter

open class PageItemsDarkAdapter : PageItemsAdapter<PageItemsDarkAdapter.ItemHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(holder: ItemHolder, position: Int, data: ItemViewBean) {
        // 菜品全名称
        when {
            // A non-empty English name wins. Otherwise showName is used, and bean.name only when
            // showName is also empty; for example englishName "" and showName "" show bean.name.
            TextUtils.isEmpty(data.bean.englishName) -> {
                if (TextUtils.isEmpty(data.showName)) {
                    holder.tvName.text = data.bean.name
                } else {
                    holder.tvName.text = data.showName
                }
            }
            else -> holder.tvName.text = data.bean.englishName
        }
        // Every branch sets both the selected state and the visibility, so a recycled holder never
        // keeps the Chinese line from an earlier item.
        if (data.isShowChineseName) {
            holder.tvName.isSelected = true
            holder.tvChineseName.visibility = View.VISIBLE
            holder.tvChineseName.text = data.bean.name
        } else {
            holder.tvName.isSelected = false
            holder.tvChineseName.visibility = View.GONE
        }
        // The adapter does not toggle isShowChineseName here; the listener gets the bean and
        // position and decides.
        holder.tvName.setOnClickListener { onNameSelectedListener.onChineseNameShow(data, position) }
        // 菜品价格
        holder.tvPrice.text = String.format("%s/%s", data.priceText, data.bean.unitName)
        // memPriceText only decides whether the member row is visible; the text shown comes from
        // memPriceTextNoExtra.
        val memPriceStr = data.memPriceText
        // 会员价
        if (memPriceStr.isNotEmpty()) {
            holder.tvMemberPrice.visibility = View.VISIBLE
            holder.imgVip.visibility = View.VISIBLE
            holder.tvMemberPrice.text = String.format("%s/%s", data.memPriceTextNoExtra, data.bean.unitName)
        } else {
            holder.tvMemberPrice.visibility = View.GONE
            holder.imgVip.visibility = View.GONE
        }
        // 原价显示
        if (data.promoteId != 0L && data.itemPrice.originPrice != null) {
            // The struck-through original price appears only for a promotion (promoteId not 0)
            // that also has an originPrice.
            holder.tvOriginPrice.visibility = View.VISIBLE
            holder.tvOriginPrice.text = FormatUtil.formatSymbolPriceWithoutSpace(data.itemPrice.originPrice!!.toDouble())
            holder.tvOriginPrice.paintFlags = holder.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.tvOriginPrice.visibility = View.GONE
        }
        // 商品图片
        val glide = AppGlide.with(holder.ivImage.context)
                .load(data.imageUrl)
        // A signature is added only when a key exists, so the Glide cache key follows that key.
        data.fileSignatureKey?.let {
            glide.signature(it)
        }
        glide.placeholder(R.drawable.dark_item_def)
                .error(R.drawable.dark_item_def)
                .into(holder.ivImage)

        // 商品余量显示
        if (this.isLowCountShowLimit) {
            // In low-count mode the stock is shown only when it lies between 0 and
            // getLowerLimitCount inclusive. With a threshold of 5, limit 3 shows "余量 3", while 8
            // or -1 hides it.
            if (!data.isSoldOut && !disableLimit && data.limit >= 0 && data.limit <= this.getLowerLimitCount) {
                holder.tvLimitContent.text = "余量"
                holder.tvLimit.text = FormatUtil.formatNumber(data.limit) + data.bean.unitName
                holder.groupLimit.visibility = View.VISIBLE
            } else {
                holder.groupLimit.visibility = View.GONE
            }
        } else {
            // Without low-count mode any non-negative limit is shown, and tvLimitContent is left
            // as it was.
            if (!data.isSoldOut && !disableLimit && data.limit >= 0) {
                holder.tvLimit.text = FormatUtil.formatNumber(data.limit) + data.bean.unitName
                holder.groupLimit.visibility = View.VISIBLE
            } else {
                holder.groupLimit.visibility = View.GONE
            }
        }

        // 允许超卖,则不显示余量
        if (isAllowSell) {
            // Allowing overselling hides the stock whatever the branches above set.
            holder.groupLimit.visibility = View.GONE
        }
        // 数量
        updateCount(holder, data)
        // 辣度显示
        if (data.bean.pungencyDegree > 0) {
            // Zero or negative pungency both give level 0.
            holder.pepperView.setPepperLevel(data.bean.pungencyDegree)
        } else {
            holder.pepperView.setPepperLevel(0)
        }
        // ClickUtil.isSingleClick drops rapid repeat taps before they reach the listener.
        holder.ivImage.setOnClickListener { v: View? ->
            if (ClickUtil.isSingleClick()) {
                onItemListener.onClickImage(v, data)
            }
        }
        // A rejected long click returns false, so the event is not consumed.
        holder.ivImage.setOnLongClickListener { v: View? ->
            if (ClickUtil.isSingleClick()) {
                onItemListener.onLongClickImage(v, data)
            } else {
                false
            }
        }
        // 编辑按钮
        holder.ivEdit.visibility = if (detailHooker.isEditable(data)) View.VISIBLE else View.GONE
        holder.ivEdit.setOnClickListener { if (ClickUtil.isSingleClick()) onItemListener.onEdit(it, data) }
        // 加减按钮
        holder.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
            override fun onPlus(v: View) {
                // The item is read from itemList at tap time, not from the captured data, and then
                // cast to ItemViewBean.
                onItemListener.onClickAdd(v, itemList[position] as ItemViewBean, false)
            }

            // Minus passes no half flag, unlike the two add paths.
            override fun onMinus(v: View) {
                onItemListener.onClickMinus(v, itemList[position] as ItemViewBean)
            }
        })

        //半份按钮
        if (!isNotShowOperate && !data.isSoldOut && isSupportHalf && data.bean.enableHalf == 1 && data.bean.isPackage != 1) {
            // The half-portion button needs operations shown, the item not sold out, half support
            // on, enableHalf 1 and the item not a package.
            holder.ivHalf.visibility = View.VISIBLE
            holder.ivHalf.setOnClickListener {
                if (ClickUtil.isSingleClick()) onItemListener.onClickAdd(it, itemList[position] as ItemViewBean, true)
            }
        } else {
            holder.ivHalf.visibility = View.GONE
        }

        // 推荐标识
        when (data.bean.zxjType) {
            // zxjType 1, 2 and 3 each pick a badge drawable; any other value hides the badge.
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

        // 促销标识
        when {
            // priceType 3 is checked before timeFlg, so a timed price never shows when priceType
            // is 3.
            data.itemPrice.priceType == 3 -> {
                holder.ivTime.visibility = View.VISIBLE
                holder.ivTime.setImageResource(R.drawable.dark_promote)
            }
            data.itemPrice.timeFlg -> {
                holder.ivTime.visibility = View.VISIBLE
                holder.ivTime.setImageResource(R.drawable.ic_menu_time_price)
            }
            else -> {
                holder.ivTime.visibility = View.GONE
            }
        }
        // 售完显示
        holder.groupSoldOut.visibility = if (disableSoldOut || isAllowSell || !data.isSoldOut) View.GONE else View.VISIBLE
        // 售完状态下不显示数字加减
        holder.groupNum.visibility = if (disableSoldOut || isAllowSell || !data.isSoldOut) View.VISIBLE else View.INVISIBLE
        // This overrides the line above: with operations hidden and isPackage 0 the control is
        // INVISIBLE and keeps its space. Otherwise it keeps the sold-out result.
        holder.groupNum.visibility = if (isNotShowOperate && data.bean.isPackage == 0) {
            View.INVISIBLE
        } else {
            holder.groupNum.visibility
        }

        holder.ivPlayable.visibility = if (detailHooker.isSupportVideoIcon() && data.isPlayable) View.VISIBLE else View.GONE

        // This runs last so the order hint is set after groupNum's visibility is decided.
        updateOrderContent(holder, data)
    }

    /**
     * 更新点单状态
     * @param holder
     * @param data
     */
    private fun updateOrderContent(holder: ItemHolder, data: ItemViewBean) {
        //修改点单或批量餐桌，不支持点单
        if (isArrangeOrder) {
            // In arrange-order mode the content is always cleared, whatever the count.
            holder.groupNum.setContentGone()
        } else {
            // The hint is considered only when the count is exactly 0.0. A multi-size item calls
            // setContentChange(true, 0.0). An item with minAddQty 2 calls setContentChange(false,
            // 2.0).
            if (data.count == 0.0) {
                if (data.isHasSize) {//多规格（需要选择规格点单）
                    holder.groupNum.setContentChange(true, 0.0)
                } else if (data.bean.minAddQty > 1) {//大于1点单(固定份量点单)
                    holder.groupNum.setContentChange(false, data.bean.minAddQty)
                } else {
                    holder.groupNum.setContentGone()
                }
            } else {
                holder.groupNum.setContentGone()
            }
        }
    }

    override fun onBindEmptyHolder(holder: DragonMenuAdapter.EmptyHolder, position: Int) {
        // Empty cells are painted black to match the dark theme.
        holder.groupEmpty.setBackgroundColor(context.resources.getColor(R.color.black))
    }

    override fun onBindItemHolder(holder: ItemHolder, position: Int, data: ItemViewBean, payloads: MutableList<Any>) {
        // bindItem in the base class applies the payload changes, and the order hint is recomputed
        // after it.
        bindItem(holder, position, data, payloads)
        updateOrderContent(holder, data)
    }

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Inflating with parent and attachToRoot false lets the layout params resolve against the
        // RecyclerView without adding the view.
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_empty_dark, parent, false), itemWidth, itemHeight)
    }

    open class ItemHolder(itemView: View, width: Int, height: Int) : BaseItemHolder(itemView) {

        init {
            // clContent comes from BaseItemHolder. Each cell is forced to the adapter's itemWidth
            // and itemHeight at creation, so a later size change does not resize holders that
            // already exist.
            val layoutParams = clContent.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            clContent.layoutParams = layoutParams
        }
    }
}
