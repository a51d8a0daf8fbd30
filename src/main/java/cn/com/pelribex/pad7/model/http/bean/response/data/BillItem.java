/*
 * Extends BillSetMealItem with pkgList, a nested list of BillSetMealItem entries; the list stays
 * null until it is set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import java.util.List;

public class BillItem extends BillSetMealItem {
    private List<BillSetMealItem> pkgList;

    public List<BillSetMealItem> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<BillSetMealItem> pkgList) {
        this.pkgList = pkgList;
    }

}
