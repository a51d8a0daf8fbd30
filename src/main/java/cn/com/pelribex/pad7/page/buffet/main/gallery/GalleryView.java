/*
 * Callbacks through which GalleryPresenter shows gallery items, scrolls to the start item, and
 * refreshes rows.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import cn.com.pelribex.pad7.BaseView;

import java.util.List;

public interface GalleryView extends BaseView {

    void showItems(List<GalleryItem> items);

    void focusToItem(int position);

    void notifyItemChanged(int position);

}
