/*
 * Holds one payment method chosen for settling a whole order, as an element of the paywayList in
 * SettleLockParams, with its amounts, ticket and document details and member-card data. The member
 * data sits in the nested CrmInfo. setCrms stores that object and also writes its Gson JSON into
 * crmrs. Because crms is transient, Gson output of this bean carries the member data only through
 * that text. setTicketNum likewise keeps ticketCount as the text form of the count, and
 * SettleCrmTicket is a separate holder of a ticket kind and a use count.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import cn.com.pelribex.pad7.model.http.bean.response.MemberInfoResponse;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 整单结账
 * 选中的支付方式
 */
public class SelectPayWayBean {
    /**
     * Boxed, so the id stays null until set, while SettlePayWay keeps the same id as a primitive
     * long that starts at 0.
     */
    private Long paywayId;
    private Long paywayTypeId;
    private String name;
    private double takeMoney;
    private double payMoney;
    private int isDeposit = 0;
    private Integer ticketNum;//代金券次数
    /**
     * Text copy of ticketNum, written only by setTicketNum and with no getter or setter of its
     * own.
     */
    private String ticketCount;
    //是否是兑换券
    private boolean isExchangeCertificate;
    private double noGiveChan = 0;//未找零金额
    private String documentNo;//单据编号或者券号
    private String remark;

    /**
     * Transient, so Gson and Java serialization leave it out; it exists only in memory through
     * setUseAlone and isUseAlone.
     */
    private transient boolean isUseAlone;

    //会员大订单
    private transient CrmInfo crms;
    /**
     * JSON text of crms, normally filled by setCrms; this is the field that carries member data
     * when the bean is serialized.
     */
    private String crmrs;
    private Long tsPaywayId;
    private boolean isPreSettled;
    private Long pwDetailId;

    private String pageSerialNo;
    private Integer wuupaytypeid;

    private String wuuorderid;

    /**
     * Boxed and starts null, even though getSortOrder returns int and setSortOrder takes int.
     */
    private Integer sortOrder;

    private boolean isReceptionSettleFlag;

    private String cardNumber;

    private String ticketValue;

    public String getDis_name() {
        return dis_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

    private String dis_name;

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    private String reasonId;
    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    private String card_no;
    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    private String type_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(Long paywayId) {
        this.paywayId = paywayId;
    }

    public Long getPaywayTypeId() {
        return paywayTypeId;
    }

    public void setPaywayTypeId(Long paywayTypeId) {
        this.paywayTypeId = paywayTypeId;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 becomes "￥2.68",
     * whereas new BigDecimal(2.675) would give 2.67 because of the binary value behind it.
     */
    public String getShowMoney() {
        // Always two decimals in plain form: 12.5 gives "￥12.50" and 10 gives "￥10.00".
        return "￥" + BigDecimal.valueOf(getTakeMoney()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public Integer getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(Integer ticketNum) {
        this.ticketNum = ticketNum;
        // Concatenation with an empty string turns 3 into "3" and a null count into the text
        // "null", so ticketCount is never null after this call.
        this.ticketCount = ticketNum + "";
    }

    public boolean isExchangeCertificate() {
        return isExchangeCertificate;
    }

    public void setExchangeCertificate(boolean exchangeCertificate) {
        isExchangeCertificate = exchangeCertificate;
    }

    public double getNoGiveChan() {
        return noGiveChan;
    }

    public void setNoGiveChan(double noGiveChan) {
        this.noGiveChan = noGiveChan;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public CrmInfo getCrms() {
        return crms;
    }

    public void setCrms(CrmInfo crms) {
        this.crms = crms;
        // The JSON is a snapshot taken at this call, so later changes to the same CrmInfo object
        // do not reach crmrs until setCrms runs again. Gson by default leaves out null fields such
        // as peruseMoney, and a null argument gives the text "null".
        this.crmrs = new Gson().toJson(crms);
    }

    /**
     * Member-card payment data that leaves this bean only as crmrs JSON. Its non-null defaults
     * (used true, discount 100, oprationId 0.0, isIntegral 1, memberVerification true,
     * useTicketList "[]" and an empty settleCrmTickets) are therefore written into that JSON
     * unless they are changed before setCrms.
     */
    public static class CrmInfo {

        private Long bsId;

        /**
         * 会员卡号
         */
        private String cardNo;
        /**
         * 支付密码
         */
        private String password;

        /**
         * 验证码
         */
        private String verifyingCode;
        private String cardKindTypeId;
        private String splitCardUseAccountGroupCardTypeId;
        /**
         * Text that starts as "[]", an empty list in JSON form, rather than null. The setter
         * stores whatever text it is given, without checking it.
         */
        private String useTicketList = "[]";


        private double consumeScore;


        private boolean used = true;

        /**
         * 会员订单折扣(100表示无折扣)
         */
        private double discount = 100;
        private Double peruseMoney;
        /**
         * Boxed but starts at 0.0, so it appears in crmrs. remark below starts null and is left
         * out until it is set.
         */
        private Double oprationId = 0.0;
        private Double remark;

        /**
         * The five consume amounts start at 0 and change only through their setters. Nothing in
         * this class derives consumeAllMoney from the other four.
         */
        private double consumeIntegralMoney = 0;
        private double consumeMoney = 0;
        private double consumeTicketMoney = 0;
        private double consumeScoreMoney = 0;
        private double consumeAllMoney = 0;

        /**
         * Starts as an empty list, not null. It holds MemberInfoResponse.CrmTicket rather than the
         * nested SettleCrmTicket, and the setter keeps the caller's list object itself.
         */
        private List<MemberInfoResponse.CrmTicket> settleCrmTickets = new ArrayList<>();

        private Integer isMemberprice;


        /**
         * Starts at 1 while isMemberprice starts null, so when neither is set only isIntegral
         * shows up in crmrs.
         */
        private Integer isIntegral = 1;

        public Long getBsId() {
            return bsId;
        }

        public void setBsId(Long bsId) {
            this.bsId = bsId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getVerifyingCode() {
            return verifyingCode;
        }

        public void setVerifyingCode(String verifyingCode) {
            this.verifyingCode = verifyingCode;
        }

        public String getCardKindTypeId() {
            return cardKindTypeId;
        }

        public void setCardKindTypeId(String cardKindTypeId) {
            this.cardKindTypeId = cardKindTypeId;
        }

        public String getUseTicketList() {
            return useTicketList;
        }

        public void setUseTicketList(String useTicketList) {
            this.useTicketList = useTicketList;
        }

        public double getConsumeScore() {
            return consumeScore;
        }

        public void setConsumeScore(double consumeScore) {
            this.consumeScore = consumeScore;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public Double getPeruseMoney() {
            return peruseMoney;
        }

        public void setPeruseMoney(Double peruseMoney) {
            this.peruseMoney = peruseMoney;
        }

        public Double getOprationId() {
            return oprationId;
        }

        public void setOprationId(Double oprationId) {
            this.oprationId = oprationId;
        }

        public Double getRemark() {
            return remark;
        }

        public void setRemark(Double remark) {
            this.remark = remark;
        }

        public double getConsumeIntegralMoney() {
            return consumeIntegralMoney;
        }

        public void setConsumeIntegralMoney(double consumeIntegralMoney) {
            this.consumeIntegralMoney = consumeIntegralMoney;
        }

        public double getConsumeMoney() {
            return consumeMoney;
        }

        public void setConsumeMoney(double consumeMoney) {
            this.consumeMoney = consumeMoney;
        }

        public double getConsumeTicketMoney() {
            return consumeTicketMoney;
        }

        public void setConsumeTicketMoney(double consumeTicketMoney) {
            this.consumeTicketMoney = consumeTicketMoney;
        }

        public double getConsumeScoreMoney() {
            return consumeScoreMoney;
        }

        public void setConsumeScoreMoney(double consumeScoreMoney) {
            this.consumeScoreMoney = consumeScoreMoney;
        }

        public double getConsumeAllMoney() {
            return consumeAllMoney;
        }

        public void setConsumeAllMoney(double consumeAllMoney) {
            this.consumeAllMoney = consumeAllMoney;
        }

        public List<MemberInfoResponse.CrmTicket> getSettleCrmTickets() {
            return settleCrmTickets;
        }

        public void setSettleCrmTickets(List<MemberInfoResponse.CrmTicket> settleCrmTickets) {
            this.settleCrmTickets = settleCrmTickets;
        }

        public Integer getIsMemberprice() {
            return isMemberprice;
        }

        public void setIsMemberprice(Integer isMemberprice) {
            this.isMemberprice = isMemberprice;
        }

        public Integer getIsIntegral() {
            return isIntegral;
        }

        public void setIsIntegral(Integer isIntegral) {
            this.isIntegral = isIntegral;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        private String memberId;

        public double getVoucherConverMoney() {
            return voucherConverMoney;
        }

        private double voucherConverMoney;


        private String couponUsed;

        public String getCouponUsed() {
            return couponUsed;
        }

        public void setCouponUsed(String couponUsed) {
            this.couponUsed = couponUsed;
        }

        public void setVoucherConverMoney(double voucherConverMoney) {
            this.voucherConverMoney = voucherConverMoney;
        }

        public String getDeductItemList() {
            return deductItemList;
        }

        public void setDeductItemList(String deductItemList) {
            this.deductItemList = deductItemList;
        }

        public String getAmountItemList() {
            return amountItemList;
        }

        public void setAmountItemList(String amountItemList) {
            this.amountItemList = amountItemList;
        }

        private String deductItemList;
        private String amountItemList;

        public Boolean getMemberVerification() {
            return memberVerification;
        }

        public void setMemberVerification(Boolean memberVerification) {
            this.memberVerification = memberVerification;
        }

        /**
         * Boxed but starts true. Setting it to null drops the key from crmrs under Gson's default
         * settings.
         */
        private Boolean memberVerification=true;

        public String getItemClassList() {
            return itemClassList;
        }

        public void setItemClassList(String itemClassList) {
            this.itemClassList = itemClassList;
        }

        public String getItemList() {
            return itemList;
        }

        public void setItemList(String itemList) {
            this.itemList = itemList;
        }

        private String itemClassList;

        private String itemList;


        /**
         * Starts at 0 and is only written through setCrmWipeMoney.
         */
        private double crmWipeMoney = 0;

        public double getCrmWipeMoney() {
            return crmWipeMoney;
        }

        public void setCrmWipeMoney(double crmWipeMoney) {
            this.crmWipeMoney = crmWipeMoney;
        }

        public String getSplitCardUseAccountGroupCardTypeId() {
            return splitCardUseAccountGroupCardTypeId;
        }

        public void setSplitCardUseAccountGroupCardTypeId(String splitCardUseAccountGroupCardTypeId) {
            this.splitCardUseAccountGroupCardTypeId = splitCardUseAccountGroupCardTypeId;
        }
    }


    /**
     * 券信息
     */
    public static class SettleCrmTicket {
        /**
         * Package-private, so other classes in this package can read and write both fields
         * directly, bypassing the accessors.
         */
        String ticketKindId;
        /**
         * A ticket built with the no-argument constructor counts one use. The two-argument
         * constructor and the setter accept any count without checking it.
         */
        int useCount = 1;

        public SettleCrmTicket() {
        }

        /**
         * Both values are stored as given, so a null kind id or a zero or negative count is kept.
         */
        public SettleCrmTicket(String ticketKindId, int useCount) {
            this.ticketKindId = ticketKindId;
            this.useCount = useCount;
        }

        public String getTicketKindId() {
            return ticketKindId;
        }

        public void setTicketKindId(String ticketKindId) {
            this.ticketKindId = ticketKindId;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }
    }

    public String getCrmrs() {
        return crmrs;
    }

    /**
     * Replaces the JSON text without touching crms. If both this and setCrms are used, the later
     * call decides what is sent.
     */
    public void setCrmrs(String crmrs) {
        this.crmrs = crmrs;
    }

    public Long getPwDetailId() {
        return pwDetailId;
    }

    public void setPwDetailId(Long pwDetailId) {
        this.pwDetailId = pwDetailId;
    }

    public boolean isPreSettled() {
        return isPreSettled;
    }

    public void setPreSettled(boolean preSettled) {
        isPreSettled = preSettled;
    }

    /**
     * Unboxes the Integer field, so setSortOrder must have been called first; otherwise the null
     * field throws NullPointerException here.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isReceptionSettleFlag() {
        return isReceptionSettleFlag;
    }

    public void setReceptionSettleFlag(boolean receptionSettleFlag) {
        isReceptionSettleFlag = receptionSettleFlag;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public Integer getWuupaytypeid() {
        return wuupaytypeid;
    }

    public void setWuupaytypeid(Integer wuupaytypeid) {
        this.wuupaytypeid = wuupaytypeid;
    }

    public String getWuuorderid() {
        return wuuorderid;
    }

    public void setWuuorderid(String wuuorderid) {
        this.wuuorderid = wuuorderid;
    }

    /**
     * The int is autoboxed into the Integer field, after which getSortOrder can unbox it.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTicketValue() {
        return ticketValue;
    }

    public void setTicketValue(String ticketValue) {
        this.ticketValue = ticketValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Value set by setUseAlone; being transient, it is not part of any Gson output of this bean.
     */
    public boolean isUseAlone() {
        return isUseAlone;
    }

    public void setUseAlone(boolean useAlone) {
        isUseAlone = useAlone;
    }
}
