/*
 * Contract for a method picker that validates its selection and returns the chosen items.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;

import java.util.List;

public interface IMethodProvider {
    boolean checkSelection();

    List<MethodFullBean> getSelectedItems();
}
