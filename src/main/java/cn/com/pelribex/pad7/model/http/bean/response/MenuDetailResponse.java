/*
 * Wraps the menu detail rows as MenuDetail database entities; the list is null until set, and the
 * getter returns the same list object that was set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MenuDetail;

import java.util.List;

/**
 * 菜谱明细
 */
public class MenuDetailResponse {

    private List<MenuDetail> menuDetailList;

    public List<MenuDetail> getMenuDetailList() {
        return menuDetailList;
    }

    public void setMenuDetailList(List<MenuDetail> menuDetailList) {
        this.menuDetailList = menuDetailList;
    }
}
