/*
 * Shows a read-only vertical list of pause periods. A caller hands the items in through setData,
 * and initData then builds the adapter and gives it whatever list is stored at that moment.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentPauseTimeBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo

import kotlinx.android.synthetic.main.fragment_pause_time.*

class PauseTimeFragment : BaseContentFragment<FragmentPauseTimeBinding>() {
    lateinit var adapter: PauseTimeAdapter
    private var list : MutableList<PauseTimeInfo> = mutableListOf()
    override fun getBinding(inflater: LayoutInflater): FragmentPauseTimeBinding {
        return FragmentPauseTimeBinding.inflate(inflater)
    }

    override fun initData() {
        adapter = PauseTimeAdapter()
        rv_show.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter.setList(list)
        rv_show.adapter = adapter
    }

    /**
     * 设置显示的数据
     */
    fun setData(list: List<PauseTimeInfo>) {
        // Only the stored field is replaced, with a new mutable copy. The adapter receives the
        // list in initData, so this must run before initData for the items to appear.
        this.list = list.toMutableList()
    }
}
