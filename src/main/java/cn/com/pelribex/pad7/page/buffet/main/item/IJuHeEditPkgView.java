/*
 * Result callback for editing a set meal from a JuHe ticket line: confirm carries the edited
 * package item, and cancel carries nothing.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;

public interface IJuHeEditPkgView {
    void onEditConfirm(MemoryOrderItem pkgItem);

    void onEditCancel();
}
