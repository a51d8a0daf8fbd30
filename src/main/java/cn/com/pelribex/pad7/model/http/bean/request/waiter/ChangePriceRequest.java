/*
 * Requests new prices for dishes on a bill. It names the bill and point, carries an authorization
 * code, and lists ChangeItem entries that each pair a dish's original price with its changed
 * price.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

/**
 * 变价
 */
public class ChangePriceRequest {

    private long bsId;

    private long pointId;

    private String authCode;

    /**
     * Stored by reference and null until set; each entry describes one dish line.
     */
    private List<ChangeItem> itemList;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public List<ChangeItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ChangeItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * 变价的品项: price 为原价, changePrice 为新价
     */
    public class ChangeItem {

        /**
         * ChangeItem is a non-static inner class, so creating one needs an enclosing
         * ChangePriceRequest instance, as in request.new ChangeItem().
         */
        private long scId;

        private long itemId;

        private long itemSizeId;

        private long itemSmallClassId;

        /**
         * price keeps the original next to changePrice. A dish at 38.0 changed to 30.0 holds both
         * values, and the 8.0 difference can be read from the pair.
         */
        private double price;

        private double changePrice;

        public long getScId() {
            return scId;
        }

        public void setScId(long scId) {
            this.scId = scId;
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

        public long getItemSmallClassId() {
            return itemSmallClassId;
        }

        public void setItemSmallClassId(long itemSmallClassId) {
            this.itemSmallClassId = itemSmallClassId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getChangePrice() {
            return changePrice;
        }

        public void setChangePrice(double changePrice) {
            this.changePrice = changePrice;
        }
    }
}
