/*
 * Describes one past visit: date, party size, shop, final and original totals, and the ordered
 * dishes as ConsumeItem entries. Alongside this data it keeps a sort index, a selection flag and a
 * PullObserver reference, which ties the record to a page-layer type. itemList starts empty, and
 * the other references start null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

import cn.com.pelribex.pad7.page.buffet.main.vip.PullObserver;

import java.util.ArrayList;
import java.util.List;

//历史消费点餐信息
public class MemberConsumeInfo {

    /**
     * It is kept as a string, so ordering by it is textual unless it is parsed first.
     */
    private String consumeDate;//点餐日期
    private int peopleQty;//就餐人数
    private String consumeShop;//点餐门店
    private double lastTotal;//最终金额
    private double origTotal;//原价合计

    /**
     * It is empty by default, so getItemList returns a usable list unless setItemList is called
     * with null.
     */
    private List<ConsumeItem> itemList=new ArrayList<>();


    public String getConsumeDate() {
        return consumeDate;
    }

    public void setConsumeDate(String consumeDate) {
        this.consumeDate = consumeDate;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public String getConsumeShop() {
        return consumeShop;
    }

    public void setConsumeShop(String consumeShop) {
        this.consumeShop = consumeShop;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getOrigTotal() {
        return origTotal;
    }

    public void setOrigTotal(double origTotal) {
        this.origTotal = origTotal;
    }

    public List<ConsumeItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ConsumeItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * This is a primitive, so it reads 0 until set.
     */
    private int groupIndex; //排序使用

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    /**
     * It is stored by reference only, and nothing in this class calls it.
     */
    private PullObserver observer;//被观察者


    public PullObserver getObserver() {
        return observer;
    }

    public void setObserver(PullObserver observer) {
        this.observer = observer;
    }

    /**
     * It is the bean property "selected" and is false until set.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
