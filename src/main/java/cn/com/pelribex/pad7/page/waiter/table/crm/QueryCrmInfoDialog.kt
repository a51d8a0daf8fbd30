/*
 * Dialog that looks up a CRM member by a typed key, a scanned code or a chosen sub-card. It shows
 * the card details and coupon list, and opens the sell, charge and more-info dialogs. Every lookup
 * goes through mModel.queryCrmInfo. Results arrive on crmInfoData, whose observer fills the views,
 * stores crmInfo and cardList, and builds a new adapter. getCrmData decides separately which
 * bottom actions appear. The cardNo field is updated on every lookup path before the query,
 * because the sell and charge URLs are built from it.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.support.v7.widget.LinearLayoutManager

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BindingDialogFragment
import cn.com.pelribex.pad7.databinding.DialogQueryCrmInfoBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmSubCardInfo
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.dialog.kt.CommonDialogFragmentKt

class QueryCrmInfoDialog: BindingDialogFragment<DialogQueryCrmInfoBinding>() {
    private lateinit var adapter: QueryCrmInfoAdapter
    private var cardList:List<CrmSubCardInfo>? = null
    private lateinit var crmInfo:CrmMemberInfo
    private var cardNo: String = ""

    /**
     * Read once when the dialog is created, so a setting changed while it is open is not seen.
     */
    private var isPadNotAllowInput = SettingPreference.isPadNotAllowInput()
    private lateinit var mModel: QueryCrmInfoViewModel
    override fun getBinding(inflater: LayoutInflater): DialogQueryCrmInfoBinding {
        return DialogQueryCrmInfoBinding.inflate(inflater)
    }
    /**
     * The window is resized on every resume to the fixed dialog dimensions.
     */
    override fun onResume() {
        super.onResume()
        dialog.window.setLayout(activity!!.resources.getDimensionPixelOffset(R.dimen.dlg_query_crm_width),
                activity!!.resources.getDimensionPixelOffset(R.dimen.dlg_query_crm_height))
    }
    override fun initView(view: View) {
        // Observers are registered after getCrmInfo is called. LiveData hands the latest value to
        // an observer when it becomes active, so a value set in between is not lost.
        mModel = generateViewModel(QueryCrmInfoViewModel::class.java)
        attachViewModel(mModel)
        mBinding.rvTicket.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mModel.getCrmInfo()
        initListener()
        initObserver()
    }
    private fun initListener() {
        mBinding.imgClose.setOnClickListener { dismiss() }
        mBinding.etKey.hint = getString(if (isPadNotAllowInput) R.string.crm_query1 else R.string.crm_query2)
        mBinding.imgSearch.setOnClickListener { startToQueryCrmInfo() }
        // Returning true consumes the search action. Any other action returns false and falls
        // through to default handling.
        mBinding.etKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startToQueryCrmInfo()
                true
            } else {
                false
            }
        }
        // 111: scan request code
        mBinding.imgScan.setOnClickListener { startActivityForResult(Intent(activity, ScanActivity::class.java), 111) }
        // The number opens the card list only when tvCards is showing, which means the member has
        // more than one card.
        mBinding.tvCardNum.setOnClickListener { if (mBinding.tvCards.visibility==View.VISIBLE)showSubCardList() }
        mBinding.tvCards.setOnClickListener { showSubCardList() }
        // operate type 1: sell card, 2: charge
        mBinding.tvSale.setOnClickListener { showCrmOperateDialog(1) }
        mBinding.tvCharge.setOnClickListener { showCrmOperateDialog(2) }
        mBinding.tvMore.setOnClickListener { showCardInfoDialog() }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        mModel.crmInfoData.observe(this, Observer {
            val data = it?.crmMemberInfo
            if (data != null){
                crmInfo = data
                cardList = data.memberCardList
                // Zero or one card (or a null list) hides tvCards; two or more cards show it.
                mBinding.tvCards.visibility = if (ListUtil.isEmpty(data.memberCardList) || data.memberCardList.size<=1) View.GONE else View.VISIBLE
                mBinding.clInfo.visibility = View.VISIBLE
                mBinding.rvTicket.visibility = View.VISIBLE
                mBinding.tvName.text = data.memberName+"("+data.memberId+")"
                mBinding.tvCardNum.text = data.cardNo
                mBinding.tvCardType.text = data.cardKindName
                mBinding.tvCardBalance.text = FormatUtil.formatNumber(data.cardLeftMoney)
                mBinding.tvCardPoints.text = FormatUtil.formatNumber(data.cardLeftIntegral)
                mBinding.tvCardTicketTitle.text = "券信息(共${data.couponCount}张)"
                mBinding.tvCardTicket.text = if (data.maxTicketCount==0) "无限制" else "最多可用${data.maxTicketCount}张"
                // A new adapter is built for each result, replacing the previous member's coupons.
                adapter = QueryCrmInfoAdapter()
                adapter.setList(data.ticketMergeList)
                mBinding.rvTicket.adapter = adapter
            }
        })
        mModel.getCrmData.observe(this, Observer {
            if(it!=null){
               // The bar is hidden only when charging is off and both sell flags are 0. Otherwise,
               // each unavailable button becomes INVISIBLE so the other keeps its place. For
               // example, charge=1 with both sell flags at 0 shows the bar with charge visible and
               // sale invisible.
               if (it.charge!=1&&it.sellECard==0&&it.sellEntityCard==0){
                   mBinding.clBottom.visibility = View.GONE
               }else{
                   mBinding.clBottom.visibility = View.VISIBLE
                   mBinding.tvCharge.visibility = if (it.charge!=1) View.INVISIBLE else View.VISIBLE
                   mBinding.tvSale.visibility = if (it.sellECard==0&&it.sellEntityCard==0) View.INVISIBLE else View.VISIBLE
               }
            }
        })
    }
    private fun startToQueryCrmInfo() {
        val cardNo = mBinding.etKey.text.toString()
        if (!TextUtils.isEmpty(cardNo)) {
            // An empty key does nothing. When input is restricted, keys of 11 or fewer characters
            // are rejected: an 11-character key stops here, while a 12-character key is queried.
            if (isPadNotAllowInput && cardNo.length <= 11) {
                this.showMessage("请到总部后台-系统设置-平板点餐设置允许使用手机号/卡号的权限")
                return
            }
            // The key is kept as cardNo for the charge and sale URLs. Picking a card from the
            // sub-card list replaces it with that card's number.
            this.cardNo = cardNo
            mModel.queryCrmInfo(cardNo)
        }
    }
    private fun showCrmOperateDialog(type: Int) {
        val tag = "CrmOperateDialog"
        // If no lookup has run yet, cardNo is still "" when the URL is built.
        CrmOperateDialog.newInstance(mModel.getUrl(cardNo,type)).show(childFragmentManager,tag)
    }
    private fun showCardInfoDialog() {
        val tag = "CrmMoreInfoDialog"
        // Takes the number from crmInfo rather than the cardNo field, so it matches the member on
        // screen. crmInfo is only set once a result has arrived.
        val member = crmInfo.memberId.toString()
        val cardNo =crmInfo.cardNo
        val cardId = crmInfo.cardId
        CrmMoreInfoDialog.newInstance(member,cardNo,cardId).show(childFragmentManager,tag)
    }
    private fun showSubCardList(){
        val dialog = CommonDialogFragmentKt().apply {
            title = "其他会员卡"
            setShowFragment(SubCardListDialog().apply {
                // Reached only while tvCards is visible, which needs a non-empty list of two or
                // more, so cardList has been set. The card currently shown is passed in so
                // filterCardList can set it apart.
                cardList = this@QueryCrmInfoDialog.mModel.filterCardList(this@QueryCrmInfoDialog.cardList!!,crmInfo.cardId)
                setOnCardSelectedListener(object : SubCardListDialog.CardSelectedListener {
                    override fun onCardSelectedListener(data: CrmSubCardInfo) {
                        // Picking a card re-queries, and the new result replaces the whole
                        // display, including the sub-card list.
                        this@QueryCrmInfoDialog.cardNo = data.cardNo
                        this@QueryCrmInfoDialog.mModel.queryCrmInfo(data.cardNo)
                    }
                })
            })
            // There is no confirm button; the choice is made through the selection listener.
            isShowConfirm = false
            setWidth(ScreenUtils.dip2px(450f))
            setHeight(ScreenUtils.dip2px(600f))
        }
        dialog.show(childFragmentManager,"SubCardListDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DebugLog.e("$requestCode--$resultCode")
        // Cancelled scans and other request codes are ignored.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // The scanned code is shown in etKey and queried directly, without the length check
            // used for typed keys.
            val code: String = data!!.getStringExtra("scan_code")
            cardNo = code
            mBinding.etKey.setText(code)
            mModel.queryCrmInfo(code)
        }
    }
}
