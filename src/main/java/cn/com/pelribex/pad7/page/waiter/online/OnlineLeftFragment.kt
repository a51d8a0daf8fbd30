/*
 * Shows online pre-orders in a searchable left pane and reports the chosen order to its host
 * through DetailChangeListener. initData needs the view to exist: it sets the layout manager,
 * hooks the search box and subscribes to the view model's orderList. Each emission builds a fresh
 * adapter, selects and reports the first row, and reports the not-ordered count. The listener must
 * be set before a list arrives, because the observer calls it directly.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMFragmentKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.FragmentOnlineLeftBinding
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse

class OnlineLeftFragment :
    BaseVMFragmentKt<FragmentOnlineLeftBinding, OnlineLeftViewModel>() {

    /**
     * Assigned only when orderList emits. Calling setOrderList or setDataErrorShow, or typing in
     * the search box before then, throws because the property is still uninitialized.
     */
    lateinit var adapter: OnlineLeftAdapter
    private var dataList: List<CheckWuuOrderListResponse.WuuOrderItem>? = null
    lateinit var listener: DetailChangeListener

    override fun createViewModel(): OnlineLeftViewModel {
        return ViewModelProviders.of(this).get(OnlineLeftViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentOnlineLeftBinding {
        return FragmentOnlineLeftBinding.inflate(inflater)
    }

    override fun initData() {
        view!!.findViewById<RecyclerView>(R.id.rv_left).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        initObserver()
        initListener()
    }

    /**
     * Earlier isSelected flags are not cleared here. initFirstData then marks and reports the
     * first row and redraws the list.
     */
    fun setOrderList(list: List<CheckWuuOrderListResponse.WuuOrderItem>){
        adapter.list = list
        initFirstData()
    }

    private fun initObserver() {
        mModel.orderList.observe(this) { it ->
            adapter = OnlineLeftAdapter()
            dataList = it
            adapter.list = it
            view!!.findViewById<RecyclerView>(R.id.rv_left).adapter = adapter
            initFirstData()
            listener.onOrderCount(mModel.getNotOrderedCount())
            adapter.setListenerClick(object :
                BaseBindingAdapterKt.OnItemClickListener<CheckWuuOrderListResponse.WuuOrderItem> {
                override fun onClickItem(
                    view: View,
                    position: Int,
                    data: CheckWuuOrderListResponse.WuuOrderItem
                ) {
                    // Compares by id, so rows sharing the clicked id become selected and every
                    // other row is cleared.
                    adapter.list!!.forEach { order ->
                        order.isSelected = order.id == data.id
                    }
                    adapter.notifyDataSetChanged()
                    listener.onDetailChangeListener(data, position)
                }
            })
        }
    }

    fun setDataErrorShow(isError: Boolean, position: Int) {
        // The index refers to the rows the adapter currently shows, which may be a search result.
        val item = adapter.list.orEmpty().get(position)
        item.isError = isError
        adapter.notifyItemChanged(position)
    }
    
    fun reLoadOrderList(){
        mModel.getWuuOrderList()
    }

    private fun initListener() {
        view!!.findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val list = mModel.searchOrderByKey(s.toString())
                    adapter.list = list
                    adapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Picks row 0 as the default selection and reports it.
     */
    private fun initFirstData() {
        val item = adapter.list?.firstOrNull()
        item?.isSelected = true
        adapter.notifyDataSetChanged()
        // an empty list has no order to show in the detail pane
        if (item != null) {
            listener.onDetailChangeListener(item, 0)
        }
    }

    fun setDetailChangeListener(listener: DetailChangeListener){
        this.listener = listener
    }

    interface DetailChangeListener {
        fun onDetailChangeListener(item: CheckWuuOrderListResponse.WuuOrderItem, position: Int)
        fun onOrderCount(count: Int)
    }
}
