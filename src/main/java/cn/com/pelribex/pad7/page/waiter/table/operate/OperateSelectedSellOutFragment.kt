/*
 * Shows the selected items passed in by the host as a vertical list, or an empty placeholder when
 * there are none. setOperateSelectedList must be called before initData.
 * setOnNotifySelectedCountListener must be called before the first delete tap. Each delete tap
 * removes the item from the shared list and reports it to the listener. clearAllSelected drops all
 * items and shows the placeholder.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.base_kt.BaseVMFragmentKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.FragmentOperateSelectedSellOutBinding
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.utils.ListUtil

class OperateSelectedSellOutFragment : BaseVMFragmentKt<FragmentOperateSelectedSellOutBinding,OperateSelectedSellOutViewModel>() {

    /**
     * Holds the host's list object itself when it is non-empty, so removals here change the host's
     * data too.
     */
    private lateinit var itemList: MutableList<ItemOperateBean>
    private lateinit var adapter: OperateSelectedSellOutAdapter
    private lateinit var notifySelectedCountListener: NotifySelectedCountListener

    override fun getBinding(inflater: LayoutInflater): FragmentOperateSelectedSellOutBinding {
        return FragmentOperateSelectedSellOutBinding.inflate(inflater)
    }

    override fun createViewModel(): OperateSelectedSellOutViewModel {
        return ViewModelProviders.of(this).get(OperateSelectedSellOutViewModel::class.java)
    }

    override fun initData() {
        // The lateinit itemList must already be set, or reading it here throws. An empty input is
        // swapped for a new list that the host no longer shares.
        itemList = getItemOperateList()
        initRecyclerViewData()
    }

    private fun getItemOperateList(): MutableList<ItemOperateBean>{
        return if (!ListUtil.isEmpty(itemList)){
            mBinding.clEmpty.visibility = View.GONE
            mBinding.rvSelectedShow.visibility = View.VISIBLE
            itemList
        }else {
            mBinding.clEmpty.visibility = View.VISIBLE
            mBinding.rvSelectedShow.visibility = View.GONE
            return arrayListOf()
        }
    }

    /**
     * Requires the adapter built in initData. setList receives the same, now empty, list.
     */
    fun clearAllSelected(){
        itemList.clear()
        adapter.setList(itemList)
        adapter.notifyDataSetChanged()
        mBinding.clEmpty.visibility = View.VISIBLE
        mBinding.rvSelectedShow.visibility = View.GONE
    }

    private fun initRecyclerViewData(){

        mBinding.rvSelectedShow.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        adapter = OperateSelectedSellOutAdapter()
        adapter.setList(itemList)
        mBinding.rvSelectedShow.adapter = adapter

        adapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<ItemOperateBean>{

            override fun onClickItem(view: View, position: Int, data: ItemOperateBean) {

                // The position was captured at bind time. notifyDataSetChanged rebinds every row,
                // so the remaining rows get new positions. For example, deleting position 0 of two
                // moves the second item to 0.
                itemList.removeAt(position)
                // Throws if no listener has been set before the first tap.
                notifySelectedCountListener.notifySelectedCount(data)
                adapter.notifyDataSetChanged()
                // The placeholder comes back only when the last item is removed.
                if (itemList.isEmpty()) {
                    mBinding.clEmpty.visibility = View.VISIBLE
                    mBinding.rvSelectedShow.visibility = View.GONE
                }

            }
        })

    }

    fun setOperateSelectedList(list: MutableList<ItemOperateBean>){
        this.itemList = list
    }

    fun setOnNotifySelectedCountListener(notifySelectedCountListener: NotifySelectedCountListener){
        this.notifySelectedCountListener = notifySelectedCountListener
    }

    interface NotifySelectedCountListener{
        fun notifySelectedCount(operateBean: ItemOperateBean)
    }
}
