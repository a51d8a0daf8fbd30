/*
 * Holds one order row as shown to a waiter: the QueryOrderItem it came from, an optional PkgDetail
 * for a package component, and quantity, name, unit price and total kept as strings. Cooking
 * methods come in several forms: plain strings in methodList, public and special method entities,
 * TempMethodBean entries and a single methodText. The three entity lists start as empty
 * ArrayLists, while methodList and the text fields start null. isSecondOrder is the only derived
 * value, combining busiType with whether mergeScId is present.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;

import java.util.ArrayList;
import java.util.List;

public class WaiterOrderItem {
    private QueryOrderItem bean;
    private PkgDetail subBean;
    private int setmealType;//区分当前点的是单品还是套餐

    private String itemUnit;//菜品单位
    /**
     * 1 赠菜 2称重 3折扣 4议价 21单头
     */
    private int presentType;
    /**
     * 0:其他 1:组合创新 2:供应商组合
     */
    private int pkgType;

    private String presentText;
    private String num;
    private String name;
    private String single;
    private String total;
    private List<String> methodList;

    /**
     * Package-private, unlike its neighbours, so classes in the same package can read or replace
     * this list and specialMethodList directly. Both start empty rather than null.
     */
    List<MethodPublic> pubMethodList = new ArrayList<>();
    List<ItemMethod> specialMethodList = new ArrayList<>();
    /**
     * Starts as an empty list, so getTempMethodList returns null only if setTempMethodList was
     * given null.
     */
    private List<TempMethodBean> tempMethodList = new ArrayList<>();

    private String methodText;

    private String imageUrl;

    private boolean isVipPrice;

    private int busiType;

    /**
     * Boxed Long so that null can mean absent. isSecondOrder depends on exactly that null test,
     * not on the numeric value.
     */
    private Long mergeScId;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public QueryOrderItem getBean() {
        return bean;
    }

    public void setBean(QueryOrderItem bean) {
        this.bean = bean;
    }

    public int getSetmealType() {
        return setmealType;
    }

    public void setSetmealType(int setmealType) {
        this.setmealType = setmealType;
    }

    public PkgDetail getSubBean() {
        return subBean;
    }

    public void setSubBean(PkgDetail subBean) {
        this.subBean = subBean;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public int getPresentType() {
        return presentType;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }


    public String getPresentText() {
        return presentText;
    }

    public void setPresentText(String presentText) {
        this.presentText = presentText;
    }

    public List<String> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<String> methodList) {
        this.methodList = methodList;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isVipPrice() {
        return isVipPrice;
    }

    public void setVipPrice(boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public Long getMergeScId() {
        return mergeScId;
    }

    public void setMergeScId(Long mergeScId) {
        this.mergeScId = mergeScId;
    }

    public List<MethodPublic> getPubMethodList() {
        return pubMethodList;
    }

    /**
     * Accepts null, which replaces the empty default list, so getPubMethodList then returns null.
     */
    public void setPubMethodList(List<MethodPublic> pubMethodList) {
        this.pubMethodList = pubMethodList;
    }

    public List<ItemMethod> getSpecialMethodList() {
        return specialMethodList;
    }

    public void setSpecialMethodList(List<ItemMethod> specialMethodList) {
        this.specialMethodList = specialMethodList;
    }

    public List<TempMethodBean> getTempMethodList() {
        return tempMethodList;
    }

    public void setTempMethodList(List<TempMethodBean> tempMethodList) {
        this.tempMethodList = tempMethodList;
    }

    /**
     * True for every side-dish row. For a more-eat row it is true only when mergeScId is non-null,
     * so MORE_EAT with mergeScId null gives false. Any other busiType gives false whatever
     * mergeScId holds. Only null is tested, so a mergeScId of 0 still counts as present.
     */
    public boolean isSecondOrder() {
        return busiType == Constants.BUSI_TYPE_SIDE_DISH || (busiType == Constants.BUSI_TYPE_MORE_EAT && mergeScId != null);
    }
}
