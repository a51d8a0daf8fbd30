/*
 * Holds one list of MethodLimitBean under archClassMt; the getter returns the stored list itself,
 * or null if nothing was set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MethodLimitBean;

import java.util.List;

public class PubMethodLimitBySmallClassResponse {
    private List<MethodLimitBean> archClassMt;

    public List<MethodLimitBean> getArchClassMt() {
        return archClassMt;
    }

    public void setArchClassMt(List<MethodLimitBean> archClassMt) {
        this.archClassMt = archClassMt;
    }
}
