/*
 * Shows method titles as full-width heads and MethodFullBean entries as grid cells, and keeps the
 * choices in sharedCheckMap, keyed by public method id and holding a quantity. A tap on a name
 * goes through onClickName and onCheckItem, which picks a path from the type of the parent title's
 * bean: MethodClass, single or multi MethodGroup, or MethodGroupMenu. Those paths apply group
 * limits and ask onMethodCheckableListener about fee conflicts before writing to the map. They
 * then refresh rows and report the change through onItemSelectListener. createMap must run after
 * the list is set, or getGroupId and getGroupStartPosition will find no groups. getSelectedItems
 * and checkSelection read the map to collect or check the final choice.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Dimension

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.HeadChildBindingAdapter
import cn.com.pelribex.pad7.databinding.AdapterMethodItemFullBinding
import cn.com.pelribex.pad7.databinding.AdapterMethodItemTitleBinding
import cn.com.pelribex.pad7.model.db.entity.MethodClass
import cn.com.pelribex.pad7.model.db.entity.MethodGroup
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenu
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.viewbean.MethodTitle
import cn.com.pelribex.pad7.view.widget.NumGroup

class MethodGroupItemAdapterKt :
    HeadChildBindingAdapter<
        AdapterMethodItemTitleBinding,
        AdapterMethodItemFullBinding,
        MethodTitle<*>,
        MethodFullBean>() {

    /**
     * Read once when the adapter is built, so a later change to the preference only shows in a new
     * adapter.
     */
    private val isHidePriceSymbol = SettingPreference.isHidePriceSymbol()

    /**
     * One group per parentId: startIndex is the adapter position of the group's title, and items
     * keeps its beans in list order.
     */
    private data class Group(
        var startIndex: Int = 0,
        var groupId: Long = 0L,
        var items: MutableList<MethodFullBean> = arrayListOf()
    )

    //map<groupId, group>
    private var groupMap: MutableMap<Long, Group> = mutableMapOf()

    //group id list
    private var groupIdList: MutableList<Long> = arrayListOf()

    //map<pubId, count>
    var sharedCheckMap: MutableMap<Long, Double> = mutableMapOf()

    /**
     * Span count that getSpanSize gives to a head; it must match the grid's column count so each
     * title fills a whole row.
     */
    var column: Int = 0
    /// 是否来自加单
    var isAddOrder: Boolean = false

    /**
     * Rebuilds groupMap and groupIdList from scratch out of the current list. A null list leaves
     * the old maps in place. Example: title at 0 and beans at 1 and 2 with the same parentId give
     * one group with startIndex 0 and two items. indexOf finds the first equal element, so each
     * pass scans the list.
     */
    fun createMap() {
        getList()?.let { list ->
            groupMap = HashMap()
            groupIdList = ArrayList()
            // The first bean of each parentId opens that group.
            list.filterIsInstance<MethodFullBean>().forEach { methodFullBean ->
                val groupId = methodFullBean.parentId
                val group = groupMap[groupId] ?: Group().apply {
                    // The group's title stands just before its first bean, so startIndex is the
                    // adapter position of the title.
                    startIndex = list.indexOf(methodFullBean) - 1//前面有个组标题
                    this.groupId = groupId
                    // Group ids are added only when a group is first made, so groupIdList keeps
                    // the order in which groups first appear.
                    groupIdList.add(groupId)
                    groupMap[groupId] = this
                }
                group.items.add(methodFullBean)
            }
        }
    }

    override fun onCreateHeadBind(
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterMethodItemTitleBinding =
        AdapterMethodItemTitleBinding.inflate(from, parent, false)

    override fun onCreateItemBind(
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterMethodItemFullBinding =
        AdapterMethodItemFullBinding.inflate(from, parent, false)

    override fun onBindHead(
        binding: AdapterMethodItemTitleBinding,
        position: Int,
        head: MethodTitle<*>
    ) {
        binding.tvTitle.text = head.title
    }

    /**
     * Builds the label from the name plus a fee suffix, shows the clear marker and disables
     * selection for methods that isClear reports, and then hands the selection and count display
     * to bindCount.
     */
    override fun onBindItem(
        binding: AdapterMethodItemFullBinding,
        position: Int,
        bean: MethodFullBean
    ) {
        val methodPublic = bean.publicMethod
        val id = methodPublic.id
        // A suffix appears only when fee is positive or isNeedFee holds. feeType 2 shows
        // feePercentage followed by "%", and any other type shows the fee through formatPrice,
        // with the currency symbol left out when isHidePriceSymbol is set.
        val symbol =
            if (methodPublic.fee > 0.0 || methodPublic.isNeedFee) {
                if (methodPublic.feeType == 2) {
                    " +${FormatUtil.formatNumber(methodPublic.feePercentage)}%"
                } else {
                    " +${FormatUtil.formatPrice(methodPublic.fee, !isHidePriceSymbol, false)}"
                }
            } else ""
        val itemName = methodPublic.name + symbol

        binding.apply {
            tvName.text = itemName
            if (MethodStatusInstance.getInstance().isClear(id)) {
                ivClear.visibility = View.VISIBLE
                tvName.isActivated = false
                tvName.disableSelect(true)
            } else {
                ivClear.visibility = View.GONE
                tvName.isActivated = true
                tvName.disableSelect(false)
            }
            tvName.text = itemName
            // onClickName reads the position back from the tag, so the value is the one from the
            // last bind.
            tvName.tag = position
            tvName.setOnClickListener {
                onClickName(it, bean)
            }
            // Binding itself marks default methods as chosen in add-order mode. Unselecting in
            // onClickName clears the default flag, so the next bind does not select the item
            // again.
            if (isAddOrder && bean.publicMethod.isDefault()) {
                sharedCheckMap[bean.publicMethod.id] = 1.0
            }
            // Length includes the fee suffix. A 10-character name with a 5-character suffix is 15
            // characters long and gets the smaller size.
            if (itemName.length > 12) {
                tvName.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getTextSmall(binding.tvName).toFloat()
                )
            } else {
                tvName.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getTextNormal(binding.tvName).toFloat()
                )
            }
            bindCount(this, position, bean)

        }
    }

    /**
     * Items with isNeedFee are only checked from a count of 0; once counted, they change through
     * the plus and minus buttons. Other items toggle: a selected one leaves the map and is
     * reported as unselected, and an unselected one goes through onCheckItem.
     */
    private fun onClickName(view: View, methodFullBean: MethodFullBean) {
        val position = view.tag as Int
        val isNeedFee = methodFullBean.isNeedFee
        if (isNeedFee) {
            if (methodFullBean.count == 0.0) {
                onCheckItem(position, methodFullBean)
            }
        } else {
            val methodId = methodFullBean.publicMethod.id
            if (isSelected(methodId)) {
                sharedCheckMap.remove(methodId)
                if (isAddOrder) {
                    // 取消选中
                    methodFullBean.publicMethod.setDefault(false)
                }
                notifyItemChanged(position)
                onItemSelectListener?.onUnSelectItem(methodFullBean)
            } else {
                onCheckItem(position, methodFullBean)
            }
        }
    }

    /**
     * A missing entry, or a quantity of 0 or less, counts as not selected.
     */
    private fun isSelected(id: Long): Boolean {
        return sharedCheckMap[id]?.let {
            it > 0.0
        } ?: false
    }

    /**
     * Heads span the whole row and items take one cell, for use by a grid span-size lookup.
     */
    fun getSpanSize(position: Int): Int {
        return if (isHead(position)) column else 1
    }

    fun getTopOffset(position: Int): Int {
        return if (isHead(position)) 0 else ScreenUtils.dip2px(4f)
    }

    fun getLeftOffset(position: Int): Int {
        return if (isHead(position)) 0 else ScreenUtils.dip2px(4f)
    }

    /**
     * A missing item falls back to group id 0L.
     */
    private fun getGroupBy(position: Int): Group? {
        val groupId = getItem(position)?.parentId ?: 0L
        return groupMap[groupId]
    }

    /**
     * An unknown group gives 0. A startIndex of -1, from a bean at position 0 with no title before
     * it, is also clamped to 0.
     */
    fun getGroupStartPosition(groupId: Long): Int {
        return groupMap[groupId]?.startIndex?.takeIf { it >= 0 } ?: 0
    }

    /**
     * Heads answer with their methodClassId and items with their group id from groupMap; anything
     * else, or a group not found, gives -1.
     */
    fun getGroupId(position: Int): Long {
        return when {
            isHead(position) -> getHead(position)?.methodClassId ?: -1L
            isItem(position) -> getGroupBy(position)?.groupId ?: -1L
            else -> -1L
        }
    }

    /**
     * Items with isNeedFee show the number stepper once their count is above 0, and show a plus
     * icon before that. Other items show selection only through the TextView's selected state.
     */
    private fun bindCount(binding: AdapterMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        if (bean.isNeedFee) {
            binding.tvName.isSelected = false
            if (bean.count > 0) {
                binding.tvName.setCompoundDrawables(null, null, null, null)
                binding.groupNum.setNum(FormatUtil.formatNumber(bean.count))
                binding.groupNum.setMinusVisible(true)
                binding.groupNum.setNumVisible(true)
                binding.llNum.visibility = View.VISIBLE
                // The listener is replaced on each bind and captures this bean and position.
                binding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
                    override fun onPlus(view: View) {
                        // The limit is what the group has left. With limit 5 and this bean at
                        // count 3, 2 is left, so the plus is allowed.
                        val groupLimitQty = getGroupLimitQty(bean.parent)
                        // getGroupLimitQty returns 1 for titles whose bean is not a group, so plus
                        // is never blocked there.
                        if (groupLimitQty <= 0) {
                            onErrorMessageListener?.setError("超出当前做法组限定的数量")
                            return
                        }
                        // The count is changed on the bean itself and copied into the map, so both
                        // stay in step.
                        ++bean.count
                        sharedCheckMap[bean.id] = bean.count
                        notifyItemChanged(position)
                    }

                    override fun onMinus(view: View) {
                        if (bean.count > 0) {
                            --bean.count
                            sharedCheckMap[bean.id] = bean.count
                            // Reaching zero removes the entry, so isSelected turns false and the
                            // listener is told about the unselect.
                            if (bean.count <= 0) {
                                bean.count = 0.0
                                sharedCheckMap.remove(bean.id)
                                onItemSelectListener?.onUnSelectItem(bean)
                            }
                            notifyItemChanged(position)
                        }
                    }
                })
            } else {
                binding.llNum.visibility = View.GONE
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, binding.tvName.resources.getDrawable(R.drawable.ic_plus), null
                )
            }
        } else {
            binding.tvName.isSelected = isSelected(bean.publicMethod.id)
            binding.llNum.visibility = View.GONE
            binding.tvName.setCompoundDrawables(null, null, null, null)
        }
    }

    @Dimension
    private fun getTextNormal(textView: TextView): Int {
        return textView.resources.getDimensionPixelSize(R.dimen.text_type_18)
    }

    @Dimension
    private fun getTextSmall(textView: TextView): Int {
        return textView.resources.getDimensionPixelSize(R.dimen.text_type_14)
    }

    /**
     * MethodGroup titles are passed groupType 1 and MethodGroupMenu titles groupType 2, which
     * multiGroupCheck relies on for its cast. Any other bean type does nothing.
     */
    private fun onCheckItem(position: Int, methodFullBean: MethodFullBean) {
        when (val bean = methodFullBean.parent.bean) {
            is MethodClass -> {
                checkPubMethod(position)
            }
            is MethodGroup -> {
                checkGroupMethod(position, methodFullBean, bean.selectModel, 1)
            }
            is MethodGroupMenu -> {
                checkGroupMenuMethod(position, methodFullBean, bean.selectModel, 2)
            }
        }
    }

    /**
     * Follows the same flow as checkGroupMethod. selectModel 0 replaces the earlier choice, and
     * any other value adds to the choices under the group limit.
     */
    private fun checkGroupMenuMethod(
        position: Int,
        targetBean: MethodFullBean,
        selectModel: Int,//0 单选 1 多选
        groupType: Int//1 做法组 2 套组
    ) {
        val title = targetBean.parent
        val beforeBean: MethodFullBean? = if (selectModel == 0) {//单选
            singleGroupCheck(title, targetBean)
        } else {
            multiGroupCheck(position, groupType, title, targetBean)
            null
        }
        // The helpers return quietly on a limit or conflict, so checking the map is how a failed
        // selection is detected before the listener is called.
        if (!isSelected(targetBean.publicMethod.id)) return
        onItemSelectListener?.onSelectItem(targetBean, beforeBean)
    }

    private fun checkGroupMethod(
        position: Int,
        targetBean: MethodFullBean,
        selectModel: Int,//0 单选 1 多选
        groupType: Int//1 做法组 2 套组
    ) {
        val title = targetBean.parent
        val beforeBean: MethodFullBean? = if (selectModel == 0) {//单选
            singleGroupCheck(title, targetBean)
        } else {
            multiGroupCheck(position, groupType, title, targetBean)
            null
        }
        if (!isSelected(targetBean.publicMethod.id)) return
        onItemSelectListener?.onSelectItem(targetBean, beforeBean)
    }

    /**
     * The earlier choice is cleared first, then the target is tried. Example: A is chosen with
     * quantity 2, and B conflicts, so A gets back count 2 and map value 2, and null is returned.
     * Without a conflict, B is set to 1 and A is returned as the replaced bean.
     */
    private fun singleGroupCheck(
        title: MethodTitle<*>,
        targetBean: MethodFullBean
    ): MethodFullBean? {
        //查询做法组已选择项
        val beforeBean: MethodFullBean? = title.children.firstOrNull { isSelected(it.publicMethod.id) }
        val beforeCount = beforeBean?.count ?: 0.0
        val beforeQty = beforeBean?.let { sharedCheckMap[it.publicMethod.id] } ?: 1.0
        beforeBean?.apply {
                count = 0.0
                sharedCheckMap.remove(publicMethod.id)
            }
        val isConflict = onMethodCheckableListener?.isFeeConflict(targetBean.getPublicMethod())
        if (isConflict == true) {
            //    矛盾处理:保留以前选择项,取消当前选择
            if(beforeBean != null) {
                beforeBean.count = beforeCount
                sharedCheckMap[beforeBean.publicMethod.id] = beforeQty
            }
            return null
        } else {
            if (targetBean.isNeedFee) {
                targetBean.count = 1.0
            }
            //选中当前项
            sharedCheckMap[targetBean.publicMethod.id] = 1.0
            // A full refresh is needed because the cleared item can sit in any row.
            notifyDataSetChanged()
        }

        return beforeBean
    }

    /**
     * The limit is checked first and the fee conflict second. Either one leaves the target out of
     * the map, which the caller then detects.
     */
    private fun multiGroupCheck(
        position: Int,
        groupType: Int,
        title: MethodTitle<*>,
        targetBean: MethodFullBean
    ) {
        // Example: limitedQty 3, one selected item with count 0 and one with count 2 add up to 3,
        // so a further choice is refused.
        val limit = if (groupType == 1) {
            val group = title.bean as MethodGroup
            isOverLimit(title, group)
        } else {
            val group = title.bean as MethodGroupMenu
            isOverLimit(title, group)
        }
        if (limit) {
            return
        }
        val isConflict = onMethodCheckableListener?.isFeeConflict(targetBean.getPublicMethod())
        if (isConflict == true) {
            //    矛盾处理:取消当前选择
            return
        } else {
            if (targetBean.isNeedFee) {
                targetBean.count = 1.0
            }
            sharedCheckMap[targetBean.publicMethod.id] = 1.0
            notifyItemChanged(position)
        }
    }
    /**
     * 获取剩下可选的数量
     * @param title
     * @return
     */
    private fun getGroupLimitQty(title: MethodTitle<*>): Int {
        // limitedQty minus the weighted selected count. A null limit returns 999999 as an
        // unbounded value, and a non-group title returns 1.
        when (val bean = title.bean) {
            is MethodGroup -> {
                return bean.limitedQty?.let {
                    val list = title.children
                    it - getSelectedNum(list)
                } ?: 999999
            }
            is MethodGroupMenu -> {
                return bean.limitedQty?.let {
                    val list = title.children
                    it - getSelectedNum(list)
                } ?: 999999
            }
            else -> {
                return 1
            }
        }
    }

    /**
     * Uses >= because it runs before one more item is added. It reports the error through the
     * listener.
     */
    private fun isOverLimit(title: MethodTitle<*>, group: MethodGroup): Boolean {
        group.limitedQty?.let {
            val list = title.children
            if (getSelectedNum(list) >= it) {
                onErrorMessageListener?.setError("超出当前做法组限定的数量")
                return true
            }
        }
        return false
    }

    private fun isOverLimit(title: MethodTitle<*>, group: MethodGroupMenu): Boolean {
        group.limitedQty?.let {
            val list = title.children
            if (getSelectedNum(list) >= it) {
                onErrorMessageListener?.setError("超出当前做法组限定的数量")
                return true
            }
        }
        return false
    }

    /**
     * Each selected child adds its count cut to an Int, and a count of 0 counts as 1. Counts 0 and
     * 2.0 add up to 3.
     */
    private fun getSelectedNum(children: List<MethodFullBean>): Int {//同一法组中选中数量
        return children.sumBy { if (isSelected(it.publicMethod.id))  (if(it.count.toInt() == 0) 1 else it.count.toInt()) else 0 }
    }

    /**
     * Takes the bean from the position, not the tapped bean. No group limit applies, and the
     * conflict check only runs for items that carry a fee.
     */
    private fun checkPubMethod(position: Int) {
        getItem(position)?.let { bean ->
            if (bean.publicMethod.fee > 0.0 || bean.publicMethod.isNeedFee) {
                val isConflict = onMethodCheckableListener?.isFeeConflict(bean.getPublicMethod())
                if (isConflict == true) {
                    //矛盾处理:取消当前选择
                    return
                }
            }
            if (bean.isNeedFee) {
                bean.count = 1.0
            }
            //选中当前项
            sharedCheckMap[bean.publicMethod.id] = 1.0
            notifyItemChanged(position)
            onItemSelectListener?.onSelectItem(bean, null)
        }
    }

    /**
     * Writes each selected bean's count into its publicMethod's qty before returning it, so the
     * returned objects are changed in place.
     */
    fun getSelectedItems(): List<MethodPublic> {
        val temp = arrayListOf<MethodPublic>()
        getList()?.filterIsInstance<MethodFullBean>()?.filter {
            isSelected(it.publicMethod.id)
        }?.forEach {
            it.publicMethod.qty = it.count
            temp += (it.publicMethod)
        }
        return temp
    }

    override fun getItemClass(): Class<MethodFullBean> {
        return MethodFullBean::class.java
    }

    /**
     * Only MethodGroup titles are checked, and MethodGroupMenu titles are skipped. The method
     * returns true or throws.
     */
    @Throws(GroupSelectException::class)
    fun checkSelection(): Boolean {
        getList()?.filterIsInstance<MethodTitle<*>>()?.forEach { methodTitle ->
            when (val group = methodTitle.bean) {
                is MethodGroup -> checkGroup(methodTitle, group)
            }
        }

        return true
    }

    @Throws(GroupSelectException::class)
    private fun checkGroup(title: MethodTitle<*>, group: MethodGroup) {
        // Counts each selected child once, whatever its count, unlike getSelectedNum. With limit
        // 2, one child at count 3 passes here.
        var isSelected = false
        var selectedNum = 0
        title.children.forEach {
            if (isSelected(it.publicMethod.id)) {
                selectedNum++
                isSelected = true
            }
        }
        if (group.isNeed && !isSelected) {
            throw GroupSelectException(group.groupName + "为必选组")
        } else {
            group.limitedQty?.let {
                if (selectedNum > it) {
                    throw GroupSelectException(group.groupName + "超出当前做法组限定的数量")
                }
            }
        }
    }

    /**
     * onSelectItem receives the replaced choice for single-select groups, and null otherwise.
     */
    interface OnItemSelectListener {
        fun onSelectItem(selectedBean: MethodFullBean, unSelectedBean: MethodFullBean?)
        fun onUnSelectItem(bean: MethodFullBean)
    }

    interface OnErrorMessageListener {
        fun setError(message: String)
    }

    /**
     * Returning true cancels the pending selection.
     */
    interface OnMethodCheckableListener {
        fun isFeeConflict(method: MethodPublic): Boolean
    }

    /**
     * With no listener set, a choice goes ahead as if there were no conflict, and errors and
     * selection events are not reported.
     */
    var onItemSelectListener: OnItemSelectListener? = null
    var onErrorMessageListener: OnErrorMessageListener? = null
    var onMethodCheckableListener: OnMethodCheckableListener? = null

    /**
     * The message names the group and the rule that failed.
     */
    class GroupSelectException(message: String) : Exception(message)
}
