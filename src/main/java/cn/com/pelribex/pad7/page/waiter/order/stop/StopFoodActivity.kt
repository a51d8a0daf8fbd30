/*
 * Runs the dish stop screen for the bsId passed in the intent, with one tab of dishes that can be
 * stopped and one of dishes already stopped. The view model loads the list. The observers keep the
 * header and the tab counts in step, and split the list by isStopFood into the two tab lists. The
 * adapter then shows whichever list the active tab picks. Submitting collects the checked item ids
 * and hands them to the view model together with the tab and the action. A return from the search
 * screen recreates the activity, so everything is loaded again.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

import android.content.Intent
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.ListUtil
import kotlinx.android.synthetic.main.activity_stop_food_layout.*

class StopFoodActivity : BaseVMActivityKt<StopFoodViewModel>() {

    private lateinit var stopFoodAdapter: StopFoodAdapter
    private var stopList: List<StopFoodItem>? = mutableListOf() //已沽清
    private var unStopList: List<StopFoodItem>? = mutableListOf() //未沽清
    private var isStop = 1 //1:未沽清 2 已沽清
    // Set only by the stopFood observer, and passed with !! in submitStopFood, so a submit needs
    // the header to have arrived first.
    private var stopFood: StopFoodResponse? = null
    // 0 means the tv_stop action, while 1 or 2 copies isStop for the tv_table_stop action. Only
    // when it is 0 does submitting demand at least one checked item.
    private var clickStatus = 0
    private val REQUEST_CODE = 1

    override fun onSubCreate() {
        initView()
        // The load starts before the observers attach. LiveData gives an observer its latest value
        // once it becomes active, so a result that is already there still reaches them.
        mModel.getStopFoodList(bsId)
        initObserve()
        initClick()
    }

    private fun initView() {
        un_stop_name.isSelected = true
        stopFoodAdapter = StopFoodAdapter(this, false)
        rv_items.layoutManager = LinearLayoutManager(this)
        rv_items.adapter = stopFoodAdapter
    }

    private fun initClick() {
        iv_back.setOnClickListener { finish() }

        un_stop_name.setOnClickListener {
            // Clears both tabs first so that only the chosen tab ends up selected and underlined.
            restStopClass()
            isStop = 1
            un_stop_name.isSelected = true
            un_stop_line.visibility = View.VISIBLE
            tv_table_stop.text = getString(R.string.table_stop_food)
            tv_stop.text = getString(R.string.stop_food)
            setAdapterList(unStopList)
        }

        stop_name.setOnClickListener {
            restStopClass()
            isStop = 2
            stop_name.isSelected = true
            stop_line.visibility = View.VISIBLE
            tv_table_stop.text = getString(R.string.table_cancel_stop_food)
            tv_stop.text = getString(R.string.cancel_stop_food)
            setAdapterList(stopList)
        }

        // Copies the select-all box's new state onto every row of the list now shown, then redraws
        // the rows.
        cb_all.setOnClickListener {
            if (!ListUtil.isEmpty(stopFoodAdapter.list)) {
                stopFoodAdapter.list?.map { it.isChecked = cb_all.isChecked }
                stopFoodAdapter.notifyDataSetChanged()
            }
        }

        tv_table_stop.setOnClickListener {
            // Drops taps that isSingleClick rejects, so a burst of taps sends one submit.
            if (!ClickUtil.isSingleClick()) return@setOnClickListener
            when {
                isStop == 1 -> clickStatus = 1
                isStop == 2 -> clickStatus = 2
            }
            submitStopFood()
        }

        tv_stop.setOnClickListener {
            if (!ClickUtil.isSingleClick()) return@setOnClickListener
            clickStatus = 0
            submitStopFood()
        }

        et_key.setOnClickListener {
            var intent = Intent(this, StopFoodSearchActivity::class.java)
            intent.putExtra("bsId", bsId)
            startActivityForResult(intent, REQUEST_CODE)
        }

        stopFoodAdapter.setListenerClick(object :BaseBindingAdapterKt.OnItemClickListener<StopFoodItem>{
            override fun onClickItem(view: View, position: Int, data: StopFoodItem) {
                // Toggles the row and then works out the select-all box again: it ends up checked
                // only if every row is now checked.
                data.isChecked = !data.isChecked
                stopFoodAdapter.notifyItemChanged(position)
                cb_all.isChecked = stopFoodAdapter.isAllCheck()
            }
        })
    }

    private fun initObserve() {
        mModel.stopFood.observe(this, Observer {
            tv_title.text = "停菜[${it?.pointName}]"
            this.stopFood = it
        })

        mModel.unStopCount.observe(this, Observer {
            // The value must not be null, because !! throws. A count of zero or less is shown as
            // 0.
            if (it!! > 0) {
                un_stop_name.text = "可停品项(${it})"
            } else {
                un_stop_name.text = "可停品项(0)"
            }
        })

        mModel.stopCount.observe(this, Observer {

            if (it!! > 0) {
                stop_name.text = "已停品项(${it})"
            } else {
                stop_name.text = "已停品项(0)"
            }
        })

        mModel.searchStopFoodList.observe(this,
            Observer {
                // Both lists are rebuilt from the fresh result, and the tab from isStop is
                // redrawn. If the result is null, both lists become null and that tab shows the
                // empty view.
                unStopList = it?.filter { !it.isStopFood }
                stopList = it?.filter { it.isStopFood }
                if (isStop == 1) {
                    setAdapterList(unStopList)
                } else {
                    setAdapterList(stopList)
                }

            })

    }

    private fun restStopClass() {
        stop_name.isSelected = false
        stop_line.visibility = View.GONE
        un_stop_name.isSelected = false
        un_stop_line.visibility = View.GONE
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_stop_food_layout
    }

    override fun createViewModel(): StopFoodViewModel {
        return ViewModelProviders.of(this).get(StopFoodViewModel::class.java)
    }

    private fun setAdapterList(list: List<StopFoodItem>?) {
        // With an empty or null list, the empty view is shown and the select-all box cleared, and
        // the adapter's list is left as it is.
        if (ListUtil.isEmpty(list)) {
            cb_all.isChecked = false
            ll_empty.visibility = View.VISIBLE
            return
        }
        ll_empty.visibility = View.GONE
        stopFoodAdapter.list = list
        stopFoodAdapter.notifyDataSetChanged()
        cb_all.isChecked = stopFoodAdapter.isAllCheck()
    }

    private fun submitStopFood() {
        if (ListUtil.isEmpty(stopFoodAdapter.list)) {
            showMessage("暂无品项")
            return
        }
        var selectedList = arrayListOf<String>()
        // Only the ids of checked rows go in, in the order of the list.
        stopFoodAdapter.list?.map {
            if (it.isChecked) {
                selectedList.add(it.id)
            }
        }

        if (ListUtil.isEmpty(selectedList) && clickStatus == 0) {
            showMessage("请选择品项")
            return
        }

        mModel.submitStopFood(selectedList, stopFood!!, isStop, clickStatus, 0, false)
    }

    val bsId: Long
        get() = intent.getLongExtra("bsId", -1)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // Recreates on any result code for this request. This runs onSubCreate again, which
            // reloads the list and resets the tab to the first one.
            recreate()
        }
    }
}
