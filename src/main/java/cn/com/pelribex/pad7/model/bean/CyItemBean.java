/*
 * Groups the choices for one item: its item and size ids, the SizeRelations record, the chosen
 * MethodPublic list, a TempMethodBean, a small class id, a price and an extra ItemBean. It only
 * stores and returns these values; no setter checks or derives anything.
 */
package cn.com.pelribex.pad7.model.bean;

import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;

import java.util.List;

public class CyItemBean {
    private long itemId;
    private long sizeId;
    private SizeRelations sizeRelation;
    /**
     * Null until setMethodList is called; the list passed in is held by reference.
     */
    private List<MethodPublic> methodList;
    /**
     * Starts as a TempMethodBean built with -1, null, 0 and false, so getTempMethodBean returns
     * non-null unless null is set.
     */
    private TempMethodBean tempMethodBean = new TempMethodBean(-1, null, 0, false);
    private long smallClassId;
    /**
     * Defaults to 0 and is never computed here from sizeRelation or methodList.
     */
    private double price;
    private ItemBean fakeItemBean;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public SizeRelations getSizeRelation() {
        return sizeRelation;
    }

    public void setSizeRelation(SizeRelations sizeRelation) {
        this.sizeRelation = sizeRelation;
    }

    public List<MethodPublic> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodPublic> methodList) {
        this.methodList = methodList;
    }

    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ItemBean getFakeItemBean() {
        return fakeItemBean;
    }

    public void setFakeItemBean(ItemBean fakeItemBean) {
        this.fakeItemBean = fakeItemBean;
    }
}
