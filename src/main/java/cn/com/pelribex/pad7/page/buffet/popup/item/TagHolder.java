/*
 * Fragment holder contract that also provides the ItemPresenter.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import cn.com.pelribex.pad7.IFragmentHolder;

public interface TagHolder extends IFragmentHolder {

    ItemPresenter getItemPresenter();
}
