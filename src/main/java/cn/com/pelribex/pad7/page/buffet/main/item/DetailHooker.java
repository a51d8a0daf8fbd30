/*
 * Callbacks an item detail view uses to ask whether video icons show, how much of an item is
 * ordered and whether it may be edited.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public interface DetailHooker {
  boolean isSupportVideoIcon();

  double getCount(ItemViewBean bean);

  boolean isEditable(ItemViewBean bean);
}
