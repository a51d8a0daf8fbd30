/*
 * Runs the payment dialog for a waiter's bill. The presenter fills the amount fields through the
 * getters below. The available pay ways sit in a paged grid and the chosen or paid ways in a
 * horizontal list. Each tap on a pay way passes through selectPay's checks, then an optional mutex
 * check by the presenter (which calls back checkMutexSuccess), then payWaySelected, which records
 * paywayId and payWayIndex. Presenter callbacks such as preSettleSuccess read those two fields to
 * pick the next step. Settings read in onInitView choose the settle, removal and refund paths.
 * setBill and setPoint must both be called before the view is initialized, since onInitView reads
 * both.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.http.bean.response.GetTicketDataResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.pay.crm.CrmDialogContent;
import cn.com.pelribex.pad7.page.buffet.pay.online.PayActivity;
import cn.com.pelribex.pad7.page.buffet.pay.online.PayScanActivity;
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.dialog.kt.CommonDialogFragmentKt;
import cn.com.pelribex.pad7.view.pager.HorizontalPageLayoutManager;
import cn.com.pelribex.pad7.view.pager.PagingScrollHelper;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayFragment extends CommonDialogFragment.ContentFragment<PayPresenter> implements PayView {

    /**
     * Bundle key that markBillChanged sets to true after a pre-settle that changes the bill or a
     * successful pay-way delete. This class only sets it and never clears it.
     */
    public static final String RESULT_BILL_CHANGED = "result_bill_changed";

    @BindView(R.id.iv_messm_close) ImageView imgRight;

    @BindView(R.id.rv_pay_way) RecyclerView rvPay;

    @BindView(R.id.rv_pay_payed) RecyclerView rvPayed;

    @BindView(R.id.tv_messm_totalAmount)  TextView tvActual;

    @BindView(R.id.tv_messm_todo_pay_amount) TextView tvTo;

    @BindView(R.id.tv_messm_original_totalAmount) TextView tvSmall;

    @BindView(R.id.tv_messm_paidAmount) TextView tvPayed;

    @BindView(R.id.tv_messm_cameraAmount) TextView tvServer;

    @BindView(R.id.tv_serve_title) TextView tvServerTitle;

    @BindView(R.id.tv_messm_superminAmount) TextView tvLow;

    @BindView(R.id.tv_messm_prefer) TextView tvPref;

    @BindView(R.id.tv_mengj_view) View viewService;

    @BindView(R.id.tv_messm_serve) TextView tvOffFee;

    @BindView(R.id.tv_messm_comfirm) TextView tvOk;

    @BindView(R.id.tv_messm_print) TextView tvPrint;

    @BindView(R.id.view_show_host_prefer) ViewGroup groupPref;

    @BindView(R.id.iv_messm_revert) ImageView imgRevert;

    @BindView(R.id.tv_messm_Mai) TextView tvMai;

    @BindView(R.id.cl_messm_Mai) ConstraintLayout clMai;

    @BindView(R.id.pi) PageIndicator pageIndicator;

    @BindView(R.id.tv_messm_deposit) TextView tvDeposit;

    @BindView(R.id.tv_messm_depositRegister) TextView tvDepositRegister;

    @BindView(R.id.tv_messm_depositmoney) TextView tvDepositTitle;

    /**
     * Supplied through setBill before the view is built. showBillScheme reads this field directly,
     * while most other code reads the bill through presenter.getBill().
     */
    private QueryOrderAllResponse mBill;

    private PayAdapter payAdapter;

    private PayedAdapter payedAdapter;

    private BuffetPoint point;

    /**
     * Request code for ScanActivity, matched in onActivityResult.
     */
    private final int REQUEST_SCAN = 3;

    private final int REQUEST_PAY_SCAN = 4;

    /**
     * The grid shows PAY_ROW × PAY_COL = 8 pay ways per page. The same product drives the page
     * count in showPayWays.
     */
    private final int PAY_ROW = 2;

    private final int PAY_COL = 4;

    /**
     * Host callback: it learns when a scan-code payment starts or ends, and when the bill should
     * be closed without settling.
     */
    private onOnlineSettleListener listener;

    /**
     * Whether the user may revoke a checked bill. viewMaiGroupState uses it to enable the button
     * while the bill is checked.
     */
    private boolean isHasBackMaiBillAuth;

    /**
     * Whether the user may check the bill. It enables the button while the bill is unchecked, and
     * together with the revoke flag decides whether the group is shown at all.
     */
    private boolean isHasMaiBillAuth;

    /**
     * offCount, fee and isRecovery are written only by the service-fee dialogs' change listeners
     * and read by serviceFeeChange. offCount is also passed back into the no-scheme dialog so that
     * dialog opens with the last value.
     */
    private int offCount;

    private String fee;

    private boolean isRecovery;

    /**
     * Set when a scan returns OK and cleared in onlineSettleSuccess.
     */
    private boolean isOnlinePaying; //扫码支付进行中时，onResume 不重新加载账单

    /**
     * Comes from setZeroSettle. It takes effect only through isNeedToZeroSettle, which also
     * requires multiple settlement to be off.
     */
    private boolean isZeroSettle;

    private boolean isEnableMultiplePay;

    private boolean isDirectConnect;

    /**
     * Recomputed on every scan-type online selection. It is true only for
     * PAY_TYPE_QUICK_PASS_SCAN, and while true it turns off the multiple-pay path in
     * isMultiplePayEnable.
     */
    private boolean isYunQuickPass;

    /**
     * Passed through to PayAdapter each time the pay-way list is rebuilt.
     */
    private boolean complexPay;

    /**
     * Id of the last CRM or scan-type online pay way chosen. It feeds preSettleCrm,
     * preSettleScanCode, onlineBarSettle, deleteSinglePayWay and the PayScanActivity extras.
     */
    private long paywayId;

    private String scanBarCode;

    /**
     * Category of the last selection, set in payWaySelected. Only the value 0 (scan-type online)
     * changes what preSettleSuccess does.
     */
    private int payWayIndex;

    /**
     * Guard against a second preSettleScanCode while one is pending. It is reset by
     * deletePayWaySuccess and by every onResume.
     */
    private boolean isPreSettleFinish = true;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    public void setBill(QueryOrderAllResponse mBill) {
        this.mBill = mBill;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_pay_complex;
    }

    @Override
    protected void onInitView() {
        // With no bill the dialog closes at once and none of the views below get layouts or
        // listeners.
        if (mBill == null) {
            showMessage("bill is null!");
            dismissAllowingStateLoss();
            return;
        }
        presenter.setPointId(point.getPointId());
        presenter.setBill(mBill);
        rvPayed.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The grid lays out 2 rows by 4 columns and scrolls horizontally. PagingScrollHelper snaps
        // whole pages and reports the page index to the indicator.
        HorizontalPageLayoutManager hplm = new HorizontalPageLayoutManager(PAY_ROW, PAY_COL);
        rvPay.setLayoutManager(hplm);
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(rvPay);
        scrollHelper.setOnPageChangeListener(index -> {
            if (pageIndicator != null) {
                pageIndicator.setFocusPosition(index);
            }
        });
        // throttleFirst keeps the first tap and drops further taps for one second, so a double tap
        // cannot start two settlements.
        RxView.clicks(tvOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> settle());
        RxView.clicks(groupPref).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showPrefDialog());
        // On first init isEnableMultiplePay has not been read yet and is still false, so this
        // check reduces to isZeroSettle alone. In that case settle runs immediately, pay ways are
        // never loaded, and the settings and listeners below stay unset.
        if (isNeedToZeroSettle()) {
            settle();
        } else {
            presenter.loadPayWays();
            if (ProtocalVersion.isBeyond35()) {
                groupPref.setVisibility(View.VISIBLE);
            } else {
                groupPref.setVisibility(View.GONE);
            }
            isEnableMultiplePay = SettingPreference.isEnableMultipleSettlement();
            isDirectConnect = SettingPreference.isDirectConnection();
            isHasMaiBillAuth = SettingPreference.getSystemAuth().getCheckBillAuth() == 1;
            isHasBackMaiBillAuth = SettingPreference.getSystemAuth().getBackCheckBillAuth() == 1;
            // The service-fee entry appears only for that exact protocol string or protocol 26 and
            // above. From 32 on, the server query answers through querySuccess, which picks the
            // scheme or no-scheme dialog.
            if ("1.2.3.1".equals(SettingPreference.getProtocolVersion()) || ProtocalVersion.isBeyond26()) {
                imgRight.setVisibility(View.VISIBLE);
                viewService.setOnClickListener(v -> {
                    if (ProtocalVersion.isBeyond32()) {
                        presenter.queryServiceFeeInfo(point.getPointId());
                    } else {
                        showNoBillScheme();
                    }
                });
            } else {
                imgRight.setVisibility(View.GONE);
            }
            // With multiple settlement on, the confirm button reads "清台" instead of its layout
            // text.
            if (isEnableMultiplePay) {
                tvOk.setText("清台");
            }
            clMai.setVisibility(isHasMaiBillAuth || isHasBackMaiBillAuth ? View.VISIBLE : View.GONE);
            // The initial checked-bill state comes from the loaded bill's point status. Later
            // changes arrive through checkBillSuccess.
            viewMaiGroupState(presenter.getBill().getPointState() == Constants.POINT_STATUS_MAIDAN);
            clMai.setOnClickListener(v -> {
                // A selected group means the bill is currently checked, so a tap revokes it with
                // an empty argument. Otherwise the tap checks the bill, unless the point is in
                // prepay state.
                if (clMai.isSelected()) {
                    //撤销埋单
                    presenter.operateBackCheckBill("");
                } else {
                    //客位状态为预付时不能埋单
                    if (PointBillInstance.getInstance().getPoint().getPointState() == Constants.POINT_STATUS_PREPAY) {
                        showMessage("客位状态为预付，不能埋单");
                        return;
                    }
                    presenter.operateCheckBill();
                }
            });
            tvPrint.setOnClickListener(v -> presenter.printSettleBill());
        }
    }

    /**
     * These getters hand the presenter the amount TextViews. This fragment never writes their text
     * itself.
     */
    @Override
    public TextView getActualView() {
        return tvActual;
    }

    @Override
    public TextView getToPayView() {
        return tvTo;
    }

    @Override
    public TextView getSmallView() {
        return tvSmall;
    }

    @Override
    public TextView getPayedView() {
        return tvPayed;
    }

    @Override
    public TextView getServeView() {
        return tvServer;
    }

    @Override
    public TextView getLowConsumeView() {
        return tvLow;
    }

    @Override
    public TextView getPrefView() {
        return tvPref;
    }

    @Override
    public TextView getDepositMoney() {
        return tvDeposit;
    }

    @Override
    public TextView getDepositMoneyTitle() {
        return tvDepositTitle;
    }

    @Override
    public TextView getDepositRegister() {
        return tvDepositRegister;
    }

    public void setComplexPay(boolean complexPay) {
        this.complexPay = complexPay;
    }

    /**
     * Opens the discount-plan dialog on the current bill. Any bill it changes goes back through
     * presenter.onBillChanged.
     */
    public void showPrefDialog() {
        PrefFragment contentFragment = new PrefFragment();
        contentFragment.setQueryOrderAllResponse(presenter.getBill());
        contentFragment.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        contentFragment.setOnBillChangedListener(bill -> presenter.onBillChanged(bill));
        new BaseDialogContainer()
                .title(getString(R.string.pref_plan))
                .centerTitle()
                .content(contentFragment)
                .show(getChildFragmentManager(), "PrefFragment");
    }

    /**
     * Used below protocol 32, or when the server returns no fee scheme. A change stores the new
     * recovery flag, fee and count, then reloads the bill.
     */
    private void showNoBillScheme() {
        ServerFeeFragment serverFeeFragment = ServerFeeFragment.newInstance(PointBillInstance.getInstance().getPoint().getPointId());
        serverFeeFragment.setBsId(presenter.getBill().getBsId());
        serverFeeFragment.setOffCount(offCount);
        serverFeeFragment.setServiceFeeChangeListener((isRecovery, fee, offCount) -> {
            this.isRecovery = isRecovery;
            this.fee = fee;
            this.offCount = offCount;
            presenter.loadBill();
        });
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("服务费");
        dialogFragment.setContentFragment(serverFeeFragment);
        dialogFragment.setShowConfirm(false);

        dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_server_width));
        dialogFragment.show(getChildFragmentManager(), "ServerFeeFragment");
    }

    /**
     * The bill is reloaded on each fee change and again on dismiss, so closing the dialog without
     * a change still refreshes the amounts.
     */
    private void showBillScheme() {
        ServeBillSchemeFragment fragment = ServeBillSchemeFragment.Companion.newInstance(
                PointBillInstance.getInstance().getPoint().getPointId());
        fragment.setData(mBill.getBsId());
        fragment.setServiceFeeChangeListener(((isRecovery, fee, offCount) -> {
            this.isRecovery = isRecovery;
            this.fee = fee;
            this.offCount = offCount;
            presenter.loadBill();
        }));

        BaseDialogContainer dialogContainer = new BaseDialogContainer()
                .title("服务费")
                .content(fragment);
        dialogContainer.setDismissListener(dialog -> presenter.loadBill());
        dialogContainer.show(getChildFragmentManager(), "ServeBillSchemeFragment");
    }

    /**
     * Example: with multiple settlement on, no direct connection and a protocol that is neither
     * 38.1 nor 42+, the result is false. With protocol 42 the same settings give true, unless the
     * current online pay way is the quick-pass scan.
     */
    public boolean isMultiplePayEnable() {
        if (ProtocalVersion.isEquals38_1() || ProtocalVersion.isBeyond42()) {
            return isEnableMultiplePay && !isYunQuickPass;
        } else {
            return isEnableMultiplePay && isDirectConnect && !isYunQuickPass;
        }
    }

    @Override
    public boolean onClose() {
        if (presenter.needRemoveCrmWhenClose(isEnableMultiplePay)) {
            presenter.removeCrmPay();
        } else {
            doOnClose();
        }
        return true;
    }

    @Override
    public void cancelCrmSuccess() {
        doOnClose();
    }

    /**
     * The rounded remaining amount must not be positive, so an overpaid bill (negative remainder)
     * still settles.
     */
    private void settle() {
        if (DoubleUtil.formatDouble(presenter.getMoneyToPay()) > 0) {
            showConfirm("支付金额不足，请输入足够的支付金额后再结算。");
            return;
        }
        // Exactly nothing owed, no pay way chosen and no items means there is nothing to settle.
        // The host is then asked to close the bill; without a listener nothing happens.
        if (presenter.getMoneyToPay() == 0
                && presenter.getPayWayList().isEmpty()
                && ListUtil.isEmpty(presenter.getBill().getItemList())) {
            if (listener != null) {
                listener.toCloseBill();
            }
        } else {
            presenter.settle("");
        }
    }

    @Override
    public void showPayWays(List<PayWay> ways) {
        payAdapter = new PayAdapter();
        payAdapter.setComplexPay(complexPay);
        payAdapter.setList(ways);
        payAdapter.setOnItemClickListener((itemView, position, payWay) -> selectPay(payWay));
        rvPay.setAdapter(payAdapter);
        int pageNumber = (ways.size() - 1) / (PAY_ROW * PAY_COL) + 1;
        updatePageIndicator(pageNumber);
    }

    /**
     * The checks run in this order: the skip pay must stand alone, the same pay way cannot be
     * added twice, nothing may be added once the remainder is exactly zero, and an existing
     * stand-alone pay way blocks any other.
     */
    private void selectPay(PayWay payWay) {
        if (payWay == null) {
            return;
        }
        if (!ClickUtil.isSingleClick()) {
            return;
        }
        if (presenter.hasOtherPayWay() && payWay.getTypeId() == Constants.PAY_TYPEID_SKIP) {
            showConfirm(getString(R.string.skip_must_alone));
            return;
        }
        if (presenter.isPayExist(payWay)) {
            showConfirm(getString(R.string.contain_same_pay_way));
            return;
        }
        if (presenter.getMoneyToPay() == 0) {
            showConfirm("支付金额已足够");
            return;
        }
        SelectPayWayBean hasAlone = presenter.hasPayAlone();
        if (hasAlone != null) {
            showConfirm(String.format(getString(R.string.contain_alone_pay_way), hasAlone.getName()));
            return;
        }
        // From protocol 41 on, the presenter checks for mutual exclusion and calls back
        // checkMutexSuccess on success. The check is skipped while no pay way or discount exists
        // yet.
        if (ProtocalVersion.isBeyond41()) {
            if (presenter.isPayWayOrDiscountEmpty()) {
                payWaySelected(payWay);
                return;
            }
            presenter.checkPayWayMutex(payWay);
        } else {
            payWaySelected(payWay);
        }
    }

    /**
     * Each branch records payWayIndex before opening its flow, so later presenter callbacks know
     * which flow finished.
     */
    private void payWaySelected(PayWay payWay) {
        switch (payWay.getTypeId()) {
            // This type covers two pay-way ids. Any other id of this type does nothing and leaves
            // payWayIndex unchanged.
            case Constants.PAY_TYPEID_MT_GROUP:
                if (payWay.getId() == Constants.PAY_ID_MT) {
                    payWayIndex = 4;
                    useMt(payWay);
                } else if (payWay.getId() == Constants.PAY_ID_JU_HE) {
                    payWayIndex = 8;
                    useJuHeTicket(payWay);
                }
                break;
            // CRM is refused when an exchange certificate is already on the bill. paywayId is
            // stored for the preSettleCrm call made from openCrmPage's listener.
            case Constants.PAY_TYPEID_CRM:
                if (presenter.isContainExchangeCertificate()) {
                    showConfirm(getString(R.string.contain_same_pay_way));
                    return;
                }
                paywayId = payWay.getId();
                payWayIndex = 2;
                crmPay();
                break;
            case Constants.PAY_TYPEID_ONLINE:
                // QR-code types open PayActivity only if no online pay is already in
                // SettleManager's list. The remaining online ids take the bar-code scan path.
                if (payWay.getId() == Constants.PAY_TYPE_ALIPAY || payWay.getId() == Constants.PAY_TYPE_WECHAT || payWay.getId() == Constants.PAY_TYPE_QUICK_PASS) {
                    if (isSupportBarCodePay()) {
                        onlinePay(payWay);
                    } else {
                        showMessage("因有付款码，二维码暂不可用");
                    }
                } else {
                    paywayId = payWay.getId();
                    payWayIndex = 0;
                    isYunQuickPass = payWay.getId() == Constants.PAY_TYPE_QUICK_PASS_SCAN;
                    // Multiple pay: pre-settle first with the guard, and preSettleSuccess then
                    // opens PayScanActivity. Single pay: the host is told a scan started,
                    // ScanActivity returns a code, and preSettleSuccess calls onlineBarSettle with
                    // it.
                    if (isMultiplePayEnable()) {
                        if (isPreSettleFinish) {
                            isPreSettleFinish = false;
                            presenter.preSettleScanCode(paywayId, true);
                        }
                    } else {
                        if (listener != null) {
                            listener.isOnlineSettle(true);
                        }
                        startToScan();
                    }
                }
                break;
            case Constants.PAY_TYPEID_COUPON:
                // A stand-alone coupon is refused once any pay exists. Ticket-class coupons first
                // ask the presenter for a count limit, which then calls useCoupon. Other coupons
                // get the full remainder and an unlimited count.
                if (payWay.getIsUseAlone() && presenter.hasPay()) {
                    showConfirm(String.format(getString(R.string.contain_alone_pay_way), payWay.getName()));
                    return;
                }
                payWayIndex = 3;
                if (payWay.getIsEnableTicketClass()) {
                    presenter.requestTicketNum(payWay);
                } else {
                    useCoupon(payWay, presenter.getMoneyToPay(), Integer.MAX_VALUE, null);
                }
                break;
            case Constants.PAY_TYPEID_ENTERTAIN:
                payWayIndex = 5;
                showEntertain(payWay);
                break;
            case Constants.PAY_TYPEID_CHEQUE:
                payWayIndex = 6;
                showCheque(payWay);
                break;
            case Constants.PAY_TYPEID_SKIP:
                payWayIndex = 7;
                showSkip(payWay);
                break;
            // Any type not listed above gets a manual amount dialog.
            default:
                payWayIndex = 1;
                inputPay(payWay);
                break;
        }
    }

    /**
     * A successful verification is treated as a pre-settle success. With payWayIndex 4 that
     * reloads the bill and marks it changed.
     */
    private void useMt(PayWay payWay) {
        MtFragment fragment = MtFragment.Companion
                .newInstance(presenter.getBill().getBsId(), presenter.getBill().getBsCode(), point.getPointId());
        fragment.setOnVerifyListener(() -> {
            preSettleSuccess();
        });

        new BaseDialogContainer()
                .customTopBar()
                .content(fragment)
                .show(getChildFragmentManager(), "MtFragment");
    }

    /**
     * Same flow as useMt, but this one also passes the remainder and the bill's last total to the
     * ticket dialog.
     */
    private void useJuHeTicket(PayWay payWay) {
        JuHeTicketFragment fragment = JuHeTicketFragment.Companion.newInstance(
                presenter.getBill().getBsId(),
                presenter.getBill().getPosId(),
                point.getPointId(),
                presenter.getMoneyToPay(),
                presenter.getBill().getLastTotal());
        fragment.setPayWay(payWay);
        fragment.setOnVerifyListener(() -> {
            preSettleSuccess();
        });

        new BaseDialogContainer()
                .customTopBar()
                .content(fragment)
                .show(getChildFragmentManager(), "JuHeTicketFragment");
    }

    @Override
    public void useCoupon(PayWay payWay, double usedPrice, int maxNum, GetTicketDataResponse response) {
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setPayway(payWay);
        couponFragment.setUsePrice(usedPrice);
        couponFragment.setMaxNum(maxNum);
        couponFragment.setTicketData(response);
        couponFragment.setDisplayCanUse(payWay.getIsEnableTicketClass());
        couponFragment.setMoneyToPay(presenter.getMoneyToPay());
        couponFragment.setOnUseCouponListener(bean -> presenter.addCouponPay(bean));
        new BaseDialogContainer()
                .content(couponFragment)
                .title(payWay.getName())
                .centerTitle()
                .show(getChildFragmentManager(), "CouponFragment");
    }

    /**
     * Returns false as soon as any chosen pay is of the online type. An empty list returns true.
     */
    private boolean isSupportBarCodePay() {
        List<SelectPayWayBean> list = SettleManager.get().getPayList();
        for (SelectPayWayBean bean : list) {
            if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_ONLINE) {
                return false;
            }
        }
        return true;
    }

    /**
     * The refund cap is the smaller of this pay's money and SettleManager's moneySmall. A partial
     * refund goes by amount and order id, while a full refund goes through the bill-state check
     * and then deletePayWay.
     */
    private void showPartRefundDialog(SelectPayWayBean bean) {
        CommonDialogFragmentKt kt = new CommonDialogFragmentKt();
        kt.setTitle("请选择退款方式");
        PartRefundFragment fragment = PartRefundFragment.Companion
                .newInstance(calcBillMoneyAndPay(bean.getPayMoney(), SettleManager.get().getMoneySmall()));
        fragment.setStartRefundListener(new PartRefundFragment.StartRefundListener() {
            @Override
            public void onPartRefundListener(double money) {
                presenter.onlinePartRefund(money, bean.getWuuorderid());
            }

            @Override
            public void onAllRefundListener() {
                presenter.queryBsState(bean);
            }
        });
        kt.setShowFragment(fragment);
        kt.setShowConfirm(false);
        kt.setWidth(getActivity().getResources().getDimensionPixelSize(R.dimen.dlg_common_width));
        kt.setHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.dlg_refund_height));
        kt.show(getChildFragmentManager(), "CommonDialogFragmentKt");
    }

    /**
     * Example: money 100 with moneySmall 80 gives 80, and money 50 with moneySmall 80 gives 50.
     * Equal values return money unchanged.
     */
    private double calcBillMoneyAndPay(Double money, Double moneySmall) {
        if (money.equals(moneySmall)) {
            return money;
        }
        if (DoubleUtil.sub(money, moneySmall) > 0) {
            return moneySmall;
        }
        return money;
    }

    private void crmPay() {
        presenter.getCrmInfo();
    }

    @Override
    public void openCrmPage() {
        CrmDialogContent dialogContent = new CrmDialogContent();
        dialogContent.setBsId(presenter.getBill().getBsId());
        dialogContent.setPointId(point.getPointId());
        if (!TextUtils.isEmpty(presenter.getBill().getCardNo()))
            dialogContent.setCardNo(presenter.getBill().getCardNo());
        dialogContent.setOnAddCrmListener(new CrmDialogContent.OnAddCrmListener() {
            @Override
            public void onCrmAdded() {
                presenter.onPriceChanged();
            }

            @Override
            public void onCrmMultiAdded(double crmPayAmount, double crmExchangeAmount, SelectPayWayBean.CrmInfo crmInfo) {

                presenter.preSettleCrm(paywayId, crmPayAmount, crmExchangeAmount, crmInfo);
            }

            @Override
            public void onReloadBill() {
                presenter.loadBill();
            }
        });
        dialogContent.setComplexPay(true);
        dialogContent.setMultiPay(isEnableMultiplePay);
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_crm_width));
        dialogFragment.setShowConfirm(false);
        dialogFragment.setTitle("会员卡支付");
        dialogFragment.setContentFragment(dialogContent);

        dialogFragment.show(getChildFragmentManager(), "CrmDialogContent");
    }

    /**
     * Started without a result request, so nothing comes back to onActivityResult from
     * PayActivity.
     */
    private void onlinePay(PayWay payWay) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("key_pay_type", (int) payWay.getId());
        intent.putExtra("key_cancel_type", 1);
        intent.putExtra("point_data", point);
        startActivity(intent);
    }

    /**
     * The scanned code comes back in onActivityResult under REQUEST_SCAN.
     */
    private void startToScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    /**
     * Entertainment, cheque and skip dialogs all confirm through handleMultiPay. Each dialog's
     * height is capped by its own dimension.
     */
    private void showEntertain(PayWay payWay) {
        EntertainFragment fragment = new EntertainFragment();
        fragment.setPayWay(payWay);
        fragment.setMoneyToPay(presenter.getMoneyToPay());
        fragment.setOnEntertainConfirmListener((pay, money, count) -> handleMultiPay(pay, money, count));
        BaseDialogContainer baseDialogContainer = new BaseDialogContainer()
                .title(payWay.getName())
                .centerTitle()
                .content(fragment);
        baseDialogContainer.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_entertain_height));
        baseDialogContainer.show(getChildFragmentManager(), "EntertainFragment");
    }

    private void showCheque(PayWay payWay) {
        ChequeFragment fragment = new ChequeFragment();
        fragment.setPayWay(payWay);
        fragment.setMoneyToPay(presenter.getMoneyToPay());
        fragment.setOnChequeConfirmListener((pay, money, count) -> handleMultiPay(pay, money, count));
        BaseDialogContainer baseDialogContainer = new BaseDialogContainer()
                .title(payWay.getName())
                .centerTitle()
                .content(fragment);
        baseDialogContainer.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_cheque_height));
        baseDialogContainer.show(getChildFragmentManager(), "ChequeFragment");

    }

    private void showSkip(PayWay payWay) {
        SkipFragment fragment = new SkipFragment();
        fragment.setPayWay(payWay);
        fragment.setMoneyToPay(presenter.getMoneyToPay());
        fragment.setOnSkipConfirmListener((pay, money, count) -> handleMultiPay(pay, money, count));
        BaseDialogContainer baseDialogContainer = new BaseDialogContainer()
                .title(payWay.getName())
                .centerTitle()
                .content(fragment);
        baseDialogContainer.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_skip_height));
        baseDialogContainer.show(getChildFragmentManager(), "SkipFragment");
    }

    /**
     * With multiple settlement, the pay is recorded and pre-settled on the server at once.
     * Otherwise it is only recorded through updateNotPrePay.
     */
    private void handleMultiPay(PayWay pay, double money, double count) {
        if (isEnableMultiplePay) {
            presenter.updateMultiplePay(pay, money, count);
            presenter.preSettleReason(pay, money, count);
        } else {
            presenter.updateNotPrePay(pay, money, count);
        }
    }

    /**
     * Same split as handleMultiPay, except the cash pre-settle passes the pay-way id. The dialog
     * has a fixed size of 500×600 dp.
     */
    private void inputPay(PayWay payWay) {
        CashFragment fragment = new CashFragment();
        fragment.setPayWay(payWay);
        fragment.setMoneyToPay(presenter.getMoneyToPay());
        fragment.setOnInputListener((money, count) -> {
            if (isEnableMultiplePay) {
                presenter.updateMultiplePay(payWay, money, count);
                presenter.preSettleCash(payWay.getId(), money, count);
            } else {
                presenter.updateNotPrePay(payWay, money, count);
            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setContentFragment(fragment);
        dialog.setTitle(payWay.getName());
        dialog.setShowConfirm(false);
        dialog.setWidth(ScreenUtils.dip2px(500));
        dialog.setHeight(ScreenUtils.dip2px(600));
        dialog.show(getChildFragmentManager(), "CashFragment");
    }

    /**
     * One page or fewer hides the indicator with INVISIBLE, which keeps its layout space.
     * Otherwise the indicator resets to the first page.
     */
    private void updatePageIndicator(int pageNumber) {
        if (pageNumber <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(0);
            pageIndicator.setPointNumber(pageNumber);
        }
    }

    public void setPoint(BuffetPoint point) {
        this.point = point;
    }

    @Override
    public void showPayedList(List<SelectPayWayBean> list) {
        if (payedAdapter == null) {
            payedAdapter = new PayedAdapter();
            payedAdapter.setList(list);
            payedAdapter.setOnRemoveListener((i, bean) -> {
                executeRemove(i, bean);
            });
            rvPayed.setAdapter(payedAdapter);
        } else {
            payedAdapter.setList(list);
            payedAdapter.notifyDataSetChanged();
        }
        payedAdapter.setOnItemClickListener((itemView, position, bean) -> {
            // A tap acts only in multiple settlement, on an online pay, and when the amount paid
            // exceeds the total. The presenter then decides through isFitOnlineRefund whether a
            // partial refund is offered.
            if (isEnableMultiplePay && bean.getPaywayTypeId() == Constants.PAY_TYPEID_ONLINE) {
                if (SettleManager.get().getMoneyPayed() > SettleManager.get().getMoneyTotal()) {
                    presenter.isFitPartRefund(bean);
                }
            }
        });
    }

    /**
     * Pre-settled aggregate tickets are revoked through their own dialog before any other rule
     * applies.
     */
    private void executeRemove(int i, SelectPayWayBean bean) {
        if (bean.isPreSettled() && bean.getPaywayTypeId() == Constants.PAY_TYPEID_MT_GROUP && bean.getPaywayId() == Constants.PAY_ID_JU_HE) {
            startToShowTicketList(presenter.getBill().getBsId(), bean);
            return;
        }
        // In multiple settlement, a card pay that is not yet pre-settled is simply dropped. Every
        // other non-CRM pay goes through startRefund.
        if (isEnableMultiplePay && bean.getPaywayTypeId() != Constants.PAY_TYPEID_CRM) {
            if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_CARD && !bean.isPreSettled()) {
                presenter.removePay(bean);
                payedAdapter.notifyItemRemoved(i);
            } else {
                startRefund(bean);
            }
        } else {
            // Otherwise, a pre-settled online pay needs confirmation before deletion, other
            // pre-settled pays are deleted at once, and unsettled pays are removed locally with a
            // removal animation.
            if (bean.isPreSettled()) {
                if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_ONLINE) {
                    showConfirmCancel(getActivity().getResources().getString(R.string.is_delete_pay_way), new ConfirmCancelFragment.OnConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            //删除线上支付
                            presenter.deletePayWay(bean);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, false);
                } else {
                    presenter.deletePayWay(bean);
                }
            } else {
                presenter.removePay(bean);
                payedAdapter.notifyItemRemoved(i);
            }
        }
    }

    /**
     * An online pay is deleted only after confirmation and a server bill-state check, whose answer
     * arrives in queryBsState. Other types are deleted directly.
     */
    private void startRefund(SelectPayWayBean bean) {
        if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_ONLINE) {

            showConfirmCancel(getActivity().getResources().getString(R.string.is_delete_pay_way), new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    //查询是否可以进行线上退款
                    presenter.queryBsState(bean);
                }

                @Override
                public void onCancel() {
                }
            }, false);
        } else {
            presenter.deletePayWay(bean);
        }
    }

    private void startToShowTicketList(Long bsId, SelectPayWayBean bean) {
        JuHeRevokeFragment fragment = new JuHeRevokeFragment();
        fragment.setBsId(bsId);
        fragment.setPointId(point.getPointId());
        fragment.setPayWay(bean);
        // Cancelling the revoke reloads the bill so the list reflects which tickets remain.
        fragment.setOnCancelListener(() -> presenter.loadBill());

        new BaseDialogContainer().customTopBar()
                .content(fragment)
                .show(getChildFragmentManager(), "JuHeRevokeFragment");
    }

    @Override
    public void settleSuccess() {
        PayResultDialogFragment fragment = new PayResultDialogFragment();
        fragment.setOnConfirmListener(() -> RxBus.getInstance().send("pay_success"));
        fragment.setSuccess(true);
        fragment.setAutoExit(true);
        fragment.setMessageMain("恭喜您，支付成功啦！");
        fragment.setMessageSub("如需结账单，请向服务员索取。");
        fragment.show(getChildFragmentManager(), "settleSuccess");
    }

    @Override
    public void settleFinish(String mainMessage, String subMessage) {
        PayResultDialogFragment fragment = new PayResultDialogFragment();
        fragment.setSuccess(true);
        fragment.setAutoExit(true);
        fragment.setMessageMain(mainMessage);
        fragment.setMessageSub(subMessage);
        fragment.setOnConfirmListener(() -> RxBus.getInstance().send("pay_success"));

        fragment.show(getChildFragmentManager(), "settleFinish");
    }

    @Override
    public void serviceFeeChange() {
        if (isRecovery) {
            tvOffFee.setVisibility(View.GONE);
        } else if (offCount == 1) {
            tvOffFee.setVisibility(View.VISIBLE);
            tvOffFee.setText(fee);
            tvOffFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void preSettleSuccess() {
        if (payWayIndex != 0) {
            presenter.loadBill();
            markBillChanged();
        } else if (isMultiplePayEnable()) {
            startToPayScan();
        } else {
            presenter.onlineBarSettle(paywayId, scanBarCode, 0);
        }
    }

    @Override
    public void payScanBarFailed(String msg) {
        showConfirm(msg, () -> {
            presenter.deleteSinglePayWay(paywayId);
        });
    }

    @Override
    public void checkBillSuccess(boolean isMai) {
        viewMaiGroupState(isMai);
    }

    /**
     * The enabled state follows the permission for the next action. A checked bill needs revoke
     * permission, and an unchecked bill needs check permission.
     */
    private void viewMaiGroupState(boolean isMai) {
        clMai.setSelected(isMai);
        tvMai.setSelected(isMai);
        tvMai.setText(isMai ? "撤销埋单" : "埋单");
        imgRevert.setVisibility(isMai ? View.VISIBLE : View.GONE);
        if (clMai.isSelected()) {
            clMai.setEnabled(isHasBackMaiBillAuth);
            tvMai.setEnabled(isHasBackMaiBillAuth);
        } else {
            clMai.setEnabled(isHasMaiBillAuth);
            tvMai.setEnabled(isHasMaiBillAuth);
        }
        tvPrint.setEnabled(presenter.isPreSettleEnable(isMai));
    }

    @Override
    public void inputAuthCode(String msg, InputAuthFragment.OnInputListener listener) {
        InputAuthFragment fragment = new InputAuthFragment();
        fragment.setErrorMessage(msg);
        fragment.setOnInputListener(listener);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("授权号");
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialog.show(getChildFragmentManager(), "InputAuthFragment");
    }

    @Override
    public void checkPrintPreBill() {
        if (SettingPreference.isNeedToPrintPrePayBill()) {
            presenter.printSettleBill();
        }
    }

    @Override
    public void retrySettle() {
        showConfirmCancel(getString(R.string.retry_settle), new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                presenter.loadBill();
            }

            @Override
            public void onCancel() {
            }
        }, true, "重试", "取消");
    }

    @Override
    public void onlineSettleSuccess() {
        //管控是否显示支付扫描二维码框
        if (listener != null) {
            listener.isOnlineSettle(false);
        }
        isOnlinePaying = false;
        startToPayScan();
    }

    @Override
    public void checkMutexSuccess(PayWay way) {
        payWaySelected(way);
    }

    @Override
    public void queryBsState(boolean fit, SelectPayWayBean bean) {
        if (fit) {
            presenter.deletePayWay(bean);
        } else {
            showMessage(getActivity().getResources().getString(R.string.delete_pay_way_fail));
        }
    }

    @Override
    public void deletePayWaySuccess() {
        markBillChanged();
        isPreSettleFinish = true;
    }

    private void markBillChanged() {
        getBundle().putBoolean(RESULT_BILL_CHANGED, true);
    }

    @Override
    public void isFitOnlineRefund(boolean fit, SelectPayWayBean bean) {
        if (fit) {
            showPartRefundDialog(bean);
        } else {
            showMessage(getActivity().getResources().getString(R.string.is_not_fit_refund));
        }
    }

    @Override
    public void querySuccess(ServiceFeeResponse response) {
        if (response.getServiceFeeInfo() != null) {
            showBillScheme();
        } else {
            showNoBillScheme();
        }
    }

    /**
     * Passes the point, paywayId, the multiple-pay decision and the current remainder, and starts
     * without a result request.
     */
    private void startToPayScan() {
        Intent intent = new Intent(getActivity(), PayScanActivity.class);
        intent.putExtra("point_data", point);
        intent.putExtra("paywayId", paywayId);
        intent.putExtra("is_multiple", isMultiplePayEnable());
        intent.putExtra("to_pay_money", presenter.getMoneyToPay());
        startActivity(intent);
    }

    public void setZeroSettle(boolean zeroSettle) {
        isZeroSettle = zeroSettle;
    }

    public void setOnlineSettleListener(onOnlineSettleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isNeedToZeroSettle() && !isOnlinePaying) {
            presenter.loadBill();
        }
        isPreSettleFinish = true;
    }

    /**
     * Zero settle applies only when multiple settlement is off.
     */
    private boolean isNeedToZeroSettle() {
        return isZeroSettle && !isEnableMultiplePay;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            isOnlinePaying = true;
            scanBarCode = data.getStringExtra("scan_code");
            //支付扫码预结算
            presenter.preSettleScanCode(paywayId, false);

        }
    }

    /**
     * isOnlineSettle(true) is sent when a single-pay scan starts, and isOnlineSettle(false) after
     * online settle succeeds. toCloseBill is sent when nothing is owed, paid or ordered.
     */
    public interface onOnlineSettleListener {

        void isOnlineSettle(boolean isShowCode);

        void toCloseBill();
    }
}
