package cn.com.pelribex.pad7.page.waiter.order.push;

import cn.com.pelribex.pad7.BaseView;

import java.util.List;

/**
 * Callbacks from PushPresenter, delivered on the main thread.
 */
public interface PushView extends BaseView {
    /**
     * 显示可催品项（PushClass 分类行与 PushOrderItem 品项行）
     */
    void showOrder(List<Object> list);

    /**
     * 催单成功
     */
    void pushOrderSuccess();
}
