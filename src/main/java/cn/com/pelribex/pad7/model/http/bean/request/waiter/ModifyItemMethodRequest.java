/*
 * Describes a change to the cooking methods of one dish line. The outer fields pick the line by
 * pointId, bsId, itemId, itemSizeId and the scIds string, and methodList carries the ModifyMethod
 * entries to apply. Each ModifyMethod bundles a method's name, id, quantity and price with fee
 * settings; nothing here computes a fee from them.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

/**
 * describe: 修改菜品的做法信息
 */
public class ModifyItemMethodRequest {

    private long pointId;
    private long bsId;
    private long itemId;
    private long itemSizeId;
    /**
     * scIds is a single String, not a list, so if more than one id is passed they must share this
     * one string in a format the receiver expects.
     */
    private String scIds;
    private List<ModifyMethod> methodList;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getScIds() {
        return scIds;
    }

    public void setScIds(String scIds) {
        this.scIds = scIds;
    }

    public List<ModifyMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<ModifyMethod> methodList) {
        this.methodList = methodList;
    }

    /**
     * Holds one method choice; all fields except name are primitives, so unset numbers read as 0,
     * unset flags as false, and only name can be null.
     */
    public static class ModifyMethod{

        /**
         * The flags isRelaCount and isNeedFee get accessors isRelaCount/setRelaCount and
         * isNeedFee/setNeedFee, so JavaBeans-style mapping names the properties relaCount and
         * needFee, while field-based mapping keeps the is prefix.
         */
        private boolean isRelaCount;
        /**
         * feePercentage and feeType are stored without checking them against isNeedFee; for
         * example, a feePercentage of 10 with isNeedFee false is kept unchanged.
         */
        private double feePercentage;
        private boolean isNeedFee;
        private String name;
        private long id;
        private double price;
        /**
         * qty is a double here, while GiveItem uses float for its quantity.
         */
        private double qty;
        private int feeType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isRelaCount() {
            return isRelaCount;
        }

        public void setRelaCount(boolean relaCount) {
            isRelaCount = relaCount;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public double getFeePercentage() {
            return feePercentage;
        }

        public void setFeePercentage(double feePercentage) {
            this.feePercentage = feePercentage;
        }

        public boolean isNeedFee() {
            return isNeedFee;
        }

        public void setNeedFee(boolean needFee) {
            isNeedFee = needFee;
        }
    }
}
