/*
 * Shows serve ways as a selectable flow layout in a dialog and reports the picked one to a
 * listener. initData builds the view model, seeds it with the cached id or the contract's id,
 * starts the load, then observes serveList, and each emission rebuilds the adapter. Selecting an
 * item calls the listener and dismisses the dialog, so contractServe (or cacheServeWayId) and the
 * listener must be set before the dialog starts.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogDarkServeWayBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter
import cn.com.pelribex.pad7.page.buffet.popup.item.ServeAdapter

class DarkServeWayDialog : BaseContentFragment<DialogDarkServeWayBinding>() {
    private lateinit var mModel: DarkServeWayViewModel
    private lateinit var adapter: ServeAdapter
    private lateinit var listener: OnServeWaySelectedListener
    lateinit var contractServe: ItemDarkDialog.ContractData.Serve
    // 缓存的服务类型优先于 contractServe 中的服务类型作为默认值
    var cacheServeWayId: Long? = null

    override fun initData() {
        mModel = generateViewModel(DarkServeWayViewModel::class.java)
        attachViewModel(mModel)
        val serveWayId = cacheServeWayId ?: contractServe.serveWayId
        mModel.serveWayId = serveWayId
        // serveWayId must be set before loading, since the query reads it to mark the default.
        mModel.loadServeWay()
        initObserver()
    }

    private fun initObserver() {
        mModel.serveList.observe(this, Observer {
            // Each emission replaces the adapter and rebinds it to the flow layout.
            adapter = ServeAdapter()
            adapter.setData(it)
            adapter.isDarkEnable = true
            adapter.bindFlowLayout(mBinding.flowServe)
            adapter.setOnItemSelectListener(object : MethodAdapter.OnItemSelectListener<ServeWay> {
                override fun onSelectItem(data: ServeWay?) {
                    // Non-null assertion: a null item throws before the listener runs.
                    listener.onServeWaySelectedListener(data!!)
                    dismissAllowingStateLoss()
                }

                override fun onUnSelectItem(t: ServeWay?) {

                }

            })
        })
    }

    /**
     * Only valid after serveList has emitted, as adapter is assigned in the observer.
     */
    fun getSelectedServeWay(): ServeWay = adapter.selectedItem

    fun setOnServeWaySelectedListener(onServeWaySelectedListener: OnServeWaySelectedListener) {
        this.listener = onServeWaySelectedListener
    }

    override fun overwriteContainerWidth(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dark_serve_way_dialog_width)
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dark_serve_way_dialog_height)
    }

    override fun getBinding(inflater: LayoutInflater): DialogDarkServeWayBinding = DialogDarkServeWayBinding.inflate(inflater)

    interface OnServeWaySelectedListener {
        fun onServeWaySelectedListener(data: ServeWay)
    }
}
