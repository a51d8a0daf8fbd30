/*
 * Runs the stop-food search screen. On create it registers itself with the view model as the
 * StopFoodSearchView and asks for the list for the bsId in its intent. Each edit in et_key sends
 * the whole text to processSearch. Results arrive through the searchStopFoodList LiveData or the
 * showItems callback; both toggle ll_empty and refill the adapter. Tapping a row's ll_operation
 * submits a toggle for that one id using the stored response, and refreshItem then flips the row
 * locally. The keyboard opens on start and hides on any touch.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.utils.ListUtil
import kotlinx.android.synthetic.main.activity_stop_food_search_layout.*

class StopFoodSearchActivity : BaseVMActivityKt<StopFoodViewModel>(), StopFoodSearchView {

    // Set only by the stopFood observer; the row click handler reads it with !!, so it must be
    // filled before a row can be submitted.
    private var stopFood: StopFoodResponse? = null

    private lateinit var stopFoodAdapter: StopFoodAdapter

    // initView must run before initClick, because initClick attaches a listener to the lateinit
    // stopFoodAdapter that initView creates.
    override fun onSubCreate() {
        initView()
        mModel.setStopFoodSearchView(this)
        mModel.getStopFoodList(getBsId())
        initObserve()
        initClick()
    }

    private fun initClick() {
        et_key.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the full current text, not just the changed part, so each keystroke
                // starts a search over the whole query.
                mModel.processSearch(s.toString())
            }
        })

        stopFoodAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<StopFoodItem> {
            override fun onClickItem(view: View, position: Int, data: StopFoodItem) {
                hideKeyboard(et_key)
                //保证点到操作的items才进行操作
                if (view.id == ll_operation.id) {
                    val ids = arrayListOf<String>()
                    ids.add(data.id)
                    // For example, a row with isStopFood true sends type 2 and a row with
                    // isStopFood false sends type 1. Only this row's id is in ids, so each tap
                    // submits one dish.
                    var type: Int = if (data.isStopFood) 2 else 1    //当前的状态，即flag
                    mModel.submitStopFood(ids, stopFood!!, type, 0, position, true)
                }
            }
        })

        iv_back.setOnClickListener {
            finish()
        }

        rv_items.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hideKeyboard(et_key)
                }
            }
            // Returning false leaves the event unconsumed, so the list still scrolls and its rows
            // still get clicks after the keyboard is hidden.
            return@setOnTouchListener false
        }
    }

    private fun initView() {
        showKeyboard(et_key)
        stopFoodAdapter = StopFoodAdapter(this, true)
        rv_items.layoutManager = LinearLayoutManager(this)
        rv_items.adapter = stopFoodAdapter
    }

    private fun initObserve() {
        //观察请求出来的数据，更新标题并保存
        mModel.stopFood.observe(this, Observer { stopFood ->
            tv_title.text = "停菜[${stopFood?.pointName}]"
            // The qualified this is needed because the lambda parameter has the same name as the
            // field.
            this@StopFoodSearchActivity.stopFood = stopFood
        })
        //搜索的结果，根据搜索结果列表判断界面显示无记录还是显示子列表
        mModel.searchStopFoodList.observe(this, Observer { list ->
            if (ListUtil.isEmpty(list)) {
                ll_empty.visibility = View.VISIBLE
            } else {
                ll_empty.visibility = View.GONE
                setAdapterList(list)
            }
        })
    }

    private fun setAdapterList(list: List<StopFoodItem>?) {
        stopFoodAdapter.setList(list)
        // The whole list is replaced, so the whole list is redrawn rather than single rows.
        stopFoodAdapter.notifyDataSetChanged()
    }

    // This does the same empty-versus-list check as the searchStopFoodList observer, for results
    // the view model pushes directly.
    override fun showItems(list: MutableList<StopFoodItem>?) {
        if (ListUtil.isEmpty(list)) {
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
            setAdapterList(list)
        }
    }

    override fun refreshItem(position: Int) {
        // The guard avoids indexing an empty list; position must still be a valid index in the
        // adapter's list.
        if (ListUtil.isEmpty(stopFoodAdapter.list)) {
            return
        }
        val item = stopFoodAdapter.list?.get(position)
        if (item != null) {
            // The state is flipped locally instead of reloaded, so the next tap on this row sends
            // the opposite type (1 and 2 alternate).
            item.isStopFood = !item.isStopFood
        }
        stopFoodAdapter.notifyItemChanged(position)
    }

    override fun createViewModel(): StopFoodViewModel {
        return ViewModelProviders.of(this).get(StopFoodViewModel::class.java)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_stop_food_search_layout
    }

    fun getBsId(): Long {
        // The value is -1 when the intent has no bsId extra.
        return intent.getLongExtra("bsId", -1)
    }

    // This gets only touches that no child view consumed; returning true consumes them after
    // hiding the keyboard.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                hideKeyboard(et_key)
            }
        }
        return true
    }

    private fun showKeyboard(et: EditText) {
        // The field is made focusable and focused first, because showSoftInput acts on the view
        // that has focus.
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, 0)
    }

    /**
     * 隐藏手机虚拟键盘 et为输入框
     */
    private fun hideKeyboard(et: EditText) {
        val imm = et.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(et.windowToken, 0)
        }
    }
}
