/*
 * Binds a grid of method options grouped under title heads and keeps the current picks in
 * sharedCheckMap, which maps a public method id to its chosen quantity. A tap on a name goes
 * through onClickName to onCheckItem, which branches on the head's bean. MethodClass items are
 * picked directly. MethodGroup and MethodGroupMenu items use single-pick replacement when
 * selectModel is 0 and limited multi-pick otherwise. A pick of any kind may be refused by
 * OnMethodCheckableListener's fee-conflict check, and outcomes go out through OnItemSelectListener
 * and OnErrorMessageListener. createMap must run after the list is set so that getGroupId and
 * getGroupStartPosition can find groups, while getSelectedItems and checkSelection read the final
 * state.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.HeadChildBindingAdapter
import cn.com.pelribex.pad7.databinding.AdapterDarkMethodItemFullBinding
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

class MethodGroupItemDarkAdapterKt : HeadChildBindingAdapter<AdapterMethodItemTitleBinding,
        AdapterDarkMethodItemFullBinding,
        MethodTitle<*>,
        MethodFullBean>() {

    /**
     * Read once when the adapter is constructed, so a later settings change does not reach an
     * existing instance.
     */
    private val isHidePriceSymbol = SettingPreference.isHidePriceSymbol()
    /**
     * Grid span count; getSpanSize gives each head this many spans so it fills a whole row.
     */
    var column: Int = 0
    var onItemSelectListener: OnItemSelectListener? = null
    var onMethodCheckableListener: OnMethodCheckableListener? = null
    var onErrorMessageListener: OnErrorMessageListener? = null
    /**
     * 选择的做法列表
     */
    var sharedCheckMap: MutableMap<Long, Double> = mutableMapOf()
    /**
     * When true, onBindItem marks each bound default method as picked, and deselecting such an
     * item clears its default flag so the next bind does not pick it again.
     */
    var isAddOrder = false

    /**
     * Filled by createMap and keyed by each item's parentId.
     */
    private var groupMap: MutableMap<Long, Group> = mutableMapOf()

    /**
     * 顺序排列的组
     */
    private var groupIdList: MutableList<Long> = mutableListOf()

    override fun onCreateHeadBind(from: LayoutInflater, parent: ViewGroup): AdapterMethodItemTitleBinding {
        return AdapterMethodItemTitleBinding.inflate(from, parent, false)
    }

    override fun onCreateItemBind(from: LayoutInflater, parent: ViewGroup): AdapterDarkMethodItemFullBinding {
        return AdapterDarkMethodItemFullBinding.inflate(from, parent, false)
    }

    override fun getItemClass(): Class<out Any> {
        return MethodFullBean::class.java
    }

    /**
     * Rebuilds the group index from scratch over the current list. The first bean seen for a
     * parentId creates its Group and appends the id to groupIdList, so groupIdList keeps groups in
     * list order. If list is null, the previous maps are kept.
     */
    fun createMap() {
        val items = list
        if (items != null) {
            groupMap = HashMap()
            groupIdList = ArrayList()
            // A group's head stands just before its first entry, so startIndex is the adapter
            // position of its head.
            items.filterIsInstance<MethodFullBean>().forEach { b ->
                var group = groupMap[b.parentId]
                if (group == null) {
                    // If a group's first entry sat at position 0, startIndex would be -1, which
                    // getGroupStartPosition turns into 0.
                    group = Group(items.indexOf(b) - 1, b.parentId)
                    groupIdList.add(b.parentId)
                    groupMap[b.parentId] = group
                }
                group.items.add(b)
            }
        }
    }

    override fun onBindHead(binding: AdapterMethodItemTitleBinding,
                            position: Int,
                            head: MethodTitle<*>) {
        binding.tvTitle.text = head.title
    }

    /**
     * Builds the label, sets the enabled state from sold-out status, wires the click, may record a
     * default pick, sizes the text and finally binds the quantity area.
     */
    override fun onBindItem(binding: AdapterDarkMethodItemFullBinding,
                            position: Int,
                            bean: MethodFullBean) {
        val publicMethod = bean.publicMethod
        val id = publicMethod.id

        val name: String
        // A fee suffix appears when the fee is positive or the method needs a fee. feeType 2
        // appends " +", the formatted percentage and "%". Any other type appends the fee as a
        // price, with its symbol unless isHidePriceSymbol is set.
        if (publicMethod.fee > 0 || publicMethod.isNeedFee) {
            if (publicMethod.feeType == 2) {
                name = " +${FormatUtil.formatNumber(publicMethod.feePercentage)}%"
            } else {
                name = " +${FormatUtil.formatPrice(publicMethod.fee, !isHidePriceSymbol, false)}"
            }
        } else {
            name = ""
        }
        val title = publicMethod.name + name
        binding.tvName.text = title

        // Both branches set every flag, because a recycled view may still carry the other state
        // from its previous row.
        if (MethodStatusInstance.getInstance().isClear(id)//售罄表示不能点击
        ) {
            binding.ivClear.visibility = View.VISIBLE
            binding.tvName.let {
                it.isActivated = false
                it.isEnabled = false
                it.disableSelect(true)
            }
        } else {
            binding.ivClear.visibility = View.GONE
            binding.tvName.let {
                it.isActivated = true
                it.isEnabled = true
                it.disableSelect(false)
            }
        }

        binding.tvName.text = title
        // onClickName reads this tag back as the row to refresh.
        binding.tvName.tag = position
        binding.tvName.setOnClickListener {
            onClickName(it, bean)
        }

        // Re-applied on every bind while the default flag is set, which resets the stored quantity
        // for this id to 1.
        if (isAddOrder && bean.publicMethod.isDefault()) {
            sharedCheckMap[bean.publicMethod.id] = 1.0
        }

        //字体大小
        if (title.length > 12) {
            // Labels longer than 12 characters, fee suffix included, use text_type_14; shorter
            // ones use text_type_18.
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSmall(binding.tvName).toFloat())
        } else {
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextNormal(binding.tvName).toFloat())
        }

        bindCount(binding, position, bean)
    }

    private fun onClickName(view: View?, methodFullBean: MethodFullBean) {
        // The tag holds the Int position stored by onBindItem.
        val position = view?.tag as Int
        if (methodFullBean.isNeedFee) {
            // 可计算数量的不能取消选择，只能增加数量
            if (methodFullBean.count == 0.0) {
                onCheckItem(position, methodFullBean)
            }
        } else {
            // 不可计算数量的可以取消选择
            if (isSelected(methodFullBean.publicMethod.id)) {
                sharedCheckMap.remove(methodFullBean.publicMethod.id)
                if (isAddOrder) {
                    methodFullBean.publicMethod.setDefault(false) //第二次选择要排除默认
                }
                notifyItemChanged(position)
                onItemSelectListener?.onUnSelectItem(methodFullBean)
            } else {
                onCheckItem(position, methodFullBean)
            }
        }

    }

    private fun isSelected(publicId: Long): Boolean {
        // An id counts as picked only when its stored quantity is above 0; a missing id reads as
        // 0.
        return (sharedCheckMap[publicId] ?: 0.0) > 0
    }

    fun getSpanSize(position: Int): Int {
        // Heads span the whole row of column cells, and items take one cell.
        return if (isHead(position)) column else 1
    }

    fun getTopOffset(position: Int): Int {
        // Items get a 4dp gap above and to the left, converted to pixels; heads get none.
        return if (isHead(position)) 0 else ScreenUtils.dip2px(4f)
    }

    fun getLeftOffset(position: Int): Int {
        return if (isHead(position)) 0 else ScreenUtils.dip2px(4f)
    }

    private fun getGroupBy(position: Int): Group? {
        // When the position holds no item, the lookup falls back to key 0.
        return groupMap[getItem(position)?.parentId ?: 0L]
    }

    fun getGroupStartPosition(groupId: Long): Int {
        // Returns 0 for an unknown group or a negative startIndex.
        return groupMap[groupId]?.startIndex?.takeIf { it >= 0 } ?: 0
    }

    fun getGroupId(position: Int): Long {
        // Heads report their methodClassId. Items report the groupId of the Group that createMap
        // built for their parentId. Any other row, or an item missing from the map, gives -1.
        return if (isHead(position))
            (getHead(position)?.methodClassId ?: -1)
        else if (isItem(position))
            (getGroupBy(position)?.groupId ?: -1)
        else
            -1
    }

    /**
     * Has three layouts. A fee-counted item above 0 shows the number stepper and no plus icon. A
     * fee-counted item at 0 hides the stepper and shows dark_plus_small. A plain item hides both
     * and shows its pick through the selected state.
     */
    private fun bindCount(binding: AdapterDarkMethodItemFullBinding,
                          position: Int,
                          bean: MethodFullBean) {
        if (bean.isNeedFee) {
            // Fee-counted labels never use the selected state; their count shows the pick instead.
            binding.tvName.isSelected = false
            if (bean.count > 0) {
                //+为需计算数量的标志，当选择数量大于0时显示数量，隐藏+
                binding.tvName.let {
                    it.setCompoundDrawables(null, null, null, null)
                }
                //数量控制
                binding.groupNum.setNum(FormatUtil.formatNumber(bean.count))
                binding.groupNum.setMinusVisible(true)
                binding.groupNum.setNumVisible(true)
                binding.llNum.visibility = View.VISIBLE
                // A new listener is set on each bind, capturing this bean and position, so it
                // replaces the one left by the row this view showed before.
                binding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
                    override fun onPlus(view: View) {
                        // The remaining room is the group limit minus getSelectedNum. For example,
                        // with a limit of 3 and this item alone at count 2, the room is 1, so it
                        // rises to 3; at count 3 the room is 0 and the plus is refused.
                        // With no limit the room is 999999.
                        if (getGroupLimitQty(bean.parent) <= 0) {
                            onErrorMessageListener?.setError("超出当前做法组限定的数量")
                            return
                        }
                        // Each plus adds 1 and stores the new count; the rebind then shows it in
                        // the stepper.
                        bean.count += 1.0
                        sharedCheckMap[bean.id] = bean.count
                        notifyItemChanged(position)
                    }

                    override fun onMinus(view: View) {
                        if (bean.count > 0) {
                            bean.count -= 1.0
                            sharedCheckMap[bean.id] = bean.count
                            // Dropping below 1 removes the entry, so isSelected turns false and
                            // the rebind shows the plus icon again. For example, count 1 minus one
                            // gives 0: the entry is removed and the listener is told of the
                            // unselect.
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
                // setCompoundDrawablesWithIntrinsicBounds sizes the icon itself, unlike
                // setCompoundDrawables, which needs bounds set beforehand.
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        binding.tvName.resources.getDrawable(R.drawable.dark_plus_small),
                        null)
            }
        } else {
            //纯文字样式选中改变
            binding.tvName.isSelected = isSelected(bean.publicMethod.id)
            binding.llNum.visibility = View.GONE
            // Clears any plus icon left on a reused view.
            binding.tvName.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun getTextNormal(textView: TextView?): Int {
        // Both callers pass the bound label, so the non-null assertion holds here.
        return textView!!.resources.getDimensionPixelSize(R.dimen.text_type_18)
    }

    private fun getTextSmall(textView: TextView?): Int {
        return textView!!.resources.getDimensionPixelSize(R.dimen.text_type_14)
    }

    private fun onCheckItem(position: Int,
                            methodFullBean: MethodFullBean) {
        // The head's bean type picks the rule. MethodGroup and MethodGroupMenu pass their
        // selectModel and a groupType of 1 or 2, which multiGroupCheck uses to cast the bean back.
        // Any other bean type does nothing.
        when (val parent = methodFullBean.parent.bean) {
            is MethodClass -> checkPubMethod(position)
            is MethodGroup -> checkGroupMethod(position,
                    methodFullBean,
                    parent.selectModel,
                    1)
            is MethodGroupMenu -> checkGroupMenuMethod(position,
                    methodFullBean,
                    parent.selectModel,
                    2)
        }
    }

    /**
     * Same flow as checkGroupMethod but for a MethodGroupMenu head. The select listener is called
     * even when a conflict or the limit refused the pick.
     */
    private fun checkGroupMenuMethod(position: Int, targetBean: MethodFullBean, selectModel: Int, groupType: Int) {
        var unSelectedBean: MethodFullBean? = null
        if (selectModel == 0) {
            unSelectedBean = singleGroupCheck(targetBean.parent, targetBean)
        } else {
            multiGroupCheck(position, groupType, targetBean.parent, targetBean)
        }
        onItemSelectListener?.onSelectItem(targetBean, unSelectedBean)
    }

    private fun checkGroupMethod(position: Int, targetBean: MethodFullBean, selectModel: Int, groupType: Int) {
        var unSelectedBean: MethodFullBean? = null
        if (selectModel == 0) {
            unSelectedBean = singleGroupCheck(targetBean.parent, targetBean)
        } else {
            multiGroupCheck(position, groupType, targetBean.parent, targetBean)
        }
        onItemSelectListener?.onSelectItem(targetBean, unSelectedBean)
    }

    /**
     * Replaces the group's single pick with targetBean. It returns the displaced bean, or null
     * when there was none or the fee conflict refused the change.
     */
    private fun singleGroupCheck(title: MethodTitle<*>,
                         targetBean: MethodFullBean): MethodFullBean? {
        // The previous pick is removed before the conflict check. On conflict it is put back with
        // its earlier quantity and count.
        val previousBean = title.children.find { isSelected(it.publicMethod.id) }
        val previousCount = previousBean?.count ?: 0.0
        val previousQty = previousBean?.let { sharedCheckMap[it.publicMethod.id] } ?: 1.0
        if (previousBean != null) {
            previousBean.count = 0.0
            sharedCheckMap.remove(previousBean.publicMethod.id)
        }
        val isConflict =
                onMethodCheckableListener?.isFeeConflict(targetBean.publicMethod) ?: false //计价冲突
        if (isConflict) {
            //前一个没有保存，撤销上一个移除map中保存的数据
            if (previousBean != null) {
                previousBean.count = previousCount
                sharedCheckMap[previousBean.publicMethod.id] = previousQty
            }
            return null
        } else {
            if (targetBean.isNeedFee) {
                targetBean.count = 1.0
            }
            sharedCheckMap[targetBean.publicMethod.id] = 1.0
            // Refreshes the whole list because the displaced pick may sit on another row whose
            // position is not known here.
            notifyDataSetChanged()
            return previousBean
        }
    }


    /**
     * Adds targetBean to a multi-pick group unless the group is full or the fee conflicts, and
     * never removes other picks. groupType 1 means a MethodGroup bean and any other value a
     * MethodGroupMenu; the casts below depend on that pairing.
     */
    private fun multiGroupCheck(position: Int,
                        groupType: Int,
                        title: MethodTitle<*>,
                        targetBean: MethodFullBean) {
        //数量限制
        if (groupType == 1) {
            if (isOverLimit(title, title.bean as MethodGroup)) {
                return
            }
        } else {
            if (isOverLimit(title, title.bean as MethodGroupMenu)) {
                return
            }
        }

        val isConflict =
                onMethodCheckableListener?.isFeeConflict(targetBean.publicMethod) ?: false //计价冲突

        if (isConflict) {
            return
        }
        if (targetBean.isNeedFee) {
            targetBean.count = 1.0
        }
        sharedCheckMap[targetBean.publicMethod.id] = 1.0
        notifyItemChanged(position)

    }

    /**
     * Gives the room left in the group: limitedQty minus the weighted pick count, or 999999 when
     * there is no limit or the bean is another type. It can go negative if the picks already
     * exceed the limit.
     */
    internal fun getGroupLimitQty(title: MethodTitle<*>): Int {
        val bean = title.bean
        var qty = 999999
        if (bean is MethodGroup) {
            if (bean.limitedQty != null) {
                qty = bean.limitedQty - title.getSelectedNum()
            }
        } else if (bean is MethodGroupMenu) {
            if (bean.limitedQty != null) {
                qty = bean.limitedQty - title.getSelectedNum()
            }
        }
        return qty
    }

    /**
     * Refuses a new pick once the weighted count reaches the limit. With limit 2, one plain pick
     * (1) and one counted item at 1 give 2 >= 2, so a third pick is refused with an error message.
     */
    private fun isOverLimit(title: MethodTitle<*>, group: MethodGroup): Boolean {
        val limitQuantity = group.limitedQty
        if (limitQuantity != null) {
            if (title.getSelectedNum() >= limitQuantity) {
                onErrorMessageListener?.setError("超出当前做法组限定的数量")
                return true
            }
        }
        return false
    }

    private fun isOverLimit(title: MethodTitle<*>, group: MethodGroupMenu): Boolean {
        val limitQuantity = group.limitedQty
        if (limitQuantity != null) {
            if (title.getSelectedNum() >= limitQuantity) {
                onErrorMessageListener?.setError("超出当前做法组限定的数量")
                return true
            }
        }
        return false
    }

    /**
     * Gives a weighted count of the picks under this head. A picked counted item adds its
     * truncated count, and a pick whose count truncates to 0 adds 1. A plain pick plus a counted
     * item at 2.5 gives 1 + 2 = 3.
     */
    private fun MethodTitle<*>.getSelectedNum(): Int {
        var count = 0
        children.forEach {
            count += if (isSelected(it.publicMethod.id)) {
                if (it.count.toInt() == 0) 1 else it.count.toInt()
            } else 0
        }
        return count
    }

    /**
     * Picks a MethodClass item with no group limit. The conflict check matters only when the
     * method carries or needs a fee; a free method is always accepted, and a missing listener
     * counts as no conflict.
     */
    private fun checkPubMethod(position: Int) {
        // Looks the item up by position rather than using the clicked bean, and stops when no item
        // is there.
        val item = getItem(position) ?: return
        val isFeeOk = (item.publicMethod.fee <= 0 && !item.publicMethod.isNeedFee)
                || onMethodCheckableListener?.isFeeConflict(item.publicMethod) != true
        if (!isFeeOk) {
            return
        }
        if (item.isNeedFee) {
            item.count = 1.0
        }
        sharedCheckMap[item.publicMethod.id] = 1.0
        notifyItemChanged(position)
        onItemSelectListener?.onSelectItem(item, null)
    }

    /**
     * 获取当前选择的结果
     */
    fun getSelectedItems(): List<MethodPublic> {
        // Collects each picked item's MethodPublic in list order and writes the bean's count into
        // its qty. The result therefore carries the bean's count, not the value held in
        // sharedCheckMap.
        val result = mutableListOf<MethodPublic>()
        list?.filterIsInstance<MethodFullBean>()?.filter { isSelected(it.publicMethod.id) }
                ?.forEach {
                    it.publicMethod.qty = it.count
                    result.add(it.publicMethod)
                }
        return result
    }

    /**
     * 检测组数量是否满足
     */
    @Throws(GroupSelectException::class)
    fun checkSelection(): Boolean {
        // Checks only MethodGroup heads and skips MethodGroupMenu heads. The first failing group
        // throws, so the method either returns true or throws.
        list?.filterIsInstance<MethodTitle<*>>()?.filter { it.bean is MethodGroup }
                ?.forEach { checkGroup(it, it.bean as MethodGroup) }
        return true
    }

    @Throws(GroupSelectException::class)
    private fun checkGroup(title: MethodTitle<*>, group: MethodGroup) {
        // Unlike getSelectedNum, count here adds 1 per picked item whatever its quantity, and the
        // limit test is strict, so a group exactly at its limit passes.
        var selected = 0
        var count = 0
        title.children.forEach {
            if (isSelected(it.publicMethod.id)) {
                count += 1
                selected = 1
            }
        }
        // A required group with nothing picked fails first, before the limit is looked at.
        if (group.isNeed && selected == 0) {
            throw GroupSelectException("${group.groupName}为必选组")
        }
        val limitQuantity = group.limitedQty
        if (limitQuantity != null) {
            if (count > limitQuantity) {
                throw GroupSelectException("${group.groupName}超出当前做法组限定的数量")
            }
        }
    }

    /**
     * startIndex is the adapter position of the group's head; groupId is the parentId shared by
     * all items in the group.
     */
    private data class Group(var startIndex: Int = 0,
                             var groupId: Long = 0,
                             var items: MutableList<MethodFullBean> = mutableListOf())


    /**
     * onSelectItem is also called for refused group picks; unSelectedBean is the bean displaced by
     * a single-pick group, or null.
     */
    interface OnItemSelectListener {
        /**
         * @param selectedBean 本次选择项
         * @param unSelectedBean 前一次选择项
         */
        fun onSelectItem(selectedBean: MethodFullBean?,
                         unSelectedBean: MethodFullBean?)

        fun onUnSelectItem(bean: MethodFullBean?)
    }

    interface OnMethodCheckableListener {
        /**
         * A true result blocks the pick.
         */
        fun isFeeConflict(method: MethodPublic): Boolean
    }

    interface OnErrorMessageListener {
        fun setError(message: String?)
    }

    /**
     * Thrown from checkSelection with a message naming the failing group.
     */
    class GroupSelectException(message: String) : Exception(message)
}
