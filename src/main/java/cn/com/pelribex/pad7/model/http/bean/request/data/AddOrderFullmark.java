/*
 * Pairs a whole-order remark id with its text in bsRemark. The primitive id reads 0 when unset,
 * which is distinct from the -1 used for hand-written remarks.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 整单备注, id -1 为手写备注
 */
public class AddOrderFullmark {

    private long id;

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
