/*
 * Runs a modal dish-ordering dialog for one menu item or one temporary item. It lets staff pick a
 * size, cooking methods and a quantity, and optionally an auxiliary quantity, serve way, price
 * change, gift and side dishes. A caller gets an ItemContract from contract(), chains setters that
 * fill ContractData, and calls show(). initView then passes contract.data to ItemDarkViewModel,
 * requests sizes and renders name, image and price. When size data arrives it decides which method
 * tabs exist; each tab is a child fragment in fl_method, switched by hide/show. OK validates
 * limits, gathers every choice into one ConfirmData and hands it to onConfirmListener.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.arch.lifecycle.Observer
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.base_kt.dlg.BindingDialogFragment
import cn.com.pelribex.pad7.databinding.DialogItemDarkBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.AppGlide
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.bean.ItemPrice
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse
import cn.com.pelribex.pad7.model.image.GlideOptions
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.feast.FeastOrderItem
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean
import cn.com.pelribex.pad7.view.widget.NumPopupDarkWindow
import java.util.ArrayList

/**
 * 嵌套的点菜菜品选择
 */
class ItemDarkDialog : BindingDialogFragment<DialogItemDarkBinding>(), DarkHolder {
    /**
     * View model created in initView; it holds itemBean, tempItem, editNumber and mFocusSizeId,
     * and every quantity change below is written back into it.
     */
    private lateinit var mModel: ItemDarkViewModel
    /**
     * Assigned only when sizeData delivers a non-empty list while size.show is true; the same
     * branch sets isContainSize, which guards every later read through getSelectedSize.
     */
    private lateinit var sizeAdapter: MethodAdapter<SizeRelations>
    /**
     * Nullable because the fee-conflict listeners of the common, group and shop tabs check it for
     * null before reading its special list, and the special tab is built only in one setTagShow
     * branch.
     */
    private var specialFragment: TagSpecialMethodFragment? = null
    /**
     * These four tab fragments are lateinit and are created only by their matching setXxxMethod
     * call inside setTagShow; touching one before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonFragment: TagCommonMethodFragment
    private lateinit var tempFragment: TagTempMethodFragment
    private lateinit var groupFragment: TagGroupMethodFragment
    private lateinit var shopFragment: TagShopMethodFragment

    /**
     * Starts as a fresh DialogFragment so the first showFragment call has something to hide; after
     * that it always points at the tab fragment made visible last.
     */
    private var ftCurrent: DialogFragment = DialogFragment()

    /**
     * Selected tab id, using the 0–4 codes listed above switchTag; initSearch also reads it to
     * route search text. Every setXxxMethod overwrites it, so the last tab built during setTagShow
     * becomes the first one shown.
     */
    private var tagState: Int = 0
    /**
     * Each isContain flag records that the matching tab fragment was built; onConfirm reads
     * selections only from fragments whose flag is true.
     */
    private var isContainTempMethod: Boolean = false
    private var isContainCommonMethod: Boolean = false
    private var isContainMethodGroup: Boolean = false
    private var isContainSpecialMethod: Boolean = false
    private var isContainShopMethod: Boolean = false
    /**
     * True only when a non-empty size list arrived and sizes are enabled; it decides whether a
     * size goes into ConfirmData.
     */
    private var isContainSize: Boolean = false

    /**
     * One instance reused across every OK press; a field written on an earlier attempt, such as
     * originPrice, keeps its value when a later attempt skips that branch.
     */
    private var mConfirmData = ConfirmData()

    /**
     * Must be set through contract() before the dialog is shown, because initView and most
     * handlers read contract.data directly.
     */
    lateinit var contract: ItemContract
    /**
     * Keypad popup for the main quantity, built in initOperatePop; popupAssistWindow is its twin
     * for the auxiliary quantity.
     */
    private lateinit var popupWindow: NumPopupDarkWindow
    private lateinit var popupAssistWindow: NumPopupDarkWindow
    /**
     * Value 1 means the keypad has just opened, so the first key press clears the old text before
     * typing; it then becomes 2 so later keys append.
     */
    private var popIndex = 0
    private var popAssistIndex = 0
    /**
     * The isNeed flags become true only after the matching sub-dialog reports a choice; onConfirm
     * then uses the stored choice instead of the contract default.
     */
    private var isNeedServeWay = false
    private var isNeedChangePrice = false
    private var isNeedGiftOrder = false
    private var isNeedSideDish = false
    /**
     * Stays -1.0 until the change-price sub-dialog reports a price; it is also passed back to that
     * dialog as the cached value.
     */
    private var changePrice: Double = -1.0
    private var serveWay: ServeWay? = null
    private var giftReasonId: Long = 0L
    private var giftCount: Int = 0
    /**
     * Lateinit; set only by the side-dish callback together with isNeedSideDish, which guards the
     * read in onConfirm.
     */
    private lateinit var sideList: List<SideDishViewBean>
    private lateinit var tempMethod: TempMethodBean

    override fun onResume() {
        super.onResume()
        // Fixes the dialog window to the dark_item_dialog width and height dimens on every resume,
        // because the window may otherwise size to its content.
        dialog.window.setLayout(
            activity!!.resources.getDimensionPixelOffset(R.dimen.dark_item_dialog_width),
            activity!!.resources.getDimensionPixelOffset(R.dimen.dark_item_dialog_height)
        )
    }

    override fun getBinding(inflater: LayoutInflater): DialogItemDarkBinding {
        return DialogItemDarkBinding.inflate(inflater)
    }

    /**
     * Order matters: the view model must receive the contract data before loadSize and
     * setBasicInfo read itemBean, tempItem and defSize from it. Observers are attached after
     * loadSize; a LiveData value already posted is still delivered on observe.
     */
    override fun initView(view: View) {
        mModel = generateViewModel(ItemDarkViewModel::class.java).also { attachViewModel(it) }

        mModel.setContractData(contract.data)

        loadSize()

        setBasicInfo()

        initObserver()
        initListener()
        initOperatePop()
        initAssistKeyboard()
        initSearch()
    }

    /**
     * Renders name, English name, image, quantity field, text sizes, auxiliary quantity row and
     * pepper level, then the price line.
     */
    private fun setBasicInfo() {
        val hideImage = contract.data.basic.hideImage
        val batchOperate = contract.data.method.isBatchOperate
        val itemBean = contract.data.basic.itemViewBean?.bean
        //无图模式或 打印单菜品 不显示
        if (hideImage || batchOperate) {
            // The image view is hidden for the no-image mode and for batch operation; the Glide
            // load below is skipped only by hideImage.
            mBinding.ivItem.visibility = View.GONE
        }
        //渲染菜品信息
        if (mModel.itemBean != null) {
            // A real item takes precedence over a temporary item; when both are null the name
            // keeps the layout's default text.
            mBinding.tvName.text = mModel.itemBean?.name
            // The English name view is made visible only when the name is non-empty; otherwise its
            // layout visibility is left unchanged.
            if (!TextUtils.isEmpty(mModel.itemBean?.englishName)) {
                mBinding.tvNameEng.text = mModel.itemBean?.englishName
                mBinding.tvNameEng.visibility = View.VISIBLE
            }
            if (!hideImage) {
                // The same default drawable serves as placeholder while loading and as fallback
                // when the load fails.
                AppGlide.with(context!!)
                    .load(GlideOptions.getSmallImagePath(mModel.itemBean, null))
                    .placeholder(R.drawable.ic_item_def)
                    .error(R.drawable.ic_item_def)
                    .into(mBinding.ivItem)
            }

        } else if (mModel.tempItem != null) {
            mBinding.tvName.text = mModel.tempItem!!.tempName
        }
        // hideNumber hides the whole quantity group; otherwise the field starts at contract
        // startNumber, formatted by FormatUtil.formatNumber.
        if (contract.data.basic.hideNumber) {
            mBinding.groupNum.visibility = View.GONE
        } else {
            setFormatNumber(contract.data.basic.startNumber)
            mBinding.tvNum.isEnabled = true
        }
        // Text-code mode switches OK, quantity label and quantity to larger pixel sizes from
        // dimens and bolds the main labels.
        if (contract.data.basic.textCodeMode) {
            mBinding.tvOk.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity!!.resources.getDimensionPixelOffset(R.dimen.text_code_34).toFloat()
            )
            mBinding.tvNumName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity!!.resources.getDimensionPixelOffset(R.dimen.text_code_34).toFloat()
            )
            mBinding.tvNum.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity!!.resources.getDimensionPixelOffset(R.dimen.text_code_28).toFloat()
            )

            mBinding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.tvPrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.tvNumName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.tvOk.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // INVISIBLE rather than GONE keeps the row's space in the layout; onConfirm validates the
        // auxiliary quantity only when this row is VISIBLE.
        mBinding.assistGroupNum.visibility =
                if (contract.data.changeCount.show) View.VISIBLE else View.INVISIBLE

        // Pepper level comes from the contract's itemViewBean bean, not mModel.itemBean; a degree
        // of 0 or less hides the pepper view.
        if (itemBean != null && itemBean.pungencyDegree > 0) {
            mBinding.pepperView.setPepperLevel(itemBean.pungencyDegree)
            mBinding.pepperView.visibility = View.VISIBLE
        } else {
            mBinding.pepperView.visibility = View.GONE
        }

        setPrice()

    }

    /**
     * Draws standard, struck-through original and member prices; it runs once from setBasicInfo
     * and again whenever priceData emits.
     */
    private fun setPrice() {
        if (contract.data.basic.hidePrice) {
            mBinding.tvPrice.visibility = View.GONE
            mBinding.tvPriceMem.visibility = View.GONE
            return
        }
        // The preference hides the price symbol, so its negation tells FormatUtil whether to
        // include the unit symbol.
        val isShowPriceUnit = !SettingPreference.isHidePriceSymbol()
        val itemBean = mModel.itemBean
        if (mModel.isNormalItem) {
            itemBean?.let {
                var price = it.stdPrice
                var unit = it.unitName
                var memberPrice = it.memberPrice
                val defSize = mModel.defSize
                // A default size overrides the item's price, unit and member price. Example: item
                // stdPrice 20 with unit "portion" and default size stdPrice 30 named "large" gives
                // formatPrice(30) + "/large".
                if (defSize != null) {
                    price = defSize.stdPrice
                    unit = defSize.sizeBean.name
                    memberPrice = defSize.memberPrice
                }
                mBinding.tvPrice.text =
                        (FormatUtil.formatPrice(price, isShowPriceUnit) + "/" + unit)

                // A non-zero promoteId marks a promoted item; the original price then shows with
                // the strike-through paint flag added to the existing flags.
                if (contract.data.basic.promoteId != 0L) {
                    mBinding.tvPriceOrigin.visibility = View.VISIBLE
                    mBinding.tvPriceOrigin.text = FormatUtil.formatSymbolPriceWithoutSpace(contract.data.basic.originPrice)
                    mBinding.tvPriceOrigin.paintFlags = mBinding.tvPriceOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    mBinding.tvPriceOrigin.visibility = View.GONE
                }

                // The member line is hidden when VIP prices are hidden or the member price is 0 or
                // less; otherwise it uses the same unit as the main price.
                if (contract.data.basic.hideVipPrice || memberPrice <= 0) {
                    mBinding.tvPriceMem.visibility = View.GONE
                } else {
                    mBinding.tvPriceMem.text =
                            ("会员 ${FormatUtil.formatPrice(memberPrice, isShowPriceUnit)}/$unit")

                    mBinding.tvPriceMem.visibility = View.VISIBLE
                }
            }
        } else if (mModel.isTempItem) {
            // Temporary items have no member price and show tempPrice over tempUnitName.
            mBinding.tvPriceMem.visibility = View.GONE
            mBinding.tvPrice.text =
                    (FormatUtil.formatPrice(mModel.tempItem!!.tempPrice, isShowPriceUnit) + "/" + mModel.tempItem!!.tempUnitName)
        }
        // Runs after both branches, so a promoted item never shows a member price, even when the
        // normal branch made it visible.
        if (contract.data.basic.promoteId != 0L) {
            mBinding.tvPriceMem.visibility = View.GONE
        }

    }


    private fun initObserver() {
        // Null emissions are ignored; every non-null emission ends in setTagShow, which builds the
        // method tabs, so tab setup waits for size data.
        mModel.sizeData.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // An empty size list or a disabled size tab hides the size area but still builds the
            // method tabs.
            if (it.size == 0 || !contract.data.size.show) {
                isContainSize = false
                onEmptySize()
                setTagShow()
                return@Observer
            }
            isContainSize = true
            sizeAdapter = DarkSizeAdapter(this@ItemDarkDialog).also {
                it.setOnItemSelectListener(object : MethodAdapter.OnItemSelectListener<SizeRelations> {
                    override fun onSelectItem(item: SizeRelations) {
                        onSetSize(item)
                    }

                    // Unselecting is ignored, so the focused size id stays at the last selected
                    // size.
                    override fun onUnSelectItem(item: SizeRelations) {
                    }
                })
            }
            sizeAdapter.setData(it)

            val itemBean = contract.data.basic.itemViewBean?.bean

            // The default size is looked up from the contract's itemViewBean bean, which is
            // asserted non-null here.
            val sizeBean = mModel.getDefaultSize(itemBean!!)
            // onSetSize runs before setTagShow, so the common and group fragments built there
            // receive this default size as focusSizeId; the size is also pre-selected in the
            // adapter.
            sizeBean?.let {
                onSetSize(sizeBean)
                val dataList = ArrayList<SizeRelations>()
                dataList.add(sizeBean)
                sizeAdapter.setSelectedList(dataList)
            }
            sizeAdapter.bindFlowLayout(mBinding.rvSize)
            setTagShow()
        })

        // Second half of the OK flow for a typed temp method: after addHistoryTempMethod stores
        // it, the view model emits its id, which is handed to the temp fragment before onConfirm
        // runs.
        mModel.historyTempMethodIdData.observe(this, Observer {
            if (it != null) {
                tempFragment.setTempMethodId(it)
                onConfirm()
            }
        })

        // Any price change from the view model, such as a new focused size, re-renders the whole
        // price block.
        mModel.priceData.observe(this, Observer {
            setPrice()
        })
    }

    private fun initListener() {
        // Closing uses dismissAllowingStateLoss, so it also works after the host has saved its
        // state.
        mBinding.imgClose.setOnClickListener { dismissAllowingStateLoss() }

        mBinding.tvSize.isSelected = true

        // Each tab header maps to the tab codes 0 special, 1 common, 2 temp, 3 group and 4 shop.
        mBinding.groupSpecialMethod.setOnClickListener { switchTag(0) }
        mBinding.groupCommonMethod.setOnClickListener { switchTag(1) }
        mBinding.groupTempMethod.setOnClickListener { switchTag(2) }
        mBinding.groupGroupMethod.setOnClickListener { switchTag(3) }
        mBinding.groupShopMethod.setOnClickListener { switchTag(4) }
        // Opens the quantity keypad under the quantity group and arms popIndex so the first key
        // press replaces the old number.
        mBinding.tvNum.setOnClickListener {
            popIndex = 1
            popupWindow.showOnAnchor(mBinding.groupNum, 1, 0)
        }
        mBinding.tvNumAssist.setOnClickListener {
            popAssistIndex = 1
            popupAssistWindow.showOnAnchor(mBinding.assistGroupNum, 1, 0)
        }
        mBinding.ivPlus.setOnClickListener { plusOperation() }
        mBinding.ivMinus.setOnClickListener { minusOperation() }
        mBinding.ivPlusAssit.setOnClickListener { plusAssistOperation() }
        mBinding.ivMinusAssist.setOnClickListener { minusAssistOperation() }
        // The auxiliary quantity starts from the contract's assistUnitBean, whose default is 0 or
        // 1 depending on the auxiliary-default-zero preference.
        mBinding.tvNumAssist.text = FormatUtil.formatNumber(
                contract.data.changeCount.assistUnitBean.assistUnitQty
        )

        // Every text change pushes the auxiliary quantity to the view model, and an empty field is
        // sent as "1"; the plus and minus handlers and the keypad all rely on this watcher.
        mBinding.tvNumAssist.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val giftAssistNumberStr = editable.toString()
                mModel.setGiftAssistNumber(if (giftAssistNumberStr.isEmpty()) "1" else giftAssistNumberStr)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })

        // Each extra action button is shown only when the caller enabled its tag through
        // ItemContract.
        mBinding.tvServeWay.visibility = if (contract.data.serve.show) View.VISIBLE else View.GONE
        mBinding.tvChange.visibility = if (contract.data.changePrice.show) View.VISIBLE else View.GONE
        mBinding.tvGift.visibility = if (contract.data.gift.show) View.VISIBLE else View.GONE
        mBinding.tvSide.visibility = if (contract.data.side.show) View.VISIBLE else View.GONE

        mBinding.tvServeWay.setOnClickListener { showServeWay() }
        mBinding.tvChange.setOnClickListener { showChangePrice() }
        mBinding.tvGift.setOnClickListener { showGift() }
        // The side-dish dialog opens only when ClickUtil.isSingleClick() returns true for this
        // click.
        mBinding.tvSide.setOnClickListener { if (ClickUtil.isSingleClick()) showSide() }

        // OK first passes through onTempMethodUsed, which may delay onConfirm until a new temp
        // method has been saved.
        mBinding.tvOk.setOnClickListener { onTempMethodUsed() }
    }

    /*
     * 0 特殊做法
     * 1 公共做法
     * 2 临时做法
     * 3 做法组
     * 4 菜品菜单中的做法
     */
    private fun switchTag(state: Int) {
        // Clearing the keyword fires onTextChanged with an empty string while tagState still holds
        // the old tab, so the previous tab's search filter is reset before switching.
        clearSearchKeyword()
        tagState = state
        tagMethodShow(state)
    }

    /**
     * If the temp tab holds a manually typed method, it is saved to history first and onConfirm
     * runs from the historyTempMethodIdData observer; otherwise it confirms immediately.
     */
    private fun onTempMethodUsed() {
        if (isContainTempMethod) {
            //手动添加的需要保存到下次临时做法列表
            val needAdd = tempFragment.isNeedToSendToHistory()
            if (needAdd) {
                mModel.addHistoryTempMethod(tempFragment.getFinalTempMethod())
            } else {
                onConfirm()
            }
        } else {
            onConfirm()
        }
    }

    /**
     * Reads the auxiliary quantity from its text field; empty text counts as 1, so "" gives 1.0
     * and "2.5" gives 2.5, and non-numeric text throws NumberFormatException.
     */
    private fun getAssistUnitQty(): Double {
        var giftAssistNumber = mBinding.tvNumAssist.text.toString()
        giftAssistNumber = if (giftAssistNumber.isEmpty()) "1" else giftAssistNumber
        return java.lang.Double.valueOf(giftAssistNumber)
    }

    private fun setFormatNumber(number: Double) {
        mBinding.tvNum.text = FormatUtil.formatNumber(number)
    }

    /**
     * Parses with Integer.parseInt, so decimal text such as "1.5" throws NumberFormatException;
     * empty text counts as 0, giving 1 after pressing plus.
     */
    private fun plusAssistOperation() {
        var giftAssistNumber = mBinding.tvNumAssist.text.toString()
        giftAssistNumber = if (giftAssistNumber.isEmpty()) "0" else giftAssistNumber
        val value = Integer.parseInt(giftAssistNumber)
        // Clearing first makes the watcher send "1" to the view model, and the next setText then
        // replaces it with the real value.
        mBinding.tvNumAssist.setText("")
        mBinding.tvNumAssist.setText((value + 1).toString())
    }

    /**
     * Empty counts as 0. Example results: 3 becomes 2, 2 becomes 1, 1 stays 1 because value - 1 ==
     * 0 shows "1", and 0 or below shows "0".
     */
    private fun minusAssistOperation() {
        var giftAssistNumber = mBinding.tvNumAssist.text.toString()
        giftAssistNumber = if (giftAssistNumber.isEmpty()) "0" else giftAssistNumber
        val value = Integer.parseInt(giftAssistNumber)
        mBinding.tvNumAssist.setText("")
        if (value <= 0) {
            mBinding.tvNumAssist.setText("0")
        } else if (value - 1 == 0) {
            mBinding.tvNumAssist.setText("1")
        } else {
            mBinding.tvNumAssist.setText((value - 1).toString())
        }
    }

    private fun plusOperation() {
        // With isControlNumber the caller's OnNumberListener decides the next step, so it must
        // have been set; otherwise the quantity simply rises by 1.
        val number: Double = if (mModel.isControlNumber) {
            contract.data.basic.onNumberListener!!.increase(
                mModel.editNumber
            )
        } else {
            mModel.editNumber + 1
        }
        // Promoted items are capped. With no focused size (-1) the cap is selfLimitNumber;
        // otherwise the view model computes a per-size cap from people count and bill items.
        // Example: cap 2 and quantity 2 means plus gives 3, shows the error and leaves the
        // quantity at 2.
        if (contract.data.basic.promoteId != 0L) {
            if (mModel.mFocusSizeId == -1L) {
                if (number > contract.data.basic.selfLimitNumber) {
                    showMessage(contract.data.basic.selfErrorText!!)
                    return
                }
            } else {
                if (number >
                    mModel.getSelfSizeOrderLimitCount(
                        contract.data.basic.itemViewBean,
                        mModel.mFocusSizeId,
                        contract.data.basic.billData!!.peopleQty.toInt(),
                        contract.data.basic.billData!!.itemList
                    )
                ) {
                    showMessage(
                        mModel.getSelfSizeErrorText(
                            contract.data.basic.itemViewBean,
                            mModel.mFocusSizeId,
                            contract.data.basic.billData!!.peopleQty.toInt(),
                            contract.data.basic.billData!!.itemList
                        )!!
                    )
                    return
                }
            }
        }
        mModel.editNumber = number
        setFormatNumber(number)
    }

    /**
     * Minus has no promotion check; without isControlNumber the lower bound comes from the view
     * model's limitDown.
     */
    private fun minusOperation() {
        val number: Double = if (mModel.isControlNumber) {
            contract.data.basic.onNumberListener!!.decrease(
                mModel.editNumber
            )
        } else {
            mModel.limitDown()
        }
        mModel.editNumber = number
        setFormatNumber(number)
    }

    /**
     * 确认
     */
    private fun onConfirm() {
        // The promotion caps are checked again here because keypad entry writes editNumber
        // directly, bypassing the check in plusOperation.
        if (contract.data.basic.promoteId != 0L) {
            if (mModel.mFocusSizeId == -1L) {
                if (mModel.editNumber > contract.data.basic.selfLimitNumber) {
                    showMessage(contract.data.basic.selfErrorText!!)
                    return
                }
            } else if (mModel.editNumber > mModel.getSelfSizeOrderLimitCount(
                    contract.data.basic.itemViewBean,
                    mModel.mFocusSizeId,
                    contract.data.basic.billData!!.peopleQty.toInt(),
                    contract.data.basic.billData!!.itemList
                )
            ) {
                showMessage(
                    mModel.getSelfSizeErrorText(
                        contract.data.basic.itemViewBean,
                        mModel.mFocusSizeId,
                        contract.data.basic.billData!!.peopleQty.toInt(),
                        contract.data.basic.billData!!.itemList
                    )!!
                )
                return
            }
            // originPrice is copied only for promoted items; otherwise any value left from an
            // earlier attempt stays in mConfirmData.
            mConfirmData.originPrice = contract.data.basic.originPrice
        }
        // Set-meal sub-items are validated against their group and the count already ordered in
        // that group; the view model reports failures itself and this method just stops.
        if (contract.data.basic.subBean != null) {//套餐
            val checkPass = mModel.checkSubIncreaseItem(
                contract.data.basic.subBean!!, contract.data.basic.subGroup!!,
                contract.data.basic.subGroupOrderCount, mModel.editNumber
            )
            if (!checkPass) {
                return
            }
        }
        if (!contract.data.basic.isAllowSell) {
            // When selling is not allowed, a feast sub-item with a limit other than -1 caps the
            // quantity. Example: limit 3 and quantity 4 shows the item name with its limit and
            // stops.
            if (contract.data.basic.feastSubBean != null && contract.data.basic.feastSubBean!!.itemBean != null && contract.data.basic.feastSubBean!!.itemBean.limitQuantity != -1.0) {

                val limitQuantity = contract.data.basic.feastSubBean!!.itemBean.limitQuantity

                if (limitQuantity < mModel.editNumber) {
                    showMessage(contract.data.basic.feastSubBean!!.name + "限量" + FormatUtil.formatNumber(contract.data.basic.feastSubBean!!.itemBean.limitQuantity))
                    return
                }
            }
        }
        //判断辅助数量是否合法
        if (mBinding.assistGroupNum.visibility == View.VISIBLE) {
            // A zero auxiliary quantity is accepted only when the auxiliary-default-zero
            // preference is on.
            if (getAssistUnitQty() == 0.0 && !SettingPreference.isAuxiliaryDefaultZero()) {
                showMessage("辅助数量不可为0")
                return
            }
        }

        // The group tab can veto confirmation, for example when a required method choice is
        // missing; the check is skipped when no group tab exists.
        if (!checkGroupMethodSelected()) {
            return
        }
        if (isContainSize) {
            mConfirmData.size = getSelectedSize()
        }
        if (isContainSpecialMethod) {
            mConfirmData.specialMethodList = specialFragment!!.getSpecialList()
        }
        if (isContainCommonMethod) {
            // The special list is read just above, so common choices are filtered against it; the
            // shop and group assignments below replace pubMethodList when their tabs exist.
            mConfirmData.pubMethodList = mModel.filterRepeatPubMethods(
                mConfirmData.specialMethodList, commonFragment.getSelectedPubList() as MutableList<MethodPublic>
            )
        }
        if (isContainShopMethod) {
            mConfirmData.pubMethodList = shopFragment.getSelectedPubList()
        }
        if (isContainMethodGroup) {
            mConfirmData.pubMethodList =  groupFragment.getSelectedPubList()
        }

        // This must come after the special and public lists are filled, because the conflict check
        // compares the temp method and its fee flag against them; a non-empty message cancels
        // confirmation.
        if (isContainTempMethod) {
            val selectedTempMethod = tempFragment.getFinalTempMethod().customMethod
            //判断是否费用做法
            val feeTempMethod = tempFragment.getFinalTempMethod().isNeedFee
            //判断临时做法和菜品做法是否有冲突
            val errorTips = mModel.isTempMethodAndOtherMethodConflict(
                selectedTempMethod, feeTempMethod, tempFragment.getSelectTempMethod(),
                mConfirmData.specialMethodList,
                mConfirmData.pubMethodList
            )
            if (!TextUtils.isEmpty(errorTips)) {
                showMessage(errorTips)
                return
            }
            //临时做法
            mConfirmData.tempMethodBean = tempFragment.getFinalTempMethod()
            mConfirmData.tempMethodList = tempFragment.getFinalTempMethodList()
        }
        mConfirmData.number = mModel.editNumber
        // The auxiliary unit id and name come from the real item, and the quantity comes from the
        // text field through getAssistUnitQty.
        if (contract.data.changeCount.show) {
            mConfirmData.isShowTag = true
            mConfirmData.assistUnitBean = AssistUnitBean(
                mModel.itemBean!!.auxiliaryUnitId.toLong(), getAssistUnitQty(),
                mModel.itemBean!!.auxiliaryUnitName
            )
        }

        if (isNeedServeWay) {
            mConfirmData.selectedServeWay = serveWay
        } else {
            // Without a choice in the sub-dialog, the serve way is resolved from the contract's
            // serveWayId through the view model.
            mConfirmData.selectedServeWay =
                    mModel.getServeWay(contract.data.serve.serveWayId)
        }
        if (isNeedChangePrice) {
            mConfirmData.changePrice = changePrice
        } else if (contract.data.changePrice.changePrice != contract.data.basic.itemViewBean?.itemPrice?.presentPrice) {
            mConfirmData.changePrice = contract.data.changePrice.changePrice
        }

        if (isNeedGiftOrder) {
            mConfirmData.giftReasonId = giftReasonId
            mConfirmData.giftCount = giftCount.toDouble()
        } else {
            // Without a choice in the gift dialog, the gift count follows the ordered quantity and
            // the reason comes from the contract.
            mConfirmData.giftReasonId = contract.data.gift.giftReasonId
            mConfirmData.giftCount = mModel.editNumber
        }
        if (isNeedSideDish) {
            mConfirmData.sideDishList = sideList
            mConfirmData.tempMethodBean?.moreEatMethodBean = tempMethod
            // busiType is 3 when side dishes are chosen and 0 when the list is empty; the
            // side-dish method is attached only if a temp method bean already exists.
            mConfirmData.busiType = if (ListUtil.isEmpty(sideList)) 0 else 3
        }

        // The listener runs synchronously and sets confirmResult; on refusal the quantity field is
        // reset to mConfirmData.number, which the listener may have changed. With no listener,
        // nothing happens.
        contract.data.basic.onConfirmListener?.let {
            it.onConfirm(mConfirmData)
            if (mConfirmData.confirmResult) {
                dismissAllowingStateLoss()
            } else {
                mModel.editNumber = mConfirmData.number
                setFormatNumber(mConfirmData.number)
            }
        }

    }

    private fun checkGroupMethodSelected(): Boolean {
        return !isContainMethodGroup || groupFragment.checkSelection()
    }

    /**
     * Promotion id and per-size order list are passed first so the view model can use them while
     * it loads sizes for this item, price flag and groups.
     */
    private fun loadSize() {
        mModel.setPromoteId(contract.data.basic.promoteId)
        mModel.setSelfSizeOrderList(contract.data.basic.selfSizeOrderList)
        mModel.loadSizes(
            contract.data.basic.itemId,
            contract.data.basic.priceFlg,
            contract.data.basic.groupIdList
        )
    }

    private fun getSelectedSize(): SizeRelations {
        // Casts the adapter's current selection; it is reached only when sizes exist, where a
        // default size may already have been selected.
        return sizeAdapter.selectedItem as SizeRelations
    }


    /**
     * Updates tab header selection and underline visibility, shows the chosen fragment, and hides
     * the search bar only for the temp tab, which has no search route in initSearch.
     */
    private fun tagMethodShow(tagInt: Int) {
        when (tagInt) {
            0 -> {
                mBinding.tvSpecialMethod.isSelected = true
                mBinding.viewSpecialMethod.visibility = View.VISIBLE
                mBinding.tvCommonMethod.isSelected = false
                mBinding.viewCommonMethod.visibility = View.GONE
                mBinding.tvTempMethod.isSelected = false
                mBinding.viewTempMethod.visibility = View.GONE

                mBinding.clSearch.visibility =  View.VISIBLE
                showFragment(specialFragment!!)
            }
            1 -> {
                mBinding.tvSpecialMethod.isSelected = false
                mBinding.viewSpecialMethod.visibility = View.GONE
                mBinding.tvCommonMethod.isSelected = true
                mBinding.viewCommonMethod.visibility = View.VISIBLE
                mBinding.tvShopMethod.isSelected = false
                mBinding.viewShopMethod.visibility = View.GONE
                mBinding.tvTempMethod.isSelected = false
                mBinding.viewTempMethod.visibility = View.GONE

                mBinding.clSearch.visibility =  View.VISIBLE
                showFragment(commonFragment)
            }
            2 -> {
                mBinding.tvSpecialMethod.isSelected = false
                mBinding.viewSpecialMethod.visibility = View.GONE
                mBinding.tvCommonMethod.isSelected = false
                mBinding.viewCommonMethod.visibility = View.GONE
                mBinding.tvTempMethod.isSelected = true
                mBinding.viewTempMethod.visibility = View.VISIBLE
                mBinding.tvGroupMethod.isSelected = false
                mBinding.viewGroupMethod.visibility = View.GONE

                mBinding.tvGroupMethod.isSelected = false
                mBinding.viewGroupMethod.visibility = View.GONE
                mBinding.tvShopMethod.isSelected = false
                mBinding.viewShopMethod.visibility = View.GONE

                mBinding.clSearch.visibility =  View.GONE
                showFragment(tempFragment)
            }
            3 -> {
                mBinding.tvGroupMethod.isSelected = true
                mBinding.viewGroupMethod.visibility = View.VISIBLE
                mBinding.tvTempMethod.isSelected = false
                mBinding.viewTempMethod.visibility = View.GONE

                mBinding.clSearch.visibility =  View.VISIBLE
                showFragment(groupFragment)
            }
            4 -> {
                mBinding.tvShopMethod.isSelected = true
                mBinding.viewShopMethod.visibility = View.VISIBLE
                mBinding.tvCommonMethod.isSelected = false
                mBinding.viewCommonMethod.visibility = View.GONE
                mBinding.tvTempMethod.isSelected = false
                mBinding.viewTempMethod.visibility = View.GONE

                mBinding.clSearch.visibility =  View.VISIBLE
                showFragment(shopFragment)
            }
            else -> {
            }
        }
    }

    /**
     * Builds the method tabs once sizes are known. Each setter also sets tagState, so the last one
     * built is shown first. Example: shop menu enabled and present builds common then shop, giving
     * tab 4. The special tab is built only when the shop menu is disabled and the item has no
     * method group.
     */
    private fun setTagShow() {
        //临时做法
        if (contract.data.method.showTempMethod) {
            setTempMethod()
        }
        //做法菜单
        if (mModel.isEnableShopMenuFlag) {
            if (contract.data.method.isHasShopMenuMethod) {
                setCommonMethod()
                setShopMenuMethod()
            } else {
                if (contract.data.method.isMethodGroup) {
                    //是方法组
                    setCommonMethod()
                    setGroupMethod()
                } else {
                    setCommonMethod()
                }
            }
        } else {
            // With the shop menu disabled, the shop tab is always hidden and either the group tab
            // or the common and special tabs are used.
            mBinding.groupShopMethod.visibility = View.GONE
            if (contract.data.method.isMethodGroup) {
                //方法组
                setGroupMethod()
            } else {
                //公共做法
                mBinding.groupGroupMethod.visibility = View.GONE
                if (contract.data.method.showCommonMethod) {
                    setCommonMethod()
                }else{
                    mBinding.groupCommonMethod.visibility = View.GONE
                }
                //特殊做法
                if (mModel.hasSpecialMethods(contract.data.basic.itemId)) {
                    setSpecialMethod()
                }else {
                    mBinding.groupSpecialMethod.visibility = View.GONE
                }

            }
        }
        // Shows the tab chosen by the last setter, or keeps the initial 0 when no tab was built.
        tagMethodShow(tagState)
    }

    /**
     * Adds the fragment to the method container, tagged with its class name; the commit is
     * asynchronous.
     */
    private fun addFragment(fragment: DialogFragment) {
        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.fl_method, fragment, fragment.javaClass.name).commit()
    }

    /**
     * 切换fragment显示
     *
     * @param fragment 显示对象
     */
    private fun showFragment(fragment: DialogFragment) {
        // Hides the previous tab and shows the new one in one transaction, then records the new
        // one as current.
        val ft = childFragmentManager.beginTransaction()
        ft.hide(ftCurrent).show(fragment).commit()
        ftCurrent = fragment
    }

    /**
     * 隐藏fragment
     *
     * @param fragment 隐藏对象
     */
    private fun hideFragment(fragment: DialogFragment) {
        val ft = childFragmentManager.beginTransaction()
        ft.hide(fragment).commit()
    }

    /**
     * The shop tab checks fee conflicts against the special list and forwards filtered method ids
     * to commonFragment, which setTagShow always builds before this tab.
     */
    private fun setShopMenuMethod() {
        isContainShopMethod = true
        tagState = 4
        mBinding.groupShopMethod.visibility = View.VISIBLE
        shopFragment = TagShopMethodFragment()
        shopFragment.setOnFeeTypeConflictListener(object : TagShopMethodFragment.FeeTypeConflictListener {
            override fun isFeeConflict(method: MethodPublic): Boolean {
                if (   specialFragment != null
                    && !ListUtil.isEmpty(specialFragment?.getSpecialList())) {
                    return mModel.isFeeConflict(specialFragment!!.getSpecialList(), method)
                }
                return false
            }

            override fun getFilterMethodList(methodIdList: List<Long>) {
                commonFragment.onMethodChange(methodIdList)
            }
        })
        shopFragment.contactBasic = contract.data.basic
        shopFragment.contactMethod = contract.data.method
        addFragment(shopFragment)
        showFragment(shopFragment)
    }

    /**
     * 显示隐藏做法组
     */
    private fun setGroupMethod() {
        tagState = 3
        isContainMethodGroup = true
        mBinding.groupGroupMethod.visibility = View.VISIBLE
        groupFragment = TagGroupMethodFragment().also {
            it.setOnFeeTypeConflictListener(object :
                TagGroupMethodFragment.FeeTypeConflictListener {
                override fun isFeeConflict(method: MethodPublic): Boolean {
                    if (   specialFragment != null
                        && !ListUtil.isEmpty(specialFragment?.getSpecialList())) {
                        return mModel.isFeeConflict(specialFragment!!.getSpecialList(), method)
                    }
                    return false
                }
            })
        }
        groupFragment.contactBasic = contract.data.basic
        groupFragment.contactMethod = contract.data.method
        groupFragment.focusSizeId = mModel.mFocusSizeId
        groupFragment.holder = this
        addFragment(groupFragment)
        showFragment(groupFragment)
    }

    /**
     * 显示隐藏特殊做法
     */
    private fun setSpecialMethod() {
        isContainSpecialMethod = true
        tagState = 0
        mBinding.groupSpecialMethod.visibility = View.VISIBLE
        specialFragment = TagSpecialMethodFragment()
        specialFragment?.contactBasic = contract.data.basic
        specialFragment?.contactMethod = contract.data.method
        addFragment(specialFragment!!)
        showFragment(specialFragment!!)
    }


    /**
     * 显示隐藏公共做法
     */
    private fun setCommonMethod() {
        tagState = 1
        mBinding.groupCommonMethod.visibility = View.VISIBLE
        commonFragment = TagCommonMethodFragment()
        isContainCommonMethod = true
        commonFragment.contactBasic = contract.data.basic
        commonFragment.contactMethod = contract.data.method
        commonFragment.focusSizeId = mModel.mFocusSizeId
        commonFragment.setOnFeeTypeConflictListener(object :
            TagCommonMethodFragment.FeeTypeConflictListener {
            override fun isFeeConflict(method: MethodPublic): Boolean {
                if (   specialFragment != null
                    && !ListUtil.isEmpty(specialFragment?.getSpecialList())) {
                    return  mModel.isFeeConflict(specialFragment!!.getSpecialList(), method)
                }
                return false
            }
        })
        addFragment(commonFragment)
        showFragment(commonFragment)
    }

    /**
     * 显示隐藏临时做法
     */
    private fun setTempMethod() {
        tagState = 2
        mBinding.groupTempMethod.visibility = View.VISIBLE
        tempFragment = TagTempMethodFragment()
        isContainTempMethod = true
        tempFragment.contactBasic = contract.data.basic
        tempFragment.contactMethod = contract.data.method
        addFragment(tempFragment)
        hideFragment(tempFragment)
    }

    /**
     * On the quantity keypad, key code 12 deletes the last character and any other key appends its
     * text. Example: "2", open, press "5" gives "5" and editNumber 5.0; pressing 12 then gives "",
     * the parse fails silently and editNumber stays 5.0.
     */
    private fun initOperatePop() {
        popupWindow = NumPopupDarkWindow(activity)
        popupWindow.setBackgroundDrawable(BitmapDrawable() as Drawable?)
        popupWindow.setTagClickListener(object : NumPopupDarkWindow.TagClickListener {
            override fun onClickTag(tagInt: Int, tag: String) {
                if (popIndex == 1) {
                    mBinding.tvNum.setText("")
                    popIndex = 2
                }
                if (tagInt == 12) {
                    val timeText = mBinding.tvNum.text.toString()
                    mBinding.tvNum.setText(if (TextUtils.isEmpty(timeText)) "" else timeText.subSequence(
                        0,
                        timeText.length - 1
                    ))
                } else {
                    mBinding.tvNum.append(tag)
                }
                try {
                    val timeStr = mBinding.tvNum.text.toString()
                    mModel.editNumber = java.lang.Double.parseDouble(timeStr)
                } catch (e: Exception) {}

            }
        })
    }

    /**
     * On the auxiliary keypad, code 11 appends "1", 12 deletes the last character and other keys
     * append their text; the field's watcher also pushes each change, so the view model is updated
     * twice per key.
     */
    private fun initAssistKeyboard() {
        popupAssistWindow = NumPopupDarkWindow(activity)
        popupAssistWindow.setBackgroundDrawable(BitmapDrawable() as Drawable?)
        popupAssistWindow.setTagClickListener(object : NumPopupDarkWindow.TagClickListener {
            override fun onClickTag(tagInt: Int, tag: String) {
                if (popAssistIndex == 1) {
                    mBinding.tvNumAssist.setText("")
                    popAssistIndex = 2
                }

                when (tagInt) {
                    11 -> {
                        mBinding.tvNumAssist.append("1")
                    }
                    12 -> {
                        val timeText = mBinding.tvNumAssist.text.toString()
                        mBinding.tvNumAssist.setText(
                            if (TextUtils.isEmpty(timeText))
                                ""
                            else
                                timeText.subSequence(0, timeText.length - 1)
                        )
                    }
                    else -> mBinding.tvNumAssist.append(tag)
                }

                try {
                    val giftAssistNumberStr = mBinding.tvNumAssist.text.toString()
                    mModel.setGiftAssistNumber(if (giftAssistNumberStr.isEmpty()) "1" else giftAssistNumberStr)
                } catch (e: Exception) {}

            }
        })
    }


    /**
     * Search text is routed to the visible tab by tagState; tab 2 (temp) has no search.
     */
    private fun initSearch() {
        mBinding.imgClear.setOnClickListener { clearSearchKeyword() }
        mBinding.etKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when (tagState) {
                    1 -> commonFragment.searchMethod(s.toString())
                    0 -> specialFragment?.searchMethod(s.toString())
                    3 -> groupFragment.searchMethod(s.toString())
                    4 -> shopFragment.searchMethod(s.toString())
                    else -> {
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The clear icon is shown only while the keyword is non-empty.
                mBinding.imgClear.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    private fun clearSearchKeyword() {
        mBinding.etKey.setText("")
    }

    /**
     * Hides the size header, underline and scroll area together.
     */
    private fun onEmptySize() {
        mBinding.groupSize.visibility = View.GONE
        mBinding.viewSize.visibility = View.GONE
        mBinding.scSize.visibility = View.GONE
    }


    /**
     * Stores the new focused size id before notifying the view model, which may then post new
     * price data and trigger setPrice.
     */
    internal fun onSetSize(sizeBean: SizeRelations) {
        mModel.mFocusSizeId = sizeBean.sizeBean.id
        mModel.onFocusSizeChanged(sizeBean.sizeBean.id)
    }

    /**
     * Creates the builder bound to this dialog and keeps it, so initView can read the data the
     * caller chains onto it.
     */
    fun contract(): ItemContract {
        contract = ItemContract(this)
        return contract
    }

    /**
     * The previously chosen serve way id is passed back in so the sub-dialog can preselect it; the
     * new choice is stored and applied only in onConfirm.
     */
    private fun showServeWay() {
        val dialogFragment = DarkServeWayDialog()
        dialogFragment.contractServe = contract.data.serve
        dialogFragment.cacheServeWayId = if (serveWay == null) null else serveWay!!.id
        dialogFragment.setOnServeWaySelectedListener(object : DarkServeWayDialog.OnServeWaySelectedListener {
            override fun onServeWaySelectedListener(data: ServeWay) {
                isNeedServeWay = true
                serveWay = data
            }
        })
        BaseDialogContainer()
            .title("上菜方式")
            .centerTitle()
            .content(dialogFragment)
            .show(childFragmentManager, "DarkServeWayDialog")
    }

    /**
     * Gives the sub-dialog the basic data, the contract's change-price settings and the last
     * chosen price; the result is applied in onConfirm.
     */
    private fun showChangePrice() {
        val dialogFragment = DarkChangePriceDialog()
        dialogFragment.contractBasic = contract.data.basic
        dialogFragment.contractChangePrice = contract.data.changePrice
        dialogFragment.cacheChangePrice = changePrice
        dialogFragment.setOnChangePriceListener(object : DarkChangePriceDialog.OnChangePriceListener {
            override fun onChangePriceListener(price: Double) {
                isNeedChangePrice = true
                changePrice = price
            }
        })
        BaseDialogContainer()
            .title("变价")
            .centerTitle()
            .content(dialogFragment)
            .show(childFragmentManager, "DarkChangePriceDialog")
    }

    /**
     * The gift dialog gets the current quantity and item; its reason id and count replace the
     * contract defaults at confirm.
     */
    private fun showGift() {
        val dialogFragment = DarkGiftDialog()
        dialogFragment.contractGift = contract.data.gift
        dialogFragment.contractBasic = contract.data.basic
        dialogFragment.contractChangeCount = contract.data.changeCount
        dialogFragment.itemBean = mModel.itemBean
        dialogFragment.isTempOrder = mModel.isTempItem
        dialogFragment.editNumber = mModel.editNumber
        dialogFragment.setOnGiftSelectedListener(object : DarkGiftDialog.OnGiftSelectedListener {
            override fun onGiftSelectedListener(isGiftOrder: Boolean, id: Long, count: Int) {
                isNeedGiftOrder = true
                giftReasonId = id
                giftCount = count
            }
        })
        BaseDialogContainer()
            .title("赠菜")
            .centerTitle()
            .content(dialogFragment)
            .show(childFragmentManager, "DarkGiftDialog")
    }

    /**
     * The selected side dishes and their extra method are stored and turned into sideDishList,
     * busiType and moreEatMethodBean in onConfirm.
     */
    private fun showSide() {
        val dialogFragment = DarkSideDialog()
        dialogFragment.contractBasic = contract.data.basic
        dialogFragment.setOnSideSelectedListener(object : DarkSideDialog.OnSideSelectedListener {
            override fun onSideSelectedListener(list: List<SideDishViewBean>, method: TempMethodBean) {
                isNeedSideDish = true
                sideList = list
                tempMethod = method
            }
        })
        BaseDialogContainer()
            .title("配菜")
            .centerTitle()
            .content(dialogFragment)
            .show(childFragmentManager, "DarkSideDialog")
    }

    /**
     * Called through DarkHolder, mainly by the group tab; it removes the group tab, clears its
     * flag so onConfirm skips the group check, and switches to tab 1 when the shop menu is
     * enabled, else tab 2.
     */
    override fun notifyTagShow() {
        mBinding.groupGroupMethod.visibility = View.GONE
        isContainMethodGroup = false
        tagState = if (mModel.isEnableShopMenuFlag) {
            1
        } else {
            2
        }
        tagMethodShow(tagState)
    }

    /**
     * Fluent builder over ContractData; each setter writes one field and returns this, and show()
     * finally shows the bound dialog.
     */
    class ItemContract(var dialog: ItemDarkDialog) {
        var data: ContractData = ContractData()
        fun setItemId(itemId: Long): ItemContract {
            data.basic.itemId = itemId
            return this
        }
        fun setTempItem(tempItem: TempItem?): ItemContract {
            data.basic.tempItem = tempItem
            return this
        }
        fun setPriceFlg(priceFlg: Long): ItemContract {
            data.basic.priceFlg = priceFlg
            return this
        }
        fun setHideNumber(hide: Boolean): ItemContract {
            data.basic.hideNumber = hide
            return this
        }
        fun setHidePrice(hide: Boolean): ItemContract {
            data.basic.hidePrice = hide
            return this
        }
        fun setSetmealItemExtend(bean: SetmealItemExtend?): ItemContract {
            data.basic.subBean = bean
            return this
        }
        fun setSetMealGroup(group: SetMealGroup?): ItemContract {
            data.basic.subGroup = group
            return this
        }
        fun setSubGroupOrderCount(count: Double): ItemContract {
            data.basic.subGroupOrderCount = count
            return this
        }
        fun setFeastSubOrderItem(subOrderItem: FeastOrderItem?): ItemContract {
            data.basic.feastSubBean = subOrderItem
            return this
        }
        fun setHideVipPrice(hide: Boolean): ItemContract {
            data.basic.hideVipPrice = hide
            return this
        }
        fun setPromoteId(promoteId: Long): ItemContract {
            data.basic.promoteId = promoteId
            return this
        }
        fun setOriginPrice(originPrice: Double): ItemContract {
            data.basic.originPrice = originPrice
            return this
        }
        fun setSelfSizeOrderList(list: List<SelfFreeDetailBean>?): ItemContract {
            data.basic.selfSizeOrderList = list
            return this
        }
        fun setItemViewBean(itemViewBean: ItemViewBean?): ItemContract {
            data.basic.itemViewBean = itemViewBean
            return this
        }
        fun setOtherItemBean(itemBean: ItemBean?): ItemContract {
            data.basic.otherItemBean = itemBean
            return this
        }
        fun setFeastOnline(isFeastOnline: Boolean): ItemContract {
            data.basic.isFeastOnline = isFeastOnline
            return this
        }
        fun setOtherItemPrice(otherItemPrice: ItemPrice?): ItemContract {
            data.basic.otherItemPrice = otherItemPrice
            return this
        }
        fun setBillData(billData: QueryOrderAllResponse?) : ItemContract {
            data.basic.billData = billData
            return this
        }
        fun setBillModifyMethod(isModify: Boolean) : ItemContract {
            data.basic.isBillModifyMethod = isModify
            return this
        }
        fun setHideImage(hide: Boolean): ItemContract {
            data.basic.hideImage = hide
            return this
        }
        fun setGroupIdList(list: List<Long>) : ItemContract {
            data.basic.groupIdList = list
            return this
        }
        fun setAllowSell(isAllow: Boolean) : ItemContract {
            data.basic.isAllowSell = isAllow
            return this
        }

        /**
         * The tag methods switch the optional sections on or off; those without a parameter can
         * only switch theirs on.
         */
        fun changeCountTag(isShow: Boolean): ItemContract {
            data.changeCount.show = isShow
            return this
        }

        fun sizeTag(isShow: Boolean): ItemContract {
            data.size.show = isShow
            return this
        }

        fun methodTag(): ItemContract {
            data.method.show = true
            return this
        }

        fun changePriceTag(): ItemContract {
            data.changePrice.show = true
            return this
        }

        fun giftTag(): ItemContract {
            data.gift.show = true
            return this
        }

        fun moreTag(isShow: Boolean): ItemContract {
            data.more.show = isShow
            return this
        }

        fun sideTag(isShow: Boolean): ItemContract {
            data.side.show = isShow
            return this
        }

        fun serveTag(isShow: Boolean): ItemContract {
            data.serve.show = isShow
            return this
        }
        fun setServeWayId(id: Long): ItemContract {
            data.serve.serveWayId = id
            return this
        }

        fun setMethodGroup(isGroup: Boolean): ItemContract {
            data.method.isMethodGroup = isGroup
            return this
        }

        fun setSpecialMethodList(specialMethodList: List<ItemMethod>?): ItemContract {
            data.method.specialMethodList = specialMethodList
            return this
        }

        fun setPubMethodList(pubMethodList: List<MethodPublic>?): ItemContract {
            data.method.pubMethodList = pubMethodList
            return this
        }
        fun setBatchSelectedMethodList(batchMethodList: List<MethodPublic>?): ItemContract {
            data.method.batchMethodList = batchMethodList
            return this
        }
        fun setTempMethodBean(tempMethodBean: TempMethodBean): ItemContract {
            data.method.tempMethodBean = tempMethodBean
            return this
        }
        fun setTempMethodList(tempMethodList: List<TempMethodBean>?): ItemContract {
            data.method.tempMethodList = tempMethodList
            return this
        }

        fun setIsArrange(isArrange: Boolean): ItemContract {
            data.method.isArrange = isArrange
            return this
        }

        fun setShowCommonMethod(showCommonMethod: Boolean): ItemContract {
            data.method.showCommonMethod = showCommonMethod
            return this
        }

        fun setShowTempMethod(showTempMethod: Boolean): ItemContract {
            data.method.showTempMethod = showTempMethod
            return this
        }

        fun setHasShopMenuMethod(showMenuMethod: Boolean): ItemContract {
            data.method.isHasShopMenuMethod = showMenuMethod
            return this
        }

        fun setFilterMethodPrice(filterMethodPrice: Boolean): ItemContract {
            data.method.isFilterMethodPrice = filterMethodPrice
            return this
        }

        fun setEditTempMethod(isEdit: Boolean): ItemContract {
            data.method.isEditTempMethod = isEdit
            return this
        }
        fun setBatchOperate(isBatch: Boolean): ItemContract {
            data.method.isBatchOperate = isBatch
            return this
        }

        fun setSizeId(sizeId: Long): ItemContract {
            data.size.sizeId = sizeId
            return this
        }

        fun setStartNumber(number: Double): ItemContract {
            data.basic.startNumber = number
            return this
        }

        fun setSelfOrderErrorText(errorText: String?): ItemContract {
            data.basic.selfErrorText = errorText
            return this
        }

        fun setSelfLimitNumber(number: Double): ItemContract {
            data.basic.selfLimitNumber = number
            return this
        }

        fun setTextCodeMode(isCodeMode: Boolean): ItemContract {
            data.basic.textCodeMode = isCodeMode
            return this
        }

        fun setChangePrice(changePrice: Double): ItemContract {
            data.changePrice.changePrice = changePrice
            return this
        }

        fun setGiftReasonId(reasonId: Long): ItemContract {
            data.gift.giftReasonId = reasonId
            return this
        }

        fun setGiftCount(count: Double): ItemContract {
            data.gift.giftCount = count
            return this
        }

        fun setAssistUnitBean(bean: AssistUnitBean): ItemContract {
            data.changeCount.assistUnitBean = bean
            return this
        }

        /**
         * Required whenever the view model reports isControlNumber, because the plus and minus
         * handlers call it with a non-null assertion.
         */
        fun setOnNumberListener(listener: OnNumberListener): ItemContract {
            data.basic.onNumberListener = listener
            return this
        }

        fun setOnConfirmListener(listener: OnConfirmListener) : ItemContract {
            data.basic.onConfirmListener = listener
            return this
        }

        /**
         * The caller must have called setOnConfirmListener before this, or OK will validate but
         * never close the dialog.
         */
        fun show(manager: FragmentManager, tag: String) {
            dialog.show(manager, tag)
        }
    }

    /**
     * Plain holder split by dialog section; all fields start at defaults, and the dialog reads
     * them only after show().
     */
    class ContractData {
        var basic: Basic = Basic()
        var changeCount: ChangeCount = ChangeCount()
        var size: Size = Size()
        var more: More = More()
        var side: Side = Side()
        var method: Method = Method()
        var changePrice: ChangePrice = ChangePrice()
        var gift: Gift = Gift()
        var serve: Serve = Serve()

        class Basic {
            var itemId: Long = 0
            var hideImage: Boolean = false
            var itemViewBean: ItemViewBean? = null
            var tempItem: TempItem? = null
            // -1 means no price flag is given; it is passed as-is to loadSizes.
            var priceFlg: Long = -1
            var groupIdList: List<Long> = ArrayList()
            var isAllowSell: Boolean = false
            var subBean: SetmealItemExtend? = null
            var subGroup: SetMealGroup? = null
            var subGroupOrderCount: Double = 0.0
            var feastSubBean : FeastOrderItem? = null
            var otherItemBean: ItemBean? = null
            var otherItemPrice: ItemPrice? = null
            var hideVipPrice = false
            var hidePrice = false
            var hideNumber = false
            var selfLimitNumber = 0.0
            // 0 means no promotion; any other value turns on the self-limit checks, the original
            // price display and the hiding of the member price.
            var promoteId = 0L
            var originPrice = 0.0
            var startNumber = 0.0
            var selfSizeOrderList: List<SelfFreeDetailBean>? = null
            var selfErrorText: String? = null
            var textCodeMode: Boolean = false
            var isBillModifyMethod: Boolean = false
            var billData: QueryOrderAllResponse? = null
            var isFeastOnline: Boolean = false
            var onNumberListener: OnNumberListener? = null
            var onConfirmListener: OnConfirmListener? = null
        }

        class Size {
            var show: Boolean = false
            /**
             * -1 means no size id was given.
             */
            var sizeId: Long = -1
        }

        class More {
            var show: Boolean = false
        }

        class Side {
            var show: Boolean = false
        }

        class Method {
            var isBatchOperate: Boolean = false
            /**
             * Default temp method with id -1, empty text, zero price and no fee.
             */
            var tempMethodBean = TempMethodBean(-1, "", 0.0, false)
            var tempMethodList: List<TempMethodBean>? = null
            var isEditTempMethod = true
            var show: Boolean = false
            var isArrange: Boolean = false
            var isMethodGroup: Boolean = false
            var isHasShopMenuMethod: Boolean = false
            var specialMethodList: List<ItemMethod>? = null
            var pubMethodList: List<MethodPublic>? = null
            var batchMethodList: List<MethodPublic>? = null
            var showCommonMethod: Boolean = false
            var showTempMethod: Boolean = false
            var isFilterMethodPrice: Boolean = false
        }

        class ChangePrice {
            var show: Boolean = false
            /**
             * -1.0 means no preset price change; onConfirm compares it with the item's present
             * price.
             */
            var changePrice: Double = -1.0
        }

        class Gift {
            var show: Boolean = false
            var giftReasonId: Long = 0L
            var giftCount: Double = 0.0
        }

        class Serve {
            var show: Boolean = false
            var serveWayId: Long = 0L
        }

        class ChangeCount {
            var show: Boolean = false
            /**
             * Evaluated once when ContractData is created: quantity 0.0 if the
             * auxiliary-default-zero preference is on, else 1.0, with unit id -1 and no name.
             */
            var assistUnitBean: AssistUnitBean = AssistUnitBean(
                    -1, if (SettingPreference.isAuxiliaryDefaultZero()) 0.0 else 1.0, null)
        }
    }

    /**
     * Lets the caller supply custom step rules; each method gets the current quantity and returns
     * the new one.
     */
    interface OnNumberListener {
        fun decrease(number: Double): Double
        fun increase(number: Double): Double
    }

    /**
     * Called synchronously on OK; the implementation must set confirmResult to true for the dialog
     * to close.
     */
    interface OnConfirmListener {
        fun onConfirm(data: ConfirmData)
    }

}
