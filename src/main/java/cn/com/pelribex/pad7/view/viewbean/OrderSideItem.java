/*
 * Mutable view model for one order line: item identity, price text, quantity, serve way, method
 * choices, gift, weighing and package flags, and parent links. The constructor builds the
 * temporary-method and assist-unit beans and sets changed price to -1, so a fresh object has both
 * beans non-null and an unchanged price marked. Most members are plain accessors. getServeName,
 * getNameIndex and getMethodListString derive display text, and clone makes a shallow copy that
 * shares every referenced object with the original.
 */
package cn.com.pelribex.pad7.view.viewbean;

import android.text.TextUtils;

import cn.com.pelribex.pad7.model.db.entity.ServeWay;

import java.util.List;


/**
 * Implements Cloneable so the clone override below can call Object.clone without it throwing
 * CloneNotSupportedException.
 */
public class OrderSideItem implements Cloneable {
    private int type;
    private boolean isOrdered;
    /**
     * Protected rather than private, so subclasses can reach the name directly.
     */
    protected String name;
    private String nameIndex;
    private long itemId;
    private String itemCode;
    private long itemClassId;
    private String createTime;
    /**
     * Boxed, so null is a legal value here; assigning it to a long unboxes it and throws
     * NullPointerException when it is null.
     */
    private Long pkgClassId;
    /**
     * The price is kept as text, while changedPrice below is a double; this class does no
     * conversion between them.
     */
    private String price;
    private String unit;
    private String sizeMethods;
    private long scId;
    private ServeWay serveWay;
    private TempMethodBean tempMethodBean;
    private List<TempMethodBean> tempMethodList;

    /**
     * A double, so fractional counts like 0.5 are kept as given; giftCount is a separate field and
     * is not checked against it.
     */
    private double count;
    private boolean isServe;
    private int index;

    private int orderType;
    private int busiType;
    
    private String parentUniqueKey;
    private long parentItemId;

    private boolean isMoreMainItem;
    private boolean isSideMainItem;
    private int pkgType;
    private double changedPrice;

    private boolean isGift;

    private long giftReasonId;
    private boolean isVipPrice;

    private double giftCount;

    private String imageUrl;

    private List<String> methodTextList;
    private boolean isConfirmWeigh;
    private boolean hasConfirmWeigh;
    private boolean isBatchCheck;
    private AssistUnitBean assistUnitBean;
    private boolean isCanFormFeast;

    /**
     * Boxed and null until setTimeStamp is called.
     */
    private Long timeStamp;

    private boolean manuallyFormingPackage;

    public int getType() {
        return type;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    public void setOrdered(boolean ordered) {
        isOrdered = ordered;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets the defaults: a TempMethodBean built from (-1, null, 0, false), changedPrice -1 so an
     * unchanged price is distinguishable from 0, and an AssistUnitBean built from (-1, 1, null).
     * Both beans are therefore non-null on a fresh object.
     */
    public OrderSideItem() {
        tempMethodBean = new TempMethodBean(-1, null, 0, false);
        changedPrice = -1;
        assistUnitBean = new AssistUnitBean(-1, 1,null);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public long getItemClassId() {
        return itemClassId;
    }

    public void setItemClassId(long item_class_id) {
        this.itemClassId = item_class_id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getPkgClassId() {
        return pkgClassId;
    }

    public void setPkgClassId(Long pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSizeMethods(){
        return sizeMethods;
    }
    public void setSizeMethods(String sizeMethods){
        this.sizeMethods = sizeMethods;
    }

    public ServeWay getServeWay() {
        return serveWay;
    }

    /**
     * Returns empty text when there is no serve way or when its id is 0, and otherwise returns the
     * serve way's name as stored. For example, a ServeWay with id 0 gives an empty string even if
     * it has a name.
     */
    public String getServeName() {
        if (getServeWay() == null) {
            return "";
        }
        if (getServeWay().getId() == 0) {
            return "";
        }
        return getServeWay().getName();
    }

    public void setServeWay(ServeWay serveWay) {
        this.serveWay = serveWay;
    }

    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public List<TempMethodBean> getTempMethodList() {
        return tempMethodList;
    }

    public void setTempMethodList(List<TempMethodBean> tempMethodList) {
        this.tempMethodList = tempMethodList;
    }

    public boolean isServe() {
        return isServe;
    }

    public void setServe(boolean serve) {
        isServe = serve;
    }

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }

    public double getChangedPrice() {
        return changedPrice;
    }

    public void setChangedPrice(double changedPrice) {
        this.changedPrice = changedPrice;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public long getGiftReasonId() {
        return giftReasonId;
    }

    public void setGiftReasonId(long giftReasonId) {
        this.giftReasonId = giftReasonId;
    }

    public double getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(double giftCount) {
        this.giftCount = giftCount;
    }

    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }

    public boolean isHasConfirmWeigh() {
        return hasConfirmWeigh;
    }

    public void setHasConfirmWeigh(boolean hasConfirmWeigh) {
        this.hasConfirmWeigh = hasConfirmWeigh;
    }

    /**
     * Makes a shallow copy through Object.clone. Primitives, Strings and boxed fields carry over
     * as values, but serveWay, tempMethodBean, tempMethodList, methodTextList and assistUnitBean
     * are shared with the original, so mutating them through the copy also changes the original.
     * The runtime class is kept, so cloning a PayBillViewItem yields a PayBillViewItem.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getMethodTextList() {
        return methodTextList;
    }

    public void setMethodTextList(List<String> methodTextList) {
        this.methodTextList = methodTextList;
    }

    public boolean isVipPrice() {
        return isVipPrice;
    }

    public void setVipPrice(boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    public long getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(long parentItemId) {
        this.parentItemId = parentItemId;
    }

    public boolean isBatchCheck() {
        return isBatchCheck;
    }

    public void setBatchCheck(boolean batchCheck) {
        isBatchCheck = batchCheck;
    }

    public boolean isMoreMainItem() {
        return isMoreMainItem;
    }

    public void setMoreMainItem(boolean moreMainItem) {
        isMoreMainItem = moreMainItem;
    }


    public boolean isSideMainItem() {
        return isSideMainItem;
    }

    public void setSideMainItem(boolean sideMainItem) {
        isSideMainItem = sideMainItem;
    }

    /**
     * Turns both null and empty into an empty string, so callers can concatenate or compare the
     * result without a null check; any other value is returned unchanged.
     */
    public String getNameIndex() {
        if (TextUtils.isEmpty(nameIndex)){
            return "";
        }
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public String getParentUniqueKey() {
        return parentUniqueKey;
    }

    public void setParentUniqueKey(String parentUniqueKey) {
        this.parentUniqueKey = parentUniqueKey;
    }

    public boolean isCanFormFeast() {
        return isCanFormFeast;
    }

    public void setCanFormFeast(boolean canFormFeast) {
        isCanFormFeast = canFormFeast;
    }

    /**
     * Joins methodTextList in order and appends "; " after every entry, including the last: ["less
     * salt", "no ice"] gives "less salt; no ice; ", and an empty list gives an empty string. A
     * null list throws NullPointerException, because the loop does not check for it.
     */
    public String getMethodListString() {
        StringBuilder builder = new StringBuilder();
        for (String method : methodTextList) {
            builder.append(method);
            builder.append("; ");
        }
        return builder.toString();
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isManuallyFormingPackage() {
        return manuallyFormingPackage;
    }

    public void setManuallyFormingPackage(boolean manuallyFormingPackage) {
        this.manuallyFormingPackage = manuallyFormingPackage;
    }

}
