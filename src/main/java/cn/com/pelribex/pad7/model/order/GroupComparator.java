/*
 * Orders category groups by sort order and uses item code to break ties.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.Comparator;

public class GroupComparator implements Comparator<ClassGroupBean> {
    @Override
    public int compare(ClassGroupBean o1, ClassGroupBean o2) {
        // If either side lacks a sort order, item code alone decides, so a null sort order is
        // never compared.
        if (o1.getSortOrder() == null || o2.getSortOrder() == null) {
            return o1.getItemCode().compareTo(o2.getItemCode());
        }
        int result = o1.getSortOrder().compareTo(o2.getSortOrder());
        return result != 0 ? result : o1.getItemCode().compareTo(o2.getItemCode());
    }
}
