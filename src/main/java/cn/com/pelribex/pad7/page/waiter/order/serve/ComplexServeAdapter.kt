/*
 * Binds one serve row per ComplexServeItem: a strip of progress steps, an edit icon, and push,
 * call-up and serve buttons. Each button's enabled state, selected state and icon tint come from
 * the item's progressItem and orderItem. Each click handler checks the same conditions again
 * before forwarding the tap. The row never changes data itself; every action goes out through
 * onItemListener, and taps are ignored while it is null.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterServeComplexItemBinding
import cn.com.pelribex.pad7.model.bean.ComplexServeItem
import cn.com.pelribex.pad7.utils.ColorUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.widget.ServeProgress

class ComplexServeAdapter: BaseBindingAdapterKt<AdapterServeComplexItemBinding, ComplexServeItem>() {
    var onItemListener: OnItemListener? = null

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterServeComplexItemBinding {
        return AdapterServeComplexItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterServeComplexItemBinding, position: Int, bean: ComplexServeItem) {
        binding.bean = bean
        //流程
        binding.llProgress.removeAllViews()
        for (progressBean in bean.progressList) {
            addProgress(binding.llProgress, progressBean)
        }
        //编辑
        binding.ivEdit.visibility = if (bean.progressItem.lastQty > 1 && FormatUtil.isInteger(bean.progressItem.lastQty)) View.VISIBLE else View.INVISIBLE
        binding.ivEdit.setOnClickListener {
            onItemListener?.onEdit(bean)
        }
        //催单
        pushButton(binding, bean)
        callButton(binding, bean)
        //上菜
        serveButton(binding, bean)
    }

    /**
     * With no orderItem, or with serveWayId 1, push is disabled and gets a white icon. Otherwise
     * it is enabled: selected with a white icon once reminderNumber is above zero, and unselected
     * with the action_push tint when it is not.
     */
    private fun pushButton(binding: AdapterServeComplexItemBinding, bean: ComplexServeItem) {
        if (bean.orderItem == null) {
            binding.btnPush.isEnabled = false
            binding.btnPush.isSelected = false
            ColorUtil.updateIconColor(binding.ivPush,binding.btnPush.resources.getColor(R.color.white))
        } else {
            bean.orderItem!!.let {
                if (it.serveWayId == null || it.serveWayId != 1L) {
                    binding.btnPush.isEnabled = true
                    binding.btnPush.isSelected = it.reminderNumber > 0
                    if (it.reminderNumber > 0) {
                        ColorUtil.updateIconColor(binding.ivPush,binding.btnPush.resources.getColor(R.color.white))
                    } else {
                        ColorUtil.updateIconColor(binding.ivPush,binding.btnPush.resources.getColor(R.color.action_push))
                    }
                } else {
                    binding.btnPush.isEnabled = false
                    binding.btnPush.isSelected = false
                    ColorUtil.updateIconColor(binding.ivPush,binding.btnPush.resources.getColor(R.color.white))
                }
            }
        }
        binding.btnPush.setOnClickListener {
            // Checks serveWayId again, so a tap reaches onPush only under the same condition that
            // enabled the button.
            bean.orderItem?.let {
                if (it.serveWayId == null || it.serveWayId != 1L) {
                    onItemListener?.onPush(bean)
                }
            }
        }
    }

    /**
     * Branch order matters: a positive callUpQty selects the button even when there is no
     * orderItem, and for any serveWayId. Only when there are no call-ups does serveWayId 1 enable
     * an unselected button tinted action_callup; every other case disables it.
     */
    private fun callButton(binding: AdapterServeComplexItemBinding, bean: ComplexServeItem) {
        if (bean.progressItem.callUpQty > 0) {
            binding.btnCall.isEnabled = true
            binding.btnCall.isSelected = true
            ColorUtil.updateIconColor(binding.ivCall,binding.btnCall.resources.getColor(R.color.white))
        } else if (bean.orderItem == null) {
            binding.btnCall.isEnabled = false
            binding.btnCall.isSelected = false
            ColorUtil.updateIconColor(binding.ivCall,binding.btnCall.resources.getColor(R.color.white))
        } else {
            if (bean.orderItem!!.serveWayId == 1L) {
                binding.btnCall.isEnabled = true
                binding.btnCall.isSelected = false
                ColorUtil.updateIconColor(binding.ivCall,binding.btnCall.resources.getColor(R.color.action_callup))
            } else {
                binding.btnCall.isEnabled = false
                binding.btnCall.isSelected = false
                ColorUtil.updateIconColor(binding.ivCall,binding.btnCall.resources.getColor(R.color.white))
            }
        }
        // Forwards only when serveWayId is 1, so a button selected through callUpQty with another
        // serveWayId ignores taps.
        binding.btnCall.setOnClickListener {
            bean.orderItem?.let {
                if (it.serveWayId == 1L) {
                    onItemListener?.onCallUp(bean)
                }
            }
        }
    }

    private fun serveButton(binding: AdapterServeComplexItemBinding, bean: ComplexServeItem) {
        // The button is selected once servingPty reaches lastQty. For example, servingPty 3 with
        // lastQty 3 gives a selected button with a white icon, while 2 of 3 gives an unselected
        // button tinted action_serve.
        if (bean.progressItem.servingPty < bean.progressItem.lastQty) {
            binding.btnServe.isSelected = false
            ColorUtil.updateIconColor(binding.ivServe,binding.btnPush.resources.getColor(R.color.action_serve))
        } else {
            binding.btnServe.isSelected = true
            ColorUtil.updateIconColor(binding.ivServe,binding.btnPush.resources.getColor(R.color.white))
        }
        binding.btnServe.setOnClickListener {
            // The button's selected state is passed as isCancel, so tapping a fully served row
            // reports true.
            onItemListener?.onServe(bean, it.isSelected)
        }
    }

    interface OnItemListener {
        fun onEdit(bean: ComplexServeItem)

        /**
         * Has an empty default body, so implementers may leave push unhandled.
         */
        fun onPush(bean: ComplexServeItem){}

        fun onCallUp(bean: ComplexServeItem)

        fun onServe(bean: ComplexServeItem, isCancel: Boolean)

    }

    /**
     * Adds one ServeProgress view per step. type 0 hides its left side and type 5 hides its right
     * side. statusType 0, 1 and 2 pick not started, partly finished and finished; other values
     * leave the view as setStatus and setTime left it.
     */
    fun addProgress(group: LinearLayout, bean: ProgressBean) {
        val mServeProgress = ServeProgress(group.context)
        mServeProgress.setStatus(bean.status)
        mServeProgress.setTime(bean.time)

        when (bean.type) {
            0 -> {
                mServeProgress.hideLeft()
            }
            5 -> {
                mServeProgress.hideRight()
            }
            else -> {
            }
        }
        when (bean.statusType) {
            0 -> mServeProgress.setNotStart()
            1 -> mServeProgress.setPartFinish()
            2 -> mServeProgress.setFinished()
            else -> {
            }
        }
        group.addView(mServeProgress)
    }
}
