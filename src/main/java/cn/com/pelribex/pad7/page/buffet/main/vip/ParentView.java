/*
 * View contract for ParentPresenter; adds nothing to BaseView.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BaseView;

public interface ParentView extends BaseView {
}
