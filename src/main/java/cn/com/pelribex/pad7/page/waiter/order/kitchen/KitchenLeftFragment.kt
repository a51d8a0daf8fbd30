/*
 * Left panel of the kitchen notice screen, where the waiter toggles preset remarks and printers,
 * types extra text and submits. The host pushes data in through setRemarkData, setPrinterData and
 * setBsData once the view exists. The confirm handler set up in initData reads the two adapters
 * and the input box and forwards everything to KitchenLeftViewModel.uploadKitchenInfo. When the
 * view model's uploadListener emits, the registered UploadSuccessListener is called. Both adapters
 * are lateinit, so setRemarkData and setPrinterData must run before confirm is tapped, or reading
 * them throws UninitializedPropertyAccessException.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMFragmentKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.FragmentKitchenLeftBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenPrinterInfo
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenRemarkInfo

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class KitchenLeftFragment : BaseVMFragmentKt<FragmentKitchenLeftBinding, KitchenLeftViewModel>() {

    /**
     * Keeps -1 and an empty code until setBsData is called; a confirm before that sends these
     * defaults unchanged.
     */
    private var bsId: Long = -1L
    private var bsCode: String = ""
    /**
     * Assigned only by setRemarkData and setPrinterData; each call there replaces the previous
     * adapter.
     */
    lateinit var remarkAdapter: KitchenRemarkAdapter
    lateinit var printerAdapter: KitchenPrinterAdapter
    private var listener: UploadSuccessListener? = null


    override fun createViewModel(): KitchenLeftViewModel {
        return ViewModelProviders.of(this).get(KitchenLeftViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentKitchenLeftBinding {
        return FragmentKitchenLeftBinding.inflate(inflater)
    }

    override fun initData() {
        val flexboxLayoutManager =  FlexboxLayoutManager(activity)
        flexboxLayoutManager.canScrollVertically()
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        view!!.findViewById<RecyclerView>(R.id.rv_remark).layoutManager = flexboxLayoutManager

        // Printers are laid out four per row.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        view!!.findViewById<RecyclerView>(R.id.rv_printer).layoutManager = gridLayoutManager

        view!!.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // With no printers at all, a message is shown and nothing is uploaded, whatever is
            // selected.
            if (printerAdapter.getAllPrinterList().isEmpty()) {
                showMessage("打印机列表为空，请先在后台设置打印机列表")
                return@setOnClickListener
            }
            val selectedRemarkList = remarkAdapter.getSelectedRemarkList()
            val input = view!!.findViewById<EditText>(R.id.et_input).text.toString()
            // The view model chooses between the full and the selected printer list from
            // isAllSelected, so both are passed.
            mModel.uploadKitchenInfo(bsId,bsCode,mModel.formatRemarkList(selectedRemarkList, input),
                    printerAdapter.isAllSelected(), printerAdapter.getSelectedPrinterList(), printerAdapter.getAllPrinterList())
        }

        //上传成功
        mModel.uploadListener.observe(this, Observer {
            // The Boolean value itself is ignored; any emission fires the listener, and nothing
            // happens if no listener is registered.
            listener?.uploadSuccessListener()
        })
    }


    fun setRemarkData(list: List<KitchenRemarkInfo>) {
        remarkAdapter = KitchenRemarkAdapter()
        remarkAdapter.list = list
        view!!.findViewById<RecyclerView>(R.id.rv_remark).adapter = remarkAdapter

        remarkAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<KitchenRemarkInfo> {
            override fun onClickItem(view: View, position: Int, data: KitchenRemarkInfo) {
                // The flag is flipped on the shared item object, which is where
                // getSelectedRemarkList later reads selection from; notifyItemChanged redraws only
                // that one row.
                data.isSelected = !data.isSelected
                remarkAdapter.notifyItemChanged(position)
            }
        })
    }

    fun setPrinterData(list: List<KitchenPrinterInfo>) {
        printerAdapter = KitchenPrinterAdapter()
        printerAdapter.list = list
        view!!.findViewById<RecyclerView>(R.id.rv_printer).adapter = printerAdapter

        printerAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<KitchenPrinterInfo> {
            override fun onClickItem(view: View, position: Int, data: KitchenPrinterInfo) {
                // Same toggle as for remarks; isAllSelected and getSelectedPrinterList read these
                // flags at confirm time.
                data.isSelected = !data.isSelected
                printerAdapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * Stored values are read only when confirm is tapped, so the latest call wins.
     */
    fun setBsData(bsId: Long, bsCode: String) {
        this.bsId = bsId
        this.bsCode = bsCode
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    fun setUploadSuccessListener(listener: UploadSuccessListener) {
        this.listener = listener
    }

    interface UploadSuccessListener{
        fun uploadSuccessListener()
    }

}
