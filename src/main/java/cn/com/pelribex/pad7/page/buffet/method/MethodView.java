/*
 * View contract that receives the flat list of method titles and rows.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import cn.com.pelribex.pad7.BaseView;

import java.util.List;

public interface MethodView extends BaseView {
    void showMethods(List<Object> objects);
}
