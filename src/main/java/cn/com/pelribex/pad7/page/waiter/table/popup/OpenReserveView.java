/*
 * Callbacks the reserve presenter uses to show the reservation list, the booked menu with its dish
 * details, and reservation or arrange success.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import cn.com.pelribex.pad7.model.http.bean.response.data.ForegroundSortOrder;
import cn.com.pelribex.pad7.view.viewbean.ReserveViewItem;

import java.util.List;

public interface OpenReserveView extends OpenTableView {
    void showReserveItems(List<ReserveViewItem> mReserveList);

    void reserveSuccess();

    void getReserveSortOrder(ForegroundSortOrder bean);

    void addArrangeSuccess();
}
