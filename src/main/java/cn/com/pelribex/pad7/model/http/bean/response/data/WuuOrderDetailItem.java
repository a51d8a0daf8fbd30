/*
 * Holds one line of a takeout order as received. It pairs external ids kept as strings (orderid,
 * wuuItemId, wuuTcClassId) with local long ids for item, size, class and serve row. A package line
 * is marked by the type code and the isPackage flag, and wuuOrderItemDetails holds its sub-item
 * rows, each with its own name, count, size, weigh flag and cooking-method list. Nothing keeps
 * type, isPackage and the sub-item list in agreement. getSumPrice computes its value; every other
 * outer accessor reads or writes one field directly. The nested WuuOrderItemDetails exposes most
 * fields as public, and only its four private ones through accessors.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.model.http.bean.response.MakeMethodResponse;

import java.util.ArrayList;
import java.util.List;

public class WuuOrderDetailItem {
    /**
     * orderDetailId
     * 主键id
     */
    private long id;

    /**
     * orderId
     * 外卖订单id
     */
    private String orderid;

    /**
     * wuuItemId
     * 品项id
     */
    private String wuuItemId;

    /**
     * itemId
     * 品项id
     */
    private long itemId;

    /**
     * code
     * 品号
     */
    private String itemCode;

    /**
     * wuuItemName
     * 品项名称
     */
    private String itemName;

    /**
     * unit
     * 订购数量
     */
    private double itemcount;

    /**
     * price
     * 品项单价
     */
    private double price;

    private double sumPrice;

    /**
     * spec
     * 品项规格 500ml/1L 和品牌等
     */
    private String skuinfo;

    /**
     * item_size_id
     * 品项规格id
     */
    private long itemSizeId;

    /**
     * item_size_name
     * 品项规格名称 两个子品catId
     */
    private String itemSizeName;

    /**
     * isPackage
     * 套餐标记
     */
    private boolean isPackage;

    private String wuuTcClassId;

    /**
     * Null until setItemMoListMap is called, unlike the nested class's list, which starts empty.
     */
    private List<MakeMethodResponse> itemMoListMap;

    private long tcClassId;

    //itemType 1普通，2套餐
    private int type;

    //是否称重品项
    private boolean isWeighItem;

    /**
     * Null until set, so for a line without sub-items callers must check for null rather than
     * expect an empty list.
     */
    private List<WuuOrderItemDetails> wuuOrderItemDetails;

    private String showName;


    private long smallClassId; //品项小类

    private int errorState; //错误类型 1 为该品项未维护商品小类

    private String showMethod;

    private long serveId; //服务明细主键id(套餐子品)
    /**
     * One sub-item row inside a package line. Its public fields are read and written directly, so
     * nothing intercepts changes to them.
     */
    public static class WuuOrderItemDetails {

        /**
         * A boxed Long, so it can be null, and unboxing it into a long would throw
         * NullPointerException; the same holds for itemSizeId and pkgClassId.
         */
        public Long itemId;
        private long serveId; //服务明细主键id(套餐子品)
        public String itemName;
        private String subItemName; //外卖套餐子品名
        private int errorState; //错误类型 1 为该品项未维护商品小类
        public double count;
        public String unitName;
        public Long itemSizeId;
        public String itemSizeName;
        public boolean isWeighItem;
        public Long pkgClassId;

        /**
         * Starts at 0.0 rather than null, so it can be unboxed without a check unless something
         * later assigns null.
         */
        public Double addPr = 0d;
        private String showMethod;

        // 制作方法  多个
        public List<MakeMethodResponse> itemMoListMap = new ArrayList<>();

        public String getSubItemName() {
            return subItemName;
        }

        public void setSubItemName(String subItemName) {
            this.subItemName = subItemName;
        }

        public String getShowMethod() {
            return showMethod;
        }

        public void setShowMethod(String showMethod) {
            this.showMethod = showMethod;
        }

        public int getErrorState() {
            return errorState;
        }

        public void setErrorState(int errorState) {
            this.errorState = errorState;
        }

        public long getServeId() {
            return serveId;
        }

        public void setServeId(long serveId) {
            this.serveId = serveId;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getWuuItemId() {
        return wuuItemId;
    }

    public void setWuuItemId(String wuuItemId) {
        this.wuuItemId = wuuItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowMethod() {
        return showMethod;
    }

    public void setShowMethod(String showMethod) {
        this.showMethod = showMethod;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * A double, so fractional counts such as 1.5 are kept.
     */
    public double getItemcount() {
        return itemcount;
    }

    public void setItemcount(double itemcount) {
        this.itemcount = itemcount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Does not read the stored sumPrice; it derives the total on each call as price * itemcount,
     * so a price of 12.5 with an itemcount of 2 gives 25.0.
     */
    public double getSumPrice() {
        return this.price * this.itemcount;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getSkuinfo() {
        return skuinfo;
    }

    public void setSkuinfo(String skuinfo) {
        this.skuinfo = skuinfo;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    /**
     * Uses a get prefix for a boolean, so accessor-based JavaBean tooling sees a property named
     * isPackage here, while isWeighItem() exposes one named weighItem.
     */
    public boolean getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public String getWuuTcClassId() {
        return wuuTcClassId;
    }

    public void setWuuTcClassId(String wuuTcClassId) {
        this.wuuTcClassId = wuuTcClassId;
    }

    public List<MakeMethodResponse> getItemMoListMap() {
        return itemMoListMap;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setItemMoListMap(List<MakeMethodResponse> itemMoListMap) {
        this.itemMoListMap = itemMoListMap;
    }

    public long getTcClassId() {
        return tcClassId;
    }

    public void setTcClassId(long tcClassId) {
        this.tcClassId = tcClassId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isWeighItem() {
        return isWeighItem;
    }

    public void setWeighItem(boolean weighItem) {
        isWeighItem = weighItem;
    }

    /**
     * Returns the stored list itself, so callers that add or remove sub-items change this line.
     */
    public List<WuuOrderItemDetails> getWuuOrderItemDetails() {
        return wuuOrderItemDetails;
    }

    public void setWuuOrderItemDetails(List<WuuOrderItemDetails> wuuOrderItemDetails) {
        this.wuuOrderItemDetails = wuuOrderItemDetails;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    /**
     * Reads 0 when never set; nothing here derives it from smallClassId, so callers decide when to
     * flag it.
     */
    public int getErrorState() {
        return errorState;
    }

    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }

    /**
     * The outer serveId and each sub-row's serveId are separate fields; setting one never changes
     * the other.
     */
    public long getServeId() {
        return serveId;
    }

    public void setServeId(long serveId) {
        this.serveId = serveId;
    }
}
