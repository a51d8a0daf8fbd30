/*
 * Mutable view model for one set-meal item choice. It combines the SetMealItem entity with the
 * chosen size, count, selected item and public methods, sold-out and display flags, image data,
 * limit, assist unit, promotion id, unit, price and serve way. The constructor builds a
 * TempMethodBean and an AssistUnitBean and sets limit to -1, so a fresh object has both beans
 * non-null and an unset limit. getStringKey derives a composite key from the SetMealItem, and
 * every other member is a plain accessor.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;

import com.bumptech.glide.load.Key;

import java.util.List;

public class SetmealItemExtend {
    private SetMealItem setMealItem;
    private SizeRelations sizeBean;
    /**
     * count and originCount are independent doubles; nothing here copies one into the other, so
     * callers that need the starting value must set originCount themselves.
     */
    private double count;

    private List<ItemMethod> selectedMethodList;

    /**
     * Set from outside and separate from getStringKey, which is computed on each call from the
     * SetMealItem.
     */
    private String uniqueKey;

    private boolean isNotInGroup;

    private List<MethodPublic> selectedPubMethodList;
    private boolean hasMethod;
    private boolean isSoldOut;
    private boolean isOrderNeedShow;

    /**
     * Holds a Glide Key. It is transient, so Java serialization leaves it out and a deserialized
     * object has it null.
     */
    private transient Key fileSignatureKey;
    private boolean isShowChangeCountTag;
    private String imageUrl;

    /**
     * A boxed Long, unlike the long scId on OrderSideItem, so it may be null, and unboxing a null
     * value into a long throws NullPointerException. unitId below behaves the same way.
     */
    private Long scId;
    private TempMethodBean tempMethodBean;
    private double limit;
    private AssistUnitBean assistUnitBean;
    private long promoteId;

    private Long unitId;
    private double originCount;
    private SelfFreeDetailBean selfBean;
    private ItemPrice itemPrice;
    private ServeWay serveWay;



    /**
     * Uses the same TempMethodBean arguments (-1, null, 0, false) and AssistUnitBean arguments
     * (-1, 1, null) as OrderSideItem; limit -1 separates an unset limit from an explicit 0.
     */
    public SetmealItemExtend() {
        tempMethodBean = new TempMethodBean(-1,null,0,false);
        limit = -1;
        assistUnitBean = new AssistUnitBean(-1,1,null);
    }

    public SetMealItem getSetMealItem() {
        return setMealItem;
    }

    public void setSetMealItem(SetMealItem setMealItem) {
        this.setMealItem = setMealItem;
    }

    public SizeRelations getSizeBean() {
        return sizeBean;
    }

    public void setSizeBean(SizeRelations sizeBean) {
        this.sizeBean = sizeBean;
    }

    /**
     * Joins the SetMealItem's pkgClassId, itemId and itemSizeId with underscores, so 12, 345 and 6
     * give "12_345_6". The key is rebuilt on each call, so it follows later changes to the
     * SetMealItem, and calling it before setSetMealItem throws NullPointerException.
     */
    public String getStringKey(){
        return getSetMealItem().getPkgClassId()+"_"+getSetMealItem().getItemId()+"_"+
                getSetMealItem().getItemSizeId();
    }

    public List<ItemMethod> getSelectedMethodList() {
        return selectedMethodList;
    }

    public void setSelectedMethodList(List<ItemMethod> selectedMethodList) {
        this.selectedMethodList = selectedMethodList;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public boolean isNotInGroup() {
        return isNotInGroup;
    }

    public void setNotInGroup(boolean notInGroup) {
        isNotInGroup = notInGroup;
    }

    public List<MethodPublic> getSelectedPubMethodList() {
        return selectedPubMethodList;
    }

    public void setSelectedPubMethodList(List<MethodPublic> selectedPubMethodList) {
        this.selectedPubMethodList = selectedPubMethodList;
    }

    public boolean isHasMethod() {
        return hasMethod;
    }

    public void setHasMethod(boolean hasMethod) {
        this.hasMethod = hasMethod;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Key getFileSignatureKey() {
        return fileSignatureKey;
    }

    public void setFileSignatureKey(Key fileSignatureKey) {
        this.fileSignatureKey = fileSignatureKey;
    }

    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    public boolean isShowChangeCountTag() {
        return isShowChangeCountTag;
    }

    public void setShowChangeCountTag(boolean showChangeCountTag) {
        isShowChangeCountTag = showChangeCountTag;
    }

    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public SelfFreeDetailBean getSelfBean() {
        return selfBean;
    }

    public void setSelfBean(SelfFreeDetailBean selfBean) {
        this.selfBean = selfBean;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public ServeWay getServeWay() {
        return serveWay;
    }

    public void setServeWay(ServeWay serveWay) {
        this.serveWay = serveWay;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
    public double getOriginCount() {
        return originCount;
    }

    public void setOriginCount(double originCount) {
        this.originCount = originCount;
    }

    /**
     * A plain flag with no link to isSoldOut or hasMethod; the setter only stores the value.
     */
    public boolean isOrderNeedShow() {
        return isOrderNeedShow;
    }

    public void setOrderNeedShow(boolean orderNeedShow) {
        isOrderNeedShow = orderNeedShow;

    }
}
