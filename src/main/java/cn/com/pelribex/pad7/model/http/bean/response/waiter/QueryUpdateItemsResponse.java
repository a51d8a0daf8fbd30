/*
 * Lists the items whose price can be changed, each an UpdateItem. An item carries its ids, names,
 * last quantity and price, method text, and updatePrice. updatePrice is not filled from the
 * response but set locally. Because getItemList returns the stored list, editing an item's
 * updatePrice changes that same object inside the list.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import java.util.List;

/**
 * 可变价的品项
 */
public class QueryUpdateItemsResponse {

    private List<UpdateItem> itemList;

    public List<UpdateItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<UpdateItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * 可变价品项, updatePrice 为本地编辑的新价
     */
    public static class UpdateItem {

        /**
         * A long id; 0 when unset.
         */
        private long scId;

        private long itemId;

        private String name;

        private long itemSizeId;

        private String itemSizeName;

        private long smallClassId;

        /**
         * The quantity last on the bill, as a double.
         */
        private double lastQty;

        /**
         * The price last charged. It stays as received while updatePrice holds the edit, so the
         * two can be compared.
         */
        private double lastPrice;

        /**
         * Methods are held as one text string, not as a list the way BillSetMealItem holds them.
         */
        private String methodText;

        /**
         * 0 until set, so an item with no local edit reads 0 here rather than lastPrice.
         */
        private double updatePrice;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public long getSmallClassId() {
            return smallClassId;
        }

        public void setSmallClassId(long smallClassId) {
            this.smallClassId = smallClassId;
        }

        public double getLastQty() {
            return lastQty;
        }

        public void setLastQty(double lastQty) {
            this.lastQty = lastQty;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getMethodText() {
            return methodText;
        }

        public void setMethodText(String methodText) {
            this.methodText = methodText;
        }

        public double getUpdatePrice() {
            return updatePrice;
        }

        /**
         * Keeps whatever is passed; there is no check against lastPrice or against negative
         * values.
         */
        public void setUpdatePrice(double updatePrice) {
            this.updatePrice = updatePrice;
        }
    }
}
