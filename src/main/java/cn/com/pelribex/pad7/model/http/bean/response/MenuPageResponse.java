/*
 * Wraps the menu pages as MenuPage database entities; the list is null until set and is returned
 * as the same object.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MenuPage;

import java.util.List;

/**
 * 菜谱页
 */
public class MenuPageResponse {

    private List<MenuPage> menuPageList;

    public List<MenuPage> getMenuPageList() {
        return menuPageList;
    }

    public void setMenuPageList(List<MenuPage> menuPageList) {
        this.menuPageList = menuPageList;
    }
}
