/*
 * Holds one dish in the feast order: its name, count, unit, serving way, size, methods, pricing
 * and a set of status flags. FeastOrderAdapter reads it to draw a row, using the name, count,
 * method text, serving way, assist unit, weighing flags and changed flag. Most fields are set and
 * read only through plain getters and setters, with no checks.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import cn.com.pelribex.pad7.model.bean.CyItemBean;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;

import java.util.List;

public class FeastOrderItem {
    private String name;
    /**
     * A double, so counts can be fractional; the adapter formats it with FormatUtil.formatNumber.
     */
    private double count;
    private String unitName;
    private TempItem tempItem;
    private CyItemBean cyItemBean;
    private ItemBean itemBean;
    /**
     * Stored apart from the serveWay object, and no code here keeps the two in step; the adapter
     * reads only serveWay.getName().
     */
    private Long serveWayId;
    private ServeWay serveWay;
    private SizeRelations sizeBean;
    /**
     * A null or empty value hides the method line in the adapter.
     */
    private String methodText;
    private ItemViewBean viewBean;
    private List<ItemMethod> methodList;
    private List<MethodPublic> pubMethodList;
    private String uniqueKey;
    //临时做法数据
    private TempMethodBean tempMethodBean = new TempMethodBean(-1, null, 0, false);
    /**
     * The default is built with -1 as its first argument; the adapter hides the assist label
     * whenever getAssistUnitId() returns -1, and it calls that getter with no null check, so this
     * field must not be set to null.
     */
    private AssistUnitBean assistUnitBean = new AssistUnitBean(-1, 1, null);
    //是否用户称重
    private boolean isConfirmWeigh;
    //已经称重
    private boolean hasConfirmWeigh;
    /**
     * A primitive that defaults to 0, while scId is a Long that defaults to null.
     */
    private long promoteId;
    private ItemPrice itemPrice;

    private Long scId;
    //修改
    private boolean isChanged;

    //排序
    private int sortOrder;

    private boolean isHasShopMenuMethod;
    //classId
    private long classId;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCount() {
        return this.count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public TempItem getTempItem() {
        return tempItem;
    }

    public void setTempItem(TempItem tempItem) {
        this.tempItem = tempItem;
    }

    public CyItemBean getCyItemBean() {
        return cyItemBean;
    }

    public void setCyItemBean(CyItemBean cyItemBean) {
        this.cyItemBean = cyItemBean;
    }

    public ItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public Long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public ServeWay getServeWay() {
        return serveWay;
    }

    public void setServeWay(ServeWay serveWay) {
        this.serveWay = serveWay;
    }

    public SizeRelations getSizeBean() {
        return sizeBean;
    }

    public void setSizeBean(SizeRelations sizeBean) {
        this.sizeBean = sizeBean;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public ItemViewBean getViewBean() {
        return viewBean;
    }

    public void setViewBean(ItemViewBean viewBean) {
        this.viewBean = viewBean;
    }

    public List<ItemMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<ItemMethod> methodList) {
        this.methodList = methodList;
    }

    public List<MethodPublic> getPubMethodList() {
        return pubMethodList;
    }

    public void setPubMethodList(List<MethodPublic> pubMethodList) {
        this.pubMethodList = pubMethodList;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    /**
     * Sets the flag read by isConfirmWeigh(), not hasConfirmWeigh.
     */
    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    public boolean isHasConfirmWeigh() {
        return hasConfirmWeigh;
    }

    public void setHasConfirmWeigh(boolean hasConfirmWeigh) {
        this.hasConfirmWeigh = hasConfirmWeigh;
    }

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isHasShopMenuMethod() {
        return isHasShopMenuMethod;
    }

    public void setHasShopMenuMethod(boolean hasShopMenuMethod) {
        isHasShopMenuMethod = hasShopMenuMethod;
    }

    //做法
    private boolean isHasRequestedMethod;

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public boolean isHasRequestedMethod() {
        return isHasRequestedMethod;
    }

    /**
     * Only stores the flag; no code here acts on it.
     */
    public void setHasRequestedMethod(boolean hasRequestedMethod) {
        isHasRequestedMethod = hasRequestedMethod;
    }
}
