/*
 * Holds a request to give away dishes. A header of pointId, bsId, reasonId and authCode is
 * followed by a list of GiveItem entries, one per dish line. The outer class stores values as set;
 * only GiveItem adds logic, turning unset auxiliary-unit fields into zero when read.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

/**
 * describe: 赠送菜品的请求体
 */
public class GiveRequest {

    /**
     * Primitive long, so an unset pointId reads as 0 rather than null.
     */
    private long pointId;
    private long bsId;
    /**
     * reasonId is kept as a String, not a number, so it passes through without any numeric
     * conversion.
     */
    private String reasonId;
    private String authCode;
    private List<GiveItem> items;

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

    public List<GiveItem> getItems() {
        return items;
    }

    public void setItems(List<GiveItem> items) {
        this.items = items;
    }

    /**
     * One line in the give request; type, qty, itemId and scId are primitives that default to
     * zero, while the three auxiliary-unit fields are boxed so they can stay null until set.
     */
    public static class GiveItem{
        private int type;
        /**
         * qty is a float, so a fraction such as 0.5 is exact but one such as 0.1 is stored
         * approximately.
         */
        private float qty;
        private long itemId;
        private long scId;
        private Long auxiliaryUnitId;
        private Double auxiliaryUnitQty;
        private String auxiliaryUnitName;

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

        public float getQty() {
            return qty;
        }

        public void setQty(float qty) {
            this.qty = qty;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Maps a null auxiliaryUnitId to 0, so readers never unbox null; as a result, an unset id
         * and an explicit 0 look the same from outside.
         */
        public long getAuxiliaryUnitId() {
            return auxiliaryUnitId == null ? 0L : auxiliaryUnitId;
        }

        /**
         * Takes a primitive, so once set the field can no longer return to null through this
         * class.
         */
        public void setAuxiliaryUnitId(long auxiliaryUnitId) {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        /**
         * Same null-to-zero rule as the id: an unset quantity reads as 0.0.
         */
        public double getAuxiliaryUnitQty() {
            return auxiliaryUnitQty == null ? 0d : auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        /**
         * Unlike the other auxiliary getters, this returns the name as is, so it may be null.
         */
        public String getAuxiliaryUnitName() {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName) {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }
    }
}
