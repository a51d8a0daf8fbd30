/*
 * Lazily created singleton holding one BizMenuTemps order and its list of OrderDetailInfoResponse
 * items, so different screens can share them; destroy() drops the holder.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;

import java.util.List;

public class ArrangeOrderInstance {
    private BizMenuTemps order;
    private  List<OrderDetailInfoResponse> items;

    public List<OrderDetailInfoResponse> getItems() {
        return items;
    }

    public void setItems(List<OrderDetailInfoResponse> items) {
        this.items = items;
    }

    public BizMenuTemps getOrder() {
        return order;
    }

    public void setOrder(BizMenuTemps order) {
        this.order = order;
    }

    private static ArrangeOrderInstance instance;
    /**
     * Builds the holder on the first call; after destroy() the next call returns a fresh instance
     * whose order and items are both null.
     */
    public static ArrangeOrderInstance getInstance(){
        if(instance==null){
            instance=new ArrangeOrderInstance();
        }
        return instance;
    }
    public static void destroy(){
        instance=null;
    }
    private ArrangeOrderInstance(){

    }
}
