/*
 * A dialog fragment that lets the user pick public methods from two linked lists: a vertical list
 * of groups and a three-column grid of items. initView must run after contactBasic and
 * contactMethod are set; it creates the view model, seeds check state unless in batch mode, and
 * requests data. Each pubMethodData emission rebuilds both adapters, and the item adapter checks
 * conflicts through both the view model and the host's listener. Scrolling the grid moves focus in
 * the group list, and tapping a group scrolls the grid to that group.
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
import cn.com.pelribex.pad7.databinding.FragmentTagDarkCommonMethodBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

class TagCommonMethodFragment : BindingDialogFragment<FragmentTagDarkCommonMethodBinding>() {

    /**
     * Used as the grid's span count and also handed to the item adapter, so both use the same
     * number of columns.
     */
    private val COLUMN_GROUP_ITEM  = 3
    private lateinit var listener: FeeTypeConflictListener
    private lateinit var groupPubAdapter: MethodGroupDarkAdapterKt<Any>
    private lateinit var groupPubItemAdapter : MethodGroupItemDarkAdapterKt
    var focusSizeId = -1L
    /**
     * Both contract objects are lateinit and read in initView, so the host must assign them before
     * the view is created or access throws.
     */
    lateinit var contactBasic: ItemDarkDialog.ContractData.Basic
    lateinit var contactMethod: ItemDarkDialog.ContractData.Method
    private lateinit var mModel: TagCommonMethodViewModel

    override fun getBinding(inflater: LayoutInflater): FragmentTagDarkCommonMethodBinding =
        FragmentTagDarkCommonMethodBinding.inflate(inflater)

    override fun initView(view: View) {
        mModel = generateViewModel(TagCommonMethodViewModel::class.java)
        attachViewModel(mModel)
        mModel.isBatchOperate = contactMethod.isBatchOperate
        // Only outside batch mode are the existing public and special method lists used to
        // preselect check state.
        if (!contactMethod.isBatchOperate){
            mModel.initCheckStatus(contactMethod.pubMethodList, contactMethod.specialMethodList)
        }
        mModel.loadAllPubMethods()
        initPubList()
        initMethod()
        initObserver()
    }

    /**
     * 切换分组
     */

    fun scrollItemsTo(rvLayout: RecyclerView, position: Int){
        // The cast relies on initPubList having installed a GridLayoutManager; offset 0 puts the
        // group's first item at the top edge instead of merely bringing it into view.
        val layoutManager = rvLayout.layoutManager as GridLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun initPubList(){
        mBinding.rvCommonGroups.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val manager = GridLayoutManager(activity, COLUMN_GROUP_ITEM)
        // Span sizes are read from groupPubItemAdapter when needed, which works because the grid
        // only gets an adapter once the observer has created that adapter.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return groupPubItemAdapter.getSpanSize(position)
            }
        }
        mBinding.rvCommonItems.layoutManager = manager
        // Zero durations make add, change, remove and move updates show immediately, without
        // animation.
        mBinding.rvCommonItems.itemAnimator?.addDuration = 0
        mBinding.rvCommonItems.itemAnimator?.changeDuration = 0
        mBinding.rvCommonItems.itemAnimator?.removeDuration = 0
        mBinding.rvCommonItems.itemAnimator?.moveDuration = 0
        mBinding.rvCommonItems.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                outRect.top = groupPubItemAdapter.getTopOffset(childAdapterPosition)
                outRect.left = groupPubItemAdapter.getLeftOffset(childAdapterPosition)
            }
        })
        mBinding.rvCommonItems.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement is handled. The first visible item gives a group id, that
                // id gives the group's row, and that row is highlighted and scrolled into view in
                // the group list.
                if (dy != 0){
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val groupClassId = groupPubItemAdapter.getGroupId(firstItemPosition)
                    val allPosition = groupPubAdapter.getGroupPosition(groupClassId)
                    groupPubAdapter.notifyCurrentFocus(allPosition)
                    mBinding.rvCommonGroups.scrollToPosition(allPosition)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

    }
    private fun initMethod(){
        mModel.loadPubMethods(contactMethod.isFilterMethodPrice, contactBasic.itemId, contactBasic.tempItem)
    }

    private fun initObserver(){
        // Every emission, whatever triggered the load, replaces both adapters, so focus and scroll
        // state start over with the new data.
        mModel.pubMethodData.observe(this, Observer {
            it?.let { pack->
                groupPubAdapter =  MethodGroupDarkAdapterKt()
                groupPubAdapter.list = pack.groupList as List<MethodTitle<Any>>
                groupPubAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<MethodTitle<Any>>{
                    override fun onClickItem(view: View, position: Int, data: MethodTitle<Any>) {
                        val gPosition = groupPubItemAdapter.getGroupStartPosition(data.methodClassId)
                        scrollItemsTo(mBinding.rvCommonItems, gPosition)
                    }
                })
                mBinding.rvCommonGroups.adapter = groupPubAdapter

                groupPubItemAdapter = MethodGroupItemDarkAdapterKt()
                groupPubItemAdapter.column = COLUMN_GROUP_ITEM
                // The cast does not copy, so the adapter and the model share one map and checks
                // stay visible to the model across rebuilds.
                groupPubItemAdapter.sharedCheckMap = mModel.sharedCheckMap as MutableMap<Long, Double>
                groupPubItemAdapter.onMethodCheckableListener = object : MethodGroupItemDarkAdapterKt.OnMethodCheckableListener{
                    override fun isFeeConflict(method: MethodPublic): Boolean {
                        // A method is treated as conflicting if either the host's listener or the
                        // model flags it; listener is lateinit and must be set before this runs.
                        return (listener.isFeeConflict(method) || mModel.isFeeConflict(method))
                    }
                }
                groupPubItemAdapter.list = pack.itemList
                // Runs after list is assigned, so it works on the new items.
                groupPubItemAdapter.createMap()
                groupPubItemAdapter.onErrorMessageListener = object : MethodGroupItemDarkAdapterKt.OnErrorMessageListener{
                    override fun setError(message: String?) {
                        // Null messages are ignored.
                        message?.let { msg->
                            showMessage(msg)
                        }
                    }
                }
                mBinding.rvCommonItems.adapter = groupPubItemAdapter
            }
        })
    }

    fun onMethodChange(methodIdList: List<Long>){
        // Stores a copy of the ids and reloads; results come back through the pubMethodData
        // observer.
        mModel.filterMethodIdList = methodIdList.toMutableList()
        initMethod()
    }

    fun setOnFeeTypeConflictListener(feeTypeConflictListener: FeeTypeConflictListener){
        listener = feeTypeConflictListener
    }

    interface FeeTypeConflictListener{
        fun isFeeConflict(method: MethodPublic): Boolean
    }

    fun getSelectedPubList(): List<MethodPublic>{
        // groupPubItemAdapter exists only after the first data arrives; calling this earlier
        // throws.
        return groupPubItemAdapter.getSelectedItems()
    }

    fun searchMethod(keyword: String) {
        // Results, if any, come back through the model rather than this method's return value.
        mModel.queryMethod(keyword)
    }
}
