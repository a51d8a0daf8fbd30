/*
 * Lets the user build or submit a banquet package by moving order items between a left list of
 * available items and a right list of chosen items. onSubCreate starts the view model load for the
 * intent's bsId and type, then sets up the price pad, lists, observers, listeners and search
 * keyboard. The feastInfo result fills the package header and triggers loadOrderList, whose items
 * arrive through the view model's leftList. The OK button validates the price and chosen items,
 * then calls formFeast when type is 0 or submitFeast otherwise. The matching LiveData observer
 * closes the screen, returning pkg_id only on the formFeast path.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.waiter.FeastInfo
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.feast.FormFeastOrderItem
import cn.com.pelribex.pad7.page.buffet.feast.ReplaceFeastFragment
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.widget.NumPopupWindow

import com.dalvalio.lib.keyboard.action.Inputable
import com.dalvalio.lib.keyboard.provider.JKeyboardUtil

import kotlinx.android.synthetic.main.activity_form_feast.*

class FormFeastActivity :BaseVMActivityKt<FormFeastViewModel>(){

    // Read from the launching intent on every access; 0 when the extra is absent.
    private val bsId :Long
        get() {
            return intent.getLongExtra("form_feast_bsId", 0L)
        }
    // 0 selects formFeast on OK; any other value selects submitFeast.
    private val type :Int
        get() {
            return intent.getIntExtra("form_feast_type",0)
        }
    // True only when the intent carries a non-empty form_feast_vip_price string and the setting
    // allows VIP prices; the string's content is otherwise unused.
    private val isVipPrice :Boolean
        get() {
            val temp = intent.getStringExtra("form_feast_vip_price")
            return !TextUtils.isEmpty(temp)&&SettingPreference.isApplyVipPrice()
        }
    // Created only by showKeyboard when the custom keyboard is enabled, so every use first checks
    // isUseSysKeyboard.
    private lateinit var keyboardUtil: JKeyboardUtil
    private lateinit var popupWindow: NumPopupWindow
    private var inputMethodManager: InputMethodManager? = null
    // Price pad state: 0 before first use, 1 right after opening, so the next key clears the old
    // price, then 2.
    private var popIndex = 0
    // Set by updateFeastMainInfo from the default package or a replacement choice; passed to the
    // replace dialog and both submit calls.
    private var feastId=0L
    internal  lateinit var leftAdapter:FormFeastAdapter
    internal lateinit var rightAdapter:FormFeastRightAdapter
    // Holds a placeholder list until the view model's leftList observer replaces it with the
    // loaded items.
    internal lateinit var leftList:MutableList<FormFeastOrderItem>
    // The same list object is held by rightAdapter, so changes show after notifyDataSetChanged;
    // its sum is shown in tv_sum.
    internal lateinit var rightList:MutableList<FormFeastOrderItem>

    override fun getLayoutResource(): Int = R.layout.activity_form_feast

    override fun createViewModel(): FormFeastViewModel = ViewModelProviders.of(this).get(FormFeastViewModel::class.java)

    // initRecycler must run before initObserver and initListener, which touch the lateinit lists
    // and adapters. Because LiveData hands its latest value to a later observer, starting the load
    // first does not lose the result.
    override fun onSubCreate() {
        mModel.loadMainFeastInfo(bsId,type)
        initKeyboard()
        initRecycler()
        initObserver()
        initListener()
        showKeyboard()

    }

    private fun initListener(){
        tv_price.setOnClickListener {
            popIndex=1
            popupWindow.showOnAnchor(tv_price, 1, 0)
        }
        iv_back.setOnClickListener {
            finish()
        }
        tv_cancel.setOnClickListener {
            finish()
        }
        // Shows the sum of the still empty chosen list at start.
        updateSubOrderSumPrice()
        // Moves every available item to the chosen side in one step.
        img_form.setOnClickListener {
            rightList.addAll(leftList)
            leftList.clear()
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
            updateSubOrderSumPrice()
        }
        // Copies the chosen items back to the left list and into currentItemList, replacing its
        // old contents; rightList must be cleared only after both copies.
        img_form2.setOnClickListener {
            leftList.addAll(rightList)
            mModel.currentItemList.clear()
            mModel.currentItemList.addAll(rightList)
            rightList.clear()
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
            updateSubOrderSumPrice()
        }
        et_key.setOnClickListener {
            if(!SettingPreference.isUseSysKeyboard()){
                if(keyboardUtil.hideKeyboard()) {
                    showKeyboard()
                    keyboardUtil.showKeyboard(et_key)
                }
            }
        }
        // Returning false lets the editor run its default action handling as well.
        et_key.setOnEditorActionListener { v, actionId, event ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                mModel.queryOrderByKey(et_key.text.toString())
            }
            false
        }
        et_key.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Searching is live; clearSearchText also triggers a query with an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mModel.queryOrderByKey(s.toString())
            }
        })
        img_clear.setOnClickListener {
            clearSearchText()
        }
        // The dialog preselects the current feastId; a pick updates includeMethodPrice and the
        // header, including whether the price can be edited.
        btn_change.setOnClickListener {
            val replaceFeastFragment=ReplaceFeastFragment()
            replaceFeastFragment.setSelectedId(feastId)
            replaceFeastFragment.setOnReplaceListener(object :ReplaceFeastFragment.OnReplaceListener{
                override fun onReplaceListener(data: FeastInfo) {
                    mModel.includeMethodPrice = data.includeMethodPrice
                    updateFeastMainInfo(data.id, data.name, data.price,data.canModifyPrice)
                }
            })
            BaseDialogContainer().title("更换套餐").content(replaceFeastFragment)
                    .show(supportFragmentManager, "ReplaceFeastFragment")
        }
        tv_ok.setOnClickListener {
            val priceStr=tv_price.text.toString()
            if (TextUtils.isEmpty(priceStr)){
                showMessage("当前套餐总价不可为空")
                return@setOnClickListener
            }
            if(ListUtil.isEmpty(rightList)){
                showMessage("可组成宴会套餐的品项不可为空")
                return@setOnClickListener
            }
            val price=priceStr.toDoubleOrNull()
            if (price==null){
                showMessage("当前套餐总价无效")
                return@setOnClickListener
            }
            if(type==0){
                mModel.formFeast(feastId,price,rightList,leftList,isVipPrice,isSystemPlan())
            }else{
                mModel.submitFeast(feastId,price,rightList)
            }
        }
    }

    // The view model sums rightList and the total is formatted for display.
    internal fun updateSubOrderSumPrice(){
        tv_sum.text = FormatUtil.formatNumber(mModel.getOrderPriceSum(rightList))
    }

    internal fun updateFeastMainInfo(feastId:Long, name:String, price:Double,canModifyPrice:Boolean){
        this.feastId = feastId
        tv_current_name.text = name
        tv_price.text = FormatUtil.formatNumber(price)
        // When canModifyPrice is false the price pad cannot be opened.
        tv_price.isClickable = canModifyPrice
    }

    private fun clearSearchText(){
        this.et_key.setText("")
    }

    private fun initKeyboard(){
        popupWindow=NumPopupWindow(this)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // Example: the price reads 128, the pad opens and popIndex is 1. Pressing 6 clears the
        // text and then appends, giving 6. Pressing key 12 next removes it, giving an empty price.
        popupWindow.setTagClickListener { i, str ->
            // the first key press after opening the popup replaces the old price
            if(popIndex==1){
                tv_price.text=""
                popIndex=2
            }
            // key 12 deletes the last character
            if (i == 12) {
                val sb:String=tv_price.text.toString()
                tv_price.text=if(TextUtils.isEmpty(sb)) "" else sb.subSequence(0,sb.length - 1)
            } else {
                tv_price.append(str)
            }
            try {
                tv_price.text.toString()
            } catch (e: Exception) {
            }
        }
    }

    // Only the right adapter is attached here; the left one is attached when its data arrives.
    private fun initRecycler(){
        leftAdapter= FormFeastAdapter()
        rightAdapter= FormFeastRightAdapter()
        rv_left.layoutManager= LinearLayoutManager(this)
        rv_right.layoutManager=LinearLayoutManager(this)
        rightList= ArrayList()
        leftList= ArrayList()
        rightAdapter.setList(rightList)
        rv_right.adapter = rightAdapter
    }

    private fun initObserver(){
        // Null values are ignored; a value sets the default package and loads its serviceContents
        // as the left items.
        mModel.feastInfo.observe(this, Observer {
            if(it!=null){
                updateFeastMainInfo(it.defaultPkgId,it.defaultPkgName,it.defaultPkgPrice,it.canModifyPrice)
                mModel.loadOrderList(it.serviceContents)
            }
        })
        // Each emission replaces leftList, re-attaches the adapter and re-registers both click
        // listeners; the listeners read the current list fields when clicked.
        mModel.leftList.observe(this, Observer {
            leftList = it!! as MutableList<FormFeastOrderItem>
            leftAdapter.list=leftList

            rv_left.adapter = leftAdapter

            leftAdapter.setListenerClick(object: BaseBindingAdapterKt.OnItemClickListener<FormFeastOrderItem>{
                override fun onClickItem(view: View, position: Int, data: FormFeastOrderItem) {
                    // Moves the clicked item from the left list to the chosen list and refreshes
                    // the sum.
                    rightList.add(data)
                    leftList.removeAt(position)
                    leftAdapter.notifyDataSetChanged()
                    rightAdapter.notifyDataSetChanged()
                    updateSubOrderSumPrice()
                }
            })
            rightAdapter.setListenerClick(object :BaseBindingAdapterKt.OnItemClickListener<FormFeastOrderItem>{
                override fun onClickItem(view: View, position: Int, data: FormFeastOrderItem) {
                    // Removes the clicked item from the chosen list and records it in the view
                    // model's currentItemList.
                    mModel.currentItemList.add(data)
                    rightList.removeAt(position)
                    leftAdapter.notifyDataSetChanged()
                    rightAdapter.notifyDataSetChanged()
                    updateSubOrderSumPrice()
                }

            })
        })

        // Returns the package id from the view model to the caller before closing.
        mModel.addToOrderState.observe(this, Observer {
            val data = Intent()
            data.putExtra("pkg_id", mModel.getPkgId())
            setResult(RESULT_OK, data)
            finish()
        })
        // The submit path closes without setting a result.
        mModel.submitState.observe(this, Observer {
            finish()
        })
    }

    // Hides whichever keyboard the setting selects; called from onDestroy.
    private fun hideKeyBoard(){
        if (SettingPreference.isUseSysKeyboard()) {
            hideSoftInputFromWindow(et_key)
        } else {
            keyboardUtil.hideKeyboard()
        }
    }

    // With the custom keyboard, builds a new JKeyboardUtil on each call and binds it to et_key
    // with two layouts; with the system keyboard, only the hint changes.
    private fun showKeyboard(){
        if(!SettingPreference.isUseSysKeyboard()){
            et_key.hint = getString(R.string.search_custom_keyboard)
            keyboardUtil=JKeyboardUtil(this)
            keyboardUtil.setXmlResources(intArrayOf(R.xml.kbd_qwerty_cy7,R.xml.kbd_number_cy7))
            keyboardUtil.bindEditText(et_key,object : Inputable{
                override fun getInputType(): Int {
                    return 0
                }

                override fun getMaxLength(): Int {
                    return 10
                }

                override fun getPopupKeyboardIndex(): Int {
                    return 1
                }

                override fun getShowMode(): Int {
                    return 0
                }

                override fun getSwitchAnimTime(): Int {
                    return 0
                }

                override fun synchronizeWithEditText(): Boolean {
                    return true
                }

            })
        } else {
            et_key.hint = getString(R.string.search_system_keyboard)
        }
    }

    // The input manager is fetched lazily on first use and then reused.
    private fun hideSoftInputFromWindow(view: View) {
        getInputManager()
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getInputManager() {
        if (null == inputMethodManager) {
            inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

  // With the custom keyboard, a back press that closes the keyboard is consumed; otherwise normal
  // back handling runs.
  override fun onBackPressed() {
        if (!SettingPreference.isUseSysKeyboard()) {
            if (keyboardUtil.hideKeyboard()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        hideKeyBoard()
        super.onDestroy()
    }
}
