/*
 * Mutable data holder close to ReserveBillRequest, filled through setters after the implicit
 * no-argument constructor. It has no orderSource but adds a free-text remark, and it makes
 * peopleQty a boxed Integer. Each getter returns the stored value unchanged, with no validation or
 * defaults beyond Java's own.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class ReserveVirtualRequest {
        /**
         * pointId, reserveId and tokenId are primitive longs, so an unset id reads 0.
         */
        private long pointId;
        private long reserveId;
        private long tokenId;
        /**
         * peopleQty is an Integer here, unlike the int of the same name in ReserveBillRequest, so
         * a caller can leave it null.
         */
        private Integer peopleQty;
        private Long salesmanId;
        private String authCode;
        /**
         * remark and authCode are kept exactly as passed in, including null or empty strings.
         */
        private String remark;
        private Long waiterId;
        /**
         * tableQty, tableType, bookType and checkWaiterAuthFlg are boxed and read null until their
         * setters run.
         */
        private Integer tableQty;
        private Integer tableType;
        private Long bookType;
        private Integer checkWaiterAuthFlg;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getReserveId() {
        return reserveId;
    }

    public void setReserveId(long reserveId) {
        this.reserveId = reserveId;
    }

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public Integer getTableQty() {
        return tableQty;
    }

    public void setTableQty(Integer tableQty) {
        this.tableQty = tableQty;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public Long getBookType() {
        return bookType;
    }

    public void setBookType(Long bookType) {
        this.bookType = bookType;
    }

    public Integer getCheckWaiterAuthFlg() {
        return checkWaiterAuthFlg;
    }

    public void setCheckWaiterAuthFlg(Integer checkWaiterAuthFlg) {
        this.checkWaiterAuthFlg = checkWaiterAuthFlg;
    }
}
