/*
 * Plain data holder for one row of the staff_duty table, a long key and a nullable name, read and
 * written by StaffDutyDao.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 职务
 */
public class StaffDuty {

    private long id;

    private String name;

    public StaffDuty(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public StaffDuty() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
