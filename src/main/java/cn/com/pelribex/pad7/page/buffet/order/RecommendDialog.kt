/*
 * Hosts the recommendation list in a dialog fragment and wires it to RecommendViewModel. The
 * caller sets recommendItems, hideImage and priceFlg before the fragment initialises, because
 * initData copies them into the view model and adapter once. Plus taps either change the count
 * directly or, on the first add of an item with methods or an auxiliary unit, open ItemDialog and
 * copy its result into the item. Confirming writes every item with a positive count into the
 * order, notifies onRecommendListener and closes the dialog.
 */
package cn.com.pelribex.pad7.page.buffet.order

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogRecommendBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.RecommendItem
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog

class RecommendDialog: BaseContentFragment<FragmentDialogRecommendBinding>() {
    /**
     * Created in initData, so it must not be used before the fragment initialises.
     */
    lateinit var mModel: RecommendViewModel
    /**
     * The same objects are filled in place by toViewItems, shown by the adapter and read by
     * addOrder, so a count change in one is seen by all three.
     */
    var recommendItems:List<RecommendItem> = ArrayList()
    var onRecommendListener:OnRecommendListener ?= null
    var adapter:RecommendAdapter = RecommendAdapter()
    var hideImage = false
    /**
     * -1 is the default handed on unchanged to price loading in the view model and ItemDialog.
     */
    var priceFlg:Long = -1

    override fun getBinding(inflater: LayoutInflater): FragmentDialogRecommendBinding {
        return FragmentDialogRecommendBinding.inflate(inflater)
    }

    override fun initData() {
        mModel = generateViewModel(RecommendViewModel::class.java)
        mModel.messageObserver.observe(this) {
            if (null != it) showMessage(it)
        }
        // Copied before toViewItems runs below, since the prices loaded there depend on it.
        mModel.priceFlg = priceFlg
        mBinding.tvNo.setOnClickListener{
            dismissAllowingStateLoss()
        }
        // addOrder writes to MemoryOrder synchronously, so by the time the listener runs the items
        // are already in the order.
        mBinding.tvOk.setOnClickListener{
            mModel.addOrder()
            onRecommendListener?.onRecommendDone()
            dismissAllowingStateLoss()
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = resources.getDimensionPixelSize(R.dimen.margin_10)
            }
        })
        adapter.hideImage = hideImage
        adapter.onEditListener = object : RecommendAdapter.OnEditListener{
            override fun onPlusItem(position: Int, bean: RecommendItem) {
                // Example: count 0.0 on an item that has methods opens ItemDialog so details can
                // be chosen; at count 2.0, or for a plain item, plusItem adds one checked step.
                if (bean.count == 0.0 && (mModel.hasMethod(bean) || hasAssist(bean))) {
                    showItemDialog(position, bean)
                } else {
                    mModel.plusItem(bean)
                    adapter.notifyItemChanged(position)
                }
            }
            override fun onMinusItem(position: Int, bean: RecommendItem) {
                // No lower bound is checked here; minusItem subtracts whatever amount
                // checkRecommendMinus allows.
                mModel.minusItem(bean)
                adapter.notifyItemChanged(position)
            }
        }
        // Fills name, price, limit and image on each item before the adapter gets the list, so the
        // first bind already shows them.
        mModel.toViewItems(recommendItems)
        adapter.list = recommendItems
        mBinding.rvList.adapter = adapter
    }

    private fun showItemDialog(position: Int, item: RecommendItem) {
        // -1 stands for no size, the same convention the view model uses for price loading.
        val sizeId = if (item.sizeBean == null) -1L else item.sizeBean!!.id
        ItemDialog()
            .contract()
            .setItemId(item.itemBean.id)
            .setHideImage(hideImage)
            .setPriceFlg(priceFlg)
            .setSizeId(sizeId)
            .methodTag()
            .changeCountTag(hasAssist(item))
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setStartNumber(mModel.getAddStartNumber(item, false))
            .setOnConfirmListener {
                // parseDetails replaces the count and method choices with the dialog's values,
                // then the row is redrawn and the result marked as confirmed.
                mModel.parseDetails(item,it)
                adapter.notifyItemChanged(position)
                it.confirmResult = true
            }
            .show(childFragmentManager,"ItemDialog")
    }

    private fun hasAssist(item: RecommendItem): Boolean {
        // An auxiliary unit counts only when the version and page type support it and the item
        // names an auxiliary unit.
        return isSupportAssist() && item.itemBean.auxiliaryUnitName != null
    }

    private fun isSupportAssist(): Boolean {
        // Needs both ProtocalVersion.isBeyond27() and a buffet page type setting equal to 2.
        return ProtocalVersion.isBeyond27() && SettingPreference.getBuffetPageType() == 2
    }

    override fun fixHeightAsMaxHeight() = true

    interface OnRecommendListener{
        fun onRecommendDone()
    }
}
