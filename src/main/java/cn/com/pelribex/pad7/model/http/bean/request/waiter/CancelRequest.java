/*
 * Describes a cancellation of dishes from a bill: the point, bill, reason, auth code and table
 * token, plus one CancelItem per dish line. Each CancelItem copies the line's identifying data
 * (detail id as a string, item and size ids, unit, type, method text, serve way), its quantity and
 * optional auxiliary-unit data. Two of its auxiliary getters turn a null field into 0, and their
 * setters take primitives. Code that reads through those getters never meets null there, even
 * though the raw fields start as null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

public class CancelRequest {
    private long pointId;

    private long bsId;

    private String reasonId;

    private String authCode;

    private long tokenId;

    /**
     * Null until setItems is called; nothing here checks for empty or duplicate lines.
     */
    private List<CancelItem> items;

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

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public List<CancelItem> getItems() {
        return items;
    }

    public void setItems(List<CancelItem> items) {
        this.items = items;
    }

    /**
     * Static, so instances need no enclosing CancelRequest.
     */
    public static class CancelItem {
        /**
         * bsDetailId转字符串
         */
        private String scId;

        private long itemId;

        /**
         * Quantity for this line; nothing here checks its sign or range.
         */
        private double qty;

        /**
         * 非商品有商品规格则不传或者为-1 无规格则传 0
         */
        private long itemSizeId;

        /**
         * 1 会员打折
         */
        private int discFlg;

        private long unitId;

        /**
         * 0 单品：0 套餐：1 方案：2 珍珠奶茶 3
         */
        private int itemType;

        private String methodText;

        /**
         * 是否改过价格 是：true 否：false
         */
        private boolean isChangePrice;

        /**
         * 用餐方式id
         */
        private long serveWayId;

        /**
         * 取自bsdetail的rz_free_id
         */
        private Long rzFreeId;

        /**
         * 取自bsdetail的temp_item_id
         */
        private String tempItemName;

        /**
         * 1 套餐子菜/普通商品
         */
        private int pkgFlg;

        /**
         * 辅助单位的id
         */
        private Long auxiliaryUnitId;
        /**
         * 辅助单位数量
         */
        private Double auxiliaryUnitQty;

        /**
         * 辅助单位名称
         */
        private String auxiliaryUnitName;


        public String getScId() {
            return scId;
        }

        public void setScId(String scId) {
            this.scId = scId;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        /**
         * Starts at 0 because the field is primitive. Per the note above, 0 is the no-size value,
         * so a line of another kind must set it explicitly.
         */
        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }

        public int getDiscFlg() {
            return discFlg;
        }

        public void setDiscFlg(int discFlg) {
            this.discFlg = discFlg;
        }

        public long getUnitId() {
            return unitId;
        }

        public void setUnitId(long unitId) {
            this.unitId = unitId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getMethodText() {
            return methodText;
        }

        public void setMethodText(String methodText) {
            this.methodText = methodText;
        }

        /**
         * The getter and setter drop the "is" prefix of the field; a field left unset reads false.
         */
        public boolean isChangePrice() {
            return isChangePrice;
        }

        public void setChangePrice(boolean changePrice) {
            isChangePrice = changePrice;
        }

        public long getServeWayId() {
            return serveWayId;
        }

        public void setServeWayId(long serveWayId) {
            this.serveWayId = serveWayId;
        }

        /**
         * Returns the boxed value as is, so null reaches callers, unlike the auxiliary getters
         * below.
         */
        public Long getRzFreeId() {
            return rzFreeId;
        }

        public void setRzFreeId(Long rzFreeId) {
            this.rzFreeId = rzFreeId;
        }

        public String getTempItemName() {
            return tempItemName;
        }

        public void setTempItemName(String tempItemName) {
            this.tempItemName = tempItemName;
        }

        public int getPkgFlg() {
            return pkgFlg;
        }

        public void setPkgFlg(int pkgFlg) {
            this.pkgFlg = pkgFlg;
        }

        /**
         * Turns a null field into 0, so an item with no auxiliary unit reads 0 here. The setter
         * takes a primitive that is autoboxed, so once set, the field is never null again.
         */
        public long getAuxiliaryUnitId() {
            return auxiliaryUnitId == null ? 0L : auxiliaryUnitId;
        }

        public void setAuxiliaryUnitId(long auxiliaryUnitId) {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        /**
         * Applies the same null-to-zero rule to the quantity: unset gives 0.0, and after
         * setAuxiliaryUnitQty(1.5) it gives 1.5.
         */
        public double getAuxiliaryUnitQty() {
            return auxiliaryUnitQty == null ? 0d : auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        /**
         * Unlike the two getters above, passes null through when no name was set.
         */
        public String getAuxiliaryUnitName() {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName) {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }
    }
}
