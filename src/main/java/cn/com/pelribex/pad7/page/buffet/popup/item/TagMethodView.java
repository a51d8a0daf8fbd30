/*
 * Callbacks that carry method loading results to a view: start-loading signals for temporary and
 * public methods, display calls for temporary, public, group, menu and special methods, and a
 * handler for a history send keyed by a method-waiter id.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;

import java.util.List;

public interface TagMethodView extends BaseView {

    void startToLoadTempMethods();

    void showTempMethod(List<TempMethod> tempMethods);
    void onHistorySendHandle(long methodWaiterId);

    void startToLoadPubMethods();

    /**
     * Titles arrive with a flat List<Object> of methods; setExclusionFilter is passed for every
     * list kind except temporary methods.
     */
    void showPubMethods(List<MethodTitle> methodTitles, List<Object> methods, boolean setExclusionFilter);

    void showGroupMethods(List<MethodTitle> result, List<Object> allMethods, boolean setExclusionFilter);

    void showMenuMethods(List<MethodTitle> result, List<Object> allMethods, boolean setExclusionFilter);

    void showSpecialMethods(List<MethodFullBean> specialData, boolean setExclusionFilter);
}
