/*
 * Shows a dialog that marks an ordered item as a gift or cancels an existing gift, and reports the
 * result through OnGiftSelectedListener. initData picks one of two panels from
 * contractGift.giftReasonId. For an existing gift, it shows the count and reason with a cancel
 * checkbox. Otherwise a number pad, plus/minus buttons and a three-column reason grid let the user
 * choose a count and one reason. Counts are read back from the display text through
 * getTextNumberCount and bounded by editNumber. The caller must assign the listener, the three
 * contract fields and editNumber before initData runs or OK is tapped, since these are lateinit or
 * read there.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogDarkGiftBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ReasonGift
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.popup.item.GiftReasonAdapter
import cn.com.pelribex.pad7.utils.FormatUtil
import java.util.HashMap

class DarkGiftDialog : BaseContentFragment<DialogDarkGiftBinding>() {

    /**
     * Set through setOnGiftSelectedListener; an unset listener makes the OK tap throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnGiftSelectedListener

    private lateinit var mModel: DarkGiftViewModel
    private lateinit var adapter: GiftReasonAdapter

    /**
     * contractGift is read in initData, contractBasic on the OK tap, and contractChangeCount only
     * when the auxiliary-unit views are shown.
     */
    lateinit var contractBasic: ItemDarkDialog.ContractData.Basic
    lateinit var contractChangeCount: ItemDarkDialog.ContractData.ChangeCount
    lateinit var contractGift: ItemDarkDialog.ContractData.Gift

    private lateinit var list: List<ReasonGift>
    /**
     * One map per position of list, indexed by adapter position and keyed by reason id; a reason's
     * flag being true means it is chosen.
     */
    private lateinit var mapSelected: List<HashMap<Long, Boolean>>

    var isTempOrder = false
    var itemBean: ItemBean? = null

    private var selectedId: Long = 0 // 赠送原因的id
    var editNumber: Double = 0.0 // 当前可赠送或已赠送的数量

    private var isOrderGift = false // 是否已赠送

    interface OnGiftSelectedListener {
        fun onGiftSelectedListener(isGiftOrder: Boolean, giftReasonId: Long, giftCount: Int)
    }

    fun setOnGiftSelectedListener(onGiftSelectedListener: OnGiftSelectedListener) {
        this.listener = onGiftSelectedListener
    }

    fun setSelectedId(selectedId: Long) {
        this.selectedId = selectedId
    }

    override fun getBinding(inflater: LayoutInflater): DialogDarkGiftBinding {
        return DialogDarkGiftBinding.inflate(inflater)
    }

    /**
     * The view model must exist before getReasonList, and list must be loaded before either panel
     * is built, since both panels read it.
     */
    override fun initData() {
        mModel = generateViewModel(DarkGiftViewModel::class.java)
        attachViewModel(mModel)

        list = mModel.getReasonList()

        // 如果已经赠送
        if (contractGift.giftReasonId != 0L) {
            // 先初始化界面
            isOrderGift = true
            mBinding.clPreGift.visibility = View.GONE
            mBinding.clAlreadyGift.visibility = View.VISIBLE

            orderAlreadyGift()
        } else {
            isOrderGift = false
            mBinding.clPreGift.visibility = View.VISIBLE
            mBinding.clAlreadyGift.visibility = View.GONE
            // 初始添加预点单的界面, 和判断各种条件下的加减号是否可点击
            orderPreGift()
        }

        mBinding.tvOk.setOnClickListener {

            // This runs before the mode is examined, so a non-zero promoteId blocks any positive
            // count in both panels.
            if (contractBasic.promoteId != 0L && getSelectedCount() > 0) {
                showMessage(getString(R.string.self_order_not_gift))
                return@setOnClickListener
            }

            if (isOrderGift) { // 如果已经赠送
                // 如果点击了取消赠送
                if (mBinding.cbTake.isChecked) {
                    isOrderGift = false // 设置isOrderGift为false
                    selectedId = 0L // 赠送原因id置为0
                }
            } else { // 如果没有赠送
                // Checks run in this order, and the first failure stops the tap. Zero count with
                // no reason passes every check and reports (false, 0, 0).
                if (getSelectedCount() > 0 && selectedId == 0L) {
                    showMessage("请先选择赠送原因")
                    return@setOnClickListener
                } else if (getSelectedCount() == 0 && selectedId != 0L) {
                    showMessage("请输入赠送数量")
                    return@setOnClickListener
                } else if (isBeyondOrderCount()) {
                    showMessage("赠送数量不能大于点单数量")
                    return@setOnClickListener
                } else if (isAssistCanSave()) {
                    showMessage(getString(R.string.gift_notes))
                    return@setOnClickListener
                }
            }

            // isGiftOrder, giftReasonId, giftCount
            listener.onGiftSelectedListener(isOrderGift, selectedId, getSelectedCount())
            dismissAllowingStateLoss()
        }
    }

    /**
     * Builds the input panel: the count display starts at "0", the reason grid is bound to list
     * and mapSelected, and the keyboard writes into tvNum.
     */
    private fun orderPreGift() {
        mBinding.tvNum.setText("0")

        mapSelected = mModel.convertReasonList(list)
        adapter = GiftReasonAdapter()

        mBinding.rvReasons.layoutManager = GridLayoutManager(activity, 3)
        adapter.setList(list)
        adapter.setMapList(mapSelected)
        mBinding.rvReasons.adapter = adapter
        mBinding.keyboard.setDisplayViews(mBinding.tvNum)
        mBinding.keyboard.setFocusDisplayView(mBinding.tvNum)

        mBinding.tvNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    // A non-integer result makes toInt throw; the catch shows the message and
                    // leaves the buttons as they were.
                    val count = FormatUtil.deletePointNumber(s.toString())
                    if (count.isNotEmpty()) {
                        val number = count.toInt()
                        mBinding.ivMinus.isEnabled = true
                        if (number <= 0) {
                            mBinding.ivMinus.isEnabled = false
                        }
                    } else {
                        mBinding.ivMinus.isEnabled = false
                    }
                    // For example, with editNumber 3.0, typing 5 gives 5 > 3, so the display is
                    // cleared and refilled with editNumber's text.
                    if (isBeyondOrderCount()) {
                        // 如果输入的数量超出计划赠送数量, 将计划赠送数量放到edittext中
                        mBinding.tvNum.clearText()
                        mBinding.tvNum.sendText(FormatUtil.formatNumber(editNumber))
                    }
                } catch (e: Exception) {
                    showMessage("请输入整数单位的数量")
                }
            }
        })

        adapter.setOnItemClickListener { _, position, data ->
            if (getTextNumberCount() > 0) {
                // Assumes every reason has an id and that its position's map holds that id;
                // otherwise the !! throws.
                val b = mapSelected[position][data.id!!]!!
                mapSelected[position][data.id!!] = !b
                mModel.setAnotherReasonAllUnSelected(mapSelected, list, data.id!!)
                adapter.notifyDataSetChanged()
                // selectedId follows the clicked reason's new flag: its id when switched on, 0
                // when switched off.
                selectedId = if (mapSelected[position][data.id!!]!!) data.id!!
                else 0L
            } else {
                showMessage("请先输入赠菜数量")
            }
        }

        mBinding.ivPlus.setOnClickListener {
            // 判断当前选中的赠送数量, 如果大于点单数量, 不可继续添加
            if (getSelectedCount() >= editNumber) {
                showMessage("赠送数量不能大于点单数量")
                return@setOnClickListener
            }
            // An empty display or a lone "." counts as 0, so the first tap gives 1; "1.5" counts as 1.
            val number = mBinding.tvNum.text.toString().toDoubleOrNull()?.toInt() ?: 0
            mBinding.tvNum.setText("${number + 1}")
        }

        mBinding.ivMinus.isEnabled = false
        mBinding.ivMinus.setOnClickListener {
            // Parsed as a double and truncated like the plus button, so "1.5" steps down to 0, and
            // any unparsable text is treated as 0 and reset to "0".
            val number = mBinding.tvNum.text.toString().toDoubleOrNull()?.toInt() ?: 0
            if (number > 0) {
                mBinding.tvNum.setText("${number - 1}")
            } else {
                mBinding.tvNum.setText("0")
            }
        }

        // A null itemBean makes both comparisons false, so the auxiliary-unit branch runs and its
        // labels get null text.
        if (!ProtocalVersion.isBeyond27() || isTempOrder || (itemBean?.auxiliaryUnitId == -1L && itemBean?.auxiliaryUnitName == null)) {
            // 单辅位
            mBinding.tvNote.visibility = View.GONE
            mBinding.tvAssist.visibility = View.GONE
            mBinding.assistNum.visibility = View.GONE
            mBinding.tvMainUnit.visibility = View.GONE
            mBinding.tvAssistUnit.visibility = View.GONE
        } else {
            mBinding.tvNote.visibility = View.VISIBLE
            mBinding.tvAssist.visibility = View.VISIBLE
            mBinding.assistNum.visibility = View.VISIBLE
            mBinding.tvMainUnit.visibility = View.VISIBLE
            mBinding.tvAssistUnit.visibility = View.VISIBLE

            // Both auxiliary buttons stay disabled, so the auxiliary quantity is display-only
            // here.
            mBinding.ivAssistMinus.isEnabled = false
            mBinding.ivAssistPlus.isEnabled = false

            mBinding.tvAssistNum.text = FormatUtil.pointCountInfo(contractChangeCount.assistUnitBean.assistUnitQty)
            mBinding.tvMainUnit.text = itemBean?.unitName
            mBinding.tvAssistUnit.text = itemBean?.auxiliaryUnitName
        }
    }

    /**
     * The gift count shown is editNumber truncated, so 2.9 displays as 2, and getTextNumberCount
     * later reads back this text.
     */
    private fun orderAlreadyGift() {
        mBinding.tvGiftCount.text = "${editNumber.toInt()}" // 显示点单的数量
        mBinding.tvGiftReason.text = mModel.selectedReason(list, contractGift.giftReasonId!!)
    }

    /**
     * Reads tvGiftCount for an existing gift and tvNum otherwise. Empty text or a lone "." counts
     * as 0. Text such as "1.5" makes toInt throw, so the message is shown and 0 is returned.
     */
    private fun getTextNumberCount(): Int {
        return try {
            val textNumber: String = if (isOrderGift) {
                mBinding.tvGiftCount.text.toString()
            } else {
                mBinding.tvNum.text.toString()
            }
            if (textNumber.isEmpty() || textNumber == ".") 0
            else textNumber.toInt()
        } catch (e: Exception) {
            showMessage("请输入正确类型的数字")
            0
        }
    }

    private fun getSelectedCount(): Int {
        return getTextNumberCount()
    }

    private fun isBeyondOrderCount(): Boolean {
        return getSelectedCount() > editNumber
    }

    private fun isAssistCanSave(): Boolean {
        // Temporary orders and items whose auxiliaryUnitId is -1 never block. Other items block a
        // positive count that is below editNumber.
        return if (isTempOrder || (itemBean?.auxiliaryUnitId == -1L)) false
        else getTextNumberCount() > 0 && getSelectedCount() < editNumber
    }

    /**
     * The container's width and height are fixed to these dimension resources, in pixels.
     */
    override fun overwriteContainerWidth() = resources.getDimensionPixelOffset(R.dimen.dark_gift_dialog_width)
    override fun overwriteContainerHeight() = resources.getDimensionPixelOffset(R.dimen.dark_gift_dialog_height)
}
