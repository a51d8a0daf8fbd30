/*
 * Collects everything needed to add dishes to an order: a source code, an optional auth code, the
 * dish lines, whole-order remarks, and the ids of the order, table, point and waiter. No
 * constructor takes arguments, so each field is set through its own setter. Boxed fields (Long,
 * Integer) stay null until set, while orderSource starts at 0 and isTeamAdd at false.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderFullmark;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem;

import java.util.List;

public class AddOrderRequest {
    /**
     * 1绑定订单 2protal订单 3正餐补单 4火锅收银
     */
    private int orderSource;
    /**
     * 授权码,编辑菜单时传:为了区分是否需要授权，需要权限的可以不传
     */
    private String authCode;

    /**
     * This class neither copies nor checks the list, so a null, empty or shared list passes
     * through unchanged.
     */
    private List<AddOrderItem> items;
    /**
     * 订单整单备注
     */
    private List<AddOrderFullmark> remarks;
    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 是否团单会员加单
     */
    private boolean isTeamAdd;

    /**
     * 预订单类型：1.预订单，2.接待员加单类型，3团单会员加单类型  4退菜返回订单
     */
    private Integer reserveOrderType;

    /**
     * Reads tokenId, which is declared further down with the other ids; where it sits in the class
     * has no effect on behaviour.
     */
    public Long getTokenId() {
        return tokenId;
    }

    public void setTokenId(Long tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * 餐台id
     */
    private Long tokenId;
    /**
     * 工作站id
     */
    private Long pointId;

    /**
     * 点单员/服务员
     */
    private Long addOrderWaiterId;

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getAddOrderWaiterId() {
        return addOrderWaiterId;
    }

    public void setAddOrderWaiterId(Long addOrderWaiterId) {
        this.addOrderWaiterId = addOrderWaiterId;
    }

    public Integer getReserveOrderType() {
        return reserveOrderType;
    }

    public void setReserveOrderType(Integer reserveOrderType) {
        this.reserveOrderType = reserveOrderType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<AddOrderFullmark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<AddOrderFullmark> remarks) {
        this.remarks = remarks;
    }

    public List<AddOrderItem> getItems() {
        return items;
    }

    public void setItems(List<AddOrderItem> items) {
        this.items = items;
    }

    /**
     * Returns 0 when never set, which is outside the documented codes 1 to 4.
     */
    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public boolean isTeamAdd() {
        return isTeamAdd;
    }

    public void setTeamAdd(boolean isTeamAdd) {
        this.isTeamAdd = isTeamAdd;
    }
}
