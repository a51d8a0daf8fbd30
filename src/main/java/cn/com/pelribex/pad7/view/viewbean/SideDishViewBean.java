/*
 * Describes one dish in a selection list: the item record, display name, selection and sold-out
 * flags, one-unit price, quantity limits, size, method lists, business type and serving way.
 * compareTo orders instances by sortCode alone, so sorting a list of them puts lower codes first.
 * Each new instance gets its own default TempMethodBean and AssistUnitBean, so those two getters
 * return null only after a caller sets null. Most fields are protected, so subclasses can read
 * them without going through the accessors.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;

import java.util.List;

public class SideDishViewBean implements Comparable<SideDishViewBean> {

    /**
     * 小类id
     */
    protected long smallClassId;

    /**
     * Only this field is read by compareTo. It defaults to 0, so beans never given a code sort
     * together with beans explicitly set to 0.
     */
    protected int sortCode;

    public ItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ItemBean itemBean) {
        this.itemBean = itemBean;
    }

    /**
     * 菜品数据bean
     */
    protected ItemBean itemBean;

    /**
     * 是否选中
     */
    protected boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 显示名字(普通的话就是菜品名)
     */
    protected String showName;

    /**
     * 是否沽清
     */
    protected boolean isSellout;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isSellout() {
        return isSellout;
    }

    public void setSellout(boolean sellout) {
        isSellout = sellout;
    }

    /**
     * 只有一个单位的商品单价
     */
    protected double price;

    /**
     * 传菜品上的限购数量
     */
    protected double maxAddQty;

    /**
     * 限购, 不能超过的总数
     */
    protected double limitQty;
    /**
     * 是否限购
     */
    protected boolean isLimitQty;
    /**
     * 最小下单数
     */
    protected double minAddQty;


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMaxAddQty() {
        return maxAddQty;
    }

    public void setMaxAddQty(double maxAddQty) {
        this.maxAddQty = maxAddQty;
    }

    public double getLimitQty() {
        return limitQty;
    }

    public void setLimitQty(double limitQty) {
        this.limitQty = limitQty;
    }

    public boolean isLimitQty() {
        return isLimitQty;
    }

    /**
     * setLimitQty is overloaded. The double version writes the cap limitQty, and this boolean
     * version writes the isLimitQty flag. The argument's static type picks the field: an int
     * literal such as 5 widens to double and sets the cap, never the flag.
     */
    public void setLimitQty(boolean limitQty) {
        isLimitQty = limitQty;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public double getMinAddQty() {
        return minAddQty;
    }

    public void setMinAddQty(double minAddQty) {
        this.minAddQty = minAddQty;
    }

    /**
     * 菜品单位
     */
    protected SizeRelations sizeBean;

    /**
     * 菜品做法
     */
    protected List<ItemMethod> methodList;

    /**
     * 公共做法
     */
    protected List<MethodPublic> pubMethodList;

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

    /**
     * 子菜做法
     */
    protected TempMethodBean tempMethodBean = new TempMethodBean(-1, null, 0, false);

    /**
     * Starts as a placeholder built with id -1, null text, price 0 and no fee. A dish with no
     * method chosen still returns an object here, not null.
     */
    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    /**
     * Starts as an AssistUnitBean built from (-1, 1, null). Each instance gets its own, so
     * changing one bean's unit does not affect another bean.
     */
    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }

    /**
     * 辅助单位
     */
    protected AssistUnitBean assistUnitBean = new AssistUnitBean(-1, 1, null);



    //标记是节假日菜品还是促销菜品
    protected long promoteId;

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    /**
     * 菜品数量
     */
    protected double count;

    /**
     * Stored as a double, so fractional quantities such as 0.5 are kept as given. No bound against
     * minAddQty, maxAddQty or limitQty is applied in this setter.
     */
    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    /**
     * 菜品价格
     */
    protected ItemPrice itemPrice;

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * 业务类型
     * 0 普通 ; 1套餐(包含人数) ; 2自由组合（任选）; 3赠菜; 4换菜
     */
    protected int busiType;

    /**
     * Holds one of the codes listed above. The setter stores whatever int it receives without
     * checking it against that list.
     */
    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    /**
     * 商品做法
     */
    protected List<String> methodStringList;

    public List<String> getMethodStringList() {
        return methodStringList;
    }

    public void setMethodStringList(List<String> methodStringList) {
        this.methodStringList = methodStringList;
    }

    /**
     * 特殊做法，就类似于辅助单位而已
     */
    protected boolean isHasSpecialMethod;

    public boolean isHasSpecialMethod() {
        return isHasSpecialMethod;
    }

    public void setHasSpecialMethod(boolean hasSpecialMethod) {
        isHasSpecialMethod = hasSpecialMethod;
    }

    /**
     * Ascending by sortCode. Equal codes give 0.
     */
    @Override
    public int compareTo(SideDishViewBean bean) {
        // Worked example: a bean with code 3 compared with one of code 5 returns -1, and the
        // reverse returns 1. Different dishes with equal codes tie, and Collections.sort keeps
        // tied elements in their input order. A null argument throws NullPointerException when
        // bean.sortCode is read.
        if (sortCode > bean.sortCode) {
            return 1;
        }
        return sortCode < bean.sortCode ? -1 : 0;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Unlike the protected fields above it is private, so subclasses reach it only through
     * getServeWay and setServeWay.
     */
    private ServeWay serveWay;

    public ServeWay getServeWay() {
        return serveWay;
    }

    public void setServeWay(ServeWay serveWay) {
        this.serveWay = serveWay;
    }
}
