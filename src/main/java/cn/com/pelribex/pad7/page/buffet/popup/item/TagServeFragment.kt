/*
 * Shows serve ways as a flow of choices inside a tag dialog. On init, the presenter receives the
 * current serve-way id from contractServe and loads the list. Each list the presenter emits
 * replaces the ServeAdapter bound to the flow layout. getSelectedServeWay reads that adapter's
 * selection, so it must not run before the first list arrives, while the lateinit adapter is still
 * unset.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.databinding.DialogItemTagServeBinding
import cn.com.pelribex.pad7.model.db.entity.ServeWay

class TagServeFragment : TagFragment<DialogItemTagServeBinding, TagServePresenter>() {

    private lateinit var adapter: ServeAdapter

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): DialogItemTagServeBinding {
        return DialogItemTagServeBinding.inflate(inflater!!)
    }

    override fun createPresenter(): TagServePresenter {
        return TagServePresenter()
    }

    override fun onInitView() {
        presenter.setServeWayId(contractServe.serveWayId)
        presenter.loadServeWay()
        initObserver()
    }

    private fun initObserver() {
        // A fresh adapter is created per emission, so a later list discards any selection made in
        // the previous adapter.
        presenter.serveList.observe(this, Observer { list ->
            adapter = ServeAdapter()
            adapter.setData(list)
            adapter.bindFlowLayout(mBinding.flowServe)
        })
    }

    fun getSelectedServeWay(): ServeWay {
        return adapter.selectedItem
    }

    override fun isPass(): Boolean {
        return true
    }
}
