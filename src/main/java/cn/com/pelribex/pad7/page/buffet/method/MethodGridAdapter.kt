/*
 * Drives a sectioned grid of cooking-method choices: header rows hold a MethodTitle, item rows a
 * MethodFullBean, and onClickItem routes each tap by the type of the bean's parent to the
 * item-method, public-method or method-group selection rules. Each of these selection paths first
 * runs the extra-fee conflict check, then reports through OnItemSelectListener, passing along any
 * bean it displaced, while refusals go to OnErrorMessageListener. createMap must run after the
 * list is loaded, because the single-select of item methods and getSpanSize both read groupMap.
 * setSelectedMethods restores saved quantities, and checkSelection validates required and limited
 * groups before the caller accepts the result.
 */
package cn.com.pelribex.pad7.page.buffet.method

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.HeadChildBindingAdapter
import cn.com.pelribex.pad7.databinding.AdapterMethodItemFullBinding
import cn.com.pelribex.pad7.databinding.AdapterMethodItemTitleBinding
import cn.com.pelribex.pad7.model.db.entity.MethodClass
import cn.com.pelribex.pad7.model.db.entity.MethodGroup
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.viewbean.MethodTitle
import cn.com.pelribex.pad7.view.widget.NumGroup

/**
 * Binds header rows as AdapterMethodItemTitleBinding and method rows as
 * AdapterMethodItemFullBinding, and keeps selection state on the MethodFullBean objects of the
 * base adapter's list.
 */
class MethodGridAdapterKt
    : HeadChildBindingAdapter<AdapterMethodItemTitleBinding, AdapterMethodItemFullBinding, MethodTitle<*>, MethodFullBean>() {
    // Span returned for header rows by getSpanSize; the host sets it to the grid's column count.
    var column = 0
    var onItemSelectListener: OnItemSelectListener? = null
    var onErrorMessageListener: OnErrorMessageListener? = null
    var isTempNeedFee = false //提示收取手工费的商品
    // Group ids in the order createMap first meets them; rebuilt together with groupMap.
    private var groupIdList: MutableList<Long> = ArrayList()
    // Maps a group id to its beans; stays empty until createMap runs, so lookups before then find
    // no group.
    private var groupMap: MutableMap<Long, Group> = LinkedHashMap()
    // Key under which createMap collects every bean that has no parent (plain item methods).
    private var ITEM_METHOD_GROUP_ID = 0L

    var isSpecialMultiSelect = false//餐品无法重复点菜类型

    var tempPrice = 0.0 //由于手输价而增加的手工费不可更改

    override fun onCreateHeadBind(from: LayoutInflater, parent: ViewGroup): AdapterMethodItemTitleBinding {
        return AdapterMethodItemTitleBinding.inflate(from, parent, false)
    }

    override fun onCreateItemBind(from: LayoutInflater, parent: ViewGroup): AdapterMethodItemFullBinding {
        return AdapterMethodItemFullBinding.inflate(from, parent, false)
    }

    override fun onBindHead(binding: AdapterMethodItemTitleBinding, position: Int, head: MethodTitle<*>) {
        binding.tvTitle.text = head.title
    }

    // Fee-charging beans are counted rather than toggled: a tap only starts them at one portion,
    // and later changes go through the count buttons bound in bindCount.
    override fun onClickItem(view: View, position: Int, methodFullBean: MethodFullBean) {
        if (methodFullBean.isNeedFee) {
            // A bean that already has a count ignores taps, so the count can't be reset by tapping
            // the name.
            if (methodFullBean.count != 0.0) {
                //已经选中加一份的时候，什么也不做
            } else {
                //未选 -> 选中加一份
                checkItemMethod(position, methodFullBean)
            }
        } else {
            // Deselecting needs no conflict or limit check, so it is handled here for every kind
            // of bean.
            if (methodFullBean.isSelect) {
                //选中 —> 取消选中
                methodFullBean.isSelect = false
                notifyItemChanged(position)
                if (onItemSelectListener != null) {
                    onItemSelectListener!!.onUnSelectItem(methodFullBean)
                }
            } else {
                //未选中 -> 选中
                if (methodFullBean.parent == null) {
                    //常用做法 - 可多选
                    checkItemMethod(position, methodFullBean)
                } else {
                    val group = methodFullBean.parent!!.bean
                    // A parent bean of any other type leaves the tap unhandled.
                    if (group is MethodClass) {
                        //类别存在 -> 可多选
                        checkPubMethod(position, methodFullBean)
                    } else if (group is MethodGroup) {
                        //多做法组 -> 视是否限量
                        checkGroupMethod(position, methodFullBean)
                    }
                }
            }
        }
    }

    // Applies the rules of a MethodGroup: selectModel 0 means only one child may be selected, any
    // other value allows several up to limitedQty.
    private fun checkGroupMethod(position: Int, targetBean: MethodFullBean) {
        var errorBean: MethodFullBean? = null
        val title = targetBean.parent
        val group = title!!.bean as MethodGroup
        // Already-selected beans are caught by onClickItem, so the check below mainly matters if
        // this is reached with a selected bean; it then deselects the bean and reports it as its
        // own displaced bean.
        if (group.selectModel == 0) {
            //单选 -> 其他选中的取消选中
            if (targetBean.isSelect) {
                //取消自身
                targetBean.isSelect = false
                errorBean = targetBean
                notifyItemChanged(position)
            } else {
                //检查商品费用冲突
                if (isItemExtraFeeConflict(targetBean)) {
                    return
                }
                //单选时（可规定必选项）
                //下面代码求覆盖单选问题
                for (child in title.children) {
                    if (child === targetBean) {
                        child.isSelect = true
                    } else {
                        if (child.isSelect) {
                            //覆盖其他选项
                            child.isSelect = false
                            errorBean = child
                        }
                    }
                }
                // A full refresh is used because several rows of the group may change at once.
                notifyDataSetChanged()
            }
        } else {
            //多选, 判断数量是否受限
            if (isOverLimit(title, group)) {
                //错误提示 -> 限量
                return
            }
            //检查商品费用冲突
            if (isItemExtraFeeConflict(targetBean)) {
                return
            }
            //检测通过
            targetBean.isSelect = true
            notifyItemChanged(position)
        }
        if (onItemSelectListener != null) {
            onItemSelectListener!!.onSelectItem(targetBean, errorBean)
        }
    }

    // Counts the selected children before the new one is added, so reaching the limit already
    // blocks; with limitedQty 2 and two selected, a third tap is refused. A null limit means no
    // cap.
    private fun isOverLimit(title: MethodTitle<*>, group: MethodGroup): Boolean {
        val limitedQty = group.limitedQty
        if (limitedQty != null) {
            val currentSelectNum = getSelectedNum(title.children)
            if (currentSelectNum >= limitedQty) {
                // Without a listener the tap is still refused, just silently.
                val onErrorMessageListener = onErrorMessageListener ?: return true
                onErrorMessageListener.setError("超出当前做法组限定的数量")
                return true
            }
        }
        return false
    }

    // A null child list counts as zero selected.
    private fun getSelectedNum(children: List<MethodFullBean>?): Int {
        val list = children
                ?.filter { it.isSelect }
        return list?.size ?: 0
    }

    // Only methods that charge a fee are checked; itemMethod is tried first, and publicMethod is
    // checked only when itemMethod is missing or charges no fee.
    private fun isItemExtraFeeConflict(methodFullBean: MethodFullBean): Boolean {
        if (methodFullBean.itemMethod != null && methodFullBean.itemMethod!!.isNeedFee) {
            //判断是否有冲突(是否选择同时列入计费项目)
            if (feeConflict(methodFullBean)) {
                return true
            }
        } else if (methodFullBean.publicMethod != null && methodFullBean.publicMethod!!.isNeedFee) {
            //检查是否有冲突
            if (feeConflict(methodFullBean)) {
                return true
            }
        }
        return false
    }

    // Looked up from the application on every access, so no Resources instance is held by the
    // adapter.
    private val resources: Resources
        get() = PadApplication.getInstance().resources

    // Refuses the candidate when its isRelaCount value differs from that of any selected
    // fee-charging method, so all charged methods of the dish must agree on isRelaCount.
    private fun feeConflict(methodFullBean: MethodFullBean): Boolean {
        // Taken from itemMethod, else publicMethod, else 0 when the bean has neither.
        val isRelaCount = methodFullBean.itemMethod?.isRelaCount
                ?: methodFullBean.publicMethod?.isRelaCount ?: 0
        //新增手输需检查是否有计费商品冲突
        if (tempPrice > 0.0 || isTempNeedFee && isRelaCount == 1) {
            if (onErrorMessageListener != null) {
                onErrorMessageListener!!.setError(resources.getString(R.string.fee_conflict_temp))
            }
            return true
        }
        //选中所有，进行判断收费冲突
        val selectItems = list
                ?.filterIsInstance<MethodFullBean>()
                ?.filter { it.isSelect }
        selectItems?.forEach {
            val item = it.itemMethod
            var conflict = item != null && item.isNeedFee && item.isRelaCount != isRelaCount
            val public = it.publicMethod
            // When a selected bean has a publicMethod, its result replaces the itemMethod result
            // instead of being combined with it.
            if (public != null) {
                //公共做法的判断结果优先
                conflict = public.isNeedFee && public.isRelaCount != isRelaCount
            }
            if (conflict) {
                // The message depends on the candidate: isRelaCount 1 against a selected 0 gives
                // fee_conflict_steady, and the reverse gives fee_conflict_num. The scan stops at
                // the first conflict.
                if (isRelaCount == 1) {
                    if (onErrorMessageListener != null) {
                        val errorMsg = resources.getString(R.string.fee_conflict_steady)
                        onErrorMessageListener!!.setError(errorMsg)
                    }
                } else {
                    if (onErrorMessageListener != null) {
                        val errorMsg = resources.getString(R.string.fee_conflict_num)
                        onErrorMessageListener!!.setError(errorMsg)
                    }
                }
                return true
            }
        }
        return false
    }

    // Public methods under a MethodClass may be freely multi-selected; only the fee check applies,
    // and unlike item methods the count is left unchanged.
    private fun checkPubMethod(position: Int, methodFullBean: MethodFullBean) {
        //检查商品费用冲突
        if (isItemExtraFeeConflict(methodFullBean)) {
            return
        }
        methodFullBean.isSelect = true
        notifyItemChanged(position)
        if (onItemSelectListener != null) {
            onItemSelectListener!!.onSelectItem(methodFullBean, null)
        }
    }

    // Selects an item method at one portion. With isSpecialMultiSelect it never displaces others;
    // otherwise the item-method group from createMap makes it single-select.
    private fun checkItemMethod(position: Int, methodFullBean: MethodFullBean) {
        //检查商品费用冲突
        if (isItemExtraFeeConflict(methodFullBean)) {
            return
        }
        var errorBean: MethodFullBean? = null
        if (isSpecialMultiSelect) {
            //特殊多选 -> 仅限于不可重复点菜（不考虑是否重复）
            methodFullBean.isSelect = true
            methodFullBean.count = 1.0
            notifyItemChanged(position)
            if (onItemSelectListener != null) {
                onItemSelectListener!!.onSelectItem(methodFullBean, null)
            }
        } else {
            // The plain multi-select branch below runs only when groupMap has no item-method
            // group, such as before createMap has run or when every bean has a parent.
            val group = groupMap[ITEM_METHOD_GROUP_ID]
            if (group != null) {
                //单选（覆盖）
                var i = 0
                val iLen = group.items.size
                while (i < iLen) {
                    val bean = group.items[i]
                    // The clicked row is matched by identity with the bean stored at this
                    // position; displaced beans also lose their portion count.
                    if (list!![position] === bean) {
                        bean.isSelect = true
                    } else {
                        if (bean.isSelect) {
                            //刷新其他覆盖
                            bean.count = 0.0
                            bean.isSelect = false
                            errorBean = bean
                        }
                    }
                    i++
                }
                // Set again after the loop so the clicked bean is selected even when it is not in
                // the item-method group, as for a fee-charging bean with a parent.
                methodFullBean.isSelect = true
                methodFullBean.count = 1.0
                // A full refresh is needed because displaced rows may sit anywhere in the grid.
                notifyDataSetChanged()
                if (onItemSelectListener != null) {
                    onItemSelectListener!!.onSelectItem(methodFullBean, errorBean)
                }
            } else {
                //多选
                methodFullBean.isSelect = true
                methodFullBean.count = 1.0
                notifyItemChanged(position)
                if (onItemSelectListener != null) {
                    onItemSelectListener!!.onSelectItem(methodFullBean, null)
                }
            }
        }
    }

    // Recomputed on each read from the whole list; empty when the list is null.
    val selectedItems: List<MethodFullBean>
        get() = list
                ?.filterIsInstance<MethodFullBean>()
                ?.filter { it.isSelect }
                ?: emptyList()

    // Marks saved methods as selected with their quantity, keyed by itemMethod id for parentless
    // beans and by publicMethod id otherwise; a missing method looks up key 0L. For example, {5:
    // 2.0} selects the parentless bean whose itemMethod id is 5 with count 2.0.
    fun setSelectedMethods(qtyMap: Map<Long, Double>) {
        list
                ?.filterIsInstance<MethodFullBean>()
                ?.forEach {
                    val qty = if (it.parent == null) {
                        qtyMap[it.itemMethod?.id ?: 0L] ?: 0.0
                    } else {
                        qtyMap[it.publicMethod?.id ?: 0L] ?: 0.0
                    }
                    // Beans with no positive quantity keep their current state, so this only adds
                    // selections and never clears them. No refresh is issued here.
                    if (qty <= 0.0) return@forEach
                    it.isSelect = true
                    it.count = qty
                    it.itemMethod?.qty = qty
                    it.publicMethod?.qty = qty
                }
    }

    // Either returns true or throws on the first MethodGroup title that fails checkGroup; titles
    // backed by other types are not checked.
    @Throws(GroupSelectException::class)
    fun checkSelection(): Boolean {
        list
                ?.filterIsInstance<MethodTitle<*>>()
                ?.forEach {
                    if (it.bean is MethodGroup) {
                        checkGroup(it, it.bean as MethodGroup)
                    }
                }
        return true
    }

    // Unlike isOverLimit, this counts after selection, so only more than limitedQty fails: with
    // limitedQty 2, three selected children throw and two pass.
    @Throws(GroupSelectException::class)
    private fun checkGroup(title: MethodTitle<*>, group: MethodGroup) {
        var selected = false
        var count = 0
        val children = title.children
        children.forEach {
            if (it.isSelect) {
                selected = true
                count++
            }
        }
        // A required group with no selected child throws before the limit is examined.
        if (group.isNeed && !selected) {
            throw GroupSelectException(group.groupName + "为必选组")
        }
        val limitedQty = group.limitedQty
        if (limitedQty != null) {
            if (count > limitedQty) {
                throw GroupSelectException(group.groupName + "超出当前做法组限定的数量")
            }
        }
    }

    // Headers span column cells, grouped items take one cell, and rows with no group found get 0,
    // which is what every item row gets before createMap has run.
    fun getSpanSize(position: Int): Int {
        if (isHead(position)) {
            return column
        } else {
            val group = getGroupBy(position)
            if (group != null) {
                return 1
            }
        }
        return 0
    }

    // Items get a 4dp top gap and headers none, so headers sit flush above their items.
    fun getTopOffset(position: Int): Int {
        if (isHead(position)) {
            return 0
        }
        return ScreenUtils.dip2px(4f)
    }

    // Same 4dp spacing on the left, again only for item rows.
    fun getLeftOffset(position: Int): Int {
        if (isHead(position)) {
            return 0
        }
        return ScreenUtils.dip2px(4f)
    }

    // Returns null when there is no item at the position, including header rows.
    private fun getGroupBy(position: Int): Group? {
        val bean = getItem(position)
        return if (bean == null) {
            null
        } else {
            //否则表示参与分组
            if (bean.parentId == -1L) {
                groupMap[ITEM_METHOD_GROUP_ID]
            } else {
                groupMap[bean.parentId]
            }
        }
    }

    // Rebuilds the grouping from the current list; it does nothing when the list is null, leaving
    // the previous maps in place.
    fun createMap() {
        if (list != null) {
            // Fresh collections replace the old ones, so beans from an earlier list can't linger
            // in a group.
            groupMap = HashMap()
            groupIdList = ArrayList()
            val children = list
                    ?.filterIsInstance<MethodFullBean>()
            children
                    ?.forEach {
                        if (it.parent == null) {
                            //商品做法
                            var groupInfo = groupMap[ITEM_METHOD_GROUP_ID]
                            if (groupInfo == null) {
                                groupInfo = Group(ITEM_METHOD_GROUP_ID)
                                // The id is recorded only when its group is first created, so
                                // groupIdList holds each id once, in first-seen order.
                                groupIdList.add(ITEM_METHOD_GROUP_ID)
                                groupMap[ITEM_METHOD_GROUP_ID] = groupInfo
                            }
                            groupInfo.items.add(it)
                        } else {
                            val groupId = it.parentId
                            var groupInfo = groupMap[groupId]
                            if (groupInfo == null) {
                                groupInfo = Group(groupId)
                                groupIdList.add(groupId)
                                groupMap[groupId] = groupInfo
                            }
                            groupInfo.items.add(it)
                        }
                    }
        }
    }

    // Reports MethodFullBean as the item type to the base adapter.
    override fun getItemClass(): Class<*> {
        return MethodFullBean::class.java
    }

    // One bucket of createMap: a group id and its beans in list order.
    private data class Group(
            var groupId: Long = 0,
            var items: MutableList<MethodFullBean> = ArrayList()
    )

    /**
     * 抛出一个做法组选择异常，
     * 错误消息为string
     */
    class GroupSelectException(message: String) : Exception(message)

    // onSelectItem receives the newly selected bean and the bean it displaced, or null;
    // onUnSelectItem receives beans deselected by a tap or by counting down to zero.
    interface OnItemSelectListener {
        fun onSelectItem(methodFullBean: MethodFullBean, unSelectBean: MethodFullBean?)
        fun onUnSelectItem(methodFullBean: MethodFullBean)
        fun onCustomMethodChanged(method: String)
        fun onCountChanged(methodFullBean: MethodFullBean)
    }

    interface OnErrorMessageListener {
        fun setError(errorMsg: String)
    }

    // Read once when the adapter is created, so a later change to the setting shows only in a new
    // adapter.
    private val isHidePriceSymbol = SettingPreference.isHidePriceSymbol()

    // Fee-charging beans show a plus icon at count 0 and a number picker above 0; other beans show
    // selection through the name view's selected state.
    private fun bindCount(binding: AdapterMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        if (bean.isNeedFee) {
            binding.tvName.isSelected = false
            //显示菜品的份数
            if (bean.count > 0) {
                binding.tvName.setCompoundDrawables(null, null, null, null)
                binding.groupNum.setNum(FormatUtil.formatNumber(bean.count))
                binding.groupNum.setMinusVisible(true)
                binding.groupNum.setNumVisible(true)
                binding.llNum.visibility = View.VISIBLE
                // The listener captures this bean and position, and each press refreshes just this
                // row so it rebinds with the new count.
                binding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
                    override fun onMinus(view: View) {
                        if (bean.count > 0) {
                            bean.count = bean.count - 1
                            // Counts are clamped at zero: 1.5 goes to 0.5 and reports
                            // onCountChanged, then 0.5 goes to -0.5, which becomes 0, deselects
                            // the bean and reports onUnSelectItem.
                            if (bean.count <= 0) {
                                bean.count = 0.0
                                bean.isSelect = false
                                if (onItemSelectListener != null) {
                                    onItemSelectListener!!.onUnSelectItem(bean)
                                }
                            } else {
                                if (onItemSelectListener != null) {
                                    onItemSelectListener!!.onCountChanged(bean)
                                }
                            }
                            notifyItemChanged(position)
                        }
                    }

                    override fun onPlus(view: View) {
                        bean.count = bean.count + 1
                        bean.isSelect = true
                        if (onItemSelectListener != null) {
                            onItemSelectListener!!.onCountChanged(bean)
                        }
                        notifyItemChanged(position)
                    }
                })
            } else {
                //未点时隐藏份数，显示加号
                binding.llNum.visibility = View.GONE
                // Shown only while the count is 0; the counted branch clears it, so a recycled row
                // can't keep a stale icon.
                @SuppressLint("UseCompatLoadingForDrawables") val drawable = binding.tvName.resources.getDrawable(R.drawable.ic_plus)
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        } else {
            //普通：是否选中
            binding.tvName.isSelected = bean.isSelect
            //不显示菜品的份数和加号，只显示菜品名和价格
            binding.llNum.visibility = View.GONE
            binding.tvName.setCompoundDrawables(null, null, null, null)
        }
    }

    // Builds the label as the method name plus a fee suffix: feeType 2 adds " +", the formatted
    // percentage and "%", and other types add the formatted fee, with the currency symbol unless
    // hidden. A suffix appears when fee is positive or the method charges a fee.
    override fun onBindItem(holder: AdapterMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        var id = 0L
        var fee = ""
        var name = ""

        bean.itemMethod?.let {
            id = it.id
            fee = if (it.fee > 0 || it.isNeedFee) {
                if (it.feeType == 2) {//按比例收取手工费
                    " +" + FormatUtil.formatNumber(it.feePercentage) + '%'
                } else {
                    " +" + FormatUtil.formatPrice(it.fee, !isHidePriceSymbol, false)
                }
            } else ""
            name = "${it.name}$fee"
        }

        // When both methods exist, publicMethod overwrites the id and label taken from itemMethod.
        bean.publicMethod?.let {
            id = it.id
            fee = if (it.fee>0||it.isNeedFee){
                if (it.feeType == 2){
                    " +${FormatUtil.formatNumber(it.feePercentage)}%"
                } else{
                    " +${FormatUtil.formatPrice(it.fee, !isHidePriceSymbol, false)}"
                }
            }else {
                ""
            }
            name = "${it.name}${fee}"
        }

        // Used-up methods get the clear marker and have selection disabled; id stays 0 when the
        // bean has neither method.
        if ( MethodStatusInstance.getInstance().isClear(id) ){
            //当前做法是否清空，将所有的选中状态置灰，不能点击
            holder.ivClear.visibility = View.VISIBLE
            holder.tvName.isActivated = false
            holder.tvName.disableSelect(true)
        }else{
            holder.ivClear.visibility = View.GONE
            holder.tvName.isActivated = true
            holder.tvName.disableSelect(false)
        }

        // Labels longer than 12 characters use the text_type_14 size, others text_type_18. Both
        // branches set a size so a recycled row doesn't keep the previous size.
        holder.tvName.text = name
        //长度大于12的字体缩小
        if ((name?.length?:0)>12){
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSmall(holder.tvName).toFloat())
        }else {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextNormal(holder.tvName).toFloat())
        }
        // Bound last, so the count view and selection state reflect the bean after the label is
        // set.
        bindCount(holder, position, bean)
    }

    private fun getTextNormal(textView: TextView): Int {
        return textView.resources.getDimensionPixelSize(R.dimen.text_type_18)
    }

    private fun getTextSmall(textView: TextView): Int {
        return textView.resources.getDimensionPixelSize(R.dimen.text_type_14)
    }
}
