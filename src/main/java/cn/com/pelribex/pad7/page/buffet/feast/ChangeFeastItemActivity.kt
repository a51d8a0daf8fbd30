/*
 * Lets the user pick one item to replace a feast order item, then returns the original and the
 * chosen item to the caller as JSON extras. The item to replace arrives as a JSON extra and is
 * handed to the view model. The view model is then asked to load candidate items for a minimum and
 * an additional limit price. The item list comes back through buildPages, which builds the paged
 * item grid, while the class tabs come from observed LiveData. Paging the grid moves the
 * highlighted tab, and tapping a tab jumps the grid to that class's first page.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsClassAdapter
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import com.google.gson.Gson
import com.dalvalio.view.dragonmenu.DragonMenuView
import android.view.View
import kotlinx.android.synthetic.main.activity_change_feast_item.*

class ChangeFeastItemActivity : BaseVMActivityKt<ChangeFeastItemViewModel>(), ChangeSubView {

    // The same key carries the original item in on the incoming intent and back out on the result
    // intent.
    private val EXTRA_NEED_TO_CHANGE_BEAN: String = "extra_need_to_change_bean"
    private val EXTRA_CHANGED_BEAN: String = "extra_changed_bean"
    // Assigned only in buildPages, so the confirm button checks isInitialized before reading a
    // selection.
    private lateinit var systemItemAdapter: ChangeFeastItemAdapter


    // Key of the boolean extra that enables count changes in the item dialog.
    private var IS_SUPPORT_ASSIST:String = "is_support_assist"
    // Replaced with a new instance each time the class LiveData emits.
    lateinit var classAdapter: ItemsClassAdapter
    private var isSupportAssist: Boolean = false
    private lateinit var changeOrder: FeastOrderItem
    override fun getLayoutResource(): Int {
        return R.layout.activity_change_feast_item
    }

    // Order matters here: the view and the order item go to the model before any loading starts,
    // and changeOrder must be set before initListener reads its name and price. Loading itself is
    // triggered from initRecyclerViewConfig.
    override fun onSubCreate() {
        mModel.setChangeSubView(this)
        mModel.setSystemPlan(isSystemPlan())
        changeOrder = getChangeBean()
        isSupportAssist = isSupportAssist()
        mModel.setChangeOrder(changeOrder)
        initRecyclerViewConfig()
        initListener()
        initObserver()
    }

    /**
     * 获取需要被换取的OrderItem
     */
    private fun getChangeBean():FeastOrderItem{
        // Parses the JSON string extra into a FeastOrderItem with a fresh Gson instance.
        return Gson().fromJson(intent.getStringExtra(EXTRA_NEED_TO_CHANGE_BEAN),FeastOrderItem::class.java)
    }


    private fun isSupportAssist():Boolean{
        return intent.getBooleanExtra(IS_SUPPORT_ASSIST,false)
    }

    override fun createViewModel(): ChangeFeastItemViewModel {
        return ViewModelProviders.of(this).get(ChangeFeastItemViewModel::class.java)
    }

    private fun initRecyclerViewConfig() {
        // Class tabs scroll sideways in a single row.
        rv_classes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val itemAnimator = rv_items.itemAnimator
        // All animation durations are zeroed and change animations are turned off, so the full
        // refresh after each selection redraws at once, without a cross-fade.
        if (itemAnimator != null) {
            itemAnimator.removeDuration = 0
            itemAnimator.changeDuration = 0
            itemAnimator.moveDuration = 0
            itemAnimator.addDuration = 0
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        }
        // Posted so the grid's layout params exist; this adds 10dp to every margin.
        rv_items.post {
            val gap = ScreenUtils.dip2px(10f)
            val lp = rv_items.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin += gap
            lp.leftMargin += gap
            lp.rightMargin += gap
            lp.bottomMargin += gap
            rv_items.layoutParams = lp
        }
        // The grid pages by the model's row and column counts, and each page change updates the
        // class tab highlight.
        rv_items.setUp(mModel.pageRow, mModel.pageCol) {
            DebugLog.e("page $it")
            onPageChanged(it)
        }
        // Posted after the margin change, so posted runnables run in order and the load starts
        // only after the margins are applied. It uses the saved limits.
        rv_items.post {
            mModel.getItemPagesAndClasses(
                SettingPreference.getMinLimitPrice(),
                SettingPreference.getAddLimitPrice()
            )
        }
    }

    private fun initListener() {
        iv_back.setOnClickListener { finish() }
        // The fields start out with the last saved limits.
        et_min_price.setText(SettingPreference.getMinLimitPrice().toString())
        et_add_price.setText(SettingPreference.getAddLimitPrice().toString())

        tv_order_name.text=changeOrder.name
        tv_order_price.text ="${FormatUtil.formatNumber(changeOrder.itemPrice.presentPrice)}元/${changeOrder.unitName}"

        btn_query.setOnClickListener {
            val minText = et_min_price.text.toString()
            val addText = et_add_price.text.toString()
            // Both fields must be filled in.
            if (TextUtils.isEmpty(minText) || TextUtils.isEmpty(addText)) {
                showMessage("差额区间不可为空")
                return@setOnClickListener
            }
            // Input containing a decimal point is rejected, so only whole numbers reach toInt.
            if (minText.contains(".") || addText.contains(".")) {
                showMessage("差额区间只能是正整数")
                return@setOnClickListener
            }
            // The limits are saved before querying, so the next opening of this screen starts with
            // them.
            SettingPreference.setMinLimitPrice(minText.toInt())
            SettingPreference.setAddLimitPrice(addText.toInt())
            mModel.getItemPagesAndClasses(minText.toInt(), addText.toInt())
        }

        btn_confirm.setOnClickListener {
            // Null when no pages have been built yet or when nothing is selected.
            val selectedOrder = if (::systemItemAdapter.isInitialized) systemItemAdapter.getSelectedOrder() else null
            if (selectedOrder==null){
                showMessage("请选择要替换的品项")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra(EXTRA_NEED_TO_CHANGE_BEAN,Gson().toJson(changeOrder))
            // The chosen ItemViewBean is turned into a FeastOrderItem by the model before it is
            // serialized.
            intent.putExtra(EXTRA_CHANGED_BEAN,Gson().toJson(mModel.convertFeastOrderItem(selectedOrder)))
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    private fun initObserver() {
        mModel.getClassData().observe(this, Observer { data ->
            classAdapter = ItemsClassAdapter()
            // Assumes the emitted list is non-null.
            classAdapter.setList(data!!)
            classAdapter.setOnClickClassListener { position, bean ->
                selectItemClass(position, bean)
            }
            rv_classes.adapter = classAdapter
        })
    }

    // Read once, when the activity is constructed.
    private val isAllowSell = SettingPreference.isAllowSellInPkg()

    private fun onPageChanged(page: Int) {
        // Maps the grid page to the index of the class it belongs to, then highlights and scrolls
        // to that tab. Any scroll exception is ignored.
        val idx = mModel.findPageClassIndex(page)
        classAdapter.setSelection(idx)
        classAdapter.notifyDataSetChanged()
        try {
            rv_classes.scrollToPosition(idx)
        } catch (ignore: Exception) {

        }
    }

    private fun selectItemClass(idx: Int, bean: ItemClassViewBean) {
        // This is the reverse mapping: from a tab index to the first page of that class.
        val page = mModel.getClassStartPage(idx)
        rv_items.setPage(page)
    }

    // Called back from the model with the item list. A new adapter replaces any earlier one, which
    // drops any previous selection, and the grid resets to page 0.
    override fun buildPages(list: List<Any>, totalPage: Int) {
        rv_items.calculateSize(ScreenUtils.dip2px(8f))
        systemItemAdapter = ChangeFeastItemAdapter()
        systemItemAdapter.setList(list)
        systemItemAdapter.setAllowSell(isAllowSell)
        systemItemAdapter.setDetailHooker(getDetailHooker())
        systemItemAdapter.setOnSystemItemListener { view, _, item, half ->
            dispatchClickItem(view, item, half)
        }

        rv_items.setAdapter(systemItemAdapter)
        rv_items.setPage(0)
    }

    private fun getDetailHooker(): DetailHooker {
        return object : DetailHooker {
            /**
             * Counts and editability are looked up in the model by item id.
             */
            override fun getCount(bean: ItemViewBean) = mModel.getCountTotal(bean.bean.id)

            override fun isEditable(bean: ItemViewBean) = mModel.isEditable(bean.bean.id)

            override fun isSupportVideoIcon(): Boolean {
                return true
            }
        }
    }

    private fun dispatchClickItem(
        view: View,
        item: ItemViewBean,
        isHalf: Boolean
    ) {
        // Sold-out items and items with a zero limit are blocked only while selling in a package
        // is not allowed.
        if (item.isSoldOut && !isAllowSell) {
            showMessage(item.name + "已售完")
            return
        }
        if (item.limit == 0.0 && !isAllowSell) {
            showMessage(item.name + "限量0")
            return
        }
        // Items with selectable options go through the dialog first. Other items are selected at
        // once with a count of 1 and their default serve way.
        if (item.isHasSelection) {
            showItemSize(item, isHalf)
        } else {
            item.count = 1.0
            item.selectedServeWay = mModel.getServeWay(item.bean.serveWayId)
            addItemToCache(item)
        }
    }

    private fun showItemSize(item: ItemViewBean, isHalf: Boolean) {
        // Clears earlier choices and the count, so the dialog starts fresh from a count of 1.
        item.selectedMethodList = null
        item.sizeBean = null
        item.count = 0.0
        ItemDialog().contract().setItemId(item.bean.id)
            .setHideImage(isSystemPlan())
            .methodTag()
            .serveTag(true)
            .setServeWayId(item.bean.serveWayId)
            .changeCountTag(isSupportAssist && item.bean.auxiliaryUnitName != null)
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setStartNumber(1.0)
            .setOnConfirmListener { t ->
                mModel.checkConfirmData(item, t)
                // The model applies the dialog result to the item first, and the item is selected
                // only if the result was confirmed.
                if (t.confirmResult) {
                    addItemToCache(item)
                }
            }
            .show(supportFragmentManager, "ItemDialog")
    }

    private fun addItemToCache(item: ItemViewBean) {
        // Marks the matching item as selected and clears all others, then redraws everything.
        systemItemAdapter.onlyOneSelected(item)
        systemItemAdapter.notifyDataSetChanged()
    }
}
