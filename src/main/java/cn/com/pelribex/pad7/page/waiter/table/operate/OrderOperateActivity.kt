/*
 * Lets staff set quantity limits on menu items (intent extra 1, also the default) or mark items
 * sold out (any other value), then submit those operations. onSubCreate gives the view model this
 * view and the mode, sets up a paged item grid and a horizontal class strip, and queues the class
 * load. The view model then calls back through buildPages/refreshPages and pushes LiveData events.
 * Item taps open a limit or sell-out dialog whose callbacks edit operateAddList, operateDelList
 * and itemSourceMap. Both lists travel as JSON to the selected-list and search screens, are
 * replaced from their results, and are finally sent to itemSubmit.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.ext.showConfirmCancel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsClassAdapter
import cn.com.pelribex.pad7.page.buffet.main.search.SearchActivity
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_order_operate.*

class OrderOperateActivity : BaseVMActivityKt<OrderOperateViewModel>(), OrderOperateView {

    // Null until the first itemClassList emission, which creates it; later emissions only swap its
    // list.
    private var classAdapter: ItemsClassAdapter? = null
    // Assigned only in buildPages. refreshPages, the refreshItem observer and every dialog
    // callback use it, so they throw UninitializedPropertyAccessException if they run before
    // buildPages.
    internal lateinit var itemAdapter: OperateSystemAdapter

    // Pending operations keyed by uniqueKey. It is first created in the itemSelectedList observer,
    // so dialog callbacks that write to it need that event to have fired first.
    internal lateinit var itemSourceMap: MutableMap<String, ItemOperateBean> // 初始传入的数据整理成map
    // Request codes that onActivityResult uses to tell the selected-list result from the search
    // result.
    private val REQUEST_OPERATE = 0x02
    private val REQUEST_SEARCH = 0x03
    // The add/delete keys name the JSON extras sent to the selected-list screen and read back from
    // both the selected-list and search results.
    private val EXTRA_OPERATE_ADD_LIST = "ItemOperateAddList"
    private val EXTRA_OPERATE_DEL_LIST = "ItemOperateDelList"
    private val EXTRA_OPERATE_INDEX = "ItemOperateIndex"
    // Key for the mode read from this screen's intent and forwarded to the selected-list screen.
    private val OPERATE_FROM_INDEX = "operate_from_index"

    // Operations to submit; its size drives the badge count.
    internal val operateAddList = mutableListOf<ItemOperateBean>()
    // Operations that cancel earlier ones, such as removed limits or cancelled sell-outs;
    // submitted alongside the add list.
    internal val operateDelList = mutableListOf<ItemOperateBean>()


    /**
     * 获取布局文件id
     * @return 布局文件id
     */
    override fun getLayoutResource(): Int = R.layout.activity_order_operate

    /**
     * 子类实现这个方法，可以做一些除布局意外的处理
     * 例如：控件初始化之类, 设置监听器，设置adapter等
     */
    override fun onSubCreate() {
        // The view and mode must be set before initRecyclerViewConfig, because the load queued
        // there calls back into this view.
        mModel.setOrderOperateView(this)
        mModel.setFromIndex(getFromIndex())
        tv_title.text = if (getFromIndex() == 1) "品项限量" else "品项沽清"
        initRecyclerViewConfig()
        initObserver()
        initListener()
    }

    private fun getFromIndex(): Int{
        // A missing extra yields 1, so this screen opens in limit mode by default.
        return intent.getIntExtra(OPERATE_FROM_INDEX, 1)
    }

    /**
     * 创建ViewModel给基类初始化
     * @return ViewModel
     */
    override fun createViewModel(): OrderOperateViewModel {
        return ViewModelProviders.of(this).get(OrderOperateViewModel::class.java)
    }

    private fun initRecyclerViewConfig() {
        rv_classes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Zero durations and no change animations make notifyItemChanged redraws after each dialog
        // callback appear at once.
        rv_items.itemAnimator?.removeDuration = 0 // 取消删除动画
        rv_items.itemAnimator?.changeDuration = 0 // 取消改变动画
        rv_items.itemAnimator?.moveDuration = 0
        rv_items.itemAnimator?.addDuration = 0
        (rv_items.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Posted so layoutParams exist after the first layout; adds 10dp to every margin on top of
        // whatever the layout already set.
        rv_items.post {
            val offsetPadding = ScreenUtils.dip2px(10F)
            rv_items.layoutParams = rv_items.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).apply {
                    topMargin += offsetPadding
                    leftMargin += offsetPadding
                    rightMargin += offsetPadding
                    bottomMargin += offsetPadding
                }
            }
        }

        // Page count per screen comes from the view model's row and column settings; the callback
        // gets the new page index and keeps the indicator and class strip in step.
        rv_items.setUp(mModel.pageRow, mModel.pageCol) {
            DebugLog.e("page $it")
            onPageChanged(it)
        }

        // Queued after the margin post, so the load starts only once the view is laid out and its
        // margins are adjusted.
        rv_items.post {
            mModel.loadItemClasses()
        }
    }

    /**
     * 当前页码
     */
    override fun getCurrentPage(): Int = rv_items.pageIndex

    /**
     * 根据显示内容数量+每页最大内容量构建页码
     * @param list 显示内容
     * @param totalPage 总页码
     */
    override fun buildPages(list: List<Any>, totalPage: Int) {

        // 按分页设置构建分页, 首页不构建分页器
        rv_items.calculateSize(ScreenUtils.dip2px(8F))
        // Each call builds a new adapter over the full list; the click handler uses only the
        // tapped position and bean to open the mode's dialog.
        itemAdapter = OperateSystemAdapter().also {
            it.setList(list)
            it.setDetailHooker(getDetailHooker())
            it.setOnSystemItemListener { _, position, itemViewBean, _ ->
                showOperateFragment(getFromIndex(), itemViewBean, position)
            }
            it.setOrderOperateIndex(getFromIndex())
        }

        rv_items.apply {
            adapter = itemAdapter
        }
        // A rebuilt grid starts at page 0, so the indicator is reset to the first point.
        updatePageIndicator(totalPage, 0)
    }

    /**
     * 更新原页码上内容
     * @param pageList 新页码
     * @param pageCount 总页码
     */
    override fun refreshPages(pageList: List<Any>, pageCount: Int) {
        // Reuses the existing adapter; pageCount is ignored, so the indicator keeps its old point
        // count.
        itemAdapter.setList(pageList)
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * 页码切换,刷新分页器,顶部分类
     * @param page
     */
    private fun onPageChanged(page: Int) {
        // Safe-call here, while updatePageIndicator and selectItemClass access the indicator
        // directly.
        pageIndicator?.setFocusPosition(page)

        // 并且联动选择分类
        classAdapter?.apply {
            // Maps the page to the class shown on it, highlights that class and scrolls the strip
            // to it; any exception from the scroll is swallowed.
            val currentIndex = mModel.findPageClassIndex(page)
            setSelection(currentIndex)
            notifyDataSetChanged()

            // 滑动到选中位置
            try {
                rv_classes.scrollToPosition(currentIndex)
            } catch (e: Exception) {
            }
        }
    }

    private fun updatePageIndicator(pageSize: Int, currentPos: Int) {
        // With 0 or 1 pages the indicator is hidden but, being INVISIBLE rather than GONE, still
        // takes its space.
        if (pageSize <= 1) {
            pageIndicator.visibility = View.INVISIBLE
        } else {
            pageIndicator.visibility = View.VISIBLE
            pageIndicator.setFocusPosition(currentPos)
            pageIndicator.setPointNumber(pageSize)
        }
    }

    // Lets the adapter ask the view model, by item id, for each item's count and whether it may be
    // edited; the video icon is enabled for every item.
    private fun getDetailHooker() = object : DetailHooker {
        override fun getCount(bean: ItemViewBean) = mModel.getCountTotal(bean.bean.id)
        override fun isEditable(bean: ItemViewBean) = mModel.isEditable(bean.bean.id)
        override fun isSupportVideoIcon(): Boolean {
            return true
        }
    }

    // 1、刷新品项UI、2、构建ItemOperateBean实例集合
    private fun initObserver() {
        // Any item change reported by the view model redraws the whole grid.
        mModel.refreshItem.observe(this, Observer {
            itemAdapter.notifyDataSetChanged()
        })
        mModel.itemClassList.observe(this, Observer { list ->
            if (classAdapter == null) {
                classAdapter = ItemsClassAdapter().also {
                    it.setList(list)
                    it.setOnClickClassListener { position, itemClassViewBean ->
                        selectItemClass(position, itemClassViewBean)
                    }
                }
                rv_classes.adapter = classAdapter
            } else {
                classAdapter?.setList(list)
                classAdapter?.notifyDataSetChanged()
            }
        })
        // A submit event closes the screen.
        mModel.submit.observe(this, Observer {
            this.finish()
        })
        mModel.inputAuthCode.observe(this, Observer { onInputListener ->
            inputAuthCode(onInputListener)
        })
        // Builds a new map on each emission but appends to operateAddList without clearing it;
        // every entry in the list is then keyed by uniqueKey, a later entry overwriting an earlier
        // one with the same key. A null list or null uniqueKey throws.
        mModel.itemSelectedList.observe(this, Observer { itemList ->
            itemSourceMap = mutableMapOf()
            operateAddList.addAll(itemList!!)
            operateAddList.forEach {
                itemSourceMap[it.uniqueKey!!] = it
            }

            notifySelectedCount(operateAddList.size)
        })
    }

    private fun selectItemClass(position: Int, bean: ItemClassViewBean) {
        // 找到品项类对应的那一页的position, 滚动到那一页
        val pagePosition = mModel.getClassStartPage(position)

        //翻页
        rv_items.setPage(pagePosition)
        pageIndicator.setFocusPosition(pagePosition)
    }

    private fun initListener() {
        // The search hint tells the user whether the custom or the system keyboard will be used.
        tv_key.setHint(if (!SettingPreference.isUseSysKeyboard()) R.string.search_custom_keyboard else R.string.search_system_keyboard) // 搜索键
        // The print button is shown only in mode 2.
        btn_print.visibility = if (getFromIndex() == 2) View.VISIBLE else View.GONE
        iv_back.setOnClickListener {
            finish()
        }

        cl_selected.setOnClickListener {
            startJumpToSelected()
        }

        cl_search.setOnClickListener {
            startToSearch()
        }

        btn_confirm.setOnClickListener {
            // Submission is refused only when both lists are empty; otherwise both go to
            // itemSubmit with an empty third argument.
            if (ListUtil.isEmpty(operateAddList) && ListUtil.isEmpty(operateDelList)) {
                showMessage("当前无可提交品项")
                return@setOnClickListener
            }
            mModel.itemSubmit(operateAddList, operateDelList, "")
        }

        btn_print.setOnClickListener {
            mModel.printSellOutItems()
        }
    }

    private fun showOperateFragment(index: Int, itemViewBean: ItemViewBean, position: Int) {
        // Mode 1 opens the limit dialog; every other mode follows the sell-out path.
        if (index == 1) {
           //限量
            val frag = OrderLimitFragment().also {
                it.setViewBean(itemViewBean)
                it.setOnItemSelectedListener(object : OrderLimitFragment.ItemSelectedListener {
                    override fun onItemSelectedListener(operateBean: ItemOperateBean) {
                        // An item already selected has its existing entry modified in place, so
                        // the badge count does not change; a new limit is appended and counted.
                        if (itemViewBean.operateBean.isOperateSelected) { //更新已添加的
                            mModel.notifySelectedOrder(itemViewBean, operateBean)
                            itemAdapter.notifyItemChanged(position)
                            mModel.modifySelectedOperate(operateBean, operateAddList)
                        } else { //限量新增
                            mModel.notifySelectedOrder(itemViewBean, operateBean)
                            itemAdapter.notifyItemChanged(position)
                            operateAddList.add(operateBean)
                            itemSourceMap[operateBean.uniqueKey!!] = operateBean
                            notifySelectedCount(operateAddList.size)
                        }
                    }

                    override fun onItemDeleteListener(operateBean: ItemOperateBean) {
                        // Sets the shown limit to -1.0 before redrawing, records the delete, and
                        // has the view model drop the pending entry from the map and the add list,
                        // then recounts.
                        itemViewBean.operateBean.operateLimitQty = -1.0
                        itemAdapter.notifyItemChanged(position)

                        operateDelList.add(operateBean)

                        mModel.removeOperate(operateBean, itemSourceMap, operateAddList)
                        notifySelectedCount(operateAddList.size)
                    }
                })
            }
            // The dialog title is operateShowName when it is non-empty, otherwise the item name.
            BaseDialogContainer()
                    .title(if (TextUtils.isEmpty(itemViewBean.operateBean.operateShowName)) itemViewBean.name else itemViewBean.operateBean.operateShowName ?: "")
                    .content(frag).show(supportFragmentManager, "OrderLimitFragment")
        } else { //沽清
            // An item already sold out gets only a confirm prompt; confirming clears its flag and
            // builds a cancel operation.
            if (itemViewBean.operateBean.isOperateSellOut) { // 已经沽清过的品项
                showConfirmCancel("是否取消当前沽清品项", object : ConfirmCancelFragment.OnConfirmCancelListener {
                    override fun onConfirm() {
                        itemViewBean.operateBean.isOperateSellOut = false
                        itemAdapter.notifyItemChanged(position)

                        // 构建取消沽清的操作并存入删除列表
                        val cancelSellOutBean = mModel.createCancelSellOutItemOperate(itemViewBean)
                        // The cancel goes into the delete list, and any pending sell-out for the
                        // same item is removed from the add list and map.
                        operateDelList.add(cancelSellOutBean)

                        // 从操作Map里面移除掉
                        mModel.removeOperate(cancelSellOutBean, itemSourceMap, operateAddList)
                        notifySelectedCount(operateAddList.size)
                    }

                    override fun onCancel() {
                    }
                }, true, "确定", "取消")

            } else { // 未沽清过的品项
                // The sell-out dialog has only a selection callback; each selection is appended to
                // the list and map and recounted.
                val frag = OrderSellOutFragment().also {
                    it.setViewBean(itemViewBean)
                    it.setOnItemSelectedListener(object : OrderSellOutFragment.ItemSelectedListener {
                        override fun onItemSelectedListener(operateBean: ItemOperateBean) {
                            mModel.notifySelectedOrder(itemViewBean, operateBean)
                            itemAdapter.notifyItemChanged(position)
                            operateAddList.add(operateBean)
                            itemSourceMap[operateBean.uniqueKey!!] = operateBean
                            notifySelectedCount(operateAddList.size)
                        }
                    })
                }
                BaseDialogContainer()
                        .title(if (TextUtils.isEmpty(itemViewBean.operateBean.operateShowName)) itemViewBean.name else itemViewBean.operateBean.operateShowName ?: "")
                        .content(frag).show(supportFragmentManager, "OrderSellOutFragment")
            }

        }


    }

    private fun startJumpToSelected() {
        val intent = Intent(this, OperateSelectedActivity::class.java)
        // Both lists are sent as Gson JSON; the edited lists come back under the same keys in
        // onActivityResult with REQUEST_OPERATE.
        intent.putExtra(EXTRA_OPERATE_ADD_LIST, Gson().toJson(operateAddList))
        intent.putExtra(EXTRA_OPERATE_DEL_LIST, Gson().toJson(operateDelList))
        intent.putExtra(OPERATE_FROM_INDEX, getFromIndex())
        startActivityForResult(intent, REQUEST_OPERATE)
    }

    private fun startToSearch() {
        val intent = Intent().apply {
            setClass(this@OrderOperateActivity, SearchActivity::class.java)
            // The search screen receives the mode and the current add list, but not the delete
            // list.
            putExtra("key_operate_order", true)
            putExtra("key_operate_from_index", getFromIndex())
            putExtra("key_operate_init_list", Gson().toJson(operateAddList))
            intentSystemPlan(this, true)
        }
        startActivityForResult(intent, REQUEST_SEARCH)
    }

    internal fun notifySelectedCount(count: Int) {
        // A count of 0 hides the badge instead of showing "0".
        if (count == 0) {
            tv_operate_num.visibility = View.GONE
        } else {
            tv_operate_num.visibility = View.VISIBLE
            tv_operate_num.text = count.toString()
        }
    }


    // The listener comes from the view model's inputAuthCode event and is handed straight to the
    // input fragment; the dialog's own confirm button is hidden.
    private fun inputAuthCode(listener: InputAuthFragment.OnInputListener?) {
        CommonDialogFragment().apply {
            setTitle("授权号")
            setContentFragment(InputAuthFragment().apply {
                setOnInputListener(listener)
            })
            setShowConfirm(false)
            setWidth(this@OrderOperateActivity.resources.getDimensionPixelSize(R.dimen.dlg_common_width_long))
        }.show(supportFragmentManager, "InputAuthFragment")
    }

    private fun notifyOrderListState(itemList: List<ItemOperateBean>) {
        // Hands the returned list to the view model so item states in the grid match it.
        mModel.filterOrderSelected(itemList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_OPERATE) {
            if (resultCode == Activity.RESULT_OK) {
                // A value of 1, or a missing extra, means keep editing here; any other value, or a
                // null data Intent (which makes intentState null), closes this screen.
                val intentState = data?.getIntExtra(EXTRA_OPERATE_INDEX, 1)

                if (intentState == 1) { //继续点操作
                    val addListJson = data?.getStringExtra(EXTRA_OPERATE_ADD_LIST) //新增
                    val deleteListJson = data?.getStringExtra(EXTRA_OPERATE_DEL_LIST) //减少
                    val operateSelectedList = Gson().fromJson<List<ItemOperateBean>>(addListJson, object : TypeToken<List<ItemOperateBean>>() {}.type)
                    val operateDeleteList = Gson().fromJson<List<ItemOperateBean>>(deleteListJson, object : TypeToken<List<ItemOperateBean>>() {}.type)

                    // Both lists are replaced wholesale with what the selected-list screen
                    // returned.
                    operateAddList.clear()
                    operateAddList.addAll(operateSelectedList)

                    operateDelList.clear()
                    operateDelList.addAll(operateDeleteList)

                    // An empty list yields 0, which hides the badge; otherwise the badge shows the
                    // list size.
                    notifySelectedCount(if (ListUtil.isEmpty(operateSelectedList)) 0 else operateSelectedList.size)
                    notifyOrderListState(operateSelectedList)

                } else {
                    finish()
                }

            }
        } else if (requestCode == REQUEST_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                val addListJson = data?.getStringExtra(EXTRA_OPERATE_ADD_LIST)
                val deleteListJson = data?.getStringExtra(EXTRA_OPERATE_DEL_LIST)
                val operateSelectedList = Gson().fromJson<List<ItemOperateBean>>(addListJson, object : TypeToken<List<ItemOperateBean>>() {}.type)
                val operateDeleteList = Gson().fromJson<List<ItemOperateBean>>(deleteListJson, object : TypeToken<List<ItemOperateBean>>() {}.type)

                // The search result replaces the add list but is appended to the delete list,
                // unlike the selected-list branch, which replaces both.
                operateAddList.clear()
                operateAddList.addAll(operateSelectedList)

                operateDelList.addAll(operateDeleteList)

                notifySelectedCount(operateAddList.size)
                notifyOrderListState(operateAddList)
            }
        }
    }

}
