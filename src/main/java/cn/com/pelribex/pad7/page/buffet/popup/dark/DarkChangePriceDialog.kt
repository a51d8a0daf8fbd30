/*
 * A dialog fragment for entering a replacement price through an on-screen keyboard that writes
 * into a single price field. Callers must set contractBasic and contractChangePrice before
 * initData runs, and the listener before confirm is tapped. The field is prefilled from
 * cacheChangePrice, or else from the contract's price. On confirm the input is checked, and the
 * parsed value goes to the listener before the dialog closes.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.view.LayoutInflater
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogDarkChangePriceBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.utils.FormatUtil

class DarkChangePriceDialog : BaseContentFragment<DialogDarkChangePriceBinding>() {

    lateinit var contractBasic: ItemDarkDialog.ContractData.Basic
    lateinit var contractChangePrice: ItemDarkDialog.ContractData.ChangePrice
    /**
     * Takes precedence over contractChangePrice.changePrice when prefilling; null or -1.0 falls
     * back to the contract value.
     */
    var cacheChangePrice: Double? = null

    interface OnChangePriceListener {
        fun onChangePriceListener(price: Double)
    }

    /**
     * Lateinit, so tapping confirm before setOnChangePriceListener is called throws.
     */
    private lateinit var listener: OnChangePriceListener

    override fun getBinding(inflater: LayoutInflater): DialogDarkChangePriceBinding {
        return DialogDarkChangePriceBinding.inflate(inflater)
    }

    override fun initData() {
        mBinding.keyboard.setDisplayViews(arrayOf(mBinding.etPrice))
        mBinding.keyboard.setFocusDisplayView(mBinding.etPrice)
        // -1.0 means no price has been set
        if (cacheChangePrice != null && cacheChangePrice != -1.0) {
            mBinding.etPrice.sendText(FormatUtil.formatNumber(cacheChangePrice!!))
        } else if (contractChangePrice.changePrice != -1.0) {
            mBinding.etPrice.sendText(FormatUtil.formatNumber(contractChangePrice.changePrice))
        }
        mBinding.tvOk.setOnClickListener {
            val priceStr = mBinding.etPrice.text.toString()
            val changePrice = getChangedPrice()
            // With a nonzero promoteId, any positive price is refused, but a cleared field or zero
            // passes: promoteId 5 with "12" shows the message, while "" proceeds with -1.0.
            if (contractBasic.promoteId != 0L && changePrice > 0.0) {
                showMessage(getString(R.string.self_order_not_change_price))
                return@setOnClickListener
            }
            // Once a price has been set, empty or non-numeric input is refused, so the listener
            // receives -1.0 only when no price existed before.
            if (contractChangePrice.changePrice != -1.0 && priceStr.toDoubleOrNull() == null) {
                showMessage(getString(R.string.please_input_change_price))
                return@setOnClickListener
            }
            // For example, "12.5" delivers 12.5.
            listener.onChangePriceListener(changePrice)
            dismissAllowingStateLoss()
        }
    }


    /** Entered price, or -1.0 when the input is empty or not a number. */
    fun getChangedPrice(): Double {
        val priceStr = mBinding.etPrice.text.toString()
        return if (priceStr.isEmpty()) {
            -1.0
        } else {
            priceStr.toDoubleOrNull() ?: -1.0
        }
    }

    fun setOnChangePriceListener(onChangePriceListener: OnChangePriceListener) {
        listener = onChangePriceListener
    }

    /**
     * Width and height come from dimension resources, truncated to whole pixels.
     */
    override fun overwriteContainerWidth(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dark_change_price_dialog_width)
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dark_change_price_dialog_height)
    }
}
