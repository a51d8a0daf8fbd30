/*
 * Carries a changed flag together with a list of RxJava Observables, each emitting some
 * BaseResponse subtype, so both can be passed on as one value.
 */
package cn.com.pelribex.pad7.model.bean;

import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class ArchiveBean {


    private boolean isItemChanged;

    /**
     * Stored as given by setList and null until then.
     */
    private List<Observable<? extends BaseResponse>> list;

    public boolean isItemChanged() {
        return isItemChanged;
    }

    public void setItemChanged(boolean itemChanged) {
        isItemChanged = itemChanged;
    }

    public List<Observable<? extends BaseResponse>> getList() {
        return list;
    }

    public void setList(List<Observable<? extends BaseResponse>> list) {
        this.list = list;
    }
}
