/*
 * Keeps one shared settlement session for the current bill: a settle request whose pay-way list is
 * the live list of chosen payments, plus running totals derived from that list. A createRequest
 * overload must run first, because most other methods reach the pay list through settleRequest;
 * the full-order overload also seeds the list from the server's pre-settled payments via
 * setPrePayWay. Payments are then added or removed, and most update methods end in calculate,
 * which sums take money into moneyPayed and writes lastTotal, takeMoney and giveChange back into
 * the request. The create...PreSettleRequest methods and filterNotPrePayWay build separate
 * requests from this state without altering the stored list. Member-discount cancellation goes to
 * the server through BuffetClient, and destroy disposes that call and drops the singleton.
 */
package cn.com.pelribex.pad7.model.helper;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.PayWayDao;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.crm7.ConsumeBean;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CrmDiscountRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetTicketDataRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.TicketPayway;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.http.bean.response.BillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CrmDiscountResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.PrePayWayBean;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.ListUtil;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 结账管理器
 * 作用：以账单为基初始化结账请求、完成预结账、清空结账请求
 */
public class SettleManager {


    /**
     * Lazily created by get and cleared by destroy, so every piece of settlement state below lives
     * exactly as long as this instance.
     */
    private static SettleManager instance;

    private SettleManager() {
    }

    /**
     * Creates the instance on first use; after destroy the next call returns a fresh manager with
     * no request, so createRequest must run again before any pay-list method.
     */
    public static SettleManager get() {
        if (instance == null) {
            instance = new SettleManager();
        }
        return instance;
    }

    /**
     * Disposes any running member-discount cancellation before dropping the instance, so its
     * onNext cannot later touch a discarded manager.
     */
    public static void destroy() {
        if (instance != null) {
            instance.destroyInstance();
        }
        instance = null;
    }

    private void destroyInstance() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Built by createRequest; getPayList returns the list stored inside it, so every add or remove
     * on the pay list edits this request directly.
     */
    private BaseUserParamsRequest<SettleRequest> settleRequest; // 结账请求

    private double moneyToPay; // 待付
    private double moneyPayed; // 已付
    private double moneyTotal; // 总额
    private double moneySmall; // 已付大于总额的差值

    /**
     * Set only by the QueryOrderAllResponse overloads of createRequest and updateRequest; the
     * BillResponse path leaves it unchanged, so getMoneyPref, getBill and setCrmPay depend on the
     * full-order path having run.
     */
    private QueryOrderAllResponse mQueryOrderAllResponse;

    public BaseUserParamsRequest<SettleRequest> getRequest() {
        return settleRequest;
    }

    public double getMoneyToPay() {
        return moneyToPay;
    }

    public double getMoneyPayed() {
        return moneyPayed;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public double getMoneySmall() {
        return moneySmall;
    }

    /**
     * Reads the discount total straight from the stored bill rather than from the pay list.
     */
    public double getMoneyPref() {
        return mQueryOrderAllResponse.getDiscTotal();
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public QueryOrderAllResponse getBill() {
        return mQueryOrderAllResponse;
    }

    // 快速结账

    public void updateRequest(QueryOrderAllResponse response) {
        // Only the bill, the total and the pay list are refreshed; bsId, pointId and the other
        // request header fields keep the values from createRequest.
        this.mQueryOrderAllResponse = response;
        moneyTotal = response.getLastTotal();
        // setPrePayWay rebuilds the list and already runs calculate, so the following calculate
        // repeats the same sums against the new total.
        setPrePayWay(response.getPreSettlePaywayList());
        calculate();
    }

    /**
     * Takes an already-discounted amount due and subtracts what is paid so far; for 100 due with
     * 30 paid, moneyToPay becomes 70. moneyTotal and the request are not touched.
     */
    public void updateDiscountMoney(double moneyToPay) {
        this.moneyToPay = DoubleUtil.sub(moneyToPay, this.moneyPayed);
    }


    /**
     * Starts a full-order, non-self-service settlement: stores the bill, builds a fresh request
     * with an empty pay list, then fills that list from the bill's pre-settled payments.
     */
    public void createRequest(QueryOrderAllResponse response, long pointId) {
        this.mQueryOrderAllResponse = response;
        moneyTotal = response.getLastTotal();
        settleRequest = new BaseUserParamsRequest<>();
        SettleRequest innerSettleRequest = new SettleRequest();
        settleRequest.setParams(innerSettleRequest);

        innerSettleRequest.setSelfService(false);

        innerSettleRequest.setBsId(response.getBsId());
        innerSettleRequest.setPointId(pointId);
        // An order code of "-1" and sale type 1 are the fixed starting values for every request
        // built here.
        innerSettleRequest.setOrderCode("-1");
        innerSettleRequest.setSaleType(1);
        innerSettleRequest.setPaywayList(new ArrayList<SelectPayWayBean>());
        innerSettleRequest.setLastTotal(response.getLastTotal());
        innerSettleRequest.setTakeMoney(response.getLastTotal());
        innerSettleRequest.setGiveChange(0.0);
        // The deposit is attached only when isDepositEnable accepts the bill; otherwise
        // depositTotal stays unset.
        if (isDepositEnable(response)) {
            innerSettleRequest.setDepositTotal(response.getBuffetDeposit());
        }

        // Must follow setParams above, since setPrePayWay reaches the list through settleRequest;
        // its calculate also overwrites takeMoney and giveChange set a few lines earlier.
        setPrePayWay(response.getPreSettlePaywayList());

        // Resets the totals to the unpaid state; with an empty pre-settled list that stands as the
        // result, while the request's takeMoney still holds the 0 written by calculate.
        moneyToPay = response.getLastTotal();
        moneyPayed = 0;
        moneySmall = 0;

        // A non-empty pre-settled list is recalculated so moneyToPay and moneyPayed reflect those
        // payments again after the reset.
        if (!response.getPreSettlePaywayList().isEmpty()) {
            calculate();
        }
    }

    /**
     * Resets only the amount due and amount paid; the pay list, moneyTotal and moneySmall keep
     * their earlier values.
     */
    public void updateRequest(BillResponse response) {
        moneyToPay = response.getLastTotal();
        moneyPayed = 0;
    }

    /**
     * Self-service variant: same request defaults, but mQueryOrderAllResponse is not set and no
     * pre-settled payments or deposit are loaded, so the list starts empty.
     */
    public void createRequest(BillResponse response, long pointId) {
        // 初始化结账请求
        moneyTotal = response.getLastTotal();

        settleRequest = new BaseUserParamsRequest<>();
        SettleRequest innerSettleRequest = new SettleRequest();
        settleRequest.setParams(innerSettleRequest);

        innerSettleRequest.setSelfService(true);

        innerSettleRequest.setBsId(response.getBsId());
        innerSettleRequest.setPointId(pointId);
        innerSettleRequest.setOrderCode("-1");
        innerSettleRequest.setSaleType(1);
        innerSettleRequest.setPaywayList(new ArrayList<SelectPayWayBean>());
        innerSettleRequest.setLastTotal(response.getLastTotal());
        innerSettleRequest.setTakeMoney(response.getLastTotal());
        innerSettleRequest.setGiveChange(0.0);


        moneyToPay = response.getLastTotal();
        moneyPayed = 0;
        moneySmall = 0;
    }


    // ==============
    // 预结账

    private boolean isDepositEnable(QueryOrderAllResponse response) {
        // Requires the protocol check to pass and a positive deposit whose edit flag is null or
        // false; a deposit of 20 with edit flag null qualifies, while the same deposit with edit
        // flag true does not.
        return ProtocalVersion.isBeyond44() && response.getBuffetDeposit() != null
                && response.getBuffetDeposit() > 0
                && (response.getBuffetDepositEdit() == null
                || !response.getBuffetDepositEdit());
    }

    // 支付宝、微信支付
    public void addScanOnlinePayWayBean(PayWay payWay, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crms) {
        // Upserts by pay-way id: an existing entry for the same id is reused and its amounts and
        // member info overwritten. New entries get the current list size as sort order, e.g. 2
        // when two entries exist. Totals are not recalculated here.
        SelectPayWayBean selectPayWayBean = findPayWay(payWay.getId());
        if (null == selectPayWayBean) {
            selectPayWayBean = new SelectPayWayBean();
            selectPayWayBean.setName(payWay.getName());
            selectPayWayBean.setPaywayId(payWay.getId());
            selectPayWayBean.setPaywayTypeId((long) payWay.getTypeId());
            selectPayWayBean.setSortOrder(getPayList().size());
            getPayList().add(selectPayWayBean);
        }
        selectPayWayBean.setPayMoney(payMoney);
        selectPayWayBean.setTakeMoney(takeMoney);
        selectPayWayBean.setCrms(crms);
    }

    //未预结算的支付方式
    public void addNotPrePayWayBean(PayWay payWay, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crms) {
        // New entries go both into the pay list and into notPrePayList, which filterNotPrePayWay
        // and isContainNotPreList use to tell them apart from server-settled entries.
        SelectPayWayBean selectPayWayBean = findPayWay(payWay.getId());
        if (null == selectPayWayBean) {
            selectPayWayBean = new SelectPayWayBean();
            selectPayWayBean.setName(payWay.getName());
            selectPayWayBean.setPaywayId(payWay.getId());
            selectPayWayBean.setPaywayTypeId((long) payWay.getTypeId());
            // On a freshly built bean the sort order is set only when it reports not pre-settled;
            // existing entries keep their earlier sort order.
            if (!selectPayWayBean.isPreSettled()) {
                selectPayWayBean.setSortOrder(getPayList().size());
            }
            getPayList().add(selectPayWayBean);
            // notPrePayList is created on first use, so getNotPrePayList can return null until
            // this runs.
            if (notPrePayList == null) {
                notPrePayList = new ArrayList<>();
            }
            notPrePayList.add(selectPayWayBean);
        }
        selectPayWayBean.setPayMoney(payMoney);
        selectPayWayBean.setTakeMoney(takeMoney);
        selectPayWayBean.setCrms(crms);
        selectPayWayBean.setRemark(payWay.getRemark());
        selectPayWayBean.setDis_name(payWay.getDis_name());
        // A reason id of "-1" is treated as no reason and leaves the bean's reason id unset.
        if (payWay.getReasonId() != null && !payWay.getReasonId().equals("-1")) {
            selectPayWayBean.setReasonId(payWay.getReasonId());
        }
        // For type 503 the card number is always copied, and type_id is copied unless it is "-1".
        if (selectPayWayBean.getPaywayTypeId() == 503L) {
            selectPayWayBean.setCard_no(payWay.getCard_no());
            if (!payWay.getType_id().equals("-1"))
                selectPayWayBean.setType_id(payWay.getType_id());
        }
    }

    //获取预结账，不包含未预结账的请求列表对象，再传给后台
    public BaseUserParamsRequest<SettleRequest> filterNotPrePayWay() {
        // Copies only bsId, lastTotal, pointId, saleType and takeMoney from the stored request;
        // giveChange, selfService, orderCode and deposit stay unset on the copy.
        BaseUserParamsRequest<SettleRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        SettleRequest settleRequest = new SettleRequest();
        baseUserParamsRequest.setParams(settleRequest);
        settleRequest.setBsId(this.settleRequest.getParams().getBsId());
        settleRequest.setLastTotal(this.settleRequest.getParams().getLastTotal());
        settleRequest.setPointId(this.settleRequest.getParams().getPointId());
        settleRequest.setSaleType(this.settleRequest.getParams().getSaleType());
        settleRequest.setTakeMoney(this.settleRequest.getParams().getTakeMoney());

        settleRequest.setPaywayList(new ArrayList<SelectPayWayBean>());
        // Keeps each entry that is not matched in notPrePayList; the same bean objects are shared
        // with the stored list, so later edits to them show in both.
        for (SelectPayWayBean selectPayWayBean : this.settleRequest.getParams().getPaywayList()) {
            if (!isContainNotPreList(selectPayWayBean)) {
                settleRequest.getPaywayList().add(selectPayWayBean);
            }
        }
        return baseUserParamsRequest;
    }

    /**
     * Matches when both pay-way id and pay-way type id are equal; a null or empty notPrePayList
     * always yields false.
     */
    public boolean isContainNotPreList(SelectPayWayBean selectPayWayBean) {
        if (!ListUtil.isEmpty(notPrePayList)) {
            for (SelectPayWayBean selectPayWayBeanInList : notPrePayList) {
                if (selectPayWayBeanInList.getPaywayId().equals(selectPayWayBean.getPaywayId()) &&
                        selectPayWayBeanInList.getPaywayTypeId().equals(selectPayWayBean.getPaywayTypeId())) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * Unlike the upsert methods, this always appends, so the same pay way can appear more than
     * once. The sort order is list size plus one, e.g. 3 when two entries exist.
     */
    private void multipleAddPayWayBean(PayWay payWay, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crms) {
        SelectPayWayBean selectPayWayBean = new SelectPayWayBean();
        selectPayWayBean.setName(payWay.getName());
        selectPayWayBean.setPaywayId(payWay.getId());
        selectPayWayBean.setPaywayTypeId((long) payWay.getTypeId());
        if (!selectPayWayBean.isPreSettled()) {
            selectPayWayBean.setSortOrder(getPayList().size() + 1);
        }
        getPayList().add(selectPayWayBean);
        selectPayWayBean.setPayMoney(payMoney);
        selectPayWayBean.setTakeMoney(takeMoney);
        selectPayWayBean.setCrms(crms);
        selectPayWayBean.setRemark(payWay.getRemark());
        selectPayWayBean.setDis_name(payWay.getDis_name());
        if (payWay.getReasonId() != null && !payWay.getReasonId().equals("-1")) {
            selectPayWayBean.setReasonId(payWay.getReasonId());
        }
        // Same 503 handling as in addNotPrePayWayBean: card number always copied, type_id only
        // when not "-1".
        if (selectPayWayBean.getPaywayTypeId() == 503L) {// 商户券
            selectPayWayBean.setCard_no(payWay.getCard_no());
            if (!payWay.getType_id().equals("-1"))
                selectPayWayBean.setType_id(payWay.getType_id());
        }
    }

    // 快速结账使用
    public void setPrePayWay(List<PrePayWayBean> prePayWays) {
        // Clears the whole pay list and notPrePayList first, so any locally added payments are
        // dropped and only the server's pre-settled entries remain.
        DebugLog.e();

        getPayList().clear();

        if (!ListUtil.isEmpty(notPrePayList)) {
            notPrePayList.clear();
        }
        for (PrePayWayBean bean : prePayWays) {
            SelectPayWayBean selectPayWayBean = new SelectPayWayBean();
            selectPayWayBean.setPageSerialNo(bean.getPageSerialNo());
            selectPayWayBean.setTsPaywayId(bean.getId());
            selectPayWayBean.setTakeMoney(bean.getTakeMoney());
            selectPayWayBean.setPayMoney(bean.getPayMoney());
            selectPayWayBean.setPaywayId(bean.getPaywayId());
            selectPayWayBean.setPaywayTypeId(bean.getPaywayTypeId());
            selectPayWayBean.setName(bean.getPaywayName());
            selectPayWayBean.setWuuorderid(bean.getWuuorderid());
            selectPayWayBean.setWuupaytypeid(bean.getWuupaytypeid());
            // A noGiveChan value that fails to parse is skipped silently and the bean keeps its
            // default.
            try {
                selectPayWayBean.setNoGiveChan(Double.parseDouble(bean.getNoGiveChan()));
            } catch (Exception e) {

            }
            // Marked as an exchange certificate exactly when the entry carries no card number.
            selectPayWayBean.setExchangeCertificate(TextUtils.isEmpty(bean.getCardNo()));
            selectPayWayBean.setSortOrder(bean.getSortOrder());
            selectPayWayBean.setCrmrs(bean.getCrmrs());
            selectPayWayBean.setPwDetailId(bean.getPwdetailid());
            // Ticket count and value are set in one try, so a failed count parse also skips the
            // ticket value.
            try {
                selectPayWayBean.setTicketNum(Integer.parseInt(bean.getTicketCount()));
                selectPayWayBean.setTicketValue(bean.getTicketValue().toString());
            } catch (Exception e) {

            }
            // Entries with member data are flagged for reception settlement and keep their card
            // number.
            if (!TextUtils.isEmpty(bean.getCrmrs())) {
                selectPayWayBean.setReceptionSettleFlag(true);
                selectPayWayBean.setCardNumber(bean.getCardNo());
            }
            // For coupon entries the local pay-way record, when found, supplies the use-alone flag
            // and replaces the ticket value set above.
            if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_COUPON) {
                PayWay payWay = getPayWay(bean.getPaywayId());
                if (payWay != null) {
                    selectPayWayBean.setUseAlone(payWay.getIsUseAlone());
                    selectPayWayBean.setTicketValue(String.valueOf(payWay.getTicketValue()));
                }
            }
            // The manager's cardNumber comes only from a member entry with sort order 1; if no
            // entry qualifies the previous value is kept.
            if (!TextUtils.isEmpty(bean.getCrmrs()) && bean.getSortOrder() == 1) {
                cardNumber = bean.getCardNo();
            }
            selectPayWayBean.setIsDeposit(bean.getIsDeposit());
            // Every entry rebuilt here is flagged pre-settled, which is how they differ from
            // entries added by addNotPrePayWayBean.
            selectPayWayBean.setPreSettled(true);
            getPayList().add(selectPayWayBean);
        }

        calculate();
    }

    // ==============
    // 结账

    public SelectPayWayBean findPayWay(long paywayId) {
        // Returns the first entry with this pay-way id, or null when none matches.
        for (SelectPayWayBean payWayBean : getPayList()) {
            if (payWayBean.getPaywayId() == paywayId) {
                return payWayBean;
            }
        }
        return null;
    }

    /**
     * Removes by object, then drops any notPrePayList entry with the same pay-way id, and
     * recalculates totals.
     */
    public void removePay(SelectPayWayBean selectedPayWayBean) {
        getPayList().remove(selectedPayWayBean);
        removeNotPrePay(selectedPayWayBean.getPaywayId());
        calculate();
    }

    /**
     * 移除支付宝和微信支付
     */
    public void removeOnlinePay() {
        // Scans from the end and removes only the last online entry, then recalculates even when
        // none was found.
        for (int i = getPayList().size() - 1; i >= 0; i--) {
            if (getPayList().get(i).getPaywayTypeId() == Constants.PAY_TYPEID_ONLINE) {
                getPayList().remove(i);
                break;
            }
        }
        calculate();
    }

    /**
     * Removes only the first entry with this id from the pay list; notPrePayList is left
     * unchanged.
     */
    public void removePay(long payWayId) {
        for (int i = 0; i < getPayList().size(); i++) {
            if (getPayList().get(i).getPaywayId() == payWayId) {
                getPayList().remove(i);
                break;
            }
        }
        calculate();
    }

    /**
     * Removes only the first match, so a pay-way id listed twice leaves one entry behind.
     */
    private void removeNotPrePay(long payWayId) {
        if (!ListUtil.isEmpty(notPrePayList)) {
            for (int i = 0; i < notPrePayList.size(); i++)
                if (notPrePayList.get(i).getPaywayId() == payWayId) {
                    notPrePayList.remove(i);
                    break;
                }
        }
    }

    /**
     * Checks for pay-way id 3, the same id setCrmPay loads and removeCrmPay removes.
     */
    public boolean hasCrmPay() {
        return hasPay(3L);
    }

    /**
     * Matches on pay-way id, while hasPayType below matches on pay-way type id.
     */
    public boolean hasPay(long paywayId) {
        for (SelectPayWayBean payWayBean : getPayList()) {
            if (payWayBean.getPaywayId() == paywayId) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPayType(long payWayTypeId) {
        for (SelectPayWayBean payWay : getPayList()) {
            if (payWay.getPaywayTypeId() == payWayTypeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry flagged use-alone, or null when none is.
     */
    public SelectPayWayBean hasPayAlone() {
        for (SelectPayWayBean payWayBean : getPayList()) {
            if (payWayBean.isUseAlone()) {// 单独使用优惠券
                return payWayBean;
            }
        }
        return null;
    }

    /**
     * Counts every entry, pre-settled ones included.
     */
    public boolean hasOtherPayWay() {
        return getPayList().size() > 0;
    }

    /**
     * Returns the live list inside settleRequest, so createRequest must have run; callers that
     * change it change the request itself.
     */
    public List<SelectPayWayBean> getPayList() {
        return settleRequest.getParams().getPaywayList();
    }

    /**
     * May be null before the first addNotPrePayWayBean call.
     */
    public List<SelectPayWayBean> getNotPrePayList() {
        return notPrePayList;
    }

    /**
     * Sums take money of every entry into moneyPayed and compares it with moneyTotal. For total
     * 100 with entries taking 60 and 50, change is -10, so moneyToPay becomes 0 and moneySmall 10;
     * with only 60 taken, moneyToPay is 40 and moneySmall 0.
     */
    private void calculate() {
        moneyPayed = 0;
        for (SelectPayWayBean bean : getPayList()) {
            moneyPayed = DoubleUtil.add(moneyPayed, bean.getTakeMoney());
        }
        double change = DoubleUtil.sub(moneyTotal, moneyPayed);
        if (change < 0) {
            moneyToPay = 0;
            moneySmall = Math.abs(change);
        } else {
            moneyToPay = change;
            moneySmall = 0;
        }
        // Writes the sums back so the request sent for settlement carries the same total, taken
        // amount and change as the getters report.
        settleRequest.getParams().setLastTotal(moneyTotal);
        settleRequest.getParams().setTakeMoney(moneyPayed);
        settleRequest.getParams().setGiveChange(moneySmall);
    }

    //未预结算的list

    private List<SelectPayWayBean> notPrePayList;
    // =================
    // 商户券

    public BaseUserParamsRequest<GetTicketDataRequest> getTicketNumRequest(PayWay payWay) {
        // Builds the ticket-count query: the requested pay way goes first with a null ticket
        // count, followed by every coupon entry already chosen with its count.
        BaseUserParamsRequest<GetTicketDataRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();

        List<TicketPayway> payways = new ArrayList<>();
        payways.add(new TicketPayway(payWay.getId(), null, payWay.getName()));

        if (getPayList() != null) {
            for (SelectPayWayBean bean : getPayList()) {
                if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_COUPON) {
                    payways.add(new TicketPayway(bean.getPaywayId(), bean.getTicketNum(), bean.getName()));
                }
            }
        }

        // Passes moneyPayed as last computed by calculate, together with the session's bsId and
        // pointId.
        baseUserParamsRequest.setParams(new GetTicketDataRequest(
                settleRequest.getParams().getBsId(),
                moneyPayed,
                payWay.getId(),
                payways,
                settleRequest.getParams().getPointId())
        );
        return baseUserParamsRequest;
    }

    /**
     * When an entry with the same pay-way id exists, only its amounts are updated and the passed
     * bean is discarded; otherwise the bean is appended with the list size as sort order. Totals
     * are not recalculated.
     */
    public void addCouponPay(SelectPayWayBean selectPayWayBean) {
        SelectPayWayBean existedSelectPayWayBean = findPayWay(selectPayWayBean.getPaywayId());
        if (null == existedSelectPayWayBean) {
            selectPayWayBean.setSortOrder(getPayList().size());
            getPayList().add(selectPayWayBean);
            existedSelectPayWayBean = selectPayWayBean;
        }
        existedSelectPayWayBean.setPayMoney(selectPayWayBean.getPayMoney());
        existedSelectPayWayBean.setTakeMoney(selectPayWayBean.getTakeMoney());
    }

    /**
     * Builds a separate request carrying the current header fields and all chosen entries plus the
     * given coupon bean; the stored pay list is not modified.
     */
    public BaseUserParamsRequest<SettleRequest> createCouponPreSettleRequest(SelectPayWayBean selectPayWayBean) {
        SettleRequest request = new SettleRequest();
        request.setBsId(settleRequest.getParams().getBsId());
        request.setGiveChange(settleRequest.getParams().getGiveChange());
        request.setInvoiceMoney(settleRequest.getParams().getInvoiceMoney());
        request.setSelfService(settleRequest.getParams().isSelfService());
        request.setLastTotal(settleRequest.getParams().getLastTotal());
        request.setOrderCode(settleRequest.getParams().getOrderCode());
        request.setPointId(settleRequest.getParams().getPointId());
        request.setSaleType(settleRequest.getParams().getSaleType());
        request.setTakeMoney(settleRequest.getParams().getTakeMoney());
        // The self-service check runs first, so getBill is only read on the full-order path where
        // it was stored.
        if (!settleRequest.getParams().isSelfService() && isDepositEnable(getBill())) {
            request.setDepositTotal(getBill().getBuffetDeposit());
        }

        request.setPaywayList(new ArrayList<SelectPayWayBean>());
        request.getPaywayList().addAll(getPayList());
        request.getPaywayList().add(selectPayWayBean);

        BaseUserParamsRequest<SettleRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        baseUserParamsRequest.setParams(request);
        return baseUserParamsRequest;
    }


    // =====================
    // 多道支付方式操作方法

    /**
     * 创建多道支付方式预结算请求
     */
    public BaseUserParamsRequest<SettleRequest> createMultiplePreSettleRequest(PayWay payWay, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crmInfo, boolean isPrePay) {
        SettleRequest request = new SettleRequest();
        request.setBsId(settleRequest.getParams().getBsId());
        request.setGiveChange(settleRequest.getParams().getGiveChange());
        request.setInvoiceMoney(settleRequest.getParams().getInvoiceMoney());
        request.setSelfService(settleRequest.getParams().isSelfService());
        request.setLastTotal(settleRequest.getParams().getLastTotal());
        request.setOrderCode(settleRequest.getParams().getOrderCode());
        request.setPointId(settleRequest.getParams().getPointId());
        request.setSaleType(settleRequest.getParams().getSaleType());
        request.setTakeMoney(settleRequest.getParams().getTakeMoney());
        if (!settleRequest.getParams().isSelfService() && isDepositEnable(getBill())) {
            request.setDepositTotal(getBill().getBuffetDeposit());
        }
        // Type 508 (marked 协议结算) sets the reception settlement flag on the whole request.
        if (payWay.getTypeId() == 508) {//协议结算
            request.setReceptionSettleFlag(true);
        }
        request.setPaywayList(new ArrayList<SelectPayWayBean>());

        // The new bean gets no sort order and is not added to the stored list; it only reaches the
        // request below when isPrePay is true.
        SelectPayWayBean selectPayWayBean = new SelectPayWayBean();
        selectPayWayBean.setName(payWay.getName());
        selectPayWayBean.setPaywayId(payWay.getId());
        selectPayWayBean.setPaywayTypeId((long) payWay.getTypeId());
        selectPayWayBean.setPayMoney(payMoney);
        selectPayWayBean.setTakeMoney(takeMoney);
        selectPayWayBean.setCrms(crmInfo);

        selectPayWayBean.setRemark(payWay.getRemark());
        selectPayWayBean.setDis_name(payWay.getDis_name());
        if (payWay.getReasonId() != null && !payWay.getReasonId().equals("-1")) {
            selectPayWayBean.setReasonId(payWay.getReasonId());
        }
        if (selectPayWayBean.getPaywayTypeId() == 503L) {// 商户券
            selectPayWayBean.setCard_no(payWay.getCard_no());
            if (!payWay.getType_id().equals("-1"))
                selectPayWayBean.setType_id(payWay.getType_id());
        }

        // With isPrePay false the request carries only the entries already chosen, so the new bean
        // is built but not sent.
        request.getPaywayList().addAll(getPayList());
        if (isPrePay) {
            request.getPaywayList().add(selectPayWayBean);
        }

        BaseUserParamsRequest<SettleRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        baseUserParamsRequest.setParams(request);

        return baseUserParamsRequest;
    }

    /**
     * Holds the subscription from the latest removeCrmPay call so destroyInstance can dispose it.
     */
    private Disposable disposable;

    /**
     * Stores the discount request that removeCrmPay later resends with type 0 to cancel the
     * discount.
     */
    public void setCrmDiscountRequest(BaseUserParamsRequest<CrmDiscountRequest> requestBaseUserParamsRequest) {
        this.crmDiscountRequest = requestBaseUserParamsRequest;
    }

    /**
     * Wraps removeCrmPay so success emits true once and failure emits an error carrying the
     * message.
     */
    public Observable<Boolean> cancelCrm() {
        return Observable.create(observableEmitter -> {
            removeCrmPay(new RemoveCrmPayCallback() {
                @Override
                public void onRemoved() {
                    observableEmitter.onNext(true);
                }

                @Override
                public void onFailed(String msg) {
                    observableEmitter.onError(new Exception(msg));
                }
            });

        });
    }

    /**
     * Without a stored discount request there is nothing to cancel, so success is reported at
     * once. Otherwise the stored request is resent with type 0; the call runs on the io scheduler
     * and callbacks arrive on the main thread.
     */
    public void removeCrmPay(final RemoveCrmPayCallback callback) {
        // 没有会员打折请求时直接视为已移除
        if (crmDiscountRequest == null) {
            if (callback != null) {
                callback.onRemoved();
            }

            return;
        }
        crmDiscountRequest.getParams().setType(0);
        BuffetClient.getInstance().getWaiterService().crmDiscont(crmDiscountRequest)
                .flatMap(crmDiscountResponseBaseResponse -> ResponseFlatMap.result(crmDiscountResponseBaseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CrmDiscountResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(CrmDiscountResponse response) {
                        // Only after the server accepts does the member payment leave the list and
                        // totals recalculate; clearing the stored request makes later calls report
                        // success at once.
                        removePay(3L);
                        crmDiscountRequest = null;
                        if (callback != null) {
                            callback.onRemoved();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stored request and member payment stay in place, so the
                        // cancellation can be tried again.
                        if (callback != null) {
                            callback.onFailed("【取消会员打折失败】" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Receives the result of removeCrmPay; onFailed gets a message prefixed with 【取消会员打折失败】.
     */
    public interface RemoveCrmPayCallback {
        void onRemoved();

        void onFailed(String msg);
    }

    /**
     * Set by setCrmDiscountRequest and cleared only after a successful cancellation.
     */
    private BaseUserParamsRequest<CrmDiscountRequest> crmDiscountRequest;

    /**
     * Upserts the online payment through addScanOnlinePayWayBean and then recalculates totals.
     */
    public void updateOnlinePay(PayWay payWay, double takeMoney, double payMoney) {
        addScanOnlinePayWayBean(payWay, takeMoney, payMoney, null);
        calculate();
    }

    private String cardNumber; //会员卡号

    /**
     * Upserts and tracks the entry in notPrePayList through addNotPrePayWayBean, then
     * recalculates.
     */
    public void updateNotPrePay(PayWay payWay, double takeMoney, double payMoney) {
        addNotPrePayWayBean(payWay, takeMoney, payMoney, null);
        calculate();
    }


    public void multipleUpdatePay(PayWay payWay, double takeMoney, double payMoney) {
        multipleUpdatePay(payWay, takeMoney, payMoney, null);
    }

    /**
     * Always appends through multipleAddPayWayBean, then recalculates totals.
     */
    public void multipleUpdatePay(PayWay payWay, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crmInfo) {
        multipleAddPayWayBean(payWay, takeMoney, payMoney, crmInfo);
        calculate();
    }



    /**
     * Looks up the locally stored pay way by id; unique returns null when no row matches.
     */
    private PayWay getPayWay(long id) {
        return PadApplication.getInstance().getDaoSession().getPayWayDao().queryBuilder().where(PayWayDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * Pays the whole outstanding amount with this pay way: with 45.5 due, take and pay are both
     * 45.5, and calculate then brings moneyToPay to 0 if the total is reached.
     */
    public void setOnlinePay(long id) {
        updateOnlinePay(getPayWay(id), moneyToPay, moneyToPay);
    }

    /**
     * Same upsert as setOnlinePay but without calculate, so moneyPayed and moneyToPay keep their
     * previous values.
     */
    public void setScanOnlinePay(long id) {
        addScanOnlinePayWayBean(getPayWay(id), moneyToPay, moneyToPay, null);
    }

    // 多道方式预结账调用
    public BaseUserParamsRequest<SettleRequest> setMultiplePrePay(long id) {
        return createMultiplePreSettleRequest(getPayWay(id), moneyToPay, moneyToPay, null, true);
    }

    //生成含有最新预结算列表的请求对象
    public BaseUserParamsRequest<SettleRequest> setMultipleInputPrePay(long id, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crmInfo) {
        return createMultiplePreSettleRequest(getPayWay(id), takeMoney, payMoney, crmInfo, false);
    }

    /**
     * 核销预结账后
     * @param payWay 核销的支付方式
     * @param crmInfo 会员信息
     */
    public BaseUserParamsRequest<SettleRequest> setMultipleInputPrePay(PayWay payWay, double takeMoney, double payMoney, SelectPayWayBean.CrmInfo crmInfo) {
        return createMultiplePreSettleRequest(payWay, takeMoney, payMoney, crmInfo, false);
    }


    /**
     * Builds member info from the consume data using only the shared base fields.
     */
    private SelectPayWayBean.CrmInfo setCrmInfo(ConsumeBean consumeBean) {
        SelectPayWayBean.CrmInfo crms = new SelectPayWayBean.CrmInfo();
        setBaseCrmInfo(consumeBean, crms);
        return crms;
    }

    /**
     * Adds the card kind type id and the excluded item and category lists on top of the base
     * member info.
     */
    private SelectPayWayBean.CrmInfo setMultiCrmInfo(ConsumeBean consumeBean, String excludedItemList, String excludedCategoryList, String pgcId, boolean isGroupCard) {
        SelectPayWayBean.CrmInfo crms = new SelectPayWayBean.CrmInfo();
        setBaseCrmInfo(consumeBean, crms);
        crms.setCardKindTypeId(pgcId);
        crms.setItemList(excludedItemList);
        crms.setItemClassList(excludedCategoryList);

        return crms;
    }

    /**
     * Reads moneyToPay at call time, so this must run before the member payment is added for
     * peruseMoney to reflect the amount due before it.
     */
    private void setBaseCrmInfo(ConsumeBean consumeBean, SelectPayWayBean.CrmInfo crmInfo) {
        crmInfo.setBsId(settleRequest.getParams().getBsId());
        crmInfo.setCardNo(consumeBean.getCardNo());
        crmInfo.setPassword(consumeBean.getPassword());
        crmInfo.setVerifyingCode(consumeBean.getVerifyingCode());
        crmInfo.setPeruseMoney(moneyToPay);
        crmInfo.setConsumeMoney(consumeBean.getConsumeMoney());
        crmInfo.setConsumeTicketMoney(consumeBean.getAllVoucherAmount());
        crmInfo.setConsumeScoreMoney(consumeBean.getScoreConverMoney());
        crmInfo.setConsumeScore(consumeBean.getConsumeScore());
        crmInfo.setConsumeAllMoney(consumeBean.getCardAllMoney());
        crmInfo.setVoucherConverMoney(consumeBean.getVoucherConverMoney());
        crmInfo.setCrmWipeMoney(consumeBean.getCrmWipeMoney());
        // Derived through DoubleUtil.subtract from moneyToPay, the score conversion amount and the
        // voucher conversion amount.
        crmInfo.setConsumeIntegralMoney(DoubleUtil.subtract(moneyToPay, consumeBean.getScoreConverMoney(), consumeBean.getVoucherConverMoney()));
        crmInfo.setIsMemberprice(1);
        crmInfo.setCouponUsed(consumeBean.getCouponUsedJson());
        // Item lists are serialised to JSON strings with Gson before being stored on the member
        // info.
        crmInfo.setDeductItemList(new Gson().toJson(consumeBean.getDeductItemList()));
        crmInfo.setAmountItemList(new Gson().toJson(consumeBean.getAmountItemList()));
        crmInfo.setSplitCardUseAccountGroupCardTypeId(consumeBean.getSplitCardUseAccountGroupCardTypeId());

    }

    /**
     * Upserts the member payment (pay-way id 3) with the card's total as take money and the bill's
     * last total as pay money, then recalculates; requires the full-order bill to be stored.
     */
    public void setCrmPay(ConsumeBean consumeBean) {
        SelectPayWayBean.CrmInfo crms = setCrmInfo(consumeBean);
        PayWay payWay = getPayWay(3L);
        addScanOnlinePayWayBean(payWay, consumeBean.getCardAllMoney(), mQueryOrderAllResponse.getLastTotal(), crms);
        calculate();
    }

    // 多道方式添加会员支付方式
    public SelectPayWayBean.CrmInfo setMultiCrmPay(ConsumeBean consumeBean, String excludedItemList, String excludedCategoryList, String pgcId, boolean isGroupCard) {
        // Uses the card's total for both take and pay money and appends a new entry rather than
        // updating an existing one.
        PayWay payWay = getPayWay(3L);
        SelectPayWayBean.CrmInfo crms = setMultiCrmInfo(consumeBean, excludedItemList, excludedCategoryList, pgcId, isGroupCard);

        // Returns the member info so the caller can reuse the same data, e.g. in a later
        // pre-settle request.
        multipleUpdatePay(payWay, consumeBean.getCardAllMoney(), consumeBean.getCardAllMoney(), crms);

        return crms;
    }

    /**
     * 清空未预结算的支付方式列表
     */
    public void clearLocalPay() {
        // Only notPrePayList is cleared; the same entries stay in the pay list and in the totals.
        if (notPrePayList != null) {
            notPrePayList.clear();
        }
    }
}
