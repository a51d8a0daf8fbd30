/*
 * A dialog for choosing an integer discount value, either from a grid of nine presets or by typing
 * on an embedded keyboard. The input starts at 100. Tapping a preset writes its value into the
 * input. A text watcher then re-derives which preset is selected from the current text, so the
 * grid always mirrors the typed value. Confirm rejects empty text and any text containing a point,
 * passes the integer to the listener, and dismisses. setDiscType and setOnSelectedDiscItemListener
 * must be called before initData runs, because the type is read there and the listener is
 * lateinit.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.support.v7.widget.GridLayoutManager
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogModifyDiscBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.page.waiter.pay.PrefType
import kotlinx.android.synthetic.main.dialog_modify_disc.*

/**
 * 描述：自定义百分比
 */

class ModifyDiscDialog : BaseContentFragment<DialogModifyDiscBinding>() {
    // Defaults to -1, which is not PrefType.DISCOUNT_SCALE, so the bill warning text is shown
    // unless a type is set.
    private var discType =-1//折扣类型
    private lateinit var listener:SelectedDiscItemListener
    private lateinit var adapter: ModifyDiscAdapter
    private lateinit var list: MutableList<DisItem>
    override fun getBinding(inflater: LayoutInflater): DialogModifyDiscBinding {
        return DialogModifyDiscBinding.inflate(inflater)
    }

    override fun initData() {
        // Routes the embedded keyboard's output into et_discount.
        keyboard.setFocusDisplayView(et_discount)
        keyboard.setDisplayViews(et_discount)
        // 100 matches no preset, so the grid starts with nothing selected.
        et_discount.sendText("100")
        et_discount.setSelectAllOnFocus(true)
        tv_warn.text = getString(if (discType==PrefType.DISCOUNT_SCALE) R.string.scale_warn else R.string.bill_warn)
        rv_show.layoutManager = GridLayoutManager(activity,3)
        adapter = ModifyDiscAdapter()
        list = getDiscDataList()
        adapter.setList(list)
        rv_show.adapter = adapter
        // After a tap, the text watcher also reselects by value. Because the preset values are
        // distinct, that gives the same single selection that this click handler sets by name.
        adapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<DisItem>{
            override fun onClickItem(view: View, position: Int, data: DisItem) {
                data.isSelected = true
                et_discount.clearText()
                et_discount.sendText(data.discValue.toString()+"")
                // Deselection compares names, so only the tapped item stays selected.
                list.forEach {
                    if (it.name != data.name) it.isSelected = false
                }
                adapter.setList(list)
                adapter.notifyDataSetChanged()
            }
        })
        btn_confirm.setOnClickListener {
            val result = et_discount.text.toString()
            // Presets always put an integer into the field, so these checks mainly guard typed
            // input.
            if(TextUtils.isEmpty(result)){
                showMessage(getString(R.string.scale_not_empty))
                return@setOnClickListener
            }
            // Any point blocks the value, so 95.0 is rejected even though it selects the 95 preset
            // in the grid.
            if (result.contains(".")){
                showMessage(getString(R.string.must_be_positive_integer))
                return@setOnClickListener
            }
            // Text without a point is parsed here with toInt, and the resulting integer goes to
            // the listener.
            listener.onSelectedDiscItemListener(result.toInt())
            dismissAllowingStateLoss()
        }
        et_discount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // Empty text, or a lone point, counts as 0, which matches no preset, so every item is
                // deselected.
                val number =  if (!TextUtils.isEmpty(str))s.toString().toDoubleOrNull() ?: 0.00 else 0.00
                updateAdapterSelectedArea(number)
            }
        })
    }

    // Values are listed in descending order. Each label is paired with its integer value, for
    // example 9折 with 90.
    private fun getDiscDataList():MutableList<DisItem>{
        val list = mutableListOf<DisItem>()
        list.add(DisItem("98折",false,98))
        list.add(DisItem("95折",false,95))
        list.add(DisItem("9折",false,90))
        list.add(DisItem("88折",false,88))
        list.add(DisItem("85折",false,85))
        list.add(DisItem("8折",false,80))
        list.add(DisItem("75折",false,75))
        list.add(DisItem("7折",false,70))
        list.add(DisItem("5折",false,50))
        return list
    }

    // Exact double comparison, traced: "95" gives 95.0 and selects 95折, while "9" or "950" selects
    // nothing. At most one item matches, since no two presets share a value.
    private fun updateAdapterSelectedArea(number: Double){
        adapter.list!!.forEach {
            it.isSelected = it.discValue.toDouble() == number
        }
        adapter.notifyDataSetChanged()
    }

    // Only takes effect if called before initData builds the warning text.
    fun setDiscType(discType: Int){
        this.discType = discType
    }
    // Must be set before confirm is pressed, or the lateinit access throws.
    fun setOnSelectedDiscItemListener(listener: SelectedDiscItemListener){
        this.listener = listener
    }
    interface SelectedDiscItemListener{
        fun onSelectedDiscItemListener(disc: Int)
    }
}
