/*
 * Binds each discountable item to a row with two linked inputs, a percentage and a discount
 * amount, and keeps both in step on the bean. Editing either field recomputes the other from
 * orig_subtotal, writes both into the bean, and calls notifyItemChanged so the rebind shows the
 * new values. The onBind flag, together with the watcher pair stored in each field's tag, stops
 * text set during binding from starting those recalculations. Clicks on either field go to
 * listenerClick, which the dialog uses to select the row.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSingleDiscItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.SingleItem
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView

class SingleDiscAdapter : BaseBindingAdapterKt<AdapterSingleDiscItemBinding, SingleItem>() {
    private var contentListener: ContentClickListener? = null
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSingleDiscItemBinding {
        return AdapterSingleDiscItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterSingleDiscItemBinding, position: Int, bean: SingleItem) {
        // Stays true until the end of the bind, so the sendText calls below, and any watchers they
        // reach, return early instead of writing back to the bean.
        onBind = true
        binding.clTitle.isSelected = bean.isSelected
        binding.etDiscScale.setParentSelected(bean.isSelected)
        binding.etDiscSum.setParentSelected(bean.isSelected)
        binding.tvDiscName.text = bean.item_name
        binding.tvDiscPrice.text = "( ${FormatUtil.formatNumber(bean.last_item_price)}"  //单品单价
        binding.tvDiscCount.text = "x ${FormatUtil.formatNumber(bean.last_qty)} )" //单品数量 Number
        binding.tvDiscAdd.text = "+ ¥ ${FormatUtil.formatNumber(bean.pkgRaisePriceTotal)}"   //加价列表加钱求和
        binding.tvDiscMethodAdd.text = "+ ¥ ${FormatUtil.formatNumber(bean.last_make_fee)}" //做法费
        binding.tvDiscTotal.text = "= ¥ ${FormatUtil.formatNumber(bean.orig_subtotal)}" //orig_subtotal

        // Fields are cleared and then refilled from the bean, so a recycled row never keeps text
        // from the item it showed before.
        binding.etDiscScale.clearText()  //清空
        binding.etDiscSum.clearText()

        binding.etDiscScale.sendText(FormatUtil.formatNumber(bean.discScale))
        binding.etDiscSum.sendText(FormatUtil.formatNumber(bean.discSum))
        // A new pair of watchers is created on every bind. The previous bind's pair, kept in the
        // fields' tags, is removed first, so the fields hold only the pair from the latest bind.
        binding.etDiscScale.removeTextChangedListener(binding.etDiscScale.tag as TextWatcher?)
        binding.etDiscSum.removeTextChangedListener(binding.etDiscSum.tag as TextWatcher?)
        // Stored in an adapter-wide field, so each bind replaces the reference that the sum
        // watcher detaches below.
        scaleTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (onBind) return
                kotlin.runCatching {
                    var scale: Double
                    val sScale = s.toString()
                    if (TextUtils.isEmpty(sScale)) return
                    // Detached so updating the amount cannot feed back into the other watcher. It
                    // is attached again only when notifyItemChanged rebinds the row.
                    binding.etDiscSum.removeTextChangedListener(sumTextWatcher)  //先移除监听, 让只更新一个
                    scale = sScale.toDouble()
                    // Only the upper bound is enforced: 120 becomes 100, while values below 100
                    // pass unchanged.
                    scale = if (scale > 100.0) 100.0 else scale //上限
                    // Edits in a row that is not selected are parsed but never stored.
                    if (!bean.isSelected) return

                    //更新bean
                    bean.discScale = scale
                    // The amount follows from the clamped percentage, e.g. orig_subtotal 50 at
                    // scale 80 gives 50 * 80 / 100 = 40.
                    var discSum = bean.orig_subtotal * scale / 100

                    //反向更新 优惠额
                    bean.discSum = discSum

                    notifyItemChanged(position)  //使用监听会导致自动刷新过快, 手动执行刷新吧)
                }.onFailure {

                }
            }
        }

        sumTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (onBind) return
                kotlin.runCatching {
                    var discSum: Double
                    var discScale: Double
                    val sSum = s.toString()
                    if (TextUtils.isEmpty(sSum)) return
                    binding.etDiscScale.removeTextChangedListener(scaleTextWatcher)
                    discSum = sSum.toDouble()
                    // Inverse of the scale watcher: an amount of 30 on orig_subtotal 50 gives 30 /
                    // 50 * 100 = 60. The amount is not clamped, and an orig_subtotal of 0 gives
                    // Infinity or NaN instead of throwing.
                    discScale = discSum / bean.orig_subtotal * 100
                    if (!bean.isSelected) return

                    //需要更新百分比
                    bean.discScale = discScale

                    bean.discSum = discSum

                    //更新
                    notifyItemChanged(position)
                }.onFailure {

                }
            }
        }

        binding.etDiscScale.addTextChangedListener(scaleTextWatcher)
        binding.etDiscSum.addTextChangedListener(sumTextWatcher)
        // The tags hold this bind's watchers so that the next bind of the same views can remove
        // them.
        binding.etDiscScale.tag = scaleTextWatcher
        binding.etDiscSum.tag = sumTextWatcher

        //点击事件
        binding.etDiscScale.setContentInParentClickListener {
            // Passes the field itself as the view, so the dialog can attach its keyboard to it.
            listenerClick?.onClickItem(binding.etDiscScale, position, bean)
        }
        binding.etDiscSum.setContentInParentClickListener {
            listenerClick?.onClickItem(binding.etDiscSum, position, bean)
        }
        onBind = false

    }

    /**
     * Guard shared by every row's watchers; it is true only while onBindItem runs.
     */
    private var onBind = false
    private lateinit var scaleTextWatcher: TextWatcher
    private lateinit var sumTextWatcher: TextWatcher
    fun setOnContentClickListener(contentClickListener: ContentClickListener) {
        contentListener = contentClickListener
    }

    interface ContentClickListener {
        fun onContentClickListener(position: Int, bean: SingleItem, et1: NumKeyDisplayView, et2: NumKeyDisplayView)
    }

}
