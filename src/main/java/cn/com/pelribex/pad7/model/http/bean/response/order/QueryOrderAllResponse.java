/*
 * Holds the result of an order query for one opened bill: header data such as table, waiter and
 * people count, money totals and discounts, the ordered items, remarks, eaters, settled payments
 * and discount plan lists. Most accessors store and return fields as given. Two getters derive
 * their result: getLastTotal adds the buffet deposit when
 * SettingPreference.isNewBuffetPlanEnable() returns true, and getCardNo hides the card number when
 * isVip is false. Because setVip turns isVip from null into a value, calling it changes what
 * getCardNo returns.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order;

import cn.com.pelribex.pad7.model.http.bean.request.data.BillEaterInfo;
import cn.com.pelribex.pad7.model.http.bean.request.data.DiscPlanInfo;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

import java.util.List;

/**
 * 点菜查询
 */
public class QueryOrderAllResponse {

    private boolean isContinuedBill;//是否分账订单
    /**
     * presentMoney and onlineAdvancePayment are primitive doubles and read 0.0 until set, whereas
     * most totals further down are boxed and read null.
     */
    private double presentMoney;

    private long bsId; //开台单ID
    private String bsCode; //开台号
    /**
     * dinnerMode starts at 1, so a response that never sets it counts as the first mode listed
     * beside it.
     */
    private int dinnerMode = 1;  //用餐模式，1:点菜 2:自助
    private String pointCode; //点餐模式下桌号
    private String pointName; //点餐模式下桌名
    private Integer pointState;//点餐模式下 餐位状态
    private Long posId; //开单端景ID
    private String posName; //开单端景名称
    private Long waiterId; //服务员ID
    private String waiterName; //服务员名称
    private Integer peopleQty; //用餐人数
    private Integer ssCount; //当前最大单号
    private double svcFee; //（原点菜费）服务费
    /**
     * The defaults noted on these boxed fields are not applied in Java: each stays null until set,
     * so code that unboxes them, for example doing arithmetic on discScale, must set or check them
     * first.
     */
    private Double maxFixedDisc; //（原字段）允许方案折扣，默认100
    private Long discPlanId; //单笔折扣方案ID，默认0
    private String discPlanName; // 单笔折扣方案名称，默认""
    private Double discScale; // 折扣比率，默认100
    private Double discFixMoney; // 折让误差，默认0
    private Double origTotal; // 实时总金额，默认0
    private Double discTotal; // 整单折扣后的金额，默认0
    /**
     * lastTotal is stored raw; getLastTotal may return more than was set, as traced there.
     */
    private Double lastTotal; // 实时总金额，默认0
    private double minimumCharge; //最低消费
    private double makeUpMoney;// 补差金额
    private Double discMoney;// 免台折
    private String openTime;//开台时间

    /**
     * dinnerTypeId and dinnerTypeName are set separately, so nothing here keeps the name in step
     * with the ID.
     */
    private Long dinnerTypeId;//用餐类型ID
    private String dinnerTypeName;//用餐类型名称
    private List<Long> teamBsIdList;//团队点评主下关联的开台单号

    private double onlineAdvancePayment; //线上预付金额
    /**
     * itemList, billRemarkList and autoAddItemList have no private modifier, so code in the same
     * package can read and replace them without the accessors.
     */
    List<QueryOrderItem> itemList;
    List<BillRemark> billRemarkList; //（原字段）订单备注
    private String remark;//开台备注信息

    private Long salesmanId; //(原字段)开台员工ID
    private String salesmanName; //(原字段)开台员工名称

    private String cardNo; //开台绑定的卡号
    /**
     * isScOrder is a primitive int, so a response without it reads 0, the no-custom-item value in
     * the note beside it.
     */
    private int isScOrder; //是否有自定义菜品（0：没有，1：有）
    private String cardType; //开台绑定的会员卡类型
    private boolean hasAdd; //是否加菜
    private boolean hasCrmDisc; //是否已使用过会员优惠
    private Double wipeMoney;
    /**
     * tableQty and tableType are primitives and read 0 until set.
     */
    private int tableQty;//开台的桌台数量
    private int tableType;//开台的桌台类型

    private String lastSSRemark;//最后一次下单信息 加菜 顺序:餐台名.标签名.单品名.下单数量
    /**
     * banquetOpeningMode reads 0 until set, which the note beside it lists as the standard mode.
     */
    private int banquetOpeningMode;//0:标准开台模式 1:切台开台模式
    /**
     * teamId starts at -1, so a response without a team carries -1 rather than 0.
     */
    private long teamId = -1;//团队id

    private int packageRateState;//整单套餐费率更改状态 0:不可更改 1:可更改

    /**
     * mainPointFlg is a boxed Integer and stays null until set, unlike the primitive flags around
     * it.
     */
    private Integer mainPointFlg;

    List<QueryAutoAddItem> autoAddItemList; //自动加菜信息
    private Long buffetPlanId;
   //（原字段）定金
    private Double buffetDeposit;
    /**
     * buffetDepositEdit is a boxed Boolean, so callers unboxing it must allow for null.
     */
    private Boolean buffetDepositEdit;

    /**
     * isVip has three states, null until set, then true or false; getCardNo and isVip() treat the
     * null state differently.
     */
    private Boolean isVip;// 是否为会员
    private List<BillEaterInfo> eaters;//食客列表

    /**
     * preSettlePaywayList holds PrePayWayBean lines, each with its own takeMoney and payMoney;
     * this class sums none of them.
     */
    private List<PrePayWayBean> preSettlePaywayList;//已结付款信息
    //折扣方案列表
    private List<DiscPlanInfo> discPlanList;
    //开台单号对应的 整单折扣列表
    private List<DiscPlanInfo> discTypeAllList;
    //开台单号对应的 单品折扣列表
    private List<DiscPlanInfo> discTypeSingleList;



    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
    public Integer getPointState() {
        return pointState;
    }

    public void setPointState(Integer pointState) {
        this.pointState = pointState;
    }

    public Long getPosId() {
        return posId;
    }

    public void setPosId(Long posId) {
        this.posId = posId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    public Integer getSsCount() {
        return ssCount;
    }

    public void setSsCount(Integer ssCount) {
        this.ssCount = ssCount;
    }

    public double getSvcFee() {
        return svcFee;
    }

    public void setSvcFee(double svcFee) {
        this.svcFee = svcFee;
    }

    public Double getMaxFixedDisc() {
        return maxFixedDisc;
    }

    public void setMaxFixedDisc(Double maxFixedDisc) {
        this.maxFixedDisc = maxFixedDisc;
    }

    public Long getDiscPlanId() {
        return discPlanId;
    }

    public void setDiscPlanId(Long discPlanId) {
        this.discPlanId = discPlanId;
    }

    public String getDiscPlanName() {
        return discPlanName;
    }

    public void setDiscPlanName(String discPlanName) {
        this.discPlanName = discPlanName;
    }

    public Double getDiscScale() {
        return discScale;
    }

    public void setDiscScale(Double discScale) {
        this.discScale = discScale;
    }

    public Double getDiscFixMoney() {
        return discFixMoney;
    }

    public void setDiscFixMoney(Double discFixMoney) {
        this.discFixMoney = discFixMoney;
    }

    public Double getOrigTotal() {
        return origTotal;
    }

    public void setOrigTotal(Double origTotal) {
        this.origTotal = origTotal;
    }

    public Double getDiscTotal() {
        return discTotal;
    }

    public void setDiscTotal(Double discTotal) {
        this.discTotal = discTotal;
    }

    public Double getLastTotal() {
        // Adds the deposit only when SettingPreference.isNewBuffetPlanEnable() is true and
        // buffetDeposit is set and above zero; with lastTotal 100.0 and buffetDeposit 20.0 it
        // returns 120.0, while with the setting off or a deposit of 0 or null it returns 100.0.
        // The setting is read on every call, so the result follows its current value. In the
        // adding case lastTotal is unboxed, so it must not be null.
        if (SettingPreference.isNewBuffetPlanEnable() && buffetDeposit != null && buffetDeposit > 0) {
            return lastTotal + buffetDeposit;
        }
        return lastTotal;
    }

    /**
     * Stores the value as given, so passing getLastTotal's result back in would keep the deposit
     * inside lastTotal and add it again on the next read.
     */
    public void setLastTotal(Double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getOnlineAdvancePayment() {
        return onlineAdvancePayment;
    }

    public void setOnlineAdvancePayment(double onlineAdvancePayment) {
        this.onlineAdvancePayment = onlineAdvancePayment;
    }

    public List<BillRemark> getBillRemarkList() {
        return billRemarkList;
    }

    public void setBillRemarkList(List<BillRemark> billRemarkList) {
        this.billRemarkList = billRemarkList;
    }

    public List<QueryOrderItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<QueryOrderItem> itemList) {
        this.itemList = itemList;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getCardNo() {
        // With isVip null the stored cardNo comes back unchanged; once isVip is set, true returns
        // cardNo and false returns an empty string, so a bill with cardNo "A1" and isVip false
        // reads as "". The field itself is never cleared.
        if (isVip == null) {
            return cardNo;
        } else {
            return isVip ? cardNo : "";
        }
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getIsScOrder() {
        return isScOrder;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIsScOrder(int isScOrder) {
        this.isScOrder = isScOrder;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    public boolean isHasCrmDisc() {
        return hasCrmDisc;
    }

    public void setHasCrmDisc(boolean hasCrmDisc) {
        this.hasCrmDisc = hasCrmDisc;
    }

    public double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(double minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public double getMakeUpMoney() {
        return makeUpMoney;
    }

    public void setMakeUpMoney(double makeUpMoney) {
        this.makeUpMoney = makeUpMoney;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public Double getDiscMoney() {
        return discMoney;
    }

    public void setDiscMoney(Double discMoney) {
        this.discMoney = discMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSvcFeeDiscType() {
        return svcFeeDiscType;
    }

    public void setSvcFeeDiscType(int svcFeeDiscType) {
        this.svcFeeDiscType = svcFeeDiscType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this response; it is
     * null if never set.
     */
    public List<PrePayWayBean> getPreSettlePaywayList() {
        return preSettlePaywayList;
    }

    public void setPreSettlePaywayList(List<PrePayWayBean> preSettlePaywayList) {
        this.preSettlePaywayList = preSettlePaywayList;
    }

    public boolean isContinuedBill() {
        return isContinuedBill;
    }

    public void setContinuedBill(boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public int getPackageRateState() {
        return packageRateState;
    }

    public void setPackageRateState(int packageRateState) {
        this.packageRateState = packageRateState;
    }

    public String getLastSSRemark() {
        return lastSSRemark;
    }

    public void setLastSSRemark(String lastSSRemark) {
        this.lastSSRemark = lastSSRemark;
    }

    public Double getWipeMoney() {
        return wipeMoney;
    }

    public void setWipeMoney(Double wipeMoney) {
        this.wipeMoney = wipeMoney;
    }
    /**
     * As a primitive int, svcFeeDiscType reads 0 until set, the first of the two values in the
     * note beside it, even though its accessors appear earlier in the class.
     */
    private int svcFeeDiscType;    //（原字段）服务费不参与折扣 0：不参与  1：参与

    public double getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(double presentMoney) {
        this.presentMoney = presentMoney;
    }

    public int getDinnerMode() {
        return dinnerMode;
    }

    public void setDinnerMode(int dinnerMode) {
        this.dinnerMode = dinnerMode;
    }

    public Long getBuffetPlanId() {
        return buffetPlanId;
    }

    public void setBuffetPlanId(Long buffetPlanId) {
        this.buffetPlanId = buffetPlanId;
    }

    public List<BillEaterInfo> getEaters() {
        return eaters;
    }

    public void setEaters(List<BillEaterInfo> eaters) {
        this.eaters = eaters;
    }


    public List<DiscPlanInfo> getDiscPlanList() {
        return discPlanList;
    }

    public void setDiscPlanList(List<DiscPlanInfo> discPlanList) {
        this.discPlanList = discPlanList;
    }

    public List<DiscPlanInfo> getDiscTypeAllList() {
        return discTypeAllList;
    }

    public void setDiscTypeAllList(List<DiscPlanInfo> discTypeAllList) {
        this.discTypeAllList = discTypeAllList;
    }

    public List<DiscPlanInfo> getDiscTypeSingleList() {
        return discTypeSingleList;
    }

    public void setDiscTypeSingleList(List<DiscPlanInfo> discTypeSingleList) {
        this.discTypeSingleList = discTypeSingleList;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public Long getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(Long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    public String getDinnerTypeName() {
        return dinnerTypeName;
    }

    public void setDinnerTypeName(String dinnerTypeName) {
        this.dinnerTypeName = dinnerTypeName;
    }

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getTableQty() {
        return tableQty;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }

    public List<QueryAutoAddItem> getAutoAddItemList() {
        return autoAddItemList;
    }

    public void setAutoAddItemList(List<QueryAutoAddItem> autoAddItemList) {
        this.autoAddItemList = autoAddItemList;
    }

    /**
     * depositId is declared just below these accessors; it is a primitive long and reads 0 until
     * set.
     */
    public long getDepositId() {
        return depositId;
    }

    public void setDepositId(long depositId) {
        this.depositId = depositId;
    }

    private long depositId;

    public Double getBuffetDeposit() {
        return buffetDeposit;
    }

    public void setBuffetDeposit(Double buffetDeposit) {
        this.buffetDeposit = buffetDeposit;
    }

    public Boolean getBuffetDepositEdit() {
        return buffetDepositEdit;
    }

    public void setBuffetDepositEdit(Boolean buffetDepositEdit) {
        this.buffetDepositEdit = buffetDepositEdit;
    }

    public int getBanquetOpeningMode() {
        return banquetOpeningMode;
    }

    public void setBanquetOpeningMode(int banquetOpeningMode) {
        this.banquetOpeningMode = banquetOpeningMode;
    }

    /**
     * Maps a null isVip to false, so isVip() reports false both for a known non-member and for a
     * bill whose flag was never set; getCardNo, by contrast, keeps the card number in the null
     * case.
     */
    public boolean isVip() {
        return isVip == null ? false : isVip;
    }
    /**
     * Takes a primitive boolean, so once called, isVip can no longer return to null through this
     * class.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public Integer getMainPointFlg() {
        return mainPointFlg;
    }

    public void setMainPointFlg(Integer mainPointFlg) {
        this.mainPointFlg = mainPointFlg;
    }

    /**
     * Returns the stored list of opened bill IDs as is, or null when it was never set.
     */
    public List<Long> getTeamBsIdList() {
        return teamBsIdList;
    }

    public void setTeamBsIdList(List<Long> teamBsIdList) {
        this.teamBsIdList = teamBsIdList;
    }
}
