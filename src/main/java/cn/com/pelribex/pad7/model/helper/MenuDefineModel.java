/*
 * Answers whether menu pages exist by counting rows in the menu page table.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.PadApplication;

public class MenuDefineModel {

    public boolean isMenuPage() {
        return PadApplication.getInstance().getDaoSession().getMenuPageDao().count() > 0;
    }
}
