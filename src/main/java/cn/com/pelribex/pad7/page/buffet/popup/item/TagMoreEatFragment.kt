/*
 * Drives a side-dish picker made of a horizontal strip of classes, a four-column grid of dishes
 * and a list of chosen dishes on the left, plus a search field typed from an on-screen keyboard.
 * The presenter loads classes and dishes into observable data that the observers here turn into
 * adapters. Tapping a dish either shows a message, opens ItemDialog, or asks the presenter to add
 * it, and the addToLeftState observer then refreshes the chosen list. Per-class badges are
 * recomputed from classNumberMap, and every plus, minus or edit keeps that map in step with the
 * counts in presenter.moreEatList.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.support.v7.widget.GridLayoutManager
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
import cn.com.pelribex.pad7.databinding.DialogItemTagMoreBinding
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum

class TagMoreEatFragment :
    TagFragment<DialogItemTagMoreBinding, TagMoreEatPresenter>(), TagMoreEatView {

    /**
     * Set only by the class observer, so the badge methods that loop over it need the class data
     * to have arrived first; it holds each class's isSelected flag and classNum badge.
     */
    lateinit var classList: MutableList<SideDishClassesBean>
    //分类
    lateinit var classAdapter: MoreEatClassAdapter
    //商品
    private var itemAdapter: MoreEatItemAdapter? = null

    private lateinit var itemSelectedAdapter: MoreEatSelectedAdapter
    /**
     * Id of the tapped class, passed to loadMultiEatItems; it stays null until a class is tapped.
     */
    var smallClassId: Long? = null
    /**
     * For each class id, the chosen dishes whose counts are summed into that class's badge; being
     * a set, re-adding a bean it already holds leaves one entry.
     */
    private val classNumberMap = mutableMapOf<Long, MutableSet<MultiEatViewBean>>()

    /**
     * Stops repeated taps on the search field from reopening the drawer; both close keys reset it.
     */
    private var keyboardOpenedOnLeft = false

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): DialogItemTagMoreBinding {
        // The container is not passed, so the binding is inflated without a parent.
        return DialogItemTagMoreBinding.inflate(inflater!!)
    }

    override fun createPresenter(): TagMoreEatPresenter = TagMoreEatPresenter()


    /**
     * Layout managers are set first so the adapters attached later by the observers have one, and
     * the keyboard is wired last.
     */
    override fun onInitView() {
        initData()
        presenter.loadOrderClasses(contractBasic.itemId)
        initObserver()
        initListener()
        initKeyboard()
    }


    private fun initData() {
        // Classes scroll horizontally in a single row.
        mBinding.rvMoreType.run {
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
        mBinding.rvMoreEat.run {
            layoutManager = GridLayoutManager(activity, 4)
        }
        mBinding.rvLeft.run {
            layoutManager = LinearLayoutManager(activity)
        }
    }



    private fun initListener() {
        mBinding.etKey.setOnClickListener{
            // The drawer may be GONE, and it is made visible before it is opened on the left.
            if (itemExtendPresenter.getDrawerLayout().visibility == View.GONE) {
                itemExtendPresenter.getDrawerLayout().visibility = View.VISIBLE
            }
            if (!keyboardOpenedOnLeft) {
                // 在左侧打开键盘抽屉
                itemExtendPresenter.openDrawerOnLeft()
                keyboardOpenedOnLeft = true
            }
        }
        mBinding.etKey.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change re-queries, including keys appended by the on-screen keyboard and
            // clearing, which queries with an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.queryOrderByKey(s.toString())
            }
        })
        mBinding.imgClear.setOnClickListener {
            // Clearing is skipped when the field is already empty, so no extra query is sent.
            if (!TextUtils.isEmpty(mBinding.etKey.text.toString())){
                clearSearchText()
            }
        }
    }

    private fun initObserver() {

        presenter.classListData.observe(this){
            if (it != null){
                // toMutableList copies only the list, so the beans in classList are the same
                // objects the adapter shows, and flag changes made here appear after
                // notifyDataSetChanged.
                this.classList = it.toMutableList()
                classAdapter = MoreEatClassAdapter().apply {
                    setList(it)
                }
                view!!.findViewById<RecyclerView>(R.id.rv_more_type).adapter = classAdapter
                classAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<SideDishClassesBean>{
                    override fun onClickItem(view: View, position: Int, data: SideDishClassesBean) {
                        // Single selection: the tapped class is marked and every other class,
                        // compared by index, is cleared.
                        data.isSelected = true
                        classList.forEach {
                            if (it.index != data.index) {
                                it.isSelected = false
                            }
                        }
                        smallClassId = data.classBean?.id
                        // A non-empty search overrides the class filter: the key query is rerun
                        // instead of loading the class's dishes.
                        if (!TextUtils.isEmpty(mBinding.etKey.text.toString())){
                            presenter.queryOrderByKey(mBinding.etKey.text.toString())
                        }else{
                            presenter.loadMultiEatItems(false, smallClassId)
                        }
                        //刷新类别选中状态
                        classAdapter.notifyDataSetChanged()
                    }

                })
            }
        }
        //商品
        presenter.multiEatListData.observe(this) {
            if (it != null) {
                if (itemAdapter == null) {
                    itemAdapter =  MoreEatItemAdapter().apply {
                        setList(it)
                    }
                    view!!.findViewById<RecyclerView>(R.id.rv_more_eat).adapter = itemAdapter
                } else {
                    itemAdapter?.setList(it)
                    itemAdapter?.notifyDataSetChanged()
                }

                // The listener is set again on each emission, whether the adapter was just created
                // or reused.
                itemAdapter?.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<MultiEatViewBean>{
                    override fun onClickItem(view: View, position: Int, data: MultiEatViewBean) {
                        // The checks run in order, so a dish limited to 0 that also has selections
                        // shows the limit message and never opens the dialog.
                        when {
                            //限量0
                            data.isLimitQty && data.limitQty == 0.0 ->
                                showMessage(data.showName + "限量0" )
                            //已售罄
                            data.isSellout -> showMessage(data.showName +"已售罄")
                            //有规格做法，弹出选择
                            data.isHasSelection -> showItemSize(data)
                            //直接添加
                            else -> addToLeft(data)
                        }
                    }
                })
            }
        }
        //已选列表,注意添加到Left成功后才能把当前菜品加入分类计数
        itemSelectedAdapter = MoreEatSelectedAdapter().apply {
            // Filled from presenter.moreEatList; later changes to that list are shown by calling
            // notifyDataSetChanged, not by setting a new list.
            setList(presenter.moreEatList)
        }
        mBinding.rvLeft.adapter = itemSelectedAdapter
        itemSelectedAdapter.setOnOperateListener(object :
            MoreEatSelectedAdapter.OperateListener{
            override fun onPlusListener(position: Int, data: MultiEatViewBean) {
                doPlusItem(data, position)
            }
            override fun onMinusListener(position: Int, data: MultiEatViewBean) {
                doMinusItem(data, position)
            }
            override fun onEditListener(position: Int, data: MultiEatViewBean) {
                editItem(data)
            }
        })

        // Emits the bean that was just added, which carries the class id its badge belongs to; the
        // empty view is then updated from the list size.
        presenter.addToLeftState.observe(this){
            if (it != null){
                itemSelectedAdapter.notifyDataSetChanged()
                addToClassNumber(it.smallClassId, it)
                hideEmptyView(ListUtil.isEmpty(presenter.moreEatList))
            }
        }
    }

    private fun clearSearchText() {
        mBinding.etKey.setText("")
    }

    /**
     * True shows the empty placeholder and hides the list; false swaps back only if the
     * placeholder is currently showing.
     */
    private fun hideEmptyView(isShow: Boolean) {
        if (isShow){
            mBinding.clEmpty.visibility = View.VISIBLE
            mBinding.rvLeft.visibility = View.GONE
        }else{
            if (mBinding.clEmpty.visibility == View.VISIBLE){
                mBinding.clEmpty.visibility = View.GONE
                mBinding.rvLeft.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Finds the first class with this id, sets its badge to the summed count, or to null when the
     * set is missing or empty, and refreshes only that row with the NUMBER payload, using its
     * index as the adapter position; return stops after the first match. Example: a set with
     * counts 2 and 1 gives a badge of 3.
     */
    private fun updateClassNumber(classId: Long) {
        classList.forEach {
            if (it.classBean!!.id == classId){
                it.classNum = if (!ListUtil.isEmpty(classNumberMap[classId]) && classNumberMap[classId]?.size!! > 0) {
                    getClassOrderCount(classNumberMap[classId]!!).toInt()
                } else {
                    null
                }
                classAdapter.notifyItemChanged(it.index!!, RefreshEnum.NUMBER)
                return
            }
        }
    }


    /**
     * Counts are Doubles; callers truncate the sum with toInt, so counts 1.5 and 1 give 2.5 and a
     * badge of 2.
     */
    private fun getClassOrderCount(list: Set<MultiEatViewBean>): Double {
        var count = 0.0
        for (item in list) {
            count += item.count
        }
        return count
    }


    /**
     * Creates the class's set on first use, then always recomputes the badge, so plus taps on a
     * bean already counted still refresh it.
     */
    private fun addToClassNumber(classId: Long, bean: MultiEatViewBean) {
        if (classNumberMap[classId] == null) {
            classNumberMap[classId] = mutableSetOf()
            classNumberMap[classId]?.add(bean)
        } else {
            classNumberMap[classId]?.add(bean)
        }
        updateClassNumber(classId)
    }


    /**
     * Call this only after the list change is applied, because membership in moreEatList decides
     * the branch. A dish that is gone is dropped from the class set and the badge is recomputed
     * from the dishes left in it. A dish still listed has its badge recomputed from the remaining
     * counts.
     */
    private fun removeToClassNumber(classId: Long, bean: MultiEatViewBean) {
        // Class ids that were never counted are ignored.
        if (classNumberMap.containsKey(classId)) {
            if (!presenter.moreEatList.contains(bean)) {
                classNumberMap[classId]?.remove(bean)
                // The labelled run lets return@forEach leave the whole loop after the first
                // matching class, not just the current lambda call.
                run forEach@{
                    classList.forEach {
                        if (it.classBean!!.id == classId) {
                            it.classNum = if (!ListUtil.isEmpty(classNumberMap[classId])) getClassOrderCount(classNumberMap[classId]!!).toInt() else null
                            classAdapter.notifyItemChanged(it.index!!, RefreshEnum.NUMBER)
                            return@forEach
                        }
                    }
                }
            } else {
                updateClassNumber(classId)
            }
        }
    }


     /**
      * The count step is offered only when assist is supported and the dish has an auxiliary unit
      * name; the dialog starts from the dish's current count.
      */
     internal fun showItemSize(item: MultiEatViewBean) {
        ItemDialog()
            .contract()
            .setItemId(item.itemBean.id)
            .sizeTag(true)
            .methodTag()
            .serveTag(true)
            .setServeWayId(item.itemBean.serveWayId)
            .changeCountTag(itemPresenter.isSupportAssist() && item.itemBean.auxiliaryUnitName != null)
            .setStartNumber(item.count)
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setShowCommonMethod(true)
            .setIsPartBean(true)
            .setOnConfirmListener(
                 {
                     // The dialog result is turned into a new bean by the presenter and added the
                     // normal way, so its badge is updated through addToLeftState.
                     addToLeft(presenter.checkConfirmData(item.itemBean, it))
                 })
            .show(childFragmentManager, "ItemDialog")
    }

     /**
      * The fragment does not touch the list here; it reacts only when addToLeftState emits.
      */
     internal fun addToLeft(item: MultiEatViewBean) {
        presenter.addToLeft(item)
    }


    /**
     * Preselects the current size, or -1 when there is none, and the chosen serve way, falling
     * back to the dish default, and carries over the method lists and temporary method.
     */
    private fun editItem(item: MultiEatViewBean) {
        ItemDialog()
            .contract()
            .setItemId(item.itemBean.id)
            .setSizeId(item.sizeBean?.id ?: -1L)
            .methodTag()
            .serveTag(SettingPreference.isShowServeWayInEdit())
            .setServeWayId(item.serveWay?.id ?: item.itemBean.serveWayId)
            .changeCountTag(itemPresenter.isSupportAssist() && item.itemBean.auxiliaryUnitName != null)
            .setStartNumber(item.count)

            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setShowCommonMethod(true)
            .setPubMethodList(item.pubMethodList)
            .setSpecialMethodList(item.methodList)
            .setTempMethodBean(item.tempMethodBean)
            .setIsPartBean(true)
            .setOnConfirmListener(
                {
                    // The return value is not used here; the list is redrawn and the badge is
                    // recomputed from the beans' current counts.
                    presenter.checkConfirmData(item, it)
                    itemSelectedAdapter.notifyDataSetChanged()
                    updateClassNumber(item.smallClassId)
                })
            .show(childFragmentManager, "ItemDialog")
    }


    /**
     * A count above 1 drops by one; a count of 1 removes the row. Example: 2 becomes 1 and the row
     * stays, while 1 removes the row and removeToClassNumber then drops the bean from its class
     * set.
     */
    private fun doMinusItem(item: MultiEatViewBean, position: Int) {
        if (item.count > 1) {
            item.count -= 1
        } else {
            presenter.moreEatList.removeAt(position)
        }
        // This runs after the list change because removeToClassNumber picks its branch by list
        // membership.
        removeToClassNumber(item.smallClassId, item)
        itemSelectedAdapter.notifyDataSetChanged()
        hideEmptyView(ListUtil.isEmpty(presenter.moreEatList))
    }


    private fun doPlusItem(item: MultiEatViewBean, position: Int) {
        when {
            // Blocks reaching the limit: with count 3 and limit 3, the formatted limit is shown
            // and nothing changes.
            item.isLimitQty && item.count >= item.limitQty ->
                showMessageShort(item.showName + "限量" + FormatUtil.formatNumber(item.limitQty))
            else -> {
                item.count ++
                addToClassNumber(item.smallClassId, item)
                // Only this row is refreshed, with the NUMBER payload.
                itemSelectedAdapter.notifyItemChanged(position, RefreshEnum.NUMBER)
            }
        }
    }


    override fun isPass(): Boolean  = false


    fun getSelectedMoreEatList(): MutableList<MultiEatViewBean>{
        // Returns a new list, so changes the caller makes to it do not alter the adapter's list.
        return itemSelectedAdapter.list!!.toMutableList()
    }

    private fun updateInputKey(key: String) {
        // Appending fires the TextWatcher, so each key press runs a new search.
        view!!.findViewById<TextView>(R.id.et_key).append(key)
    }

    /**
     * Removes the last character. Because the text is first cleared and then set, one press fires
     * two queries: "ab" queries "" and then "a". An empty field stays empty.
     */
    private fun deleteKeyWord() {
        val input = view!!.findViewById<TextView>(R.id.et_key).text.toString()
        view!!.findViewById<TextView>(R.id.et_key).text = ""
        view!!.findViewById<TextView>(R.id.et_key).text = if (TextUtils.isEmpty(input)) "" else input.subSequence(0, input.length - 1).toString()

    }

    /**
     * The drawer has a number layout and a letter layout, each with its own change, close and
     * delete keys. Change swaps layouts through changeInputType, and close closes the drawer and
     * resets keyboardOpenedOnLeft so the next tap on the field opens it again.
     */
    private fun initKeyboard() {
        itemExtendPresenter.numberOne.setOnClickListener { updateInputKey("1") }
        itemExtendPresenter.numberTwo.setOnClickListener { updateInputKey("2") }
        itemExtendPresenter.numberThree.setOnClickListener { updateInputKey("3") }
        itemExtendPresenter.numberFour.setOnClickListener { updateInputKey("4") }
        itemExtendPresenter.numberFive.setOnClickListener { updateInputKey("5") }
        itemExtendPresenter.numberSix.setOnClickListener { updateInputKey("6") }
        itemExtendPresenter.numberSeven.setOnClickListener { updateInputKey("7") }
        itemExtendPresenter.numberEight.setOnClickListener { updateInputKey("8") }
        itemExtendPresenter.numberNine.setOnClickListener { updateInputKey("9") }
        itemExtendPresenter.numberZero.setOnClickListener { updateInputKey("0") }
        itemExtendPresenter.numberChange.setOnClickListener { itemExtendPresenter.changeInputType() }
        itemExtendPresenter.numberClose.setOnClickListener {
            itemExtendPresenter.closeDrawerToLeft()
            keyboardOpenedOnLeft = false
        }
        itemExtendPresenter.numberDelete.setOnClickListener { deleteKeyWord() }

        // Letters are appended in lower case.
        itemExtendPresenter.letterA.setOnClickListener { updateInputKey("a") }
        itemExtendPresenter.letterB.setOnClickListener { updateInputKey("b") }
        itemExtendPresenter.letterC.setOnClickListener { updateInputKey("c") }
        itemExtendPresenter.letterD.setOnClickListener { updateInputKey("d") }
        itemExtendPresenter.letterE.setOnClickListener { updateInputKey("e") }
        itemExtendPresenter.letterF.setOnClickListener { updateInputKey("f") }
        itemExtendPresenter.letterG.setOnClickListener { updateInputKey("g") }
        itemExtendPresenter.letterH.setOnClickListener { updateInputKey("h") }
        itemExtendPresenter.letterI.setOnClickListener { updateInputKey("i") }
        itemExtendPresenter.letterJ.setOnClickListener { updateInputKey("j") }
        itemExtendPresenter.letterK.setOnClickListener { updateInputKey("k") }
        itemExtendPresenter.letterL.setOnClickListener { updateInputKey("l") }
        itemExtendPresenter.letterM.setOnClickListener { updateInputKey("m") }
        itemExtendPresenter.letterN.setOnClickListener { updateInputKey("n") }
        itemExtendPresenter.letterO.setOnClickListener { updateInputKey("o") }
        itemExtendPresenter.letterP.setOnClickListener { updateInputKey("p") }
        itemExtendPresenter.letterQ.setOnClickListener { updateInputKey("q") }
        itemExtendPresenter.letterR.setOnClickListener { updateInputKey("r") }
        itemExtendPresenter.letterS.setOnClickListener { updateInputKey("s") }
        itemExtendPresenter.letterT.setOnClickListener { updateInputKey("t") }
        itemExtendPresenter.letterU.setOnClickListener { updateInputKey("u") }
        itemExtendPresenter.letterV.setOnClickListener { updateInputKey("v") }
        itemExtendPresenter.letterW.setOnClickListener { updateInputKey("w") }
        itemExtendPresenter.letterX.setOnClickListener { updateInputKey("x") }
        itemExtendPresenter.letterY.setOnClickListener { updateInputKey("y") }
        itemExtendPresenter.letterZ.setOnClickListener { updateInputKey("z") }
        itemExtendPresenter.numberChange2.setOnClickListener { itemExtendPresenter.changeInputType() }
        itemExtendPresenter.numberClose2.setOnClickListener { itemExtendPresenter.closeDrawerToLeft()
            keyboardOpenedOnLeft = false
        }
        itemExtendPresenter.numberDelete2.setOnClickListener { deleteKeyWord() }
    }



}
