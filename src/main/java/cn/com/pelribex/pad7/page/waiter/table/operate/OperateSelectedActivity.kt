/*
 * Shows the items already chosen for a limit or sell-out operation in one of two fragments, picked
 * by the launch index, and keeps the chosen and removed lists that arrive as JSON extras. When the
 * fragment reports a deletion, the item moves from the add list to the delete list, the add list
 * is rebuilt from an insertion-ordered map, and the count badge is refreshed. The back controls
 * return both lists as JSON with result index 1. A successful submit, observed from the view
 * model, returns index 2 with no lists, and the view model can also request an authorisation code
 * through a dialog.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.ext.yesOrNo
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_operate_selected.*

import java.util.LinkedHashMap

class OperateSelectedActivity : BaseVMActivityKt<OperateSelectedViewModel>() {

    private lateinit var sellOutFragment: OperateSelectedSellOutFragment
    private lateinit var limitFragment: OperateSelectedLimitFragment

    /**
     * Items currently selected, filled from the add-list extra and handed to the fragment;
     * removeOperate edits this instance in place rather than replacing it.
     */
    lateinit var itemAddList: MutableList<ItemOperateBean>
    /**
     * Items removed during this visit, starting from the delete-list extra; each fragment deletion
     * and the clear action append to it.
     */
    lateinit var itemDelList: MutableList<ItemOperateBean>
    /**
     * Holds the same beans as itemAddList keyed by uniqueKey, in insertion order, so the list can
     * be rebuilt in its original order.
     */
    private lateinit var itemSourceMap: MutableMap<String, ItemOperateBean>

    override fun getLayoutResource(): Int {
        return R.layout.activity_operate_selected
    }

    override fun onSubCreate() {
        mModel.setFromIndex(getFromIndex())
        initFragmentContent()
        // Must run after initFragmentContent, which initialises itemAddList through
        // getSelectedList; reading it earlier throws for an uninitialised lateinit.
        notifySelectedCount(itemAddList.size)
        initListener()
        initObserver()
    }

    override fun createViewModel(): OperateSelectedViewModel {
        return ViewModelProviders.of(this).get(OperateSelectedViewModel::class.java)
    }

    // 1：限量，其他：沽清
    private fun getFromIndex(): Int {
        // A missing extra falls back to 1, the limit mode.
        return intent.getIntExtra(OPERATE_FROM_INDEX, 1)
    }

    private fun initFragmentContent() {

        // Only 1 selects the limit fragment; any other value, not just 2, gets the sell-out
        // fragment, and clearAllSelected uses the same test to pick which lateinit fragment to
        // touch.
        if (getFromIndex() == 1) {

            tv_selected_title.text = "已选限量"

            limitFragment = OperateSelectedLimitFragment().apply {
                setOperateSelectedList(getSelectedList())
                setOnNotifySelectedCountListener(object : OperateSelectedLimitFragment.NotifySelectedCountListener {
                    // A row deleted in the fragment is recorded for deletion, dropped from the
                    // selection, and the badge is set to the new size; the sell-out branch below
                    // does the same.
                    override fun notifySelectedCount(operateBean: ItemOperateBean) {
                        itemDelList.add(operateBean)
                        removeOperate(operateBean)
                        notifySelectedCount(itemAddList.size)
                    }

                })
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, limitFragment).commit()

        } else {

            tv_selected_title.text = "已选沽清"
            sellOutFragment = OperateSelectedSellOutFragment().apply {
                setOperateSelectedList(getSelectedList())
                setOnNotifySelectedCountListener(object : OperateSelectedSellOutFragment.NotifySelectedCountListener {
                    override fun notifySelectedCount(operateBean: ItemOperateBean) {
                        itemDelList.add(operateBean)
                        removeOperate(operateBean)
                        notifySelectedCount(itemAddList.size)
                    }

                })
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, sellOutFragment).commit()
        }
    }

    private fun getSelectedList(): MutableList<ItemOperateBean> {

        var operateBeanListString = intent.getStringExtra(EXTRA_OPERATE_ADD_LIST)

        val delOperateBeanListString = intent.getStringExtra(EXTRA_OPERATE_DEL_LIST)

        // Both extras are JSON arrays decoded with a TypeToken, so Gson builds a mutable list of
        // ItemOperateBean rather than generic maps.
        itemAddList = Gson().fromJson<MutableList<ItemOperateBean>>(operateBeanListString, object : TypeToken<MutableList<ItemOperateBean>>() {}.type)

        itemDelList = Gson().fromJson<MutableList<ItemOperateBean>>(delOperateBeanListString, object : TypeToken<MutableList<ItemOperateBean>>() {}.type)

        //LinkedHashMap 内部维护了一个双向链表，保留了元素之间的顺序
        itemSourceMap = LinkedHashMap()
        itemAddList.forEach {
            // A null uniqueKey throws here, and a repeated key keeps only the last bean in the
            // map, so duplicates collapse the first time removeOperate rebuilds the list.
            itemSourceMap[it.uniqueKey!!] = it
        }
        return itemAddList
    }


    /**
     * Rebuilds itemAddList from the map after dropping the key: with keys A, B, C and B removed,
     * the list becomes A, C in that order, and the instance stays the same because it is cleared
     * and refilled.
     */
    private fun removeOperate(delOperateBean: ItemOperateBean) {

        val uniqueKey = delOperateBean.uniqueKey
        itemSourceMap.remove(uniqueKey)

        itemAddList.clear()

        val itemSourceEntrys = itemSourceMap.entries.iterator()

        itemSourceEntrys.forEach {
            itemAddList.add(it.value)
        }
    }


    private fun initListener() {

        // The print button is shown only in mode 2.
        btn_print.visibility = if (getFromIndex() == 2) View.VISIBLE else View.GONE

        iv_back.setOnClickListener { goBackAndLink() }
        cl_selected.setOnClickListener { goBackAndLink() }

        tv_clear.setOnClickListener {

            val title = if (getFromIndex() == 1) "是否清空已选限量品项"
            else "是否清空已选沽清品项"

            yesOrNo(title, object : ConfirmCancelFragment.OnConfirmCancelListener {

                override fun onConfirm() {
                    // Everything still selected is queued for deletion before the fragment and the
                    // badge are cleared.
                    itemDelList.addAll(itemAddList)
                    clearAllSelected()
                }

                override fun onCancel() {
                }
            })
        }

        btn_confirm.setOnClickListener {

            // A submit needs at least one addition or deletion; otherwise a message is shown and
            // nothing is sent.
            if (ListUtil.isEmpty(itemAddList) && ListUtil.isEmpty(itemDelList)) {
                showMessage("当前无可提交品项")
                return@setOnClickListener
            }

            mModel.itemSubmit(itemAddList, itemDelList, "")

        }

        btn_print.setOnClickListener {
            mModel.printSellOutItems()
        }


    }

    private fun initObserver() {
        // A submit result closes the screen with index 2, and an auth request opens the code
        // dialog with the listener supplied by the view model.
        mModel.submit.observe(this, Observer { goBackAndUpdate() })
        mModel.inputAuthCode.observe(this, Observer { listener -> inputAuthCode(listener) })
    }


    fun clearAllSelected() {
        if (getFromIndex() == 1) {
            limitFragment.clearAllSelected()
        } else {
            sellOutFragment.clearAllSelected()
        }
        // Passing 0 hides the badge.
        notifySelectedCount(0)
    }

    private fun notifySelectedCount(count: Int) {

        // Zero hides the badge; any other count is shown as its number, so a count of 3 shows "3".
        if (count == 0) tv_selected_count.visibility = View.GONE
        else {
            tv_selected_count.visibility = View.VISIBLE
            tv_selected_count.text = "${count}"
        }

    }

    /**
     * Wraps InputAuthFragment in the common dialog without a confirm button, so the input is
     * handled through the forwarded listener.
     */
    private fun inputAuthCode(listener: InputAuthFragment.OnInputListener?) {
        val fragment = InputAuthFragment().apply {
            setOnInputListener(listener)
        }
        CommonDialogFragment().apply {
            setTitle("授权号")
            setContentFragment(fragment)
            setShowConfirm(false)
            setWidth(this@OperateSelectedActivity.resources.getDimensionPixelSize(R.dimen.dlg_common_width_long))
        }.show(supportFragmentManager, "InputAuthFragment")
    }

    private fun goBackAndLink() {
        // Returns without submitting: index 1 plus both lists as JSON, under the same keys the
        // lists were read from.
        val intent = Intent()
        intent.putExtra(EXTRA_OPERATE_INDEX, 1)
        intent.putExtra(EXTRA_OPERATE_ADD_LIST, Gson().toJson(itemAddList))
        intent.putExtra(EXTRA_OPERATE_DEL_LIST, Gson().toJson(itemDelList))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    private fun goBackAndUpdate() {
        // After a submit only index 2 is returned, and the lists are not sent back.
        val intent = Intent()
        intent.putExtra(EXTRA_OPERATE_INDEX, 2)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * These extra keys are instance properties, used both to read the launch intent and to write
     * the result.
     */
    private val EXTRA_OPERATE_ADD_LIST = "ItemOperateAddList"

    private val EXTRA_OPERATE_DEL_LIST = "ItemOperateDelList"

    private val EXTRA_OPERATE_INDEX = "ItemOperateIndex"

    private val OPERATE_FROM_INDEX = "operate_from_index"
}
