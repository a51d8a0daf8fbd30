package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.request.data.SaveOrderItem;

import java.util.List;

/**
 * describe:保存服务员端新建或加菜订单的请求参数
 */
public class SaveOrderRequest {

    /**
     * pointId : 表结构 POINT_ID
     int 假设用餐分
     addOrderWaiterId : 表结构 ADD_ORDER_WAITER_ID
     Long 加菜人（点菜人）
     orderSource : 表结构 BS_FROM
     int 订单来源：1 pos 2 iphone 3ipad 4android-pos 5微信 6会员APP 7服务员端 8android-服务员端
     tokenId : 表结构 LINEUP_ID
     int 排队号
     isPrint : 表结构 IS_PRINT
     int 是否打印小票：1 是 0否
     items : filedYlst:{"itemTagList":""}
     [{"quan":1,"price":500,"type":0,"itemId":18,"discount":0,"itemSizeId":0}]
     */

    private long pointId;
    /**
     * addOrderWaiterId is a wrapper and can be null. pointId, tokenId, orderSource and isPrint are
     * primitives that default to 0.
     */
    private Long addOrderWaiterId;
    /**
     * Left at 0 when unset, which is none of the sources 1 to 8 listed above.
     */
    private int orderSource;
    private long tokenId;
    private int isPrint;
    /**
     * setItems keeps the caller's list, not a copy.
     */
    private List<SaveOrderItem> items;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public Long getAddOrderWaiterId() {
        return addOrderWaiterId;
    }

    public void setAddOrderWaiterId(Long addOrderWaiterId) {
        this.addOrderWaiterId = addOrderWaiterId;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public List<SaveOrderItem> getItems() {
        return items;
    }

    public void setItems(List<SaveOrderItem> items) {
        this.items = items;
    }
}
