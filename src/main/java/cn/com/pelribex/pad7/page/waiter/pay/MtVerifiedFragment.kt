/*
 * Shows the coupons verified for one bs id as a spaced vertical list inside a dialog content
 * fragment. newInstance puts the id into the arguments, and initData copies it into the view model
 * before anything is loaded. initData then sets up the RecyclerView, observes the coupons LiveData
 * and starts loadCoupons. Each list that comes back replaces the adapter's whole contents.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogMtVerifiedBinding
import cn.com.pelribex.pad7.ext.generateViewModel

/**
 * 描述：美团代金券核销界面
 */
class MtVerifiedFragment : BaseContentFragment<FragmentDialogMtVerifiedBinding>() {

    /**
     * Created lazily, so the view model is first obtained when initData runs attachViewModel.
     */
    val mModel  by lazy { generateViewModel(MtVerifiedViewModel::class.java) }

    val adapter = CouponAdapter()

    companion object{

        val ARG_BS_ID = "bs_id"

        // The id is read back in initData under ARG_BS_ID, so use this factory rather than the
        // bare constructor.
        fun newInstance(bsId: Long):MtVerifiedFragment{
            val fragment = MtVerifiedFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_BS_ID,bsId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBinding(inflater: LayoutInflater): FragmentDialogMtVerifiedBinding {
        return FragmentDialogMtVerifiedBinding.inflate(inflater)
    }

    override fun initData() {

        attachViewModel(mModel)

        // Without arguments the id falls back to 0L, and the request is then sent with "0".
        mModel.bsId = arguments?.getLong(ARG_BS_ID) ?: 0L

        mBinding.rvCoupons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        mBinding.rvCoupons.adapter = adapter
        mBinding.rvCoupons.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only rows after the first get a top gap. For three rows the offsets are 0,
                // margin_type_16 and margin_type_16, so the first card sits flush with the list's
                // top.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.margin_type_16)
                }
            }
        })

        // The observer is tied to this fragment's lifecycle. Because setList swaps in the full
        // list, the whole adapter is refreshed rather than single items.
        mModel.coupons.observe(this, Observer {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        })

        mModel.loadCoupons()
    }

}
