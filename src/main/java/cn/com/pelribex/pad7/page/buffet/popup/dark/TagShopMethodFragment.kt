/*
 * Shows a dialog with a vertical list of method groups beside a grid of the methods in those
 * groups, and keeps the two lists in step. initView creates the view model, sets up both lists,
 * asks for the menu groups of contactBasic's item and observes groupData. Each non-null groupData
 * value builds new adapters for both lists. Scrolling the grid highlights and reveals the matching
 * group, and tapping a group scrolls the grid to that group's first item. Conflict checks and the
 * filtered method ids go through the host's FeeTypeConflictListener.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.arch.lifecycle.Observer
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BindingDialogFragment
import cn.com.pelribex.pad7.databinding.FragmentTagDarkShopMethodBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

class TagShopMethodFragment : BindingDialogFragment<FragmentTagDarkShopMethodBinding>() {
    lateinit var mModel: TagShopMethodViewModel

    /**
     * Must be assigned before initView runs, because initMethod reads its itemId.
     */
    lateinit var contactBasic: ItemDarkDialog.ContractData.Basic
    lateinit var contactMethod: ItemDarkDialog.ContractData.Method
    /**
     * Must be set through setOnFeeTypeConflictListener before groupData first emits, because the
     * observer calls getFilterMethodList on it right away.
     */
    lateinit var listener: FeeTypeConflictListener
    private val COLUMN_GROUP_ITEM = 3
    private lateinit var groupAdapter: MethodGroupDarkAdapterKt<Any>
    lateinit var groupItemAdapter: MethodGroupItemDarkAdapterKt
    /**
     * Passed to loadShopMenuGroup; it stays -1 unless the host sets it before the dialog is shown.
     */
    var focusSizeId = -1L

    /**
     * Offset 0 puts the target item at the top edge of the grid instead of merely bringing it into
     * view.
     */
    internal fun scrollItemsTo(rvLayout: RecyclerView, position: Int) {
        (rvLayout.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentTagDarkShopMethodBinding {
        return FragmentTagDarkShopMethodBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        mModel = generateViewModel(TagShopMethodViewModel::class.java)
        attachViewModel(mModel)
        mModel.loadAllPubMethods()

        initList()

        initMethod()

        initObserver()
    }

    private fun initList() {
        mBinding.rvGroups.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Each row has 3 spans, and the adapter decides how many spans each position takes, so a
        // header can fill a whole row.
        val groupLayoutManager = GridLayoutManager(activity, COLUMN_GROUP_ITEM)
        groupLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return groupItemAdapter.getSpanSize(position)
            }
        }
        mBinding.rvItems.layoutManager = groupLayoutManager
        // Zero durations make adapter updates appear instantly, without animation.
        mBinding.rvItems.itemAnimator?.addDuration = 0
        mBinding.rvItems.itemAnimator?.changeDuration = 0
        mBinding.rvItems.itemAnimator?.removeDuration = 0
        mBinding.rvItems.itemAnimator?.moveDuration = 0

        // Only the top and left gaps are set, and the adapter works them out from each item's
        // position.
        mBinding.rvItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = groupItemAdapter.getTopOffset(position)
                outRect.left = groupItemAdapter.getLeftOffset(position)
            }

        })
        mBinding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal-only scrolls leave the group focus unchanged.
                if (dy == 0) return
                //纵向滚动时同步左侧分组的焦点
                val firstPosition =
                    (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                // For example, if the first visible grid item belongs to group id 12, the group
                // list highlights the entry for id 12 and scrolls to it.
                val groupId = groupItemAdapter.getGroupId(firstPosition)
                val groupPosition = groupAdapter.getGroupPosition(groupId)
                groupAdapter.notifyCurrentFocus(groupPosition)
                mBinding.rvGroups.scrollToPosition(groupPosition)
            }
        })
    }

    private fun initMethod() {
        mModel.loadShopMenuGroup(contactBasic.itemId, focusSizeId)
    }

    private fun initObserver() {
        mModel.groupData.observe(this, Observer {
            it ?: return@Observer
            // Each emission replaces both adapters. The check map is the view model's own, so the
            // same map is handed to every new item adapter.
            groupAdapter = MethodGroupDarkAdapterKt()
            groupAdapter.setList(it.groupList as List<MethodTitle<Any>>)
            groupAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<MethodTitle<Any>> {
                override fun onClickItem(itemView: View, position: Int, data: MethodTitle<Any>) {
                    // Converts the tapped group's class id into the grid position where that group
                    // starts.
                    val groupPosition = groupItemAdapter.getGroupStartPosition(data.methodClassId)
                    scrollItemsTo(mBinding.rvItems, groupPosition)
                }
            })
            mBinding.rvGroups.adapter = groupAdapter

            groupItemAdapter = MethodGroupItemDarkAdapterKt()
            groupItemAdapter.column = COLUMN_GROUP_ITEM
            groupItemAdapter.sharedCheckMap = mModel.sharedCheckMap
            groupItemAdapter.onMethodCheckableListener = object :
                MethodGroupItemDarkAdapterKt.OnMethodCheckableListener {
                override fun isFeeConflict(method: MethodPublic): Boolean {
                    // The host's answer takes priority, and the view model is asked only when the
                    // host reports no conflict.
                    if (listener.isFeeConflict(method)) return true
                    return mModel.isFeeConflict(method)
                }
            }
            groupItemAdapter.setList(it.itemList)
            // Called after setList, so it sees the newly set items.
            groupItemAdapter.createMap()
            groupItemAdapter.onErrorMessageListener = object :
                MethodGroupItemDarkAdapterKt.OnErrorMessageListener {
                override fun setError(message: String?) {
                    // Null messages are dropped without showing anything.
                    message?.let {
                        showMessage(message)
                    }

                }
            }
            mBinding.rvItems.adapter = groupItemAdapter

            // Sends the view model's filtered method ids to the host after each reload.
            listener.getFilterMethodList(mModel.filterMethodIdList)
        })
    }

    fun searchMethod(keyword: String) {
        // The lists change only when this leads to a new groupData value.
        mModel.queryMethod(keyword)
    }

    fun setOnFeeTypeConflictListener(feeTypeConflictListener: FeeTypeConflictListener) {
        this.listener = feeTypeConflictListener
    }

    /**
     * 获得选中的几个选项
     */
    fun getSelectedPubList(): List<MethodPublic> {
        // groupItemAdapter is lateinit, so this throws if groupData has not emitted yet.
        return groupItemAdapter.getSelectedItems()
    }

    /**
     * Implemented by the host so it can take part in fee-conflict checks and receive the filtered
     * method ids.
     */
    interface FeeTypeConflictListener {
        fun getFilterMethodList(methodIdList: List<Long>)

        fun isFeeConflict(method: MethodPublic): Boolean
    }

}
