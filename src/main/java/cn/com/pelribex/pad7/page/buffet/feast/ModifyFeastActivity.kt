/*
 * Lets the user edit an existing feast order. It reads a WaiterOrderItem from the launching intent
 * as JSON and loads that order's items through ModifyFeastViewModel once the base class builds its
 * pages. The view-model's LiveData observers rebuild the order list, push the quantity and price
 * to the presenter, and close the screen when submission emits. Confirming checks the typed price,
 * writes it into feast.bean, and commits the adapter's list together with the kitchen toggle. A
 * single item is swapped by opening ChangeFeastItemActivity and merging the two JSON beans it
 * sends back.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem

import com.google.gson.Gson

class ModifyFeastActivity : FeastActivity() {

    private lateinit var mModel: ModifyFeastViewModel
    /**
     * The same key is used to send the original item and to read it back from the result intent.
     */
    private val EXTRA_NEED_TO_CHANGE_BEAN = "extra_need_to_change_bean"
    private val EXTRA_CHANGED_BEAN = "extra_changed_bean"
    private val REQUEST_CHANGE = 123

    private lateinit var feast: WaiterOrderItem

    /**
     * The launching intent must carry a WaiterOrderItem as JSON under this key.
     */
    private fun getFeastData() : WaiterOrderItem{
        val jsonData = intent.getStringExtra("feast_data_string")
        return Gson().fromJson(jsonData, WaiterOrderItem::class.java)
    }

    override fun onSubCreate() {
        super.onSubCreate()
        mModel = ViewModelProviders.of(this).get(ModifyFeastViewModel::class.java)
        mModel.messageObserver.observe(this, Observer {
            it?.let {
                showMessage(it)
            }
        })
        mModel.loadingObserver.observe(this, Observer {
            // The non-null assertion means the loading LiveData must only ever carry true or
            // false.
            if (it!!) {
                showLoading()
            } else {
                dismissLoading()
            }
        })

        // Both mModel and feast must be set before buildPages runs, because it reads both of them.
        feast = getFeastData()

        setModifyView()
        initObserver()
        initListener()

    }

    override fun buildPages(list: MutableList<Any>?, page: Int) {
        super.buildPages(list, page)
        // Item loading starts only after the base pages are built, so the observer in initObserver
        // can link items to pages.
        mModel.loadFeastOrderedItem(feast)
    }

    private fun setModifyView() {
        findViewById<View>(R.id.divider).visibility = View.GONE
        findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_kitchen).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_kitchen).visibility = View.VISIBLE
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_kitchen).setOnClickListener {
            // The selected state is the only record of this toggle; the OK handler reads it as
            // printFirst.
            findViewById<ImageView>(R.id.iv_kitchen).isSelected = !findViewById<ImageView>(R.id.iv_kitchen).isSelected
        }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val newPrice = findViewById<EditText>(R.id.et_price).text.toString()
            // Empty input stops here. Text that does not parse, such as "abc", gives null from
            // toFloatOrNull and stops below without committing. "12.5" is stored as 12.5f.
            if(TextUtils.isEmpty(newPrice)){
                showMessage("套餐价格不可为空")
                return@setOnClickListener
            }
            feast.bean.price = newPrice.toFloatOrNull() ?: run {
                showMessage("套餐价格格式不正确")
                return@setOnClickListener
            }
            val printFirst = findViewById<ImageView>(R.id.iv_kitchen).isSelected
            val list = orderAdapter.list
            mModel.commit(printFirst, list)
        }
        val tvCount = findViewById<TextView>(R.id.tv_count)
        tvCount.text = FormatUtil.formatNumber(feast.bean.quantity)
        findViewById<ImageView>(R.id.iv_count_plus).setOnClickListener {
            doModifyPlusItem()
            // After each change, the quantity is read back from the presenter so that commit sends
            // the current count.
            feast.bean.quantity = presenter.getFeastCount()
        }
        findViewById<ImageView>(R.id.iv_count_minus).setOnClickListener {
            doModifyMinusItem()
            feast.bean.quantity = presenter.getFeastCount()
        }
    }

    private fun initObserver() {

        // Each emission builds a new adapter and attaches all its listeners again. A null list
        // throws at the assertion.
        mModel.orderItemData.observe(this, Observer { items ->
            mModel.relationItemsPage(items!!, presenter.getOrderPack())
            presenter.refreshClassCount()

            orderAdapter = FeastOrderAdapter()
            orderAdapter.setChange(true)
            orderAdapter.setList(items)
            rvOrder.adapter = orderAdapter
            notifyItemRefresh()
            orderAdapter.setOnItemClickListener { _, i, feastOrderItem ->
                if (feastOrderItem?.cyItemBean == null) {
                    editItem(i, feastOrderItem ,supportFragmentManager)
                }
            }
            orderAdapter.setOnCountChangedListener(object : FeastOrderAdapter.OnCountChangedListener {
                override fun onPlusItem(position: Int, bean: FeastOrderItem) {
                    doPlusItem(bean, 1.0)
                    orderAdapter.notifyItemChanged(position)
                    bean.itemBean?.let {
                        notifyItemChanged(it)
                    }
                }

                override fun onMinusItem(position: Int, bean: FeastOrderItem) {
                    // For example, a count of 1.0 becomes 0.0 and the row is removed, while 3.0
                    // becomes 2.0 and is passed on as the new count.
                    val count = bean.count - 1.0
                    if (count <= 0) {
                        doRemoveItem(bean)
                        orderAdapter.notifyItemRemoved(position)
                        // The rows after the removed one are rebound so their positions match the
                        // list again.
                        orderAdapter.notifyItemRangeChanged(position, orderAdapter.itemCount - position)
                    } else {
                        doMinusItem(bean, count)
                        orderAdapter.notifyItemChanged(position)
                    }
                }
            })
            orderAdapter.setOnItemChangeListener { _, feastOrderItem ->
                startToChangePage(feastOrderItem)
            }
        })
        mModel.totalPriceData.observe(this, Observer {
            // Null values are ignored. The quantity and price text are set before the presenter
            // recounts.
            if (it == null) return@Observer
            presenter.setFeastCount(it.bean.quantity)
            setPriceText(FormatUtil.formatNumber(it.bean.price.toDouble()))
            presenter.countPrice()
        })
        // Any emission closes the screen; the value itself is not read.
        mModel.submitState.observe(this, Observer {
            finish()
        })
    }

    override fun notifyChangedShopCardList() {
        // orderAdapter must already exist, which happens only after the first orderItemData
        // emission.
        orderAdapter.list = presenter.getOrderPack().orderList
        orderAdapter.notifyDataSetChanged()
    }

    private fun startToChangePage(bean: FeastOrderItem) {
        val intent = Intent(this, ChangeFeastItemActivity::class.java)
        intentSystemPlan(intent, isSystemPlan())
        intent.putExtra(EXTRA_NEED_TO_CHANGE_BEAN, Gson().toJson(bean))
        intent.putExtra("is_support_assist", isSupportAssist)
        startActivityForResult(intent, REQUEST_CHANGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHANGE) {
            if (resultCode == Activity.RESULT_OK) {
                // Both beans come from the result intent, not from local state.
                val changed = Gson().fromJson(data?.getStringExtra(EXTRA_CHANGED_BEAN), FeastOrderItem::class.java)
                val needtoChange = Gson().fromJson(data?.getStringExtra(EXTRA_NEED_TO_CHANGE_BEAN), FeastOrderItem::class.java)
                val list = orderAdapter.list

                // The adapter's list is passed in so it can be changed in place, which is why only
                // a data-set refresh follows.
                mModel.changeOrderedList(changed, needtoChange, list)

                orderAdapter.notifyDataSetChanged()
                mModel.refreshItemsPage(presenter.getOrderPack())

                notifyItemRefresh()
            }
        } else if (requestCode == REQUEST_TEMP) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful temp-item result must include data, because of the non-null
                // assertion.
                presenter.addTempItem(data!!.getParcelableExtra<TempItem>("resp_temp_item"))
            }
        }
    }
}
