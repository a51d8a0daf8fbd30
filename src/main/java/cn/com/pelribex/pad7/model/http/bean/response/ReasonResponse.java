/*
 * Groups five independent reason lists in one reply: cancel, free, skip, check and treat reasons,
 * each with its own entity type. Any list is null until its setter runs, and setting one never
 * touches the others.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ReasonCancel;
import cn.com.pelribex.pad7.model.db.entity.ReasonCheck;
import cn.com.pelribex.pad7.model.db.entity.ReasonEntertain;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;
import cn.com.pelribex.pad7.model.db.entity.ReasonSkip;

import java.util.List;

public class ReasonResponse {
    /**
     * Field names follow two patterns, List-suffixed and plain plural; wherever they double as
     * wire keys, each must stay spelled exactly as the server sends it.
     */
    private List<ReasonCancel> cancelReasonList;
    /**
     * Named freeReasonList but typed ReasonGift; its accessors keep the field's name rather than
     * the type's.
     */
    private List<ReasonGift> freeReasonList;
    private List<ReasonSkip> skipReasons;
    private List<ReasonCheck> checkReasons;
    /**
     * Named treatReasons but typed ReasonEntertain; its accessors also follow the field's name.
     */
    private List<ReasonEntertain> treatReasons;

    public List<ReasonCancel> getCancelReasonList() {
        return cancelReasonList;
    }

    public void setCancelReasonList(List<ReasonCancel> cancelReasonList) {
        this.cancelReasonList = cancelReasonList;
    }

    public List<ReasonGift> getFreeReasonList() {
        return freeReasonList;
    }

    public void setFreeReasonList(List<ReasonGift> freeReasonList) {
        this.freeReasonList = freeReasonList;
    }

    public List<ReasonSkip> getSkipReasons() {
        return skipReasons;
    }

    public void setSkipReasons(List<ReasonSkip> skipReasons) {
        this.skipReasons = skipReasons;
    }

    public List<ReasonCheck> getCheckReasons() {
        return checkReasons;
    }

    public void setCheckReasons(List<ReasonCheck> checkReasons) {
        this.checkReasons = checkReasons;
    }

    public List<ReasonEntertain> getTreatReasons() {
        return treatReasons;
    }

    public void setTreatReasons(List<ReasonEntertain> treatReasons) {
        this.treatReasons = treatReasons;
    }
}
