/*
 * Groups the lines for one order into two lists: ShopCartItem entries for regular dishes and
 * TempOrderItem entries for temporary ones. Both lists stay null until set.
 */
package cn.com.pelribex.pad7.view.viewbean;

import java.util.List;

public class ToOrderSideItem {
    /**
     * 正常菜品列表
     */
    private List<ShopCartItem> normalList;
    /**
     * 临时菜菜品列表
     */
    private List<TempOrderItem> tempList;

    public List<ShopCartItem> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<ShopCartItem> normalList) {
        this.normalList = normalList;
    }

    public List<TempOrderItem> getTempList() {
        return tempList;
    }

    public void setTempList(List<TempOrderItem> tempList) {
        this.tempList = tempList;
    }
}
