/*
 * Represents a cart line for a temporary item, extending OrderSideItem with the TempItem record,
 * its public methods and three stored price figures. Only getPrice derives anything. It turns
 * totalPrice into text and reads the hide-symbol setting on every call, so the label follows a
 * settings change without the item being rebuilt.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.List;

public class TempOrderItem extends OrderSideItem {
    private TempItem item;
    private List<MethodPublic> methodList;

    /**
     * 单个商品的总价
     */
    private double totalPrice;
    //单个商品做法和单位一起计算的价格(主要用于套餐)
    private double totalAddPrice;
    //只有一种单位的商品单价
    private double singlePrice;

    public TempItem getItem() {
        return item;
    }

    public void setItem(TempItem item) {
        this.item = item;
    }

    public List<MethodPublic> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodPublic> methodList) {
        this.methodList = methodList;
    }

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

    /**
     * Formats totalPrice, not singlePrice or totalAddPrice, so the text reflects the line total.
     * Until setTotalPrice is called it formats 0.
     */
    @Override
    public String getPrice() {
        if (SettingPreference.isHidePriceSymbol()) {
            return FormatUtil.formatPriceNoExtra(totalPrice);
        }
        return FormatUtil.formatSymbolPriceWithoutSpace(totalPrice);
    }
}
