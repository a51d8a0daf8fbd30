/*
 * The whole-bill remark: a long id and the remark text, both plain fields.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

/**
 * 账单的整单备注
 */
public class BillFullMark {

    private long id;

    /**
     * Null until set; an empty string and null are distinct values here.
     */
    private String bsRemark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBsRemark() {
        return bsRemark;
    }

    public void setBsRemark(String bsRemark) {
        this.bsRemark = bsRemark;
    }
}
