/*
 * Wraps a list of StaffDuty entries under dutyList; the getter returns the stored list, null until
 * set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.StaffDuty;

import java.util.List;

public class StaffDutyResponse {
    private List<StaffDuty> dutyList;

    public List<StaffDuty> getDutyList() {
        return dutyList;
    }

    public void setDutyList(List<StaffDuty> dutyList) {
        this.dutyList = dutyList;
    }
}
