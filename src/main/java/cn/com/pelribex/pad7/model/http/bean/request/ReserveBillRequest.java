/*
 * Mutable data holder with one getter and one setter per field and no other logic. Only the
 * implicit no-argument constructor exists, so callers fill it through setters in any order.
 * Primitive fields read 0 until set, while boxed fields read null, so an optional value left unset
 * stays apart from an explicit zero.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class ReserveBillRequest {

    /**
     * pointId, reserveId, tokenId, peopleQty and orderSource are primitives, so an unset value
     * reads 0 rather than null.
     */
    private long pointId;
    private long reserveId;
    /**
     * The boxed ids salesmanId, waiterId and bookType start null, and their setters accept null to
     * clear them again.
     */
    private Long salesmanId;
    private Long waiterId;
    private long tokenId;
    private int peopleQty;
    /**
     * Stored as given; nothing here checks for null, empty or format.
     */
    private String authCode;
    private int orderSource;
    /**
     * tableQty, tableType and checkWaiterAuthFlg are boxed Integers that stay null until set,
     * unlike the int peopleQty.
     */
    private Integer tableQty;
    private Integer tableType;
    private Integer checkWaiterAuthFlg;
    private Long bookType;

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

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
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

    public Integer getCheckWaiterAuthFlg() {
        return checkWaiterAuthFlg;
    }

    public void setCheckWaiterAuthFlg(Integer checkWaiterAuthFlg) {
        this.checkWaiterAuthFlg = checkWaiterAuthFlg;
    }

    public Long getBookType() {
        return bookType;
    }

    public void setBookType(Long bookType) {
        this.bookType = bookType;
    }
}
