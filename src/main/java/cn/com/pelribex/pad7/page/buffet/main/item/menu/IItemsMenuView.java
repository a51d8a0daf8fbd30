/*
 * Extends IItemsView with two view callbacks: one that receives a list of PageItem pages and one
 * that takes no arguments.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import cn.com.pelribex.pad7.page.buffet.main.item.IItemsView;

import java.util.List;

public interface IItemsMenuView extends IItemsView {

    void showPages(List<PageItem> pages);

    void onClassLoaded();
}
