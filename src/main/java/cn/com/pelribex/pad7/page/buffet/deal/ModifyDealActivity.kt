/*
 * Edits an existing deal that arrives as JSON in the intent. When the base activity reports its
 * deal data loaded, the memory item and the order are handed to the view model. Its dealData
 * updates then rebuild the groups and the order fragment. A commit from that fragment goes back to
 * the view model, and any submitState emission closes the screen.
 */
package cn.com.pelribex.pad7.page.buffet.deal

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.view.viewbean.DealViewBean
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem

import com.google.gson.Gson

class ModifyDealActivity : DealActivity() {

    private lateinit var mModel: ModifyDealViewModel

    private fun getDealData(): WaiterOrderItem {
        val data = intent.getStringExtra("extra_deal_data")
        return Gson().fromJson(data, WaiterOrderItem::class.java)
    }

    override fun onSubCreate() {
        super.onSubCreate()
        mModel = ViewModelProviders.of(this).get(ModifyDealViewModel::class.java)
        mModel.messageObserver.observe(this, Observer<String> { if (it != null) showMessage(it) })
        // The loading value must be non-null here.
        mModel.loadingObserver.observe(this, Observer { if (it!!) showLoading() else dismissLoading() })
        // This runs after mModel is assigned, because the lateinit property is read by these
        // observers.
        initObserver()
    }

    override fun loadDealSuccess() {
        // The memory item is passed in before the order load starts.
        mModel.setDealMemoryItem(getDealMemoryItem())
        mModel.loadOrderDeal(getDealData())
    }

    /**
     * The passed view bean is not read here; the groups and the order fragment are rebuilt
     * instead.
     */
    override fun showDealList(viewBean: DealViewBean?) {
        initGroupItems()
        initOrder()
    }

    override fun initOrder() {
        orderFragment = DealOrderFragment()
        orderFragment.setModify(true)
        // In modify mode, committing sends the edited deal to the view model.
        orderFragment.setCommitModifyListener {
            mModel.commitDeal(it)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.group_order_container, orderFragment, "DealOrderFragment").commit()
    }

    private fun initObserver() {
        mModel.dealData.observe(this, Observer<MemoryOrderItem> {
            showDealList(it!!.dealBean)
            presenter.resetGroupCount()
        })
        mModel.submitState.observe(this, Observer {
            // Any emission finishes the activity, whatever its value.
            finish()
        })
    }
}
