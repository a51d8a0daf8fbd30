/*
 * Callbacks the select-person presenter uses to show duties, staff and the selected duty position.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDuty;

import java.util.List;

public interface SelectPersonView extends BaseView {

    void showDuties(List<StaffDuty> duties);

    void showStaff(List<Staff> staffs);

    /**
     * Position indexes the list given to showDuties, where 0 is the all entry.
     */
    void setDutySelection(int position);
}
