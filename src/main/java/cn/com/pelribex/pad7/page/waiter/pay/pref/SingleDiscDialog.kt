/*
 * Dialog that loads the discountable items for a point and bs id, lets the user pick one row at a
 * time and edit its discount on an on-screen keyboard, then hands the edited list back. initData
 * asks SingleDiscViewModel for the list, and each emission of itemList builds a fresh
 * SingleDiscAdapter over it. setPointId, setBsId and setOnItemDiscListListener must be called
 * before the dialog is shown and confirmed: the ids are read once in initData, and listListener is
 * lateinit. The adapter changes the same SingleItem objects, so the confirmed list carries the
 * edited discScale and discSum values.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogSingleDiscBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.SingleItem
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView
import kotlinx.android.synthetic.main.dialog_single_disc.*

class SingleDiscDialog : BaseContentFragment<DialogSingleDiscBinding>() {



    lateinit var adapter: SingleDiscAdapter
    var singleList: List<SingleItem>? = null

    // -1 is sent unchanged if setPointId is not called before initData.
    private var pointId = -1L
    private var bsId = -1L

    private lateinit var mModel: SingleDiscViewModel
    private lateinit var listListener: ItemDiscListListener
    override fun getBinding(inflater: LayoutInflater): DialogSingleDiscBinding {
        return DialogSingleDiscBinding.inflate(inflater)
    }

    override fun initData() {
        mModel = generateViewModel(SingleDiscViewModel::class.java)
        attachViewModel(mModel)
        //请求单品列表
        mModel.getDiscOrderList(pointId, bsId)

        rv_show.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Each emission replaces both the adapter and the list, discarding any edits made on the
        // previous ones.
        mModel.itemList.observe(this, Observer {
            adapter = SingleDiscAdapter()
            singleList = it
            adapter.list = singleList
            rv_show.adapter = adapter
            adapter.listenerClick = object : BaseBindingAdapterKt.OnItemClickListener<SingleItem> {
                override fun onClickItem(view: View, position: Int, bean: SingleItem) {
                    //设置焦点
                    if (view is NumKeyDisplayView) {
                        // The keyboard then writes only to the field that was just clicked.
                        keyboard.focusDisplayView = view
                        keyboard.setDisplayViews(arrayOf(view))
                        view.setSelectAllOnFocus(true)  //选中就全部选中, 全选模式
                    }
                    //修改bean的选择状态
                    bean.isSelected = true
                    //遍历所有
                    for ((i, item) in singleList!!.withIndex()) {
                        // Only the clicked item, matched by id, stays selected. Every row is
                        // refreshed so that the adapter's isSelected check lets edits through on
                        // that row alone.
                        if (item.id != bean.id) {
                            item.isSelected = false
                        }
                        adapter.notifyItemChanged(i, bean.isSelected)
                    }
                }
            }
        })


        btn_confirm.setOnClickListener {
            // Confirm is refused until the list has arrived and holds at least one item.
            if (!::adapter.isInitialized || ListUtil.isEmpty(adapter.list)) {
                showMessage(getString(R.string.order_not_empty))
            } else {
                // Passes the adapter's own list, which holds the discount values edited in place.
                listListener.onItemDiscListListener(adapter.list!!)
                dismissAllowingStateLoss()
            }
        }

    }

    override fun overwriteContainerWidth(): Int = resources.getDimensionPixelSize(R.dimen.dlg_single_width)
    override fun overwriteContainerHeight(): Int = resources.getDimensionPixelSize(R.dimen.dlg_single_height)

    fun setPointId(pointId: Long) {
        this.pointId = pointId
    }

    fun setBsId(bsId: Long) {
        this.bsId = bsId
    }

    fun setOnItemDiscListListener(listener: ItemDiscListListener) {
        listListener = listener
    }

    interface ItemDiscListListener {
        fun onItemDiscListListener(list: List<SingleItem>)
    }
}
