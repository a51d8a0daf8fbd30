/*
 * A dialog content fragment that holds one of two child screens, SelfOrderFragment or
 * SingleOrderFragment, in the R.id.fragment container, and switches between them with the tv_free
 * and tv_single tabs. The caller passes the table, shift, waiter, deposit and listener values
 * through setters before the view is initialised, because initData reads them right away. Each
 * switch builds a new child from the current field values. When a child reports an opened table, a
 * closed shift or an updated table, this fragment passes the result to its own matching listener
 * and then dismisses itself.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentSelfHelpOpenBinding
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.http.bean.request.data.BillEaterInfo
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.view.viewbean.UpdateBillBean

class SelfHelpOpenFragment :
    BaseContentFragment<FragmentSelfHelpOpenBinding>() {
    /**
     * A value of 1 chooses the first tab by promoteId, and any other value opens the self-service
     * tab. The value is also passed to both children.
     */
    private var operateState = 0 //操作状态
    private lateinit var point: PointStatus //桌台
    private var peopleQty = 0 //就餐人数
    /**
     * Read only when promoteId is nonzero. setEaterList must accompany any nonzero setPromoteId,
     * or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var eaterList: List<BillEaterInfo> //参与就餐人员
    /**
     * 0 means no activity, and that also stops eaterList and promoteId from reaching the
     * self-service child.
     */
    private var promoteId: Long = 0 //活动id
    private var bsId: Long = 0 //值班id
    private var mUpdateBillBean: UpdateBillBean? = null
    /**
     * Stays "001" if setWaiterCode is never called.
     */
    private var waiterCode = "001"
    /**
     * The deposit id and amount go only to the self-service child.
     */
    private var depositId: Long = 0
    private var depositMoney = 0.0

    override fun getBinding(inflater: LayoutInflater): FragmentSelfHelpOpenBinding {
        return FragmentSelfHelpOpenBinding.inflate(inflater)
    }

    override fun initData() {
        initListener()
    }

    private fun initListener() {
        // For example, operateState 1 with promoteId 0 selects tv_single and shows
        // SingleOrderFragment. operateState 2 selects tv_free whatever promoteId is. Only one tab
        // is marked selected, and the other keeps its layout default.
        if (operateState == 1) {
            //若已有活动，则默认显示自助开台
            if (promoteId != 0L) {
                view!!.findViewById<TextView>(R.id.tv_free).isSelected = true
                //自助开台界面
                setFreeOrderFragment()
            } else {
                //默认显示单点开台
                view!!.findViewById<TextView>(R.id.tv_single).isSelected = true
                //单点开台界面
                setSingleOrderFragment()
            }
        } else {  //其他状态默认选择自助开台
            view!!.findViewById<TextView>(R.id.tv_free).isSelected = true
            //自助开台界面
            setFreeOrderFragment()
        }
        //自助开台界面
        view!!.findViewById<View>(R.id.tv_free).setOnClickListener {
            view!!.findViewById<TextView>(R.id.tv_free).isSelected = true
            view!!.findViewById<TextView>(R.id.tv_single).isSelected = false
            //自助开台界面
            setFreeOrderFragment()
        }
        //单点开台界面
        view!!.findViewById<View>(R.id.tv_single).setOnClickListener {
            view!!.findViewById<TextView>(R.id.tv_free).isSelected = false
            view!!.findViewById<TextView>(R.id.tv_single).isSelected = true
            //单点开台界面
            setSingleOrderFragment()
        }
    }

    /**
     * 设置自助开台界面
     * */
    private fun setFreeOrderFragment() {
        // Field values are copied into the child here, so setter calls made after this point do
        // not reach a child already shown.
        val dialogFragment = SelfOrderFragment()
        dialogFragment.setPoint(point)
        if (promoteId != 0L) {
            dialogFragment.setEaterList(eaterList)
            dialogFragment.setPromoteId(promoteId)
        }
        dialogFragment.setBsId(bsId)
        dialogFragment.setWaiterCode(waiterCode)
        dialogFragment.setOperateState(operateState)
        dialogFragment.setDepositId(depositId)
        dialogFragment.setDepositMoney(depositMoney)
        //开台成功回调
        dialogFragment.setOnOpenTableListener(object : SelfOrderFragment.OnOpenTableListener {
            override fun selfOpenTableSucceed(
                pointStatus: PointStatus, waiterId: Long,
                point: BuffetPoint, promoteId: Long
            ) {
                // The result is passed on before the dialog is dismissed. dismissAllowingStateLoss
                // avoids an exception if the host's state has already been saved.
                onOpenTableListener.selfOpenTableSucceed(pointStatus, waiterId, point, promoteId)
                dismissAllowingStateLoss()
            }

            override fun shiftClosed() {
                onOpenTableListener.shiftClosed()
                dismissAllowingStateLoss()
            }
        })
        //更新桌台回调
        dialogFragment.setOnSelfUpdateTableListener(object : SelfOrderFragment.OnSelfUpdateTableListener {
            override fun updateTableSucceed(point: PointStatus) {
                onUpdateTableListener.updateTableSucceed(point)
                dismissAllowingStateLoss()
            }

        })
        // replace removes whichever child is current. commit is asynchronous, so the child
        // attaches later.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment, dialogFragment, "SelfOrderFragment")
            .commit()
    }

    /**
     * 设置单点开台界面
     * */
    private fun setSingleOrderFragment() {
        // The single-order child gets peopleQty and the optional UpdateBillBean, but not the eater
        // list, promoteId or deposit values.
        val dialogFragment = SingleOrderFragment()
        dialogFragment.setTable(point)
        dialogFragment.setBsId(bsId)
        dialogFragment.setPeopleQty(peopleQty)
        dialogFragment.setWaiterCode(waiterCode)
        dialogFragment.setOperateState(operateState)
        // Passed only when setUpdateBillBean was called earlier.
        mUpdateBillBean?.let { dialogFragment.setUpdateBillBean(it) }
        //开台成功回调
        dialogFragment.setOnOpenTableListener(object :
            SingleOrderFragment.OnOpenTableListener {
            override fun openTableSucceed(
                pointStatus: PointStatus,
                waiterId: Long,
                point: BuffetPoint
            ) {
                onOpenTableListener.openTableSucceed(pointStatus, waiterId, point)
                dismissAllowingStateLoss()
            }

            override fun shiftClosed() {
                onOpenTableListener.shiftClosed()
                dismissAllowingStateLoss()
            }

        })

        //更新桌台回调
        dialogFragment.setOnSingleUpdateTableListener(object :
            SingleOrderFragment.OnSingleUpdateTableListener {

            override fun updateTableSucceed(point: PointStatus) {
                onUpdateTableListener.updateTableSucceed(point)
                dismissAllowingStateLoss()
            }
        })
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment, dialogFragment, "SingleOrderFragment")
            .commit()
    }

    //桌台信息
    fun setPoint(point: PointStatus) {
        this.point = point
    }

    //就餐人数
    fun setPeopleQty(peopleQty: Int) {
        this.peopleQty = peopleQty
    }

    //参与就餐人员
    fun setEaterList(list: List<BillEaterInfo>) {
        this.eaterList = list
    }

    //活动id
    fun setPromoteId(promoteId: Long) {
        this.promoteId = promoteId
    }

    //值班id
    fun setBsId(bsId: Long) {
        this.bsId = bsId
    }

    //修改账单所需信息
    fun setUpdateBillBean(updateBillBean: UpdateBillBean) {
        mUpdateBillBean = updateBillBean
    }

    fun setWaiterCode(code: String) {
        this.waiterCode = code
    }

    fun setOperateState(operateState: Int) {
        this.operateState = operateState
    }

    fun setDepositId(depositId: Long) {
        this.depositId = depositId
    }

    fun setDepositMoney(depositMoney: Double) {
        this.depositMoney = depositMoney
    }

    /**
     * The container height comes from a dimension resource rather than the base class default.
     */
    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.dlg_self_open_content_height)
    }

    /**
     * 开台回调
     */
    interface OnOpenTableListener {
        //单点开台成功
        fun openTableSucceed(pointStatus: PointStatus, waiterId: Long, point: BuffetPoint)

        //自助开台成功
        fun selfOpenTableSucceed(
            pointStatus: PointStatus, waiterId: Long,
            point: BuffetPoint, promoteId: Long
        )

        //班次已结算
        fun shiftClosed()
    }

    /**
     * Must be set before a child reports an opened table or a closed shift, or the relay throws.
     */
    private lateinit var onOpenTableListener: OnOpenTableListener

    fun setOnOpenTableListener(onOpenTableListener: OnOpenTableListener) {
        this.onOpenTableListener = onOpenTableListener
    }

    /**
     * 更新桌台成功回调
     */
    interface OnUpdateTableListener {
        fun updateTableSucceed(point: PointStatus)
    }

    /**
     * Must be set before either child reports an updated table.
     */
    private lateinit var onUpdateTableListener: OnUpdateTableListener

    fun setOnUpdateTableListener(onUpdateTableListener: OnUpdateTableListener) {
        this.onUpdateTableListener = onUpdateTableListener
    }
}
