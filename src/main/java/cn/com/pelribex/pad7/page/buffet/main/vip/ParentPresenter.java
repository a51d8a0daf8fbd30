/*
 * Presenter bound to ParentView; adds nothing to BasePresenter.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BasePresenter;

public class ParentPresenter extends BasePresenter<ParentView>{
}
