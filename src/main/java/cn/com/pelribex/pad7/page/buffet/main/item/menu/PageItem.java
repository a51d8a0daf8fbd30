/*
 * Carries one menu page for display: its stored MenuPage row, a type id, a UI width and height,
 * and the MenuItem entries laid out on it, with no logic of its own.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import cn.com.pelribex.pad7.model.db.entity.MenuPage;

import java.util.List;

/**
 * 菜单分页：一页的模式、大小与菜品
 */
public class PageItem {
    private MenuPage bean;
    private long typeId;
    private int uiWidth;
    private int uiHeight;
    private List<MenuItem> items;

    public MenuPage getBean() {
        return bean;
    }

    public void setBean(MenuPage bean) {
        this.bean = bean;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getUiWidth() {
        return uiWidth;
    }

    public void setUiWidth(int uiWidth) {
        this.uiWidth = uiWidth;
    }

    public int getUiHeight() {
        return uiHeight;
    }

    public void setUiHeight(int uiHeight) {
        this.uiHeight = uiHeight;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getItems.
     */
    public void setItems(List<MenuItem> items) {
        this.items = items;
    }
}
