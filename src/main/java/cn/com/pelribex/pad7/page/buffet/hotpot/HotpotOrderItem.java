/*
 * Holds one cart line of the hotpot screen: the item, its size, the methods chosen for it, and the
 * texts and price shown for it. HotpotActivity passes a line to ItemDialog and writes the
 * confirmed method lists back before handing it to the presenter. OrderAdapter rows return lines
 * for editing or deletion. Only plain getters and setters appear; no field is checked or derived.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;

import java.util.List;

public class HotpotOrderItem {
    private String name;
    private String methodText;
    private CharSequence priceText;
    /**
     * Its getId() is what the method dialog receives as the item id, so it must be set before
     * methods are edited.
     */
    private ItemBean itemBean;
    private SizeRelations sizeBean;
    /**
     * -1 until a size is set; passed unchanged to the method dialog.
     */
    private long sizeId = -1;
    /**
     * Null until set; a confirmed method dialog replaces it with the dialog's special method list.
     */
    private List<ItemMethod> methodList;
    private List<MethodPublic> pubMethodList;

    private String id;
    /**
     * Starts as a TempMethodBean built from (-1, null, 0, false) rather than null, so the method
     * dialog receives an object even before any method was chosen.
     */
    private TempMethodBean tempMethodBean = new TempMethodBean(-1, null, 0d, false);
    private boolean isSubItem;
    private double price;
    /**
     * Untyped slot for any object a caller keeps with the line; nothing in this class reads it.
     */
    private Object bindViewData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CharSequence getPriceText() {
        return priceText;
    }

    public void setPriceText(CharSequence priceText) {
        this.priceText = priceText;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public ItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ItemBean itemBean) {
        this.itemBean = itemBean;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    public boolean isSubItem() {
        return isSubItem;
    }

    public void setSubItem(boolean subItem) {
        isSubItem = subItem;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Object getBindViewData() {
        return bindViewData;
    }

    public void setBindViewData(Object bindViewData) {
        this.bindViewData = bindViewData;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public SizeRelations getSizeBean() {
        return sizeBean;
    }

    public void setSizeBean(SizeRelations sizeBean) {
        this.sizeBean = sizeBean;
    }
}
