/*
 * Shows an item's special methods as a four-column checkable grid in a dialog and hands the
 * selection back to its caller. initView creates TagSpecialMethodViewModel and, unless in batch
 * mode, seeds its check state from contactMethod. It then starts the load and builds a fresh
 * adapter whenever specialData emits, whether that is the full list or a search result. The
 * adapter asks the view model about fee conflicts and uses its shared check map. contactBasic and
 * contactMethod must be set before initView runs, and getSpecialList only works once the first
 * list has arrived.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.base_kt.dlg.BindingDialogFragment
import cn.com.pelribex.pad7.databinding.FragmentTagDarkSpecialMethodBinding
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean

/**
 * 特殊做法
 */
class TagSpecialMethodFragment : BindingDialogFragment<FragmentTagDarkSpecialMethodBinding>() {
    lateinit var contactBasic: ItemDarkDialog.ContractData.Basic
    lateinit var contactMethod: ItemDarkDialog.ContractData.Method

    /**
     * Used by both the grid layout manager and the spacing decoration, so the two agree on rows
     * and columns.
     */
    private val COLUMN_SPECIAL = 4
    private lateinit var specialList: List<MethodFullBean>
    private lateinit var specialAdapter: MethodSpecialDarkAdapterKt

    lateinit var mModel: TagSpecialMethodViewModel

    override fun getBinding(inflater: LayoutInflater): FragmentTagDarkSpecialMethodBinding {
        return FragmentTagDarkSpecialMethodBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        mModel = generateViewModel(TagSpecialMethodViewModel::class.java)
        attachViewModel(mModel)
        if (!contactMethod.isBatchOperate) {
            mModel.initCheckStatus(contactMethod.pubMethodList, contactMethod.specialMethodList)
        }
        val specialManager = GridLayoutManager(activity, COLUMN_SPECIAL)
        mBinding.rvSpecialItems.layoutManager = specialManager

        mBinding.rvSpecialItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val dp4 = ScreenUtils.dip2px(4.toFloat())
                // The row is the position divided by the column count and the column is the
                // remainder. Position 5 sits in row 1, column 1 and gets 4dp top and left;
                // position 4 gets 4dp top and 0 left; positions 0 to 3 get no top gap.
                if (itemPosition / COLUMN_SPECIAL == 0) {
                    outRect.top = 0
                } else {
                    outRect.top = dp4
                }
                if (itemPosition % COLUMN_SPECIAL == 0) {
                    outRect.left = 0
                } else {
                    outRect.left = dp4
                }
            }
        })

        // The query runs off the main thread, so the list arrives through the observer below.
        mModel.loadSpecialMethods(contactBasic.itemId, contactMethod.isFilterMethodPrice)
        mModel.specialData.observe(this) {
            if (it != null) {
                specialList = it
                specialAdapter = MethodSpecialDarkAdapterKt().apply {
                    setList(specialList)
                    onMethodCheckableListener = object : MethodSpecialDarkAdapterKt.OnMethodCheckableListener {
                        override fun isFeeConflict(itemMethod: ItemMethod): Boolean {
                            return mModel.isFeeConflict(itemMethod)
                        }
                    }
                    sharedCheckMap = mModel.getSharedCheckMap() as MutableMap<Long, Double>
                    // Single selection is used when the item has no bean; otherwise it is used
                    // only when the bean's isSingleMethod flag equals 1.
                    isSingleCheck = mModel.isSpecialSingleSelect(contactBasic.itemViewBean?.bean)
                }
                mBinding.rvSpecialItems.adapter = specialAdapter
            }
        }
    }

    fun getSpecialList(): MutableList<ItemMethod> {
        return specialAdapter.getSelectedItems() as MutableList<ItemMethod>
    }

    fun searchMethod(keyword: String) {
        mModel.queryMethod(keyword)
    }

}
