/*
 * Carries one member lookup result: the kind of result returned, card identity and type, balances
 * and points, holder details, point-redemption and voucher settings, and lists of vouchers and of
 * the member's cards. Flag fields are ints holding 0 or 1 rather than booleans, so callers compare
 * against 1 instead of testing truth. The two voucher lists start empty, while memberCardInfo and
 * memberCardList start null until set. Getters return the stored list objects themselves, so
 * changes made through a returned list show up in this object.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

import java.util.ArrayList;
import java.util.List;

public class CrmMemberInfo {
    /**
     * This is a primitive int, so an absent value reads 0, the same as the first listed case. A
     * missing value therefore cannot be told apart from that case.
     */
    private int retType;//0:无卡号对象  1:会员历史消费记录  2:会员卡卡内余额
    private int cardType;//卡类号，1.储值卡 3.会员卡
    private String cardNo;//卡号
    private String cardId;//卡标识号

    private int nation;//所属区域
    private int sex;//性别 1.男 2.女
    /**
     * It is kept as an unparsed string, so any date comparison needs parsing in the format the
     * server sends.
     */
    private String validateEndTime;//有效卡
    private double cardLeftMoney;//卡内余额
    private double cardLeftIntegral;//卡内积分
    private int temporary;//是否临时卡 1.是 0.否
    private int memPrice;//是否会员价 1.是 0.否
    private String cardKindId;//卡帐类
    private String cardKindName;//卡户名称

    private String memberName;//会员姓名
    private String mobile;//手机号码
    /**
     * This is a long here, while MemberCardInfo stores its memberId as a String, so matching the
     * two needs a conversion.
     */
    private long memberId;//会员唯一标识

    //会员时 按储值卡参数走
    private int isFreeMoneyScore;//是否启用赠送积分 0,1
    private int isInvestmentScore;//是否启用完成积分 0,1
    private int isScoreMoneyFirst;//是否优先积分抵金额0,1
    private int isScoreMoney;//是否启用积分抵现金1,0
    /**
     * It is 0 when unset, so any amount computed from it also comes out 0 until a value is
     * supplied.
     */
    private double scoreMoneyScale;//积分抵现金额的比例
    /**
     * It is 0 when unset, and nothing in this class limits ticketList to this count.
     */
    private int maxTicketCount;//会员最大代金券张数

    private int crmVersion;//CRM系统版本号，1.标准版 3.会员版
    private int hasPasswdStatus;//是否有会员卡密码 0.否 1.是

    private int memberConsumeCount;//消费次数
    private int couponCount;//卡劵数量

    /**
     * It starts as an empty ArrayList, so getTicketList never returns null unless setTicketList is
     * given null.
     */
    private List<VipTicket> ticketList=new ArrayList<>();//代金券可用
    /**
     * It has the same empty-list default as ticketList, and the two lists are separate objects.
     */
    private List<VipTicket> ticketMergeList=new ArrayList<>();//代金券合并

    /**
     * It is null until set, so check it before reading getCardCount.
     */
    private MemberCardInfo memberCardInfo;//会员卡信息
    /**
     * Unlike the voucher lists, this has no default, so getMemberCardList returns null when no
     * card list was set.
     */
    private List<CrmSubCardInfo> memberCardList;//所有会员卡

    public int getRetType() {
        return retType;
    }

    public void setRetType(int retType) {
        this.retType = retType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getValidateEndTime() {
        return validateEndTime;
    }

    public void setValidateEndTime(String validateEndTime) {
        this.validateEndTime = validateEndTime;
    }

    public double getCardLeftMoney() {
        return cardLeftMoney;
    }

    public void setCardLeftMoney(double cardLeftMoney) {
        this.cardLeftMoney = cardLeftMoney;
    }

    public double getCardLeftIntegral() {
        return cardLeftIntegral;
    }

    public void setCardLeftIntegral(double cardLeftIntegral) {
        this.cardLeftIntegral = cardLeftIntegral;
    }

    public int getTemporary() {
        return temporary;
    }

    public void setTemporary(int temporary) {
        this.temporary = temporary;
    }

    public int getMemPrice() {
        return memPrice;
    }

    public void setMemPrice(int memPrice) {
        this.memPrice = memPrice;
    }

    public String getCardKindId() {
        return cardKindId;
    }

    public void setCardKindId(String cardKindId) {
        this.cardKindId = cardKindId;
    }

    public String getCardKindName() {
        return cardKindName;
    }

    public void setCardKindName(String cardKindName) {
        this.cardKindName = cardKindName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getIsFreeMoneyScore() {
        return isFreeMoneyScore;
    }

    public void setIsFreeMoneyScore(int isFreeMoneyScore) {
        this.isFreeMoneyScore = isFreeMoneyScore;
    }

    public int getIsInvestmentScore() {
        return isInvestmentScore;
    }

    public void setIsInvestmentScore(int isInvestmentScore) {
        this.isInvestmentScore = isInvestmentScore;
    }

    public int getIsScoreMoneyFirst() {
        return isScoreMoneyFirst;
    }

    public void setIsScoreMoneyFirst(int isScoreMoneyFirst) {
        this.isScoreMoneyFirst = isScoreMoneyFirst;
    }

    public int getIsScoreMoney() {
        return isScoreMoney;
    }

    public void setIsScoreMoney(int isScoreMoney) {
        this.isScoreMoney = isScoreMoney;
    }

    public double getScoreMoneyScale() {
        return scoreMoneyScale;
    }

    public void setScoreMoneyScale(double scoreMoneyScale) {
        this.scoreMoneyScale = scoreMoneyScale;
    }

    public int getMaxTicketCount() {
        return maxTicketCount;
    }

    public void setMaxTicketCount(int maxTicketCount) {
        this.maxTicketCount = maxTicketCount;
    }

    public int getCrmVersion() {
        return crmVersion;
    }

    public void setCrmVersion(int crmVersion) {
        this.crmVersion = crmVersion;
    }

    public int getHasPasswdStatus() {
        return hasPasswdStatus;
    }

    public void setHasPasswdStatus(int hasPasswdStatus) {
        this.hasPasswdStatus = hasPasswdStatus;
    }

    public int getMemberConsumeCount() {
        return memberConsumeCount;
    }

    public void setMemberConsumeCount(int memberConsumeCount) {
        this.memberConsumeCount = memberConsumeCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this object.
     */
    public List<VipTicket> getTicketList() {
        return ticketList;
    }

    /**
     * Replaces the list reference outright; passing null makes later getTicketList calls return
     * null.
     */
    public void setTicketList(List<VipTicket> ticketList) {
        this.ticketList = ticketList;
    }

    public List<VipTicket> getTicketMergeList() {
        return ticketMergeList;
    }

    public void setTicketMergeList(List<VipTicket> ticketMergeList) {
        this.ticketMergeList = ticketMergeList;
    }

    public MemberCardInfo getMemberCardInfo() {
        return memberCardInfo;
    }

    public void setMemberCardInfo(MemberCardInfo memberCardInfo) {
        this.memberCardInfo = memberCardInfo;
    }

    public List<CrmSubCardInfo> getMemberCardList() {
        return memberCardList;
    }

    public void setMemberCardList(List<CrmSubCardInfo> memberCardList) {
        this.memberCardList = memberCardList;
    }
}
