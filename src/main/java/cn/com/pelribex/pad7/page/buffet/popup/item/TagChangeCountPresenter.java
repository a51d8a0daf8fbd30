/*
 * Empty presenter that gives the quantity tab its own type.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import cn.com.pelribex.pad7.BasePresenter;

public class TagChangeCountPresenter extends BasePresenter {


}
