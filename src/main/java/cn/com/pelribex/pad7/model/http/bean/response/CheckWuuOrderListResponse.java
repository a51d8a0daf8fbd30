/*
 * Carries a list of online orders and the newest receive time. That time is compared with a saved
 * one to spot new orders, and each WuuOrderItem adds local selected and error flags on top of its
 * order data.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 线上(微信)订单列表
 */
public class CheckWuuOrderListResponse {

    /**
     * 最新接单时间, 与本地保存的比较判断是否有新单
     */
    private String newRvTime;

    /**
     * bills starts as an empty ArrayList, so reading it before any set gives an empty list, not
     * null. setBills(null) would still make it null.
     */
    private List<WuuOrderItem> bills = new ArrayList<>();

    public String getNewRvTime() {
        return newRvTime;
    }

    public void setNewRvTime(String newRvTime) {
        this.newRvTime = newRvTime;
    }

    public List<WuuOrderItem> getBills() {
        return bills;
    }

    public void setBills(List<WuuOrderItem> bills) {
        this.bills = bills;
    }

    /**
     * 线上订单, selected/error 只在本地使用
     */
    public static class WuuOrderItem {

        private long id;

        /**
         * code is a long kept apart from id; both read 0 when unset.
         */
        private long code;

        /**
         * pointId is a boxed Long, so an order without a point keeps null rather than 0.
         */
        private Long pointId;

        private String pointName;

        private int people;

        private String contact;

        private String mobile;

        private String note;

        private String orderfromName;

        /**
         * 1 已下载 2 未下单 3 已下单 4 已取消 5 已退单
         */
        private int isdownsuccess;

        /**
         * selected and error both start false and, per the class note, are set only locally.
         */
        private boolean selected;

        private boolean error;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public Long getPointId() {
            return pointId;
        }

        public void setPointId(Long pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrderfromName() {
            return orderfromName;
        }

        public void setOrderfromName(String orderfromName) {
            this.orderfromName = orderfromName;
        }

        /**
         * Returns the stored status code as it is. Under the field's list, a value of 4 reads as
         * cancelled; an unset value reads 0, which the list does not name.
         */
        public int getIsdownsuccess() {
            return isdownsuccess;
        }

        public void setIsdownsuccess(int isdownsuccess) {
            this.isdownsuccess = isdownsuccess;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }
    }
}
