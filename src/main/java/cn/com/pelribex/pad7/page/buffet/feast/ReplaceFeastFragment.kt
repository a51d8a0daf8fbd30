/*
 * Shows the feast list from ReplaceFeastViewModel with the entry matching selectedId marked.
 * Tapping an entry marks only it, passes it to the OnReplaceListener and closes the dialog. Call
 * setSelectedId before initData runs. Call setOnReplaceListener before any tap, because the
 * lateinit listener is read in the click handler.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt.OnItemClickListener
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentReplaceFeastBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.model.http.bean.response.waiter.FeastInfo
import kotlinx.android.synthetic.main.fragment_replace_feast.*

class ReplaceFeastFragment : BaseContentFragment<FragmentReplaceFeastBinding>() {

    // Sent to the query in initData. If left at 0, only an entry whose id is 0 comes back flagged.
    private var selectedId = 0L

    val mModel by lazy { generateViewModel(ReplaceFeastViewModel::class.java) }

    private lateinit var adapter: ReplaceFeastAdapter
    private lateinit var listener: OnReplaceListener

    override fun getBinding(inflater: LayoutInflater): FragmentReplaceFeastBinding {
        return FragmentReplaceFeastBinding.inflate(inflater)
    }

    override fun initData() {
        attachViewModel(mModel)
        rv_feast.layoutManager = LinearLayoutManager(activity)
        // Reads selectedId only at this point, so a later setSelectedId does not start a new
        // query.
        mModel.queryFeastInfo(selectedId)
        initObserver()
    }

    private fun initObserver() {
        // Each emission builds a new adapter over the new list.
        mModel.feastMainData.observe(this) {
            adapter = ReplaceFeastAdapter().also { fa ->
                fa.setList(it)
            }
            rv_feast.adapter = adapter
            adapter.setListenerClick(object : OnItemClickListener<FeastInfo> {
                override fun onClickItem(view: View, position: Int, data: FeastInfo) {
                    data.isSelected = true
                    // Clears the flag on every other entry so only the tapped one stays selected.
                    // An entry that shares its id keeps its flag.
                    it!!.forEach { info ->
                        if (info.id != data.id) {
                            info.isSelected = false
                        }
                    }
                    // Redraws the rows so the new flags show before the dialog closes.
                    adapter.notifyDataSetChanged()
                    listener.onReplaceListener(data)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    fun setSelectedId(selectedId: Long) {
        this.selectedId = selectedId
    }

    fun setOnReplaceListener(listener: OnReplaceListener) {
        this.listener = listener
    }

    interface OnReplaceListener {
        fun onReplaceListener(data: FeastInfo)
    }

}
