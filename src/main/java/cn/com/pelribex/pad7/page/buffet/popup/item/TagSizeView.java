/*
 * Callback the size presenter uses to hand loaded size relations to its view.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;

import java.util.List;

public interface TagSizeView extends BaseView {

    void onSizeLoaded(List<SizeRelations> sizes);
}
