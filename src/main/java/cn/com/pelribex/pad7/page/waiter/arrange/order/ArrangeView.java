/*
 * Contract between the arrange-order screen and its caller. The view shows item classes, order
 * pages and cart contents, and refreshes changed items. It also hands out the text views and
 * groups the caller writes into, and reports a successful save.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public interface ArrangeView extends BaseView {

    void showItemClasses(List<ItemClassViewBean> classBeans);

    void buildPages(List<Object> orderPageList, int pageCount);

    void showShopCartItems(List<Object> dataList);

    TextView getNumberView();

    void notifyItemChanged(ItemBean itemBean);

    void setItemChanged(ItemViewBean change);

    void notifyItemRefresh();

    /**
     * These getters return the views themselves, so the caller sets their contents directly rather
     * than through view methods.
     */
    TextView getTitleView();
    TextView getPriceView();
    TextView getGiveMoneyView();
    TextView getOriginPriceView();
    TextView getGiveRateView();
    ViewGroup getTemplateGroup();
    TextView getTemplateTextView();
    TextView getTableNumView();
    TextView getRemarkView();
    ViewGroup getSubOrderGroup();

    void saveSuccess();

}
