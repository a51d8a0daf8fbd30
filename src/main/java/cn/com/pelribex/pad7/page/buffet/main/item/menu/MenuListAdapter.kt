/*
 * Binds each MenuItem to a menu-row view: name, prices, badges, remaining-quantity label, a
 * plus/minus counter and half and edit buttons. Settings are read once when the adapter is built,
 * so a change in preferences only takes effect in a new adapter. Both setDetailHooker and
 * setOnMenuDetailHooker must be called before any row binds. DetailHooker supplies editability and
 * the current count, and MenuDetailHooker receives add, half-add, minus and edit clicks. Hidden
 * rows show the price without its unit and get no counter, half or edit controls.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterMenuItemImgListComItemBinding
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.widget.NumGroup

class MenuListAdapter : BaseBindingAdapterKt<AdapterMenuItemImgListComItemBinding, MenuItem>() {

    private val isHideClear = SettingPreference.isHideClear()
    /**
     * Half portions are supported when isShowHalf equals 0, not 1.
     */
    private val isSupportHalf = SettingPreference.getQueryConfig().isShowHalf == 0
    /**
     * The low-stock mode needs both the setting and ProtocalVersion.isBeyond42(). Otherwise any
     * non-negative limit is shown.
     */
    private val isLowCountShowLimit =
        SettingPreference.isCountLowerShowLimitState() && ProtocalVersion.isBeyond42()
    private val getLowerLimitCount =
        if (TextUtils.isEmpty(SettingPreference.getLowerLimitCount())) 0.0 else SettingPreference.getLowerLimitCount()
            .toDouble()
    private val isUseDark = SettingPreference.isUseDarkModel()
    private var isNotShowOperate = SettingPreference.isNotShowAddSub()

    /**
     * Lateinit: binding a row before setDetailHooker throws UninitializedPropertyAccessException.
     */
    private lateinit var detailHooker: DetailHooker
    /**
     * Also lateinit. Set it through setOnMenuDetailHooker before rows bind, because the click
     * lambdas and the half button use it.
     */
    private lateinit var detailListener: MenuDetailHooker

    override fun onCreateBind(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterMenuItemImgListComItemBinding {
        // Passing false for attachToParent leaves attaching the view to the list.
        return AdapterMenuItemImgListComItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: AdapterMenuItemImgListComItemBinding,
        position: Int,
        bean: MenuItem
    ) {
        binding.tvName.text = bean.name
        if (TextUtils.isEmpty(bean.nameEng)) {
            binding.tvNameEng.visibility = View.GONE
        } else {
            binding.tvNameEng.visibility = View.VISIBLE
            binding.tvNameEng.text = bean.nameEng
        }
        binding.tvPrice.text = getDisplayPrice(bean)

        // The member price appears only when there is no promotion (promoteId 0), so it never sits
        // beside a struck-through price.
        if (!TextUtils.isEmpty(bean.memberPrice) && bean.itemViewBean.promoteId == 0L) {
            binding.tvMemberPrice.visibility = View.VISIBLE
            binding.tvMemberPrice.text = bean.memberPrice
        } else {
            binding.tvMemberPrice.visibility = View.GONE
        }

        // A promoted item shows its original price struck through. The !! requires originPrice to
        // be non-null whenever promoteId is non-zero.
        if (bean.itemViewBean.promoteId != 0L) {
            binding.tvOriginPrice.visibility = View.VISIBLE
            binding.tvOriginPrice.text =
                FormatUtil.formatSymbolPriceWithoutSpace(bean.itemViewBean.itemPrice.originPrice!!.toDouble())
            // OR-ing adds the strike-through flag and keeps the paint flags already set.
            binding.tvOriginPrice.paintFlags =
                binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvOriginPrice.visibility = View.GONE
        }

        var itemViewBean = bean.itemViewBean
        if (isNotShow(bean)) {
            // 该菜品所属的菜单下架 或 沽清情况下菜品被隐藏
            binding.groupNum.visibility = View.GONE
            binding.ivHalf.visibility = View.GONE
            binding.ivEdit.visibility = View.GONE
        }else{
            // The click lambda captures the position and bean from bind time.
            binding.ivEdit.visibility = if (detailHooker.isEditable(itemViewBean)) View.VISIBLE else View.GONE
            binding.ivEdit.setOnClickListener { v->
                detailListener.detailOnEditItem(v,position,bean)
            }

            if (itemViewBean.bean.pungencyDegree > 0) {
                binding.pepperView.setPepperLevel(itemViewBean.bean.pungencyDegree)
                binding.pepperView.visibility = View.VISIBLE
            } else {
                binding.pepperView.visibility = View.GONE
            }

            binding.groupSoldOut.visibility = if (itemViewBean.isSoldOut) View.VISIBLE else View.GONE
            // This must run after the member-price block above, because it reads tvMemberPrice's
            // visibility.
            darkChangePicObserver(binding,bean)

            if (isLowCountShowLimit) {
                // The range is inclusive. With a lower limit of 5.0, a limit of 3 shows "余量" plus
                // "3" and the unit, a limit of 7 hides the group, and a negative limit such as -1
                // also hides it.
                if (itemViewBean.limit in 0.0..getLowerLimitCount) {
                    binding.tvLimitContent.text = "余量"
                    binding.tvLimit.text =
                        FormatUtil.formatNumber(itemViewBean.limit) + itemViewBean.bean.unitName
                    binding.groupLimit.visibility = View.VISIBLE
                } else {
                    binding.groupLimit.visibility = View.GONE
                }
            } else {
                // Without low-stock mode, every limit of 0 or more is shown, including 0.
                if (itemViewBean.limit >= 0) {
                    binding.tvLimit.text =
                        FormatUtil.formatNumber(itemViewBean.limit) + itemViewBean.bean.unitName
                    binding.groupLimit.visibility = View.VISIBLE
                } else {
                    binding.groupLimit.visibility = View.GONE
                }
            }

            // zxjType values 1, 2 and 3 each choose a badge drawable. Any other value hides the
            // badge.
            when (itemViewBean.bean.zxjType) {
                1 -> {
                    binding.ivRecommend.visibility = View.VISIBLE
                    binding.ivRecommend.setImageResource(R.drawable.ic_menu_best)
                }
                2 -> {
                    binding.ivRecommend.visibility = View.VISIBLE
                    binding.ivRecommend.setImageResource(R.drawable.ic_menu_new)
                }
                3 -> {
                    binding.ivRecommend.visibility = View.VISIBLE
                    binding.ivRecommend.setImageResource(R.drawable.ic_menu_recommend)
                }
                else -> binding.ivRecommend.visibility = View.GONE
            }

            // priceType 3 takes precedence. timeFlg is checked only for other price types.
            if (bean.itemViewBean.itemPrice.priceType == 3) {
                binding.ivTime.visibility = View.VISIBLE
                binding.ivTime.setImageResource(if(isUseDark) R.drawable.dark_promote else R.drawable.ic_menu_promote)
            }else{
                if (bean.itemViewBean.itemPrice.timeFlg) {
                    binding.ivTime.visibility = View.VISIBLE
                    binding.ivTime.setImageResource(R.drawable.ic_menu_time_price)
                }else{
                    binding.ivTime.visibility = View.GONE
                }
            }

            // isContainFeature reads the visibilities set just above, so this must stay after the
            // limit, recommend and time blocks.
            binding.clFeature.visibility = if (isContainFeature(binding)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A sold-out item in dark mode hides the half button. When half is not enabled the
            // button is INVISIBLE, so it keeps its layout space.
            if (isEnableHalf(itemViewBean)) {
                binding.ivHalf.visibility = if (isUseDark && itemViewBean.isSoldOut){
                    View.GONE
                }else View.VISIBLE
                // The half click looks the item up in list at click time and passes half = true.
                binding.ivHalf.setOnClickListener { v ->
                    detailListener.detailOnAddItem(v, position, list!![position], true)
                }
            } else {
                binding.ivHalf.visibility = View.INVISIBLE
            }

            binding.groupNum.visibility = if(!isUseDark || !itemViewBean.isSoldOut) View.VISIBLE else View.GONE

            if (!isUseDark || !itemViewBean.isSoldOut) {
                binding.groupNum.visibility = if (isNotShowOperate && itemViewBean.bean.isPackage == 0) View.INVISIBLE else View.VISIBLE
            }
            // The count from DetailHooker is written back into the bean, so itemViewBean.count
            // matches what the row displays.
            val count = detailHooker.getCount(itemViewBean)
            itemViewBean.count = count
            // A count of 0 hides the number and the minus button, leaving only the plus button.
            binding.groupNum.isNumVisible = count > 0
            binding.groupNum.isMinusVisible = count > 0
            binding.groupNum.setNum(FormatUtil.formatNumber(count))
            binding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
                override fun onPlus(view: View) {
                    // The lookup uses the position captured at bind time. It reads list!! rather
                    // than the bound bean.
                    detailListener.detailOnAddItem(view, position, list!![position], false)
                }

                override fun onMinus(view: View) {
                    detailListener.detailOnMinusItem(view, position, list!![position])
                }
            })

        }

    }

    /**
     * Swaps the counter and half drawables for the dark theme. When the member price is visible in
     * dark mode, it adds the VIP icon and replaces the tagged text with memberPriceNoTag.
     */
    private fun darkChangePicObserver(binding: AdapterMenuItemImgListComItemBinding,bean: MenuItem) {
        binding.groupNum.setUseDarkImage(isUseDark)
        binding.ivHalf.setImageResource(if(isUseDark) R.drawable.dark_half else R.drawable.ic_half_b)
        if(binding.tvMemberPrice.visibility == View.VISIBLE && isUseDark){
            binding.imgVip.visibility = View.VISIBLE
            binding.tvMemberPrice.text = bean.memberPriceNoTag
        }else{
            binding.imgVip.visibility = View.GONE
        }
    }

    /**
     * For example, a price of "¥12" with unitName "kg" gives "¥12/kg". Hidden rows show only
     * "¥12".
     */
    private fun getDisplayPrice(item: MenuItem): String {
        return if (isNotShow(item)) {
            item.price
        } else {
            item.price + "/" + item.itemViewBean.bean.unitName
        }
    }

    /**
     * Returns true if any of the limit, time or recommend indicators is visible. The feature
     * container is shown only in that case.
     */
    private fun isContainFeature(binding: AdapterMenuItemImgListComItemBinding): Boolean {
        return binding.groupLimit.visibility == View.VISIBLE || binding.ivTime.visibility == View.VISIBLE || binding.ivRecommend.visibility == View.VISIBLE
    }

    private fun isNotShow(item: MenuItem): Boolean {
        // Elvis binds tighter than &&, so a null itemViewBean counts as not sold out. The item is
        // hidden when isShow is false, or when it is sold out and hide-clear is on.
        return !item.isShow || (isHideClear && item.itemViewBean?.isSoldOut ?: false)
    }

    private fun isEnableHalf(viewBean: ItemViewBean): Boolean {
        // All four conditions must hold: operate controls shown, half supported by settings,
        // enableHalf equal to 1 and isPackage not equal to 1.
        return !isNotShowOperate && isSupportHalf && viewBean.bean.enableHalf == 1 && viewBean.bean.isPackage != 1
    }

    fun setOnMenuDetailHooker(detailListener: MenuDetailHooker){
        this.detailListener = detailListener
    }

    /**
     * These callbacks receive the clicked view, the position captured at bind time and the item.
     * detailOnAddItem's half flag separates the half button from the plus button.
     */
    interface MenuDetailHooker{
        fun detailOnAddItem(v: View?, position: Int, item: MenuItem,half : Boolean)
        fun detailOnMinusItem(v: View?, position: Int, item: MenuItem)
        fun detailOnEditItem(v: View?, position: Int, item: MenuItem)
    }

    /**
     * Must be called before the first bind, because onBindItem calls isEditable and getCount on
     * this hooker for every visible row.
     */
    fun setDetailHooker(detailHooker: DetailHooker){
        this.detailHooker = detailHooker
    }
}
