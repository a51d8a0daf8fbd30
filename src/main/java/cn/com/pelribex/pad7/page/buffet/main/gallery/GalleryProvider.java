/*
 * Holds, in one static field, the item list that GalleryPresenter reads when building pages;
 * setItems must be called first.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public class GalleryProvider {

    private static List<ItemViewBean> items;

    public static void setItems(List<ItemViewBean> items) {
        GalleryProvider.items = items;
    }

    public static List<ItemViewBean> getItems() {
        return items;
    }

}
