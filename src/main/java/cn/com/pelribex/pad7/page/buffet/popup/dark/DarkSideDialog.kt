/*
 * Lets the user move side dishes from a left list of choosable items into a right list of chosen
 * items, adjust their counts and hand the chosen list back through a listener. initData copies
 * itemId from contractBasic into the view model, asks it to load classes, then sets up the lists,
 * observers, buttons and an on-screen keyboard in that order. The view model's classListData
 * builds a horizontal category bar whose clicks refill leftList, and allLeftListData builds
 * leftList and attaches the add, plus, minus and edit callbacks. leftList, rightList, sellOutMap
 * and mModel.currentItemList are shared mutable state that the handlers move the same bean objects
 * between. Callers must set contractBasic before initData runs and must register the listener
 * before OK is tapped.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogDarkSideBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog
import cn.com.pelribex.pad7.page.buffet.popup.item.SideDishClassAdapter
import cn.com.pelribex.pad7.page.buffet.popup.item.SideDishLeftAdapter
import cn.com.pelribex.pad7.page.buffet.popup.item.SideDishRightAdapter
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

class DarkSideDialog: BaseContentFragment<DialogDarkSideBinding>() {
    private lateinit var mModel: DarkSideViewModel

    /**
     * Copy of the latest class list, used only to clear isSelected on every class other than the
     * clicked one.
     */
    private lateinit var classList: MutableList<SideDishClassesBean>
    /**
     * First assigned in the allLeftListData observer, so that LiveData must have emitted before
     * any handler that reads leftList runs.
     */
    private lateinit var leftList: MutableList<SideDishViewBean>
    private lateinit var rightList: MutableList<SideDishViewBean>

    private lateinit var leftAdapter: SideDishLeftAdapter
    private lateinit var rightAdapter: SideDishRightAdapter
    private lateinit var classAdapter: SideDishClassAdapter

    private lateinit var listener: OnSideSelectedListener
    /**
     * Items skipped by the all-in action because they are sold out or limited to zero, keyed by
     * itemBean.id so a repeated id keeps only the last bean.
     */
    private val sellOutMap = mutableMapOf<Long, SideDishViewBean>()
    /**
     * Must be set by the caller before initData, which reads its itemId.
     */
    lateinit var contractBasic: ItemDarkDialog.ContractData.Basic

    private lateinit var clNumber: ConstraintLayout
    private lateinit var clLetter: ConstraintLayout

    override fun getBinding(inflater: LayoutInflater): DialogDarkSideBinding = DialogDarkSideBinding.inflate(inflater)

    override fun initData() {
        mModel = generateViewModel(DarkSideViewModel::class.java).apply { attachViewModel(this) }

        mModel.itemId = contractBasic.itemId
        mModel.loadOrderClasses()

        initRecyclerLayout()
        initObserver()
        initListener()
        initKeyboard()
    }

    private fun initRecyclerLayout() {
        // rightList starts empty on every init, and each later move adds to or removes from this
        // same list object.
        rightList = mutableListOf()
        mBinding.rvLeft.layoutManager = LinearLayoutManager(activity)
        mBinding.rvRight.layoutManager = LinearLayoutManager(activity)
        leftAdapter = SideDishLeftAdapter()
        rightAdapter = SideDishRightAdapter()
        mBinding.rvLeft.adapter = leftAdapter
        mBinding.rvRight.adapter = rightAdapter

        rightAdapter.setList(rightList)
    }

    private fun initObserver() {
        // Every emission builds a new class adapter and click listener for the category bar,
        // replacing the previous ones.
        mModel.classListData.observe(this) {
            it?.let {
                classList = it.toMutableList()
                requireView().findViewById<RecyclerView>(R.id.rv_side_type).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                classAdapter = SideDishClassAdapter()
                classAdapter.setList(it)
                requireView().findViewById<RecyclerView>(R.id.rv_side_type).adapter = classAdapter
                classAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<SideDishClassesBean> {
                    override fun onClickItem(view: View, position: Int, data: SideDishClassesBean) {
                        // 左侧选择类别分组
                        data.isSelected = true
                        // Selection is compared by index, so classes sharing an index would all
                        // stay selected.
                        for (bean in classList) {
                            if (bean.index != data.index) {
                                bean.isSelected = false
                            }
                        }
                        // 将左侧可以选择的菜品列表显示
                        leftList.clear()
                        // leftList keeps its object but its contents are replaced with the clicked
                        // class's items, as filtered against rightList by the view model, then
                        // sorted.
                        leftList.addAll(mModel.filterLeftList(data.itemList, rightList))
                        leftList.sort()
                        leftAdapter.notifyDataSetChanged()
                        classAdapter.notifyDataSetChanged()
                    }
                })
            }
        }
        mModel.allLeftListData.observe(this) {
            // A null emission throws here because of the !! operator. leftList is reassigned to a
            // fresh list, then the view model filters it against rightList and removes repeated
            // items before it goes to the adapter.
            leftList = mModel.filterLeftList(it!!, rightList).toMutableList()
            leftList = mModel.filterRepeatItem(leftList).toMutableList()
            leftAdapter.setList(leftList)
            leftAdapter.notifyDataSetChanged()
            leftAdapter.setOnFormListener(object : SideDishLeftAdapter.FormListener {
                // Items with a special method are moved right only after ItemDialog is confirmed;
                // all other items move right at once.
                override fun onFormListener(position: Int, bean: SideDishViewBean) {
                    // 添加数据，如果该菜品有做法需要选项，以下为做法
                    if (bean.isHasSpecialMethod) {
                        showItemSize(bean, position, false)
                    } else {
                        // 将左侧选择的数据移到右侧
                        addToRight(bean, position)
                    }
                }
            })
            rightAdapter.setOnOperateListener(object : SideDishRightAdapter.OperateListener {
                override fun onPlusListener(position: Int, data: SideDishViewBean) {
                    // The count cannot pass the limit: with limitQty 3, a count of 3 shows the
                    // message and stays 3, while a count of 2 becomes 3.
                    if (data.isLimitQty && data.count >= data.limitQty) {
                        showMessage(data.showName + "\u9650\u91cf" + FormatUtil.formatNumber(data.limitQty))
                        return
                    }
                    data.count += 1.0
                    rightAdapter.notifyItemChanged(position)
                }

                // doMinusItem may remove the bean from rightList, so updateRight runs afterwards
                // to refresh the empty state.
                override fun onMinusListener(position: Int, data: SideDishViewBean) {
                    // 对于已经选择数量为1的进行反操作添加到左侧列表
                    doMinusItem(position, data)
                    updateRight()
                    rightAdapter.notifyItemChanged(position)
                }

                override fun onEditListener(position: Int, data: SideDishViewBean) {
                    // 修改已经选择了的菜品
                    showItemSize(data, position, true)
                }
            })
        }
    }

    private fun initListener() {
        updateRight()
        // sellOutMap is cleared first so it holds only what this pass skips. For example, if the
        // left list holds a sellable A, a sold-out B and C with limit 0, then A moves right and
        // the left list ends as B and C.
        mBinding.tvAllIn.setOnClickListener {
            sellOutMap.clear()
            // 将总可供应列表存入右侧
            allCheckIn()
            // 清空可供应列表
            leftList.clear()
            // 沽清的列表存入可供应列表
            allSellOutItem(leftList)
            updateRight()
            rightAdapter.notifyDataSetChanged()
            leftAdapter.notifyDataSetChanged()
        }
        // Every chosen bean returns to both leftList and currentItemList. The beans held in
        // sellOutMap are added only to currentItemList, and the map is then emptied.
        mBinding.tvAllRemove.setOnClickListener {
            // 将右侧选择取消
            leftList.addAll(rightList)
            mModel.currentItemList.addAll(rightList)
            // 将所有沽清状态的数据也添加进总列表中
            allSellOutItem(mModel.currentItemList)
            sellOutMap.clear()
            rightList.clear()
            updateRight()
            leftList.sort()
            mModel.currentItemList.sort()
            rightAdapter.notifyDataSetChanged()
            leftAdapter.notifyDataSetChanged()
        }

        mBinding.etKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change reruns the query with the whole current text, including changes
                // made by the on-screen keyboard.
                mModel.queryOrderByKey(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.imgClear.setOnClickListener { clearSearchText() }

        // Tapping the search field reveals the drawer if it is gone and then opens it, which shows
        // the custom keyboard.
        mBinding.etKey.setOnClickListener {
            if (mBinding.drawerLayout.visibility == View.GONE) {
                mBinding.drawerLayout.visibility = View.VISIBLE
            }
            openDrawer()
        }
        mBinding.tvOk.setOnClickListener {
            // The result is built from the right adapter's list, not rightList. The dialog is
            // dismissed right after the listener returns.
            listener.onSideSelectedListener(selectedSideDishList, finalTempMethod)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Call this after every change to rightList. An empty list disables remove-all, hides the
     * right list and shows the empty placeholder.
     */
    private fun updateRight() {
        mBinding.tvAllRemove.isEnabled = !ListUtil.isEmpty(rightList)
        mBinding.rvRight.visibility = if (ListUtil.isEmpty(rightList)) View.GONE else View.VISIBLE
        mBinding.clEmpty.visibility = if (ListUtil.isEmpty(rightList)) View.VISIBLE else View.GONE
    }


    /**
     * position must be the bean's current index in leftList, because removeAt shifts every later
     * item down by one.
     */
    private fun addToRight(item: SideDishViewBean, position: Int) {
        rightList.add(item)
        leftList.removeAt(position)
        // 更新状态
        updateRight()
        rightAdapter.notifyDataSetChanged()
        leftAdapter.notifyDataSetChanged()
    }

    // 清空search内容
    private fun clearSearchText() {
        mBinding.etKey.setText("")
    }

    /**
     * Throws if the right adapter holds no list. Otherwise it passes a mutable copy of that list
     * to the view model, which builds the returned list.
     */
    val selectedSideDishList: List<SideDishViewBean>
        get() = mModel.createSideDishList(rightAdapter.getList()!!.toMutableList())

    /**
     * 全部选中
     */
    private fun allCheckIn() {
        // Only adds to rightList; leftList is left unchanged, so the caller clears it afterwards.
        for (bean in leftList) {
            if (bean.isSellout || (bean.isLimitQty && bean.limitQty == 0.0)) {
                sellOutMap[bean.itemBean.id] = bean
                continue
            }
            rightList.add(bean)
        }
    }

    /**
     * Appends every stored bean in the map's iteration order, without checking whether the list
     * already contains it.
     */
    private fun allSellOutItem(list: MutableList<SideDishViewBean>) {
        for ((_, value) in sellOutMap) {
            list.add(value)
        }
    }

    /**
     * 右侧列表减操作
     * @param position 当前减少的位置
     * @param data 当前的数据
     */
    private fun doMinusItem(position: Int, data: SideDishViewBean) {
        // 对于已经选择数量为1的进行反操作添加到左侧列表
        if (data.count > 1) {
            // A count of 2 becomes 1 and the bean stays on the right. A count of 1 or less moves
            // the bean back to leftList and currentItemList, both re-sorted, and removes it from
            // rightList at position.
            data.count += -1.0
        } else {
            leftList.add(data)
            leftList.sort()
            mModel.currentItemList.add(data)
            mModel.currentItemList.sort()
            rightList.removeAt(position)
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        }
    }

    // 临时做法读取
    private val finalTempMethod: TempMethodBean
        get() = TempMethodBean(-1L, null, 0.0, false)

    private fun showItemSize(item: SideDishViewBean, position: Int, isEdit: Boolean) {
        // A serveWay already chosen on the bean takes precedence over the item's default
        // serveWayId.
        var serveWayId = item.itemBean.serveWayId
        if (item.serveWay != null) {
            serveWayId = item.serveWay.id
        }
        // When adding, the serve-way options are always shown. When editing, a setting decides
        // whether they appear.
        val isShow = if (isEdit) SettingPreference.isShowServeWayInEdit() else true
        ItemDialog().contract()
            .setItemId(item.itemBean.id)
            .sizeTag(true)
            .methodTag()
            .serveTag(isShow)
            .setServeWayId(serveWayId)
            .setStartNumber(item.count)
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setShowCommonMethod(true)
            .setPubMethodList(item.getPubMethodList())
            .setSpecialMethodList(item.getMethodList())
            .setTempMethodBean(item.getTempMethodBean())
            .setOnConfirmListener { data ->
                // 临时做法回传处理
                mModel.checkConfirmData(item, data)
                rightAdapter.notifyItemChanged(position)
                // 修改时不用突出左侧列表
                if (!isEdit) {
                    addToRight(item, position)
                }
            }.show(childFragmentManager, "ItemDialog")
    }

    private fun updateInputKey(key: String) {
        // Appending changes the field, so the TextWatcher reruns the query after every key.
        requireView().findViewById<TextView>(R.id.et_key).append(key)
    }


    private fun deleteKeyWord() {
        // Removes the last character: "ab1" becomes "ab", and an empty field stays empty. The
        // field is emptied first and then set, so the TextWatcher fires twice, once with "" and
        // once with the shortened text.
        val key = requireView().findViewById<TextView>(R.id.et_key).text.toString()
        requireView().findViewById<TextView>(R.id.et_key).text = ""
        requireView().findViewById<TextView>(R.id.et_key).text = if (TextUtils.isEmpty(key)) "" else key.subSequence(0, key.length - 1).toString()
    }

    private fun initKeyboard() {
        // The drawer holds two keyboard panels, numbers and letters, and each panel has its own
        // change, close and delete buttons wired to the same actions.
        clNumber = mBinding.drawerLayout.findViewById(R.id.cl_number)
        clLetter = mBinding.drawerLayout.findViewById(R.id.cl_letter)
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv1)
            .setOnClickListener { updateInputKey("1") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv2)
            .setOnClickListener { updateInputKey("2") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv3)
            .setOnClickListener { updateInputKey("3") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv4)
            .setOnClickListener { updateInputKey("4") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv5)
            .setOnClickListener { updateInputKey("5") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv6)
            .setOnClickListener { updateInputKey("6") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv7)
            .setOnClickListener { updateInputKey("7") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv8)
            .setOnClickListener { updateInputKey("8") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv9)
            .setOnClickListener { updateInputKey("9") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv0)
            .setOnClickListener { updateInputKey("0") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_change)
            .setOnClickListener { changeInputType() }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_close)
            .setOnClickListener { closeDrawer() }
        mBinding.drawerLayout.findViewById<ImageButton>(R.id.tv_del)
            .setOnClickListener { deleteKeyWord() }


        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_a)
            .setOnClickListener { updateInputKey("a") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_b)
            .setOnClickListener { updateInputKey("b") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_c)
            .setOnClickListener { updateInputKey("c") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_d)
            .setOnClickListener { updateInputKey("d") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_e)
            .setOnClickListener { updateInputKey("e") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_f)
            .setOnClickListener { updateInputKey("f") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_g)
            .setOnClickListener { updateInputKey("g") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_h)
            .setOnClickListener { updateInputKey("h") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_i)
            .setOnClickListener { updateInputKey("i") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_j)
            .setOnClickListener { updateInputKey("j") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_k)
            .setOnClickListener { updateInputKey("k") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_l)
            .setOnClickListener { updateInputKey("l") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_m)
            .setOnClickListener { updateInputKey("m") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_n)
            .setOnClickListener { updateInputKey("n") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_o)
            .setOnClickListener { updateInputKey("o") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_p)
            .setOnClickListener { updateInputKey("p") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_q)
            .setOnClickListener { updateInputKey("q") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_r)
            .setOnClickListener { updateInputKey("r") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_s)
            .setOnClickListener { updateInputKey("s") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_t)
            .setOnClickListener { updateInputKey("t") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_u)
            .setOnClickListener { updateInputKey("u") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_v)
            .setOnClickListener { updateInputKey("v") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_w)
            .setOnClickListener { updateInputKey("w") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_x)
            .setOnClickListener { updateInputKey("x") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_y)
            .setOnClickListener { updateInputKey("y") }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_z)
            .setOnClickListener { updateInputKey("z") }

        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_change2)
            .setOnClickListener { changeInputType() }
        mBinding.drawerLayout.findViewById<TextView>(R.id.tv_close2)
            .setOnClickListener { closeDrawer() }
        mBinding.drawerLayout.findViewById<ImageButton>(R.id.tv_del2)
            .setOnClickListener { deleteKeyWord() }

    }

    private fun changeInputType() {
        // Only the letter panel's visibility decides the toggle: if it is visible, numbers are
        // shown; otherwise letters are shown, whatever the number panel's state.
        if (clLetter.visibility == View.VISIBLE) {
            clLetter.visibility = View.GONE
            clNumber.visibility = View.VISIBLE
        } else {
            clLetter.visibility = View.VISIBLE
            clNumber.visibility = View.GONE
        }
    }

    private fun closeDrawer() {
        mBinding.drawerLayout.closeDrawer()
    }

    private fun openDrawer() {
        mBinding.drawerLayout.openDrawer()
    }


    /**
     * The container size comes from dimension resources and not from the content.
     */
    override fun overwriteContainerWidth(): Int =
        resources.getDimensionPixelOffset(R.dimen.dark_side_width)

    override fun overwriteContainerHeight(): Int =
        resources.getDimensionPixelOffset(R.dimen.dark_side_height)


    /**
     * Receives the chosen side dishes and the temporary method when OK is tapped.
     */
    interface OnSideSelectedListener {
        fun onSideSelectedListener(list: List<SideDishViewBean>, method: TempMethodBean)
    }

    /**
     * Must be called before OK is tapped, because listener is lateinit and is read in the OK
     * handler.
     */
    fun setOnSideSelectedListener(onSideSelectedListener: OnSideSelectedListener) {
        listener = onSideSelectedListener
    }
}
