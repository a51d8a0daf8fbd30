/*
 * Holds one store-level configuration reply for a pad ordering terminal as a flat set of integer
 * flags, text settings, deposit values and a nested SmallVersion group, each with a plain getter
 * and setter. Setters overwrite a value with no range check, and getters return the stored value
 * as is. Two methods, getPointColorBean and getDepositBean, are the only logic: each call copies a
 * group of these fields into a new helper bean. Fields never set keep Java defaults: 0, 0.0, false
 * or null. The exceptions are isShowCurrencySign, isShowItemInShoppingCart and isShowHalf, which
 * start at 1.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.bean.PointColorBean;
import cn.com.pelribex.pad7.model.bean.SelfServiceDepositBean;

/**
 * Decs: 查询terminal下的门店分配信息
 */
public class QueryConfigResponse {

    /**
     * No initializer, so a fresh instance reports 0 here until the setter is called. This differs
     * from the next two fields, which start at 1.
     */
    private int                  isShowTotalPrice;//是否显示价格，整单收银
    /**
     * Starts at 1, so the currency sign counts as shown unless something calls the setter with
     * another value, such as 0.
     */
    private int                  isShowCurrencySign = 1;
    /**
     * Also starts at 1, so a reply that never sets this still reports the cart items as shown.
     */
    private int                  isShowItemInShoppingCart = 1;
    /**
     * Stored as a plain int with no validation. A value outside 0 to 2, for example 5, passes
     * through the getter unchanged, and callers must decide how to treat it.
     */
    private int                  isMethodGroup;//做法分组；0-不做，1-按价格分组，2-按比例分组
    private int                  enableHotpotFormat;//是否启用火锅，面点格式：1-是，0-否
    /**
     * These two put-items settings are independent ints defaulting to 0. No code in this class
     * links one to the other or to putItemsOrder.
     */
    private int                  putItemsMode;
    private int                  putItemsDefPrice;
    /**
     * Kept apart from isLoginForce below. Nothing here enforces any relation between the two, so
     * both can be 1, both 0, or mixed.
     */
    private int                  isLoginFirst;
    private int                  isLoginForce;//是否强制登录，1-是，0-否
    /**
     * The third field with an initializer of 1. An unset instance therefore reports half portions
     * as shown, not 0.
     */
    private int                  isShowHalf = 1;
    private int                  isOnlyShowNoBookWithWaiterLogin;//未预定才显示、包含登陆用户的预定
    private int                  isLockForAddItem;//控制点餐时是否加锁
    private int                  isAutoWeighConfirmation;//电子秤自动称重确认（批量称重确认），点称重时自动称重确认
    /**
     * This is a three-way value, not a boolean. A non-zero test would treat 2 the same as 1, so
     * callers should compare against 1 and 2 separately.
     */
    private int                  isForceMemberQuery;//点餐页,强制状态下，1：显示会员查询，2：显示会员登录，其它：不显示
    private int                  isPadNotShowMemberLogin;//关闭/开启pad端会员登录  0-关闭，1-开启
    /**
     * The int default of 0 matches the default named in the trailing comment. A freshly built
     * instance therefore already holds that value.
     */
    private int                  isPadNotAllowInput;//是否允许手持pad录入条码，0-不允许，1-台卡条码，2-商品或条码，默认为0
    private int                  isAndroidPadCodeOrder;
    /**
     * Both after-order navigation flags below are plain ints with no checks. The class never
     * compares them, so any conflict between them is left to the caller.
     */
    private int                  isToPointListPageAfterSuccessfulSettlement;//pad下单/加菜/买卖双清/结算/合单/全退/转台完成后是否返回点击台位开台时，主页面左边显示用餐中的单据，右边显示所有台位
    private int                  isAfterPlacingAnOrderWillStayOnThePointListPage;//PAD下单成功后停留在台位图_门店设置_配置
    private int                  isEnableMultipleSettlement;//开启POS端由服务员选择结算方式_门店设置_配置
    private int                  enablePaymentCodeDirect;//-开启单独的付款码支付不验证密码按钮_门店设置_配置
    private int                  isPayEnoughWithScanCodeToClossBill;//扫条码、付款码等信息，可单纯根据金额完全配平关闭单据_门店设置_配置
    private int                  isAddServiceWhenAddorder;//加菜时给单据收取服务费
    private int                  isTimingServing;//是否开启计时服务_门店设置_配置
    private int                  isCanWipeZero;//PC是否允许运行时抹零，0-不允许，1-允许
    private int                  isNewBuffetPlanEnable;//自助餐套餐,是否启用
    private int                  isNewBuffetPlanlingdian;
    private int                  isAfterIntoGuestDetail;//选择台位后直接进入点餐页面
    /**
     * These eight status strings are what getPointColorBean copies into a PointColorBean. Each
     * stays null until its setter runs, and a null is copied across unchanged.
     */
    private String               padPointStatusIdle;
    private String               padPointStatusOccupy;
    private String               padPointStatusBook;
    private String               padPointStatusCloseAccount;
    private String               padPointStatusCleanUp;
    private String               padPointStatusLocking;
    private String               padPointStatusPartialPayment;
    private String               padPointStatusEqualPayment;
    /**
     * The three order-page button settings are Strings that stay null until set. Callers reading
     * them should allow for null.
     */
    private String               wuuPointLocationA;//点餐页左上角按钮的名称和功能
    private String               wuuPointLocationB;//点餐页顶部中间按钮的名称和功能
    private String               wuuPointLocationC;//点餐页右上角按钮的名称和功能
    /**
     * The four table-map button settings keep the spelling andriodpad in both field and accessor
     * names. Any code looking them up by name must use that exact spelling.
     */
    private String               andriodpadBookPointLocationA;//台位图左上角按钮的名称和功能
    private String               andriodpadBookPointLocationB;//台位图顶部中间按钮的名称和功能
    private String               andriodpadBookPointLocationC;//台位图右上角按钮的名称和功能
    private String               andriodpadBookPointLocationD;//台位图右下角按钮的名称和功能
    /**
     * Each of the store-setting flags in this block is a plain int defaulting to 0. Nothing in
     * this class reads them beyond their own getters.
     */
    private int                  isMergeAddBill;//合单加菜_门店设置_配置
    private int                  isCloseBillPrint;//关闭单据并打印_门店设置_配置
    private int                  isAddServiceWhenAddorderByPoint;//按点位加菜时给单据收取服务费

    /**
     * A plain int defaulting to 0, returned as set. It has no link in this class to
     * isNewBuffetPlanEnable.
     */
    private int                  showItemOutBuffetplan;//是否显示自助餐店内项目_菜品显示
    private int                  isChangeIncrementalPrintGuestBill;//是否使增量单，分客单_PAD功能设置
    /**
     * This flag and the two incremental-printing flags around it are stored separately. No code
     * here checks that they agree with each other.
     */
    private int                  isPrintBillAfterAddOrder;// 是否下单后打印单据
    private int                  guestSingleIncrementalPrinting;//分单精灵，单向增量打印
    /**
     * Only the flag is held here. Masking the phone digits is up to whoever reads it.
     */
    private int                  isHiddenMemberPhone4Digit;//快速点餐页面设置，隐藏手机号码的后四位，也就是最后四位显示为****
    private int                  isAuxiliaryDefaultZero;//是否启用辅助码默认选中‘0’,门店设置配置
    private int                  isReservePointOnlyInOpenTheStage;//预点位只能在开台阶段使用，门店设置配置
    private int                  isShowSpendCountOutAlert;//是否水吧超消提示
    /**
     * The limit is held as text rather than a number, and is null until set. Callers must parse it
     * and handle both null and non-numeric text before comparing amounts.
     */
    private String               spendCountLimit;//水吧超消提示
    private int                  isAddButtonMoveDown;//点餐页面设置，加菜按钮移到右下角
    /**
     * isUseSeat, useSeatNum and isTotalQtyBySeats are independent ints. useSeatNum reads 0 when
     * unset even if isUseSeat is 1, so callers should not assume a positive seat count.
     */
    private int                  isUseSeat;
    private int                  useSeatNum;
    private int                  isTotalQtyBySeats;
    /**
     * A primitive int, so it reads 0 when absent. SmallVersion has its own Integer yueCaiFlag that
     * can be null. The two fields are separate and never synced by this class.
     */
    private int                  yueCaiFlag;   //1:启用約菜功能，不管餐型都是已点先配的方式 .0:关闭（默认），不启用約菜，可以兼点先配餐型
    /**
     * The nested settings group. It is null until setSmallVersionMap is called, and the getter
     * returns that null as is.
     */
    private SmallVersion smallVersionMap;
    private int                  isOpenManualLoadItems; // 是否开启手动加载菜品
    /**
     * A primitive boolean defaulting to false. Its accessors are isXiJiangSushiKitchenEnable and
     * setXiJiangSushiKitchenEnable, not the get form used by the int fields.
     */
    private boolean          isXiJiangSushiKitchenEnable;   //是否启用寿司厨房
    /**
     * depositSetFlg, depositSetMoney and depositEdit are the three values getDepositBean copies
     * out. Changing them after a bean is built does not change that bean.
     */
    private int                  depositSetFlg;   //是否收取押金  0否1是
    /**
     * Held as a double. A two-decimal amount such as 12.30 is stored as the nearest binary value,
     * so round it before display or equality checks.
     */
    private double               depositSetMoney;   //押金金额精确到小数点后两位
    private int                  depositEdit;   //是否允许改变押金  0否1是
    private int                  isShowNumberOfItemInCart;//加购单是否显示数字 0-否，1-是
    private int                  preSettlementCanBePrintedWithoutPaying;//预结算单没收钱也能打印_门店设置_配置
    /**
     * A plain int defaulting to 0. Apart from its getter and setter, no code in this class reads
     * it.
     */
    private int                  tongqinglou;
    /**
     * The two sort flags are independent ints. This class does not combine them, so their combined
     * effect depends on the caller.
     */
    private int                  sortConditionOne;//未上桌排在最后一个不显示未上的
    private int                  sortConditionTwo;//已上桌是否排在已点之前
    private int                  isShowFromsInModifyButton;//是否在修改按钮上显示口味偏好、数量、金额，管理后台-终端设置管理-PAD机_门店配置
    /**
     * A plain int defaulting to 0, returned as set.
     */
    private int                  menuDetailinCartPad;//常点套餐项三级菜品显示
    /**
     * Separate from putItemsMode and putItemsDefPrice above, with no shared logic in this class.
     */
    private int                  putItemsOrder;//上菜顺序
    /**
     * A plain int defaulting to 0. Only its getter and setter touch it.
     */
    private int                  longJu;
    /**
     * Defaults to 0 through the int default, which matches the not-shown default in the trailing
     * comment. The same holds for isShowPlPkgPart below.
     */
    private int                  isShowPlNormal;//已上桌未上分单位置是否显示，默认为0不显示，设置为1显示
    private int                  isShowPlPkgPart;//套餐内分单位置是否显示，默认为0不显示，设置为1显示
    /**
     * The name says allow while the trailing comment speaks of a stock check. Go by how callers
     * read the value, because this class only stores it.
     */
    private int                  isAllowAddOrderWhenLimitZero;//是否需求售空菜品在添加时判断库存
    private int                  notAllowModifyNumPad;
    /**
     * Defaults to 0 through the int default, matching the closed default in the trailing comment.
     */
    private int                  enableDDDVirtruePoint;//是否开启电子点位，默认为0不开放，设置为1开放
    /**
     * A plain int defaulting to 0, returned unchanged by getNotSelloutPkg.
     */
    private int                  notSelloutPkg;

    /**
     * A static nested group of extra switches. It has no reference to its enclosing instance, so
     * it can be built and filled on its own before being passed to setSmallVersionMap.
     */
    public static class SmallVersion {
        /**
         * Unlike most flags here, 0 means on, per the trailing comment. A SmallVersion that never
         * has this set therefore reads 0, which is the enabled state.
         */
        private int juHe2Q;//聚合二期开关 0 启用 1关闭
        /**
         * A plain int defaulting to 0, returned as set.
         */
        private int juHeTicketDetails;//聚合凭证详情，门店是否启用了易惠优付
        /**
         * A plain int defaulting to 0. It is unrelated to the login flags on the outer class.
         */
        private int isSignIn;//门店迎宾
        /**
         * This is a boxed Integer, so it is null when never set, while every other field in this
         * group is a primitive int.
         */
        private Integer yueCaiFlag;//約菜工程单独功能
        /**
         * A plain int defaulting to 0.
         */
        private int padCustomMenu;//pad自定义菜单
        /**
         * Uses 1 for on and 0 for off, the reverse of juHe2Q above. Check each flag's own meaning
         * before testing it.
         */
        private int shopMenuFlg; //审核功能开关  1:门店开  0:门店关

        /**
         * Returns the stored int, which is 0 if the setter was never called.
         */
        public int getShopMenuFlg() {
            return shopMenuFlg;
        }

        public void setShopMenuFlg(int shopMenuFlg) {
            this.shopMenuFlg = shopMenuFlg;
        }

        /**
         * May return null. Assigning the result straight to an int unboxes it and throws a
         * NullPointerException when the value is missing, so check for null first.
         */
        public Integer getYueCaiFlag() {
            return yueCaiFlag;
        }

        /**
         * Accepts null, which clears the value back to absent.
         */
        public void setYueCaiFlag(Integer yueCaiFlag) {
            this.yueCaiFlag = yueCaiFlag;
        }

        /**
         * Returns the stored int, which is 0 if unset.
         */
        public int getPadCustomMenu() {
            return padCustomMenu;
        }

        public void setPadCustomMenu(int padCustomMenu) {
            this.padCustomMenu = padCustomMenu;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        /**
         * Returns the raw value, where 0 means enabled per the field comment. A truthiness-style
         * test such as value != 0 would read it backwards.
         */
        public int getJuHe2Q() {
            return juHe2Q;
        }

        public void setJuHe2Q(int juHe2Q) {
            this.juHe2Q = juHe2Q;
        }

        public int getJuHeTicketDetails() {
            return juHeTicketDetails;
        }

        public void setJuHeTicketDetails(int juHeTicketDetails) {
            this.juHeTicketDetails = juHeTicketDetails;
        }
    }

    /**
     * Like every plain accessor in this class, this returns the field exactly as stored. The
     * paired setter overwrites it with no range check.
     */
    public int getIsShowTotalPrice() {
        return isShowTotalPrice;
    }

    public void setIsShowTotalPrice(int isShowTotalPrice) {
        this.isShowTotalPrice = isShowTotalPrice;
    }

    /**
     * Returns 1 on a fresh instance because of the field initializer, not 0.
     */
    public int getIsShowCurrencySign() {
        return isShowCurrencySign;
    }

    public void setIsShowCurrencySign(int isShowCurrencySign) {
        this.isShowCurrencySign = isShowCurrencySign;
    }

    public int getIsShowItemInShoppingCart() {
        return isShowItemInShoppingCart;
    }

    public void setIsShowItemInShoppingCart(int isShowItemInShoppingCart) {
        this.isShowItemInShoppingCart = isShowItemInShoppingCart;
    }

    public int getIsMethodGroup() {
        return isMethodGroup;
    }

    public void setIsMethodGroup(int isMethodGroup) {
        this.isMethodGroup = isMethodGroup;
    }

    public int getEnableHotpotFormat() {
        return enableHotpotFormat;
    }

    public void setEnableHotpotFormat(int enableHotpotFormat) {
        this.enableHotpotFormat = enableHotpotFormat;
    }

    public int getPutItemsMode() {
        return putItemsMode;
    }

    public void setPutItemsMode(int putItemsMode) {
        this.putItemsMode = putItemsMode;
    }

    public int getPutItemsDefPrice() {
        return putItemsDefPrice;
    }

    public void setPutItemsDefPrice(int putItemsDefPrice) {
        this.putItemsDefPrice = putItemsDefPrice;
    }

    public int getIsLoginFirst() {
        return isLoginFirst;
    }

    public void setIsLoginFirst(int isLoginFirst) {
        this.isLoginFirst = isLoginFirst;
    }

    public int getIsLoginForce() {
        return isLoginForce;
    }

    public void setIsLoginForce(int isLoginForce) {
        this.isLoginForce = isLoginForce;
    }

    /**
     * Returns 1 on an unset instance because of the field initializer.
     */
    public int getIsShowHalf() {
        return isShowHalf;
    }

    public void setIsShowHalf(int isShowHalf) {
        this.isShowHalf = isShowHalf;
    }

    public int getIsOnlyShowNoBookWithWaiterLogin() {
        return isOnlyShowNoBookWithWaiterLogin;
    }

    public void setIsOnlyShowNoBookWithWaiterLogin(int isOnlyShowNoBookWithWaiterLogin) {
        this.isOnlyShowNoBookWithWaiterLogin = isOnlyShowNoBookWithWaiterLogin;
    }

    public int getIsLockForAddItem() {
        return isLockForAddItem;
    }

    public void setIsLockForAddItem(int isLockForAddItem) {
        this.isLockForAddItem = isLockForAddItem;
    }

    public int getIsAutoWeighConfirmation() {
        return isAutoWeighConfirmation;
    }

    public void setIsAutoWeighConfirmation(int isAutoWeighConfirmation) {
        this.isAutoWeighConfirmation = isAutoWeighConfirmation;
    }

    /**
     * Callers should branch on 1 and 2 explicitly, since any other value, including 0 or a
     * negative number, falls into the third case.
     */
    public int getIsForceMemberQuery() {
        return isForceMemberQuery;
    }

    public void setIsForceMemberQuery(int isForceMemberQuery) {
        this.isForceMemberQuery = isForceMemberQuery;
    }

    public int getIsPadNotShowMemberLogin() {
        return isPadNotShowMemberLogin;
    }

    public void setIsPadNotShowMemberLogin(int isPadNotShowMemberLogin) {
        this.isPadNotShowMemberLogin = isPadNotShowMemberLogin;
    }

    public int getIsPadNotAllowInput() {
        return isPadNotAllowInput;
    }

    public void setIsPadNotAllowInput(int isPadNotAllowInput) {
        this.isPadNotAllowInput = isPadNotAllowInput;
    }

    public int getIsAndroidPadCodeOrder() {
        return isAndroidPadCodeOrder;
    }

    public void setIsAndroidPadCodeOrder(int isAndroidPadCodeOrder) {
        this.isAndroidPadCodeOrder = isAndroidPadCodeOrder;
    }

    public int getIsToPointListPageAfterSuccessfulSettlement() {
        return isToPointListPageAfterSuccessfulSettlement;
    }

    public void setIsToPointListPageAfterSuccessfulSettlement(int isToPointListPageAfterSuccessfulSettlement) {
        this.isToPointListPageAfterSuccessfulSettlement = isToPointListPageAfterSuccessfulSettlement;
    }

    public int getIsAfterPlacingAnOrderWillStayOnThePointListPage() {
        return isAfterPlacingAnOrderWillStayOnThePointListPage;
    }

    public void setIsAfterPlacingAnOrderWillStayOnThePointListPage(
            int isAfterPlacingAnOrderWillStayOnThePointListPage) {
        this.isAfterPlacingAnOrderWillStayOnThePointListPage = isAfterPlacingAnOrderWillStayOnThePointListPage;
    }

    public int getIsEnableMultipleSettlement() {
        return isEnableMultipleSettlement;
    }

    public void setIsEnableMultipleSettlement(int isEnableMultipleSettlement) {
        this.isEnableMultipleSettlement = isEnableMultipleSettlement;
    }

    public int getEnablePaymentCodeDirect() {
        return enablePaymentCodeDirect;
    }

    public void setEnablePaymentCodeDirect(int enablePaymentCodeDirect) {
        this.enablePaymentCodeDirect = enablePaymentCodeDirect;
    }

    public int getIsPayEnoughWithScanCodeToClossBill() {
        return isPayEnoughWithScanCodeToClossBill;
    }

    public void setIsPayEnoughWithScanCodeToClossBill(int isPayEnoughWithScanCodeToClossBill) {
        this.isPayEnoughWithScanCodeToClossBill = isPayEnoughWithScanCodeToClossBill;
    }

    public int getIsAddServiceWhenAddorder() {
        return isAddServiceWhenAddorder;
    }

    public void setIsAddServiceWhenAddorder(int isAddServiceWhenAddorder) {
        this.isAddServiceWhenAddorder = isAddServiceWhenAddorder;
    }

    /**
     * Returns null if no value was set, so guard before using the text.
     */
    public String getWuuPointLocationA() {
        return wuuPointLocationA;
    }

    public void setWuuPointLocationA(String wuuPointLocationA) {
        this.wuuPointLocationA = wuuPointLocationA;
    }

    public String getWuuPointLocationB() {
        return wuuPointLocationB;
    }

    public void setWuuPointLocationB(String wuuPointLocationB) {
        this.wuuPointLocationB = wuuPointLocationB;
    }

    public String getWuuPointLocationC() {
        return wuuPointLocationC;
    }

    public void setWuuPointLocationC(String wuuPointLocationC) {
        this.wuuPointLocationC = wuuPointLocationC;
    }

    public int getIsTimingServing() {
        return isTimingServing;
    }

    public void setIsTimingServing(int isTimingServing) {
        this.isTimingServing = isTimingServing;
    }

    /**
     * The accessors appear above the field declaration, which Java allows; the field is declared
     * just below them.
     */
    public String getIsTimingForPad() {
        return isTimingForPad;
    }

    public void setIsTimingForPad(String isTimingForPad) {
        this.isTimingForPad = isTimingForPad;
    }

    /**
     * A String, unlike the int flags. A check for the 0 case must compare the text "0"; a null, an
     * empty string or " 0" will not match it.
     */
    private String isTimingForPad;//当为0的时候，都会显示所有超时配置的台位的红点

    public int getIsCanWipeZero() {
        return isCanWipeZero;
    }

    public void setIsCanWipeZero(int isCanWipeZero) {
        this.isCanWipeZero = isCanWipeZero;
    }

    public int getIsNewBuffetPlanEnable() {
        return isNewBuffetPlanEnable;
    }

    public void setIsNewBuffetPlanEnable(int isNewBuffetPlanEnable) {
        this.isNewBuffetPlanEnable = isNewBuffetPlanEnable;
    }

    public int getIsNewBuffetPlanlingdian() {
        return isNewBuffetPlanlingdian;
    }

    public void setIsNewBuffetPlanlingdian(int isNewBuffetPlanlingdian) {
        this.isNewBuffetPlanlingdian = isNewBuffetPlanlingdian;
    }

    public int getIsAfterIntoGuestDetail() {
        return isAfterIntoGuestDetail;
    }

    public void setIsAfterIntoGuestDetail(int isAfterIntoGuestDetail) {
        this.isAfterIntoGuestDetail = isAfterIntoGuestDetail;
    }

    /**
     * This getter and the seven after it are the sources getPointColorBean reads, so renaming one
     * means updating that method too.
     */
    public String getPadPointStatusIdle() {
        return padPointStatusIdle;
    }

    public void setPadPointStatusIdle(String padPointStatusIdle) {
        this.padPointStatusIdle = padPointStatusIdle;
    }

    public String getPadPointStatusOccupy() {
        return padPointStatusOccupy;
    }

    public void setPadPointStatusOccupy(String padPointStatusOccupy) {
        this.padPointStatusOccupy = padPointStatusOccupy;
    }

    public String getPadPointStatusBook() {
        return padPointStatusBook;
    }

    public void setPadPointStatusBook(String padPointStatusBook) {
        this.padPointStatusBook = padPointStatusBook;
    }

    public String getPadPointStatusCloseAccount() {
        return padPointStatusCloseAccount;
    }

    public void setPadPointStatusCloseAccount(String padPointStatusCloseAccount) {
        this.padPointStatusCloseAccount = padPointStatusCloseAccount;
    }

    public String getPadPointStatusCleanUp() {
        return padPointStatusCleanUp;
    }

    public void setPadPointStatusCleanUp(String padPointStatusCleanUp) {
        this.padPointStatusCleanUp = padPointStatusCleanUp;
    }

    public String getPadPointStatusLocking() {
        return padPointStatusLocking;
    }

    public void setPadPointStatusLocking(String padPointStatusLocking) {
        this.padPointStatusLocking = padPointStatusLocking;
    }

    public String getPadPointStatusPartialPayment() {
        return padPointStatusPartialPayment;
    }

    public void setPadPointStatusPartialPayment(String padPointStatusPartialPayment) {
        this.padPointStatusPartialPayment = padPointStatusPartialPayment;
    }

    public String getPadPointStatusEqualPayment() {
        return padPointStatusEqualPayment;
    }

    public void setPadPointStatusEqualPayment(String padPointStatusEqualPayment) {
        this.padPointStatusEqualPayment = padPointStatusEqualPayment;
    }

    public int getIsMergeAddBill() {
        return isMergeAddBill;
    }

    public void setIsMergeAddBill(int isMergeAddBill) {
        this.isMergeAddBill = isMergeAddBill;
    }

    /**
     * Builds a new PointColorBean on every call from the eight padPointStatus strings. Later
     * setter calls on this response do not reach a bean already returned, so call this again after
     * changing a status string.
     */
    public PointColorBean getPointColorBean() {
        PointColorBean pointColorBean = new PointColorBean();
        // The names change across the copy: the Idle status becomes the free colour, and Occupy,
        // Book, CloseAccount, CleanUp and Locking keep their matching names.
        pointColorBean.setFreePointColor(getPadPointStatusIdle());
        pointColorBean.setOccupyPointColor(getPadPointStatusOccupy());
        pointColorBean.setBookPointColor(getPadPointStatusBook());
        pointColorBean.setCloseAccountPointColor(getPadPointStatusCloseAccount());
        pointColorBean.setCleanUpPointColor(getPadPointStatusCleanUp());
        pointColorBean.setLockingPointColor(getPadPointStatusLocking());
        // PartialPayment maps to the part-pay colour, and EqualPayment maps to the all-pay colour
        // on the next line. Keep this pairing if fields are added or reordered.
        pointColorBean.setPartPayPointColor(getPadPointStatusPartialPayment());
        pointColorBean.setAllPayPointColor(getPadPointStatusEqualPayment());
        // Null strings are copied across unchanged, so the returned bean can hold null colours for
        // any status never set here.
        return pointColorBean;
    }

    //押金配置实体类
    public SelfServiceDepositBean getDepositBean() {
        // Creates a new SelfServiceDepositBean each call, filled from the current deposit flag,
        // amount and edit flag. The result is a snapshot and does not follow later changes to this
        // response.
        SelfServiceDepositBean depositBean = new SelfServiceDepositBean();
        depositBean.setDepositSetFlg(getDepositSetFlg());
        // The double amount is passed through as it is, with no rounding applied here.
        depositBean.setDepositSetMoney(getDepositSetMoney());
        depositBean.setDepositEdit(getDepositEdit());
        return depositBean;
    }

    /**
     * A plain flag returned as stored, defaulting to 0.
     */
    public int getIsCloseBillPrint() {
        return isCloseBillPrint;
    }

    public void setIsCloseBillPrint(int isCloseBillPrint) {
        this.isCloseBillPrint = isCloseBillPrint;
    }

    public int getIsAddServiceWhenAddorderByPoint() {
        return isAddServiceWhenAddorderByPoint;
    }

    public void setIsAddServiceWhenAddorderByPoint(int isAddServiceWhenAddorderByPoint) {
        this.isAddServiceWhenAddorderByPoint = isAddServiceWhenAddorderByPoint;
    }

    public int getShowItemOutBuffetplan() {
        return showItemOutBuffetplan;
    }

    public void setShowItemOutBuffetplan(int showItemOutBuffetplan) {
        this.showItemOutBuffetplan = showItemOutBuffetplan;
    }

    public int getIsChangeIncrementalPrintGuestBill() {
        return isChangeIncrementalPrintGuestBill;
    }

    public void setIsChangeIncrementalPrintGuestBill(int isChangeIncrementalPrintGuestBill) {
        this.isChangeIncrementalPrintGuestBill = isChangeIncrementalPrintGuestBill;
    }

    public int getIsPrintBillAfterAddOrder() {
        return isPrintBillAfterAddOrder;
    }

    public void setIsPrintBillAfterAddOrder(int isPrintBillAfterAddOrder) {
        this.isPrintBillAfterAddOrder = isPrintBillAfterAddOrder;
    }

    public int getGuestSingleIncrementalPrinting() {
        return guestSingleIncrementalPrinting;
    }

    public void setGuestSingleIncrementalPrinting(int guestSingleIncrementalPrinting) {
        this.guestSingleIncrementalPrinting = guestSingleIncrementalPrinting;
    }

    /**
     * Returns only the flag. Masking the last four digits is the caller's job.
     */
    public int getIsHiddenMemberPhone4Digit() {
        return isHiddenMemberPhone4Digit;
    }

    public void setIsHiddenMemberPhone4Digit(int isHiddenMemberPhone4Digit) {
        this.isHiddenMemberPhone4Digit = isHiddenMemberPhone4Digit;
    }

    public int getIsAuxiliaryDefaultZero() {
        return isAuxiliaryDefaultZero;
    }

    public void setIsAuxiliaryDefaultZero(int isAuxiliaryDefaultZero) {
        this.isAuxiliaryDefaultZero = isAuxiliaryDefaultZero;
    }

    public int getIsReservePointOnlyInOpenTheStage() {
        return isReservePointOnlyInOpenTheStage;
    }

    public void setIsReservePointOnlyInOpenTheStage(int isReservePointOnlyInOpenTheStage) {
        this.isReservePointOnlyInOpenTheStage = isReservePointOnlyInOpenTheStage;
    }

    public int getIsShowSpendCountOutAlert() {
        return isShowSpendCountOutAlert;
    }

    public void setIsShowSpendCountOutAlert(int isShowSpendCountOutAlert) {
        this.isShowSpendCountOutAlert = isShowSpendCountOutAlert;
    }

    /**
     * Returns text that may be null. Parse it before any numeric comparison.
     */
    public String getSpendCountLimit() {
        return spendCountLimit;
    }

    public void setSpendCountLimit(String spendCountLimit) {
        this.spendCountLimit = spendCountLimit;
    }

    public int getIsAddButtonMoveDown() {
        return isAddButtonMoveDown;
    }

    public void setIsAddButtonMoveDown(int isAddButtonMoveDown) {
        this.isAddButtonMoveDown = isAddButtonMoveDown;
    }

    public int getIsUseSeat() {
        return isUseSeat;
    }

    public void setIsUseSeat(int isUseSeat) {
        this.isUseSeat = isUseSeat;
    }

    /**
     * Can return 0 even when getIsUseSeat returns 1, since the two are set independently.
     */
    public int getUseSeatNum() {
        return useSeatNum;
    }

    public void setUseSeatNum(int useSeatNum) {
        this.useSeatNum = useSeatNum;
    }

    public int getIsTotalQtyBySeats() {
        return isTotalQtyBySeats;
    }

    public void setIsTotalQtyBySeats(int isTotalQtyBySeats) {
        this.isTotalQtyBySeats = isTotalQtyBySeats;
    }

    /**
     * Returns the outer primitive flag, 0 when unset. This is separate from
     * getSmallVersionMap().getYueCaiFlag(), which may hold a different value or null.
     */
    public int getYueCaiFlag() {
        return yueCaiFlag;
    }

    /**
     * Returns null until setSmallVersionMap is called. Check it before calling getJuHe2Q or any
     * other SmallVersion getter on the result.
     */
    public SmallVersion getSmallVersionMap() {
        return smallVersionMap;
    }

    public void setSmallVersionMap(SmallVersion smallVersionMap) {
        this.smallVersionMap = smallVersionMap;
    }

    /**
     * Sets only the outer flag. The Integer with the same name inside SmallVersion is left
     * untouched.
     */
    public void setYueCaiFlag(int yueCaiFlag) {
        this.yueCaiFlag = yueCaiFlag;
    }

    public int getIsOpenManualLoadItems() {
        return isOpenManualLoadItems;
    }

    public void setIsOpenManualLoadItems(int isOpenManualLoadItems) {
        this.isOpenManualLoadItems = isOpenManualLoadItems;
    }

    /**
     * Together with the setter below, this follows the boolean bean pattern, so the property name
     * seen through these accessors drops the is prefix.
     */
    public boolean isXiJiangSushiKitchenEnable() {
        return isXiJiangSushiKitchenEnable;
    }

    public void setXiJiangSushiKitchenEnable(boolean xiJiangSushiKitchenEnable) {
        isXiJiangSushiKitchenEnable = xiJiangSushiKitchenEnable;
    }

    /**
     * This getter and the next two are the values getDepositBean reads.
     */
    public int getDepositSetFlg() {
        return depositSetFlg;
    }

    public void setDepositSetFlg(int depositSetFlg) {
        this.depositSetFlg = depositSetFlg;
    }

    /**
     * Returns the stored double, which is 0.0 when unset. A zero amount and a never-set amount
     * look the same here.
     */
    public double getDepositSetMoney() {
        return depositSetMoney;
    }

    public void setDepositSetMoney(double depositSetMoney) {
        this.depositSetMoney = depositSetMoney;
    }

    public int getDepositEdit() {
        return depositEdit;
    }

    public void setDepositEdit(int depositEdit) {
        this.depositEdit = depositEdit;
    }

    public int getIsShowNumberOfItemInCart() {
        return isShowNumberOfItemInCart;
    }

    public void setIsShowNumberOfItemInCart(int isShowNumberOfItemInCart) {
        this.isShowNumberOfItemInCart = isShowNumberOfItemInCart;
    }

    public int getPreSettlementCanBePrintedWithoutPaying() {
        return preSettlementCanBePrintedWithoutPaying;
    }

    public void setPreSettlementCanBePrintedWithoutPaying(int preSettlementCanBePrintedWithoutPaying) {
        this.preSettlementCanBePrintedWithoutPaying = preSettlementCanBePrintedWithoutPaying;
    }

    /**
     * A plain int defaulting to 0, returned unchanged.
     */
    public int getTongqinglou() {
        return tongqinglou;
    }

    public void setTongqinglou(int tongqinglou) {
        this.tongqinglou = tongqinglou;
    }

    public int getSortConditionOne() {
        return sortConditionOne;
    }

    public void setSortConditionOne(int sortConditionOne) {
        this.sortConditionOne = sortConditionOne;
    }

    public int getSortConditionTwo() {
        return sortConditionTwo;
    }

    public void setSortConditionTwo(int sortConditionTwo) {
        this.sortConditionTwo = sortConditionTwo;
    }

    public int getIsShowFromsInModifyButton() {
        return isShowFromsInModifyButton;
    }

    public void setIsShowFromsInModifyButton(int isShowFromsInModifyButton) {
        this.isShowFromsInModifyButton = isShowFromsInModifyButton;
    }

    public int getMenuDetailinCartPad() {
        return menuDetailinCartPad;
    }

    public void setMenuDetailinCartPad(int menuDetailinCartPad) {
        this.menuDetailinCartPad = menuDetailinCartPad;
    }

    public int getPutItemsOrder() {
        return putItemsOrder;
    }

    public void setPutItemsOrder(int putItemsOrder) {
        this.putItemsOrder = putItemsOrder;
    }

    /**
     * A plain int defaulting to 0, returned unchanged.
     */
    public int getLongJu() {
        return longJu;
    }

    public void setLongJu(int longJu) {
        this.longJu = longJu;
    }

    public int getIsShowPlNormal() {
        return isShowPlNormal;
    }

    public void setIsShowPlNormal(int isShowPlNormal) {
        this.isShowPlNormal = isShowPlNormal;
    }

    public int getIsShowPlPkgPart() {
        return isShowPlPkgPart;
    }

    public void setIsShowPlPkgPart(int isShowPlPkgPart) {
        this.isShowPlPkgPart = isShowPlPkgPart;
    }

    public int getIsAllowAddOrderWhenLimitZero() {
        return isAllowAddOrderWhenLimitZero;
    }

    public void setIsAllowAddOrderWhenLimitZero(int isAllowAddOrderWhenLimitZero) {
        this.isAllowAddOrderWhenLimitZero = isAllowAddOrderWhenLimitZero;
    }

    /**
     * The first of four table-map button getters. Each returns null if unset.
     */
    public String getAndriodpadBookPointLocationA() {
        return andriodpadBookPointLocationA;
    }

    public void setAndriodpadBookPointLocationA(String andriodpadBookPointLocationA) {
        this.andriodpadBookPointLocationA = andriodpadBookPointLocationA;
    }

    public String getAndriodpadBookPointLocationB() {
        return andriodpadBookPointLocationB;
    }

    public void setAndriodpadBookPointLocationB(String andriodpadBookPointLocationB) {
        this.andriodpadBookPointLocationB = andriodpadBookPointLocationB;
    }

    public String getAndriodpadBookPointLocationC() {
        return andriodpadBookPointLocationC;
    }

    public void setAndriodpadBookPointLocationC(String andriodpadBookPointLocationC) {
        this.andriodpadBookPointLocationC = andriodpadBookPointLocationC;
    }

    public String getAndriodpadBookPointLocationD() {
        return andriodpadBookPointLocationD;
    }

    public void setAndriodpadBookPointLocationD(String andriodpadBookPointLocationD) {
        this.andriodpadBookPointLocationD = andriodpadBookPointLocationD;
    }

    /**
     * A plain int defaulting to 0, returned as stored.
     */
    public int getNotAllowModifyNumPad() {
        return notAllowModifyNumPad;
    }

    public void setNotAllowModifyNumPad(int notAllowModifyNumPad) {
        this.notAllowModifyNumPad = notAllowModifyNumPad;
    }

    /**
     * Returns 0 unless set, which the field comment names as the closed state.
     */
    public int getEnableDDDVirtruePoint() {
        return enableDDDVirtruePoint;
    }

    public void setEnableDDDVirtruePoint(int enableDDDVirtruePoint) {
        this.enableDDDVirtruePoint = enableDDDVirtruePoint;
    }

    /**
     * The last accessor pair. It is plain storage defaulting to 0 with no checks.
     */
    public int getNotSelloutPkg() {
        return notSelloutPkg;
    }

    public void setNotSelloutPkg(int notSelloutPkg) {
        this.notSelloutPkg = notSelloutPkg;
    }
}
