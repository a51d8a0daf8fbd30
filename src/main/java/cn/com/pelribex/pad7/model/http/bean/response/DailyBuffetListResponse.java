/*
 * Groups five lists that arrive in one response. Each list is mapped with its field name as the
 * JSON key and typed with one of the SelfFree entity classes. No field has an initializer, so any
 * list the reply leaves out stays null and callers must check before iterating.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.SelfFreeAssignBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeHideBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreePlanBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeTicketBean;

import java.util.List;

/**
 * 自助日票
 */
public class DailyBuffetListResponse {

    /**
     * promoteDTOList holds SelfFreePlanBean entries, and bmPromoteEaterPriceDTOList holds
     * SelfFreeTicketBean entries. The keys and element types have unrelated names, so searching by
     * one name will not find the other.
     */
    private List<SelfFreePlanBean> promoteDTOList;
    private List<SelfFreeTicketBean> bmPromoteEaterPriceDTOList;
    private List<SelfFreeDetailBean> bmPromoteDetailList;
    /**
     * noodleItems maps to SelfFreeHideBean and cookingItems to SelfFreeAssignBean. Keep these
     * pairings when changing either side, since the JSON key is the field name.
     */
    private List<SelfFreeHideBean> noodleItems;
    private List<SelfFreeAssignBean> cookingItems;

    public List<SelfFreePlanBean> getPromoteDTOList() {
        return promoteDTOList;
    }

    public void setPromoteDTOList(List<SelfFreePlanBean> promoteDTOList) {
        this.promoteDTOList = promoteDTOList;
    }

    public List<SelfFreeTicketBean> getBmPromoteEaterPriceDTOList() {
        return bmPromoteEaterPriceDTOList;
    }

    public void setBmPromoteEaterPriceDTOList(List<SelfFreeTicketBean> bmPromoteEaterPriceDTOList) {
        this.bmPromoteEaterPriceDTOList = bmPromoteEaterPriceDTOList;
    }

    public List<SelfFreeDetailBean> getBmPromoteDetailList() {
        return bmPromoteDetailList;
    }

    public void setBmPromoteDetailList(List<SelfFreeDetailBean> bmPromoteDetailList) {
        this.bmPromoteDetailList = bmPromoteDetailList;
    }

    public List<SelfFreeHideBean> getNoodleItems() {
        return noodleItems;
    }

    public void setNoodleItems(List<SelfFreeHideBean> noodleItems) {
        this.noodleItems = noodleItems;
    }

    public List<SelfFreeAssignBean> getCookingItems() {
        return cookingItems;
    }

    public void setCookingItems(List<SelfFreeAssignBean> cookingItems) {
        this.cookingItems = cookingItems;
    }
}
