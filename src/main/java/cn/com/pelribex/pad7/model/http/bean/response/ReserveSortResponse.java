/*
 * Carries sorted reservation data: a list of order details and one ReserveSortGroup menu.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.ReserveSortGroup;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ReserveSortResponse {
    /**
     * Starts as an empty list, so getDetail returns an empty list rather than null unless
     * setDetail later replaces it, possibly with null.
     */
    private List<OrderDetailInfoResponse> detail = new ArrayList<>();
    private ReserveSortGroup menu;

    public List<OrderDetailInfoResponse> getDetail() {
        return detail;
    }

    public void setDetail(List<OrderDetailInfoResponse> detail) {
        this.detail = detail;
    }

    public ReserveSortGroup getMenu() {
        return menu;
    }

    public void setMenu(ReserveSortGroup menu) {
        this.menu = menu;
    }
}
