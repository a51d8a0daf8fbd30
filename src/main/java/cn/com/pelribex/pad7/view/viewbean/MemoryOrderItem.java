/*
 * Represents one line of an order already placed, extending OrderSideItem with the item entity or
 * a temporary item, its size, chosen methods, prices and links to a parent and sub-items. Lines
 * can form a tree through parent and subItemList. getName and getUnit take their text from
 * itemBean first, then tempItem, then an empty string. getPrice formats totalPrice, with a stored
 * preference deciding whether the currency symbol is shown. All values are filled in by outside
 * code through setters; nothing here computes totalPrice from singlePrice or totalAddPrice.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.bean.CyItemBean;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.List;

/**
 * 已经点了的菜
 */
public class MemoryOrderItem extends OrderSideItem {
    private ItemViewBean itemViewBean;

    /**
     * Parent line when this line is a sub-item; child lines live in subItemList. The two links are
     * set independently, so callers must keep them consistent.
     */
    private MemoryOrderItem parent;
    /**
     * 全单唯一键
     */
    private String uniqueKey;
    private ItemBean itemBean;
    /**
     * 菜品规格属性
     */
    private SizeRelations sizeBean;
    /**
     * 菜品做法列表
     */
    private List<ItemMethod> methodList;
    /**
     * 公共做法列表
     */
    private List<MethodPublic> pubMethodList;
    private DealViewBean dealBean;
    private List<MemoryOrderItem> subItemList;
    private TempItem tempItem;
    private List<String> assistUniqueKeyList;
    private boolean isContainAssistOrder;

    /**
     * Formats totalPrice, so the text is the whole line total and not the unit price. The
     * hide-symbol preference is read on every call: when it is on, the symbol is dropped;
     * otherwise the symbol is attached with no space. A settings change shows on the next call.
     */
    @Override
    public String getPrice() {
        if (SettingPreference.isHidePriceSymbol()) {
            return FormatUtil.formatPriceNoExtra(totalPrice);
        } else {
            return FormatUtil.formatSymbolPriceWithoutSpace(totalPrice);
        }
    }

    private CyItemBean cyItemBean;

    public ItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public SizeRelations getSizeBean() {
        return sizeBean;
    }

    public void setSizeBean(SizeRelations sizeBean) {
        this.sizeBean = sizeBean;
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

    public DealViewBean getDealBean() {
        return dealBean;
    }

    public void setDealBean(DealViewBean dealBean) {
        this.dealBean = dealBean;
    }

    public SetmealItemExtend getSetmealItemExtend() {
        return setmealItemExtend;
    }

    public void setSetmealItemExtend(SetmealItemExtend setmealItemExtend) {
        this.setmealItemExtend = setmealItemExtend;
    }

    private SetmealItemExtend setmealItemExtend;

    // 菜品总价
    private double totalPrice;
    // 标签总价
    private double totalAddPrice;
    // 菜品单价
    private double singlePrice;

    /**
     * Raw stored total; getPrice returns this same number as formatted text.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalAddPrice() {
        return totalAddPrice;
    }

    public void setTotalAddPrice(double totalAddPrice) {
        this.totalAddPrice = totalAddPrice;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public ItemViewBean getItemViewBean() {
        return itemViewBean;
    }

    public void setItemViewBean(ItemViewBean itemViewBean) {
        this.itemViewBean = itemViewBean;
    }

    public MemoryOrderItem getParent() {
        return parent;
    }

    public void setParent(MemoryOrderItem parent) {
        this.parent = parent;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public List<MemoryOrderItem> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<MemoryOrderItem> subItemList) {
        this.subItemList = subItemList;
    }

    public TempItem getTempItem() {
        return tempItem;
    }

    public void setTempItem(TempItem tempItem) {
        this.tempItem = tempItem;
    }

    // 结果同时写入父类的 name 字段
    @Override
    public String getName() {
        // With no size, the name comes from itemBean, else tempItem's temp name, else an empty
        // string. With a size, the size name goes in parentheses before the item name, so size
        // Large and item Rice give "(Large)Rice". This branch needs itemBean and the size's inner
        // bean to be set. The result is also stored in the inherited name field.
        if (null == getSizeBean()) {
            if (null != itemBean) {
                name = this.itemBean.getName();
            } else if (null != tempItem) {
                name = this.tempItem.getTempName();
            } else {
                name = "";
            }
        } else {
            name = "(" + sizeBean.getSizeBean().getName() + ")" + this.itemBean.getName();
        }
        return name;
    }

    @Override
    public String getUnit() {
        // Same fallback order as getName, but the size never changes the unit, and nothing is
        // written back to a field.
        if (null != itemBean) {
            return this.itemBean.getUnitName();
        } else if (null != tempItem) {
            return this.tempItem.getTempUnitName();
        } else {
            return "";
        }
    }

    public CyItemBean getCyItemBean() {
        return cyItemBean;
    }

    public void setCyItemBean(CyItemBean cyItemBean) {
        this.cyItemBean = cyItemBean;
    }

    /**
     * 添加促销方案和自助餐相关的属性
     */
    private long promoteId;//促销方案的id

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    /**
     * Single entry stored alongside selfBeanList; neither is derived from the other.
     */
    private SelfFreeDetailBean selfBean;

    public SelfFreeDetailBean getSelfBean() {
        return selfBean;
    }

    public void setSelfBean(SelfFreeDetailBean selfBean) {
        this.selfBean = selfBean;
    }

    private List<SelfFreeDetailBean> selfBeanList;

    public List<SelfFreeDetailBean> getSelfBeanList() {
        return selfBeanList;
    }

    public void setSelfBeanList(List<SelfFreeDetailBean> selfBeanList) {
        this.selfBeanList = selfBeanList;
    }

    public long getSizeId() {
        // -1 stands for no size, so callers can compare size ids without checking sizeBean for
        // null.
        if (null == sizeBean) return -1;
        return sizeBean.getId();
    }

    /**
     * Starts null, unlike the default instance in ItemViewBean, so readers must check before use.
     */
    private ItemPrice itemPrice;

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * 加服务id
     */
    private long serveId;

    public long getServeId() {
        return serveId;
    }

    public void setServeId(long serveId) {
        this.serveId = serveId;
    }

    /**
     * 展示加小品列表
     */
    private List<SideDishViewBean> sideDishList;

    public List<SideDishViewBean> getSideDishList() {
        return sideDishList;
    }

    public void setSideDishList(List<SideDishViewBean> sideDishList) {
        this.sideDishList = sideDishList;
    }

    /**
     * 展示加多吃列表
     */
    private List<MultiEatViewBean> moreEatList;

    public List<MultiEatViewBean> getMoreEatList() {
        return moreEatList;
    }

    public void setMoreEatList(List<MultiEatViewBean> moreEatList) {
        this.moreEatList = moreEatList;
    }

    public boolean isContainAssistOrder() {
        return isContainAssistOrder;
    }

    public void setContainAssistOrder(boolean containAssistOrder) {
        isContainAssistOrder = containAssistOrder;
    }

    public List<String> getAssistUniqueKeyList() {
        return assistUniqueKeyList;
    }

    public void setAssistUniqueKeyList(List<String> assistUniqueKeyList) {
        this.assistUniqueKeyList = assistUniqueKeyList;
    }
}
