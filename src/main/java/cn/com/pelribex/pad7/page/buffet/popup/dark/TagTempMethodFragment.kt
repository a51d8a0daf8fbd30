/*
 * Lets the user edit a temporary method (a custom name, a quantity and an optional fixed or
 * percentage fee) in a dialog, and can also hold several entries at once as a batch. initView
 * fills the shared currentTempMethodBean from contactMethod, then either loads the history or
 * draws the widgets straight away. The history observer builds a grid adapter whose item clicks go
 * to tempSingleSelected or tempBatchSelected. toggleTempFee copies the bean into the widgets, and
 * the three TextWatchers copy what the user types back into it. The caller reads the results
 * through the public getters and isNeedToSendToHistory.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BindingDialogFragment
import cn.com.pelribex.pad7.databinding.FragmentTagDarkTempMethodBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.popup.item.TempHistoryMethodAdapterKt
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

class TagTempMethodFragment : BindingDialogFragment<FragmentTagDarkTempMethodBinding>() {
    private lateinit var mModel: TagTempMethodViewModel
    private lateinit var tempAdapter: TempHistoryMethodAdapterKt
    lateinit var contactBasic: ItemDarkDialog.ContractData.Basic
    /**
     * Must be assigned before initView runs, because initView reads its isArrange, tempMethodList
     * and tempMethodBean; isNeedToSendToHistory also reads isArrange.
     */
    lateinit var contactMethod: ItemDarkDialog.ContractData.Method

    /**
     * The one bean that every widget edits. The object is never replaced, only changed through
     * setters, so the getters always return this same instance. It starts with the same -1L id
     * that resetTempMethod writes back.
     */
    private val currentTempMethodBean = TempMethodBean(-1L, "", 0.0, false)
    /**
     * This list holds entries only while more than one entry is edited together, so a size above 1
     * means batch mode. When only one entry would be left, it is cloned into currentTempMethodBean
     * and the list is cleared.
     */
    internal val currentTempMethodList = mutableListOf<TempMethodBean>()
    /**
     * Tracks the switch state. toggleTempFee overwrites it from currentTempMethodBean.isNeedFee()
     * each time it runs.
     */
    private var isNeedFeeMethod = false

    override fun getBinding(inflater: LayoutInflater) = FragmentTagDarkTempMethodBinding.inflate(inflater)

    override fun initView(view: View) {
        mModel = generateViewModel(TagTempMethodViewModel::class.java)
        attachViewModel(mModel)
        mModel.isArrangeType = contactMethod.isArrange
        // Batch mode starts only when the incoming list is not empty and its first entry has a
        // non-empty custom name; any other case clones contactMethod.tempMethodBean instead.
        if (!ListUtil.isEmpty(contactMethod.tempMethodList) && !TextUtils.isEmpty(contactMethod.tempMethodList!![0].getCustomMethod())) {
            currentTempMethodList.addAll(contactMethod.tempMethodList!!)
            // A list with a single entry is not treated as a batch. The entry is cloned, and both
            // this list and contactMethod's own list are cleared, so the caller's data is changed
            // here too.
            if (currentTempMethodList.size == 1) {
                cloneTempMethod(currentTempMethodList[0])
                (contactMethod.tempMethodList as MutableList<TempMethodBean>).clear()
                currentTempMethodList.clear()
            }
        } else {
            cloneTempMethod(contactMethod.tempMethodBean)
        }

        // When the fee group is shown, the history is loaded first and the tempData observer calls
        // toggleTempFee once it arrives. Otherwise the fields are filled straight away.
        if (ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2) {
            mBinding.groupFee.visibility = View.VISIBLE
            mModel.loadHistoryTempMethod()
        } else {
            mBinding.groupFee.visibility = View.GONE
            toggleTempFee(true)
        }
        initListener()
        initObserver()
    }

    private fun initListener() {
        // Turning the switch on picks the fee type from the percent tag's selection (2 when
        // selected, 1 when not). Turning it off sets the fee type to 0. toggleTempFee then redraws
        // every widget from the bean.
        mBinding.swPrice.setOnClickListener {
            isNeedFeeMethod = !isNeedFeeMethod
            if (isNeedFeeMethod) {
                currentTempMethodBean.setFeeType(if(mBinding.tagFeePercent.isSelected)2 else 1)
                currentTempMethodBean.setNeedFee(true)
            } else {
                currentTempMethodBean.setFeeType(0)
                currentTempMethodBean.setNeedFee(false)
            }
            toggleTempFee(true)
        }
        // The fixed and percent tags get click handlers only when isBeyond36() is true, and
        // toggleTempFee shows these tags only under the same check.
        if (ProtocalVersion.isBeyond36()) {
            mBinding.tagFeeStable.setOnClickListener {
                currentTempMethodBean.setFeeType(1)
                toggleTempFee(true)
            }
            mBinding.tagFeePercent.setOnClickListener {
                currentTempMethodBean.setFeeType(2)
                toggleTempFee(true)
            }
        }
    }

    private fun initObserver() {
        // Every emission builds a new adapter on a 3-column grid. A null emission skips the
        // adapter setup but still redraws the fields.
        mModel.tempData.observe(this, Observer {
            if (it != null) {
                tempAdapter = TempHistoryMethodAdapterKt()
                mBinding.rvTemp.layoutManager = GridLayoutManager(activity, 3)
                tempAdapter.setList(it)
                mBinding.rvTemp.adapter = tempAdapter
                tempAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<TempMethod> {
                    override fun onClickItem(view: View, position: Int, data: TempMethod) {
                        // A list with more than one entry means batch mode, so a click removes an
                        // entry instead of filling the bean.
                        if (!ListUtil.isEmpty(currentTempMethodList) && currentTempMethodList.size > 1) {
                            tempBatchSelected(data)
                        } else {
                            tempSingleSelected(data)
                        }
                    }
                })
            }
            toggleTempFee(true)
        })
    }

    /**
     * 单选且列表只能有1个
     */
    internal fun tempSingleSelected(data: TempMethod) {
        // Clicking a history item that is already selected clears the bean. Any other item copies
        // its name, fee type, need-fee flag, id, percentage and fee into the bean and sets qty
        // back to 1.0.
        if (!data.isSelected()) {
            currentTempMethodBean.setCustomMethod(data.getName())
            currentTempMethodBean.setFeeType(data.getFeeType())
            currentTempMethodBean.setNeedFee(data.isNeedFee())
            currentTempMethodBean.setQty(1.0)
            currentTempMethodBean.setTempMethodId(data.getId())
            currentTempMethodBean.setFeePercentage(data.getFeePercentage())
            currentTempMethodBean.setTempPrice(data.getFee())
        } else {
            resetTempMethod()
        }
        toggleTempFee(true)
    }

    /**
     * 批量选择（列表多于1个时）
     */
    internal fun tempBatchSelected(data: TempMethod) {
        // The clicked item's name is matched against the list entries' custom names. Example: with
        // 3 entries, removing one leaves 2, so the bean is reset and batch mode stays. With 2
        // entries, removing one leaves 1, which is cloned into the bean, and the list is cleared.
        // When no entry matches, only a message is shown.
        val remove = currentTempMethodList.find {
            it.getCustomMethod() == data.getName()
        }?.let { currentTempMethodList.remove(it) } ?: false
        if (remove) {
            data.setSelected(false)
            tempAdapter.notifyDataSetChanged()
            if (currentTempMethodList.size == 1) {
                cloneTempMethod(currentTempMethodList[0])
                currentTempMethodList.clear()
            } else {
                resetTempMethod()
            }
            toggleTempFee(true)
        } else {
            showMessage(getString(R.string.temp_method_only_one))
        }
    }


    fun getFinalTempMethod() = currentTempMethodBean

    fun getSelectTempMethod() = mModel.getHistoryMethodBean()

    /**
     * Returns the live list rather than a copy, so it reflects every later change.
     */
    fun getFinalTempMethodList() = currentTempMethodList

    fun setTempMethodId(tempMethodId: Long) =
        currentTempMethodBean.setTempMethodId(tempMethodId)

    /**
     * When isKeyboard is true, the watchers are taken off before setText so that writing the
     * fields does not feed back into the bean (the qty watcher, for example, would parse the text
     * again). They are put back at the end. Every call shown here passes true.
     */
    private fun toggleTempFee(isKeyboard: Boolean) {
        if (isKeyboard) {
            mBinding.etTemp.removeTextChangedListener(tempNameWatcher)
            mBinding.etPrice.removeTextChangedListener(tempPriceWatcher)
            mBinding.etMethodNum.removeTextChangedListener(tempNumWatcher)

            mBinding.etMethodNum.setText(FormatUtil.formatNumber(currentTempMethodBean.getQty()))
            mBinding.etTemp.setText(currentTempMethodBean.getCustomMethod())
        }
        // When a fee is needed, the switch is turned on and the edit group is shown. Fee type 2
        // shows the percentage with the percent label; any other type shows the fixed price.
        if (currentTempMethodBean.isNeedFee()) {
            mBinding.swPrice.isChecked = true
            isNeedFeeMethod = true
            mBinding.groupFeeEdit.visibility = View.VISIBLE

            if (ProtocalVersion.isBeyond36()) {
                mBinding.tagFeePercent.visibility = View.VISIBLE
                mBinding.tagFeeStable.visibility = View.VISIBLE
            }
            if (currentTempMethodBean.getFeeType() == 2) {
                mBinding.tagFeePercent.isSelected = true
                mBinding.tagFeeStable.isSelected = false
                mBinding.tvTextPrice.text = getString(R.string.percent)
                mBinding.tvPricePer.visibility = View.VISIBLE

                mBinding.etPrice.setText(FormatUtil.formatNumber(currentTempMethodBean.getFeePercentage()))
                if (isKeyboard) mBinding.etPrice.setText(FormatUtil.formatNumber(currentTempMethodBean.getFeePercentage()))
            } else {
                mBinding.tagFeePercent.isSelected = false
                mBinding.tagFeeStable.isSelected = true
                mBinding.tvTextPrice.text = getString(R.string.price)
                mBinding.tvPricePer.visibility = View.GONE

                mBinding.etPrice.setText(FormatUtil.formatNumber(currentTempMethodBean.getTempPrice()))
                if (isKeyboard) mBinding.etPrice.setText(FormatUtil.formatNumber(currentTempMethodBean.getTempPrice()))
            }
        } else {
            mBinding.swPrice.isChecked = false
            isNeedFeeMethod = false
            mBinding.groupFeeEdit.visibility = View.GONE
            mBinding.tagFeePercent.visibility = View.GONE
            mBinding.tagFeeStable.visibility = View.GONE
        }
        if (isKeyboard) {
            mBinding.etTemp.addTextChangedListener(tempNameWatcher)
            mBinding.etPrice.addTextChangedListener(tempPriceWatcher)
            mBinding.etMethodNum.addTextChangedListener(tempNumWatcher)
        }
        checkHistorySelected()
    }

    private val tempPriceWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Empty or unparsable text becomes 0.0. The fee type current at the moment of typing
            // decides the target: 2 writes the percentage, and any other value writes the fixed
            // price.
            var tempPrice = 0.0
            try {
                tempPrice = charSequence.toString().toDouble()
            } catch (e: Exception) {
            }
            if (currentTempMethodBean.getFeeType() == 2) currentTempMethodBean.setFeePercentage(tempPrice)
            else currentTempMethodBean.setTempPrice(tempPrice)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkHistorySelected()
        }
    }
    private val tempNumWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Clearing the field or typing something unparsable stores a qty of 0.0.
            var qty = 0.0
            try {
                qty = charSequence.toString().toDouble()
            } catch (e: Exception) {
            }
            currentTempMethodBean.setQty(qty)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkHistorySelected()
        }
    }
    private val tempNameWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            //多选临时餐只能一个暂估方式
            if (!ListUtil.isEmpty(currentTempMethodList) && currentTempMethodList.size > 1) {
                showMessage(getString(R.string.temp_method_only_one_input))
            } else {
                updateInputWithHistory()
            }
        }
    }

    /**
     * 历史选择变化时刷新历史列表
     */
    private fun checkHistorySelected() {
        // The model compares the bean and the list with the history and reports whether any
        // selection flag changed. The grid is redrawn only when one did.
        if (mModel.isHistorySelectionChanged(currentTempMethodBean, currentTempMethodList)) tempAdapter.notifyDataSetChanged()
    }

    private fun updateInputWithHistory() {
        val curInputName = mBinding.etTemp.text.toString()
        currentTempMethodBean.setCustomMethod(curInputName)
        if (mModel.isHistorySelectionChanged(currentTempMethodBean, currentTempMethodList)) tempAdapter.notifyDataSetChanged()
    }

    /**
     * The fields are copied one by one because currentTempMethodBean is a val that other code may
     * hold. A null custom name becomes an empty name with qty 1.0; otherwise both the name and the
     * qty are copied.
     */
    private fun cloneTempMethod(target: TempMethodBean) {
        currentTempMethodBean.setTempMethodId(target.getTempMethodId())
        currentTempMethodBean.setTempPrice(target.getTempPrice())
        currentTempMethodBean.setFeePercentage(target.getFeePercentage())
        currentTempMethodBean.setFeeType(target.getFeeType())
        currentTempMethodBean.setNeedFee(target.isNeedFee())
        currentTempMethodBean.setMoreEatState(target.isMoreEatState())
        currentTempMethodBean.setMoreEatMethodBean(target.getMoreEatMethodBean())
        if (target.getCustomMethod() == null) {
            currentTempMethodBean.setCustomMethod("")
            currentTempMethodBean.setQty(1.0)
        } else {
            currentTempMethodBean.setCustomMethod(target.getCustomMethod())
            currentTempMethodBean.setQty(target.getQty())
        }
    }

    /**
     * Fee type, fee percentage and the more-eat fields keep their earlier values here.
     */
    private fun resetTempMethod() {
        currentTempMethodBean.setTempMethodId(-1L)
        currentTempMethodBean.setCustomMethod("")
        currentTempMethodBean.setTempPrice(0.0)
        currentTempMethodBean.setNeedFee(false)
        currentTempMethodBean.setQty(1.0)
    }

    /**
     * 临时餐发送到方式历史
     */
    fun isNeedToSendToHistory() = if (ProtocalVersion.isBeyond25()) {
        // Always false when isBeyond25() is false. Otherwise the model's check must pass, and the
        // buffet page type must be 2 or contactMethod must be in arrange mode.
        mModel.isNeedToSendToHistory(currentTempMethodBean) && (SettingPreference.getBuffetPageType() == 2 || contactMethod.isArrange)
    } else false
}
