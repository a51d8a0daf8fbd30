/*
 * Wraps the current employee list from a reply.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.Staff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffResponse {

    /**
     * The annotation pins the JSON key empList to this field, so the key stays fixed even if the
     * field is renamed.
     */
    @SerializedName("empList")
    private List<Staff> empList;

    /**
     * 获取当前员工集合
     *
     * @return 当前员工集合
     */
    public List<Staff> getEmpList() {
        return empList;
    }

    /**
     * 设置员工列表
     *
     * @param empList 员工列表
     */
    public void setEmpList(List<Staff> empList) {
        this.empList = empList;
    }

}
