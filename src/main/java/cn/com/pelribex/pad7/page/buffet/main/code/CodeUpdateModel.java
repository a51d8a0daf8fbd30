/*
 * Process-wide holder for the latest sold-out and limit lists and their flags.
 * CodeOrderPresenter's extraHandle hooks fill it, and filterSellOutAndLimit applies it to one dish
 * bean at a time. getInstance creates the instance lazily with double-checked locking. destroy
 * only drops the static reference, so the next getInstance starts with empty lists and cleared
 * flags.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import io.reactivex.Observable;

import java.util.List;

public class CodeUpdateModel {
    private static CodeUpdateModel mInstance;
    /**
     * 沽清信息
     */
    private List<ItemUpdate> selloutList;
    /**
     * 限量信息
     */
    private List<ItemUpdate> limitList;

    private boolean isSelloutUpdate;
    private boolean isLimitUpdate;

    public static CodeUpdateModel getInstance() {
        if (mInstance == null) {
            synchronized (CodeUpdateModel.class) {
                if (mInstance == null) {
                    mInstance = new CodeUpdateModel();
                }
            }
        }

        return mInstance;
    }


    /**
     * 根据沽清、限量信息 设置菜品的沽清状态和限量
     */
    public Observable<ItemViewBean> filterSellOutAndLimit(ItemViewBean itemViewBean) {
        // Each flagged list is scanned in full. An entry matches on item id, and also on size id
        // when the bean has a size. A match marks the bean sold out or sets its limit quantity, so
        // with two limit entries for item 7 and a sizeless bean the later qty wins. The bean is
        // changed in place and emitted once. A flag set while its list is null makes the loop
        // throw, which create reports through onError.
        return Observable.create(emitter -> {

            if (isSelloutUpdate()) {
                for (ItemUpdate item : getSelloutList()) {
                    if (itemViewBean.getSizeBean() != null) {
                        if (item.getItemId() == itemViewBean.getBean().getId()) {
                            if (itemViewBean.getSizeBean().getId() == item.getItemSizeId()) {
                                itemViewBean.getBean().setSelloutFlg(1);
                            }
                        }
                    } else {
                        if (item.getItemId() == itemViewBean.getBean().getId()) {
                            itemViewBean.getBean().setSelloutFlg(1);
                        }
                    }
                }
            }

            if (isLimitUpdate()) {
                for (ItemUpdate update : getLimitList()) {
                    if (itemViewBean.getSizeBean() != null) {
                        if (update.getItemId() == itemViewBean.getBean().getId()) {
                            if (itemViewBean.getSizeBean().getId() == update.getItemSizeId()) {
                                itemViewBean.getBean().setLimitQuantity(update.getQty());
                            }
                        }
                    } else {
                        if (update.getItemId() == itemViewBean.getBean().getId()) {
                            itemViewBean.getBean().setLimitQuantity(update.getQty());
                        }
                    }
                }
            }
            emitter.onNext(itemViewBean);
            emitter.onComplete();
        });


    }

    public List<ItemUpdate> getSelloutList() {
        return selloutList;
    }

    public void setSelloutList(List<ItemUpdate> selloutList) {
        this.selloutList = selloutList;
    }

    public List<ItemUpdate> getLimitList() {
        return limitList;
    }

    public void setLimitList(List<ItemUpdate> limitList) {
        this.limitList = limitList;
    }

    public boolean isSelloutUpdate() {
        return isSelloutUpdate;
    }

    public void setSelloutUpdate(boolean selloutUpdate) {
        isSelloutUpdate = selloutUpdate;
    }

    public boolean isLimitUpdate() {
        return isLimitUpdate;
    }

    public void setLimitUpdate(boolean limitUpdate) {
        isLimitUpdate = limitUpdate;
    }

    public void destroy() {
        mInstance = null;
    }
}
