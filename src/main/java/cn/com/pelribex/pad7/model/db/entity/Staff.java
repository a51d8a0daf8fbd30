/*
 * Plain data holder for one staff row: key, code, name, a duty id and a cellphone number, read and
 * written by StaffDao. The id field is a boxed Long, but the full constructor takes a primitive
 * long. An instance built through that constructor therefore always has a key, while one built
 * empty starts with a null id.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 员工
 */
public class Staff {

    private Long id;

    private String code;

    private String name;

    private long dutyId;

    private String cellphone;

    public Staff(long id, String code, String name, long dutyId, String cellphone) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.dutyId = dutyId;
        this.cellphone = cellphone;
    }

    public Staff() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDutyId() {
        return this.dutyId;
    }

    public void setDutyId(long dutyId) {
        this.dutyId = dutyId;
    }

    public String getCellphone() {
        return this.cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
