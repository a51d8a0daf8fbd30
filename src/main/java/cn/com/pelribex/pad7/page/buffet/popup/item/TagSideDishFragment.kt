/*
 * Lets the user pick side dishes for one item using two lists. The left list holds available side
 * dishes and can be narrowed by class tabs or by a key typed on an on-screen keyboard. The right
 * list holds the chosen dishes with their counts. The presenter publishes classes and the left
 * list through LiveData, and the observers in initObserver bind adapters and listeners to what
 * arrives. Items move between the lists by a single tap, by the all-in and all-remove buttons, or
 * by lowering a count below one. Dishes with special methods pass through ItemDialog before they
 * reach the right list, and getSelectedSideDishList hands the final right list to the presenter.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.DialogItemTagSideDishBinding
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

import java.util.ArrayList
import java.util.LinkedHashMap

class TagSideDishFragment : TagFragment<DialogItemTagSideDishBinding, TagSideDishPresenter>(), TagSideDishView {
    /**
     * Always answers false, whatever the lists hold.
     */
    override fun isPass(): Boolean {
        return false
    }

    /**
     * Chosen side dishes; created empty in initRecyclerLayout and given to rightAdapter, and each
     * change to it is followed by a notify call on that adapter.
     */
    private lateinit var rightList: MutableList<SideDishViewBean>
    /**
     * Assigned only when allLeftListData emits, after dropping dishes already on the right and
     * repeated ones; class tab taps then replace its content in place.
     */
    private lateinit var leftList: MutableList<SideDishViewBean>
    /**
     * Kept so a class tap can clear the selected flag on every other class.
     */
    private lateinit var classList: List<SideDishClassesBean>
    private lateinit var leftAdapter: SideDishLeftAdapter
    private lateinit var rightAdapter: SideDishRightAdapter
    /**
     * Unavailable dishes found by the last all-in, keyed by item id so a dish seen twice is stored
     * once; insertion order is kept, so allSellOutItem adds them back in the order found.
     */
    private val sellOutMap = LinkedHashMap<Long, SideDishViewBean>()
    private lateinit var classAdapter: SideDishClassAdapter

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): DialogItemTagSideDishBinding {
        // Inflates without the container and throws if the inflater is null.
        return DialogItemTagSideDishBinding.inflate(inflater!!)
    }

    override fun createPresenter(): TagSideDishPresenter {
        return TagSideDishPresenter()
    }

    override fun onInitView() {
        // initRecyclerLayout runs before initObserver and initListener because their code reads
        // rightList and the two adapters it creates.
        presenter.setItemId(contractBasic.itemId)
        presenter.loadOrderClasses()
        initRecyclerLayout()
        initObserver()
        initListener()
        initKeyboard()
    }

    private fun initRecyclerLayout() {
        rightList = ArrayList()
        mBinding.rvLeft.layoutManager = LinearLayoutManager(activity)
        mBinding.rvRight.layoutManager = LinearLayoutManager(activity)
        leftAdapter = SideDishLeftAdapter()
        rightAdapter = SideDishRightAdapter()
        mBinding.rvLeft.adapter = leftAdapter
        mBinding.rvRight.adapter = rightAdapter
        rightAdapter.setList(rightList)
    }

    private fun initObserver() {
        presenter.classListData.observe(this, Observer { list ->
            if (list != null) {
                classList = list
                // The horizontal class strip gets a new layout manager and adapter on every
                // emission of the class list.
                requireView().findViewById<RecyclerView>(R.id.rv_side_type).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                classAdapter = SideDishClassAdapter()
                classAdapter.setList(list)
                requireView().findViewById<RecyclerView>(R.id.rv_side_type).adapter = classAdapter
                classAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<SideDishClassesBean> {
                    override fun onClickItem(view: View, position: Int, data: SideDishClassesBean) {
                        // Single selection: the tapped class is marked and every class with a
                        // different index is cleared, then the left list shows that class's items
                        // minus those already on the right, sorted.
                        data.isSelected = true
                        classList.forEach {
                            if (it.index != data.index) it.isSelected = false
                        }
                        leftList.clear()
                        leftList.addAll(presenter.filterLeftList(data.itemList, rightList))
                        leftList.sort()
                        leftAdapter.notifyDataSetChanged()
                        classAdapter.notifyDataSetChanged()
                    }
                })
            }
        })
        presenter.allLeftListData.observe(this, Observer { list ->
            leftList = presenter.filterRepeatItem(presenter.filterLeftList(list!!, rightList).toMutableList())
            leftAdapter.setList(leftList)
            leftAdapter.notifyDataSetChanged()
            leftAdapter.setOnFormListener(object : SideDishLeftAdapter.FormListener {
                override fun onFormListener(position: Int, bean: SideDishViewBean) {
                    // Dishes with a special method open the size and method dialog first, and only
                    // its confirm moves them right; others move at once.
                    if (bean.isHasSpecialMethod) {
                        showItemSize(bean, position, false)
                    } else addToRight(bean, position)
                }
            })
            rightAdapter.setOnOperateListener(object : SideDishRightAdapter.OperateListener {
                override fun onPlusListener(position: Int, data: SideDishViewBean) {
                    // A limited dish can't exceed its limit: with limitQty 3 and count 3 the tap
                    // only shows the limit message.
                    if (data.isLimitQty && data.count >= data.limitQty) {
                        showMessageShort("${data.showName}限量${FormatUtil.formatNumber(data.limitQty)}")
                    } else {
                        data.count++
                        rightAdapter.notifyItemChanged(position)
                    }
                }

                override fun onMinusListener(position: Int, data: SideDishViewBean) {
                    // doMinusItem may empty the right list, so updateRight must follow to swap in
                    // the empty placeholder.
                    doMinusItem(position, data)
                    updateRight()
                    rightAdapter.notifyItemChanged(position)
                }

                override fun onEditListener(position: Int, data: SideDishViewBean) {
                    showItemSize(data, position, true)
                }
            })
        })
    }

    private fun initListener() {
        updateRight()
        itemExtendPresenter.closeDrawer()
        // Dishes that are sold out or limited to zero go into sellOutMap and all others are
        // appended to the right list. The left list is then refilled with only the unavailable
        // ones. Example: left A, B (sold out), C becomes right A, C and left B.
        mBinding.tvAllIn.setOnClickListener {
            sellOutMap.clear()
            allCheckIn()
            leftList.clear()
            allSellOutItem(leftList)
            updateRight()
            rightAdapter.notifyDataSetChanged()
            leftAdapter.notifyDataSetChanged()
        }
        mBinding.tvAllRemove.setOnClickListener {
            // Every chosen dish returns to the left list and to presenter.currentItemList. The
            // sellOutMap entries are also added to currentItemList, because leftList already holds
            // them since the last all-in. Both lists are re-sorted.
            leftList.addAll(rightList)
            presenter.currentItemList.addAll(rightList)
            allSellOutItem(presenter.currentItemList)
            rightList.clear()
            updateRight()
            leftList.sort()
            presenter.currentItemList.sort()
            rightAdapter.notifyDataSetChanged()
            leftAdapter.notifyDataSetChanged()
        }
        mBinding.etKey.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change to the search text, including those from the on-screen keys, asks
                // the presenter to query again with the whole text.
                presenter.queryOrderByKey(s.toString())
            }
        })
        mBinding.imgClear.setOnClickListener { clearSearchText() }
        mBinding.etKey.setOnClickListener {
            // The drawer layout may be hidden, so it is made visible before the drawer is opened
            // on the right.
            if (itemExtendPresenter.getDrawerLayout().visibility == View.GONE) {
                itemExtendPresenter.getDrawerLayout().visibility = View.VISIBLE
            }
            itemExtendPresenter.openDrawerOnRight()
        }
    }

    private fun updateRight() {
        // An empty right list disables all-remove, hides the list and shows the empty placeholder;
        // otherwise the reverse.
        mBinding.tvAllRemove.isEnabled = !ListUtil.isEmpty(rightList)
        mBinding.rvRight.visibility = if (ListUtil.isEmpty(rightList)) View.GONE else View.VISIBLE
        mBinding.clEmpty.visibility = if (ListUtil.isEmpty(rightList)) View.VISIBLE else View.GONE
    }

    private fun addToRight(item: SideDishViewBean, position: Int) {
        // position must be the dish's index in leftList; an out-of-range index makes removeAt
        // throw.
        rightList.add(item)
        leftList.removeAt(position)
        updateRight()
        rightAdapter.notifyDataSetChanged()
        leftAdapter.notifyDataSetChanged()
    }

    private fun clearSearchText() {
        mBinding.etKey.setText("")
    }

    fun getSelectedSideDishList(): List<SideDishViewBean> {
        // Passes a copy of the right adapter's list to the presenter; throws if the adapter list
        // is null.
        return presenter.createSideDishList(rightAdapter.list!!.toMutableList())
    }

    private fun allCheckIn() {
        for (item in leftList) {
            // A limit counts as unavailable only when limitQty is exactly 0.0.
            if (item.isSellout || (item.isLimitQty && item.limitQty == 0.toDouble())) {
                sellOutMap[item.itemBean.id] = item
            } else rightList.add(item)
        }
    }

    private fun allSellOutItem(list: MutableList<SideDishViewBean>) {
        for ((_, value) in sellOutMap) {
            list.add(value)
        }
    }

    private fun doMinusItem(position: Int, data: SideDishViewBean) {
        // A count above one is just lowered, for example 2 to 1. At 1 the dish leaves the right
        // list and rejoins both left lists, which are re-sorted so it returns to its sorted place.
        if (data.count > 1) data.count--
        else {
            leftList.add(data)
            leftList.sort()
            presenter.currentItemList.add(data)
            presenter.currentItemList.sort()
            rightList.removeAt(position)
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        }
    }

    //默认临时做法
    fun getFinalTempMethod(): TempMethodBean {
        // Returns a new bean from fixed arguments on each call, independent of any selection.
        return TempMethodBean(-1L, null, 0.0, false)
    }

    /**
     * 显示规格、做法选择框
     *
     * @param isEdit 是否是编辑
     */
    private fun showItemSize(item: SideDishViewBean, position: Int, isEdit: Boolean) {
        // A serve way set on the dish takes precedence over the item bean's default serveWayId.
        val serveWayId =
            if (item.serveWay != null) item.serveWay.id else item.itemBean.serveWayId
        // In edit mode the serve tag follows the setting; for a new pick it is always shown. Count
        // changing needs both assist support and an auxiliary unit name, and the dialog starts at
        // the dish's current count.
        ItemDialog().contract()
            .setItemId(item.itemBean.id)
            .sizeTag(true)
            .methodTag()
            .serveTag(if (isEdit) SettingPreference.isShowServeWayInEdit() else true)
            .setServeWayId(serveWayId)
            .changeCountTag(itemPresenter.isSupportAssist() && item.itemBean.auxiliaryUnitName != null)
            .setStartNumber(item.count)
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setShowCommonMethod(true)
            .setPubMethodList(item.pubMethodList)
            .setSpecialMethodList(item.methodList)
            .setTempMethodBean(item.tempMethodBean)
            .setOnConfirmListener { data: ConfirmData ->
                presenter.checkConfirmData(item, data)
                // The presenter first applies the confirmed choices to the dish. A new pick is
                // then moved from leftList at position to the right list, while an edit stays
                // where it is.
                rightAdapter.notifyItemChanged(position)
                if (!isEdit) addToRight(item, position)
            }.show(childFragmentManager, "ItemDialog")
    }

    private fun updateInputKey(key: String) {
        // Appends to the search field, which triggers the text watcher and a new query.
        requireView().findViewById<TextView>(R.id.et_key).append(key)
    }

    private fun deleteKeyWord() {
        val key = requireView().findViewById<TextView>(R.id.et_key).text.toString()
        requireView().findViewById<TextView>(R.id.et_key).text = ""
        // Drops the last character, so "ab1" becomes "ab", and an empty field stays empty.
        val trim = if (TextUtils.isEmpty(key)) "" else key.subSequence(0, key.length - 1)
        requireView().findViewById<TextView>(R.id.et_key).text = trim.toString()
    }

    //初始化软键盘
    private fun initKeyboard() {
        // Digit and letter keys append their character, change toggles the input type, close
        // closes the drawer, and delete removes the last character.
        itemExtendPresenter.numberOne.setOnClickListener {
            updateInputKey("1")
        }
        itemExtendPresenter.numberTwo.setOnClickListener {
            updateInputKey("2")
        }
        itemExtendPresenter.numberThree.setOnClickListener {
            updateInputKey("3")
        }
        itemExtendPresenter.numberFour.setOnClickListener {
            updateInputKey("4")
        }
        itemExtendPresenter.numberFive.setOnClickListener {
            updateInputKey("5")
        }
        itemExtendPresenter.numberSix.setOnClickListener {
            updateInputKey("6")
        }
        itemExtendPresenter.numberSeven.setOnClickListener {
            updateInputKey("7")
        }
        itemExtendPresenter.numberEight.setOnClickListener {
            updateInputKey("8")
        }
        itemExtendPresenter.numberNine.setOnClickListener {
            updateInputKey("9")
        }
        itemExtendPresenter.numberZero.setOnClickListener {
            updateInputKey("0")
        }
        itemExtendPresenter.numberChange.setOnClickListener {
            itemExtendPresenter.changeInputType()
        }
        itemExtendPresenter.numberClose.setOnClickListener {
            itemExtendPresenter.closeDrawer()
        }
        itemExtendPresenter.numberDelete.setOnClickListener {
            deleteKeyWord()
        }
        itemExtendPresenter.letterA.setOnClickListener {
            updateInputKey("a")
        }
        itemExtendPresenter.letterB.setOnClickListener {
            updateInputKey("b")
        }
        itemExtendPresenter.letterC.setOnClickListener {
            updateInputKey("c")
        }
        itemExtendPresenter.letterD.setOnClickListener {
            updateInputKey("d")
        }
        itemExtendPresenter.letterE.setOnClickListener {
            updateInputKey("e")
        }
        itemExtendPresenter.letterF.setOnClickListener {
            updateInputKey("f")
        }
        itemExtendPresenter.letterG.setOnClickListener {
            updateInputKey("g")
        }
        itemExtendPresenter.letterH.setOnClickListener {
            updateInputKey("h")
        }
        itemExtendPresenter.letterI.setOnClickListener {
            updateInputKey("i")
        }
        itemExtendPresenter.letterJ.setOnClickListener {
            updateInputKey("j")
        }
        itemExtendPresenter.letterK.setOnClickListener {
            updateInputKey("k")
        }
        itemExtendPresenter.letterL.setOnClickListener {
            updateInputKey("l")
        }
        itemExtendPresenter.letterM.setOnClickListener {
            updateInputKey("m")
        }
        itemExtendPresenter.letterN.setOnClickListener {
            updateInputKey("n")
        }
        itemExtendPresenter.letterO.setOnClickListener {
            updateInputKey("o")
        }
        itemExtendPresenter.letterP.setOnClickListener {
            updateInputKey("p")
        }
        itemExtendPresenter.letterQ.setOnClickListener {
            updateInputKey("q")
        }
        itemExtendPresenter.letterR.setOnClickListener {
            updateInputKey("r")
        }
        itemExtendPresenter.letterS.setOnClickListener {
            updateInputKey("s")
        }
        itemExtendPresenter.letterT.setOnClickListener {
            updateInputKey("t")
        }
        itemExtendPresenter.letterU.setOnClickListener {
            updateInputKey("u")
        }
        itemExtendPresenter.letterV.setOnClickListener {
            updateInputKey("v")
        }
        itemExtendPresenter.letterW.setOnClickListener {
            updateInputKey("w")
        }
        itemExtendPresenter.letterX.setOnClickListener {
            updateInputKey("x")
        }
        itemExtendPresenter.letterY.setOnClickListener {
            updateInputKey("y")
        }
        itemExtendPresenter.letterZ.setOnClickListener {
            updateInputKey("z")
        }
        // The second change, close and delete keys do the same as the first set.
        itemExtendPresenter.numberChange2.setOnClickListener {
            itemExtendPresenter.changeInputType()
        }
        itemExtendPresenter.numberClose2.setOnClickListener {
            itemExtendPresenter.closeDrawer()
        }
        itemExtendPresenter.numberDelete2.setOnClickListener {
            deleteKeyWord()
        }
    }
}
