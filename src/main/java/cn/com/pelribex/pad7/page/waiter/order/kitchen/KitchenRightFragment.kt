/*
 * Right-hand pane of the kitchen remark screen, showing history entries in a vertical list.
 * initData only prepares the RecyclerView's layout manager, and entries appear only after
 * setHistoryData is called.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

import cn.com.pelribex.pad7.base_kt.BaseVMFragmentKt
import cn.com.pelribex.pad7.base_kt.EmptyViewModel
import cn.com.pelribex.pad7.databinding.FragmentKitchenRightBinding
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenHistoryInfo

import kotlinx.android.synthetic.main.fragment_kitchen_right.*

/**
 * description: 厨房备注 右侧内容
 */
class KitchenRightFragment : BaseVMFragmentKt<FragmentKitchenRightBinding, EmptyViewModel>() {
    // Assigned only in setHistoryData; because it is lateinit, reading it before that call throws.
    lateinit var historyAdapter: KitchenHistoryAdapter

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this).get(EmptyViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentKitchenRightBinding {
        return FragmentKitchenRightBinding.inflate(inflater)
    }

    override fun initData() {
        // 初始化历史备注单项式列表
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false)
        rv_history.layoutManager = layoutManager
    }

    // Builds a fresh adapter on every call instead of updating the old one. It must run after the
    // view exists, because rv_history is looked up in the fragment's view.
    fun setHistoryData(list: List<KitchenHistoryInfo>) {
        historyAdapter = KitchenHistoryAdapter()
        historyAdapter.setList(list)
        rv_history.adapter = historyAdapter
    }

}
