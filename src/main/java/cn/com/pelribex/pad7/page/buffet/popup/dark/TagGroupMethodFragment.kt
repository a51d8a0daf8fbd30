/*
 * Shows a dialog where the user picks methods from a vertical list of groups beside a grid of the
 * groups' items, backed by TagGroupMethodViewModel. initView creates the view model, seeds its
 * check state unless in batch mode, and asks for group data; the groupData observer then builds
 * both adapters. Scrolling the grid highlights the matching group, and clicking a group scrolls
 * the grid to that group's first item. Callers must set contactBasic, contactMethod, holder and
 * the conflict listener before the view is created, and checkSelection and getSelectedPubList need
 * non-empty group data to have arrived first.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BindingDialogFragment
import cn.com.pelribex.pad7.databinding.FragmentTagDarkGroupMethodBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

class TagGroupMethodFragment : BindingDialogFragment<FragmentTagDarkGroupMethodBinding>() {

    /**
     * The column count goes to both the GridLayoutManager and the item adapter, so span and offset
     * calculations use the same width.
     */
    private val COLUMN_GROUP_ITEM = 3
    private lateinit var mModel: TagGroupMethodViewModel
    /**
     * These lateinit properties are read in initView, so reading them unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactBasic: ItemDarkDialog.ContractData.Basic
    lateinit var contactMethod: ItemDarkDialog.ContractData.Method

    private lateinit var groupAdapter: MethodGroupDarkAdapterKt<Any>
    private lateinit var groupItemAdapter: MethodGroupItemDarkAdapterKt

    /**
     * Told through notifyTagShow when the loaded group list is empty.
     */
    lateinit var holder: DarkHolder
    private lateinit var listener: FeeTypeConflictListener
    /**
     * Defaults to -1 and is passed unchanged to loadMethodGroup.
     */
    var focusSizeId = -1L


    override fun getBinding(inflater: LayoutInflater): FragmentTagDarkGroupMethodBinding {
        return FragmentTagDarkGroupMethodBinding.inflate(inflater)
    }

    override fun initView(view: View) {

        mModel = generateViewModel(TagGroupMethodViewModel::class.java)
        attachViewModel(mModel)

        mModel.isBatchOperate = contactMethod.isBatchOperate
        // In batch mode the check state is not seeded from the contract's public and special
        // method lists.
        if (!contactMethod.isBatchOperate) {
            mModel.initCheckStatus(contactMethod.pubMethodList, contactMethod.specialMethodList)
        }
        mModel.loadAllPubMethods()

        initList()
        initMethod()
        initObserver()
    }

    fun scrollItemsTo(rvLayout: RecyclerView, position: Int) {
        // The cast holds only for rvItems, because rvGroups uses a LinearLayoutManager. An offset
        // of 0 puts the target item at the top edge.
        val layoutManager = rvLayout.layoutManager as GridLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun initList() {
        mBinding.rvGroups.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val manager = GridLayoutManager(activity, COLUMN_GROUP_ITEM)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter decides how many of the three columns each position takes.
                return groupItemAdapter.getSpanSize(position)
            }
        }
        mBinding.rvItems.layoutManager = manager

        // Zero durations make add, change, remove and move updates show without animation.
        mBinding.rvItems.itemAnimator?.addDuration = 0
        mBinding.rvItems.itemAnimator?.changeDuration = 0
        mBinding.rvItems.itemAnimator?.removeDuration = 0
        mBinding.rvItems.itemAnimator?.moveDuration = 0

        mBinding.rvItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Each child's top and left insets come from the adapter, based on its position.
                val itemPosition = parent.getChildAdapterPosition(view)
                outRect.top = groupItemAdapter.getTopOffset(itemPosition)
                outRect.left = groupItemAdapter.getLeftOffset(itemPosition)
            }
        })

        // 滚动做法列表时同步分组列表的焦点
        mBinding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // RecyclerView also calls onScrolled with zero deltas after layout, so those calls
                // and horizontal-only movement skip the sync.
                if (dy != 0) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager

                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // The chain runs from the first visible grid item to its group id, then the
                    // group's row, then that row is highlighted and scrolled into view.
                    val groupId = groupItemAdapter.getGroupId(firstVisibleItemPosition)

                    val groupPosition = groupAdapter.getGroupPosition(groupId)

                    groupAdapter.notifyCurrentFocus(groupPosition)

                    mBinding.rvGroups.scrollToPosition(groupPosition)
                }
            }
        })
    }

    private fun initMethod() {
        // The result arrives through groupData, where the adapters are built.
        mModel.loadMethodGroup(contactBasic.itemId, focusSizeId, contactMethod.isFilterMethodPrice)

    }

    private fun initObserver() {
        mModel.groupData.observe(this, {

            if (it != null) {
                // An empty group list leaves both adapters unassigned, so the grid and the
                // selection methods below have nothing to work with.
                if (ListUtil.isEmpty(it.groupList)) {

                    holder.notifyTagShow()
                } else {

                    groupAdapter = MethodGroupDarkAdapterKt<Any>()
                    groupAdapter.setList(it.groupList as List<MethodTitle<Any>>)
                    groupAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<MethodTitle<Any>> {

                        override fun onClickItem(view: View, position: Int, data: MethodTitle<Any>) {
                        // The group's methodClassId maps to the grid position of its first item,
                        // and that position is scrolled to the top.
                        val groupPosition = groupItemAdapter.getGroupStartPosition(data.methodClassId)

                        scrollItemsTo(mBinding.rvItems, groupPosition)
                        }
                    })
                    mBinding.rvGroups.adapter = groupAdapter

                    groupItemAdapter = MethodGroupItemDarkAdapterKt()
                    groupItemAdapter.column = COLUMN_GROUP_ITEM
                    groupItemAdapter.sharedCheckMap = mModel.getSharedCheckMap()
                    groupItemAdapter.onMethodCheckableListener = object : MethodGroupItemDarkAdapterKt.OnMethodCheckableListener {
                        override fun isFeeConflict(method: MethodPublic): Boolean {
                            // A method conflicts if either the host listener or the view model
                            // says so. The listener is asked first, and a true result
                            // short-circuits the view model check.
                            return listener.isFeeConflict(method) || mModel.isFeeConflict(method)

                        }
                    }
                    groupItemAdapter.setList(it.itemList)
                    // This runs after setList, so it sees the newly set items.
                    groupItemAdapter.createMap()
                    groupItemAdapter.onErrorMessageListener = object : MethodGroupItemDarkAdapterKt.OnErrorMessageListener {
                        override fun setError(text: String?) {
                            // A null error text is ignored.
                            if (text != null) {
                            showMessage(text)
                            }
                        }
                    }

                    mBinding.rvItems.adapter = groupItemAdapter
                }
            }
        })
    }

    fun searchMethod(keyword: String) {
        mModel.queryMethod(keyword)
    }

    /**
     * 检查当前选择是否有效，无效时提示错误信息
     */
    fun checkSelection(): Boolean {
        // Returns the adapter's verdict. A GroupSelectException becomes false, and its message is
        // shown to the user.
        return try {
            groupItemAdapter.checkSelection()
        } catch (e: MethodGroupItemDarkAdapterKt.GroupSelectException) {
            e.printStackTrace()

            showMessage(e.message!!)
            false
        }
    }

    fun setOnFeeTypeConflictListener(feeTypeConflictListener: FeeTypeConflictListener) {
        this.listener = feeTypeConflictListener
    }

    fun getSelectedPubList(): MutableList<MethodPublic> {
        // Copies the adapter's selected items into a new mutable list.
        return groupItemAdapter.getSelectedItems().toMutableList()
    }


    /**
     * Implemented by the host to report fee conflicts that the view model does not check.
     */
    interface FeeTypeConflictListener {
        fun isFeeConflict(method: MethodPublic): Boolean
    }
}
