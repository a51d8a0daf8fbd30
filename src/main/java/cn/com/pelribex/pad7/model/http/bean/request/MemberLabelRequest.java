/*
 * Names a member and two label lists, one to add and one to remove, so a single request can carry
 * changes in both directions. Both lists start null.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

import java.util.List;

/**
 * 会员标签查询/修改
 */
public class MemberLabelRequest {

    private String memberId;

    /**
     * setAddLabels and setDelLabels store the caller's list reference, so changes the caller makes
     * to that list after setting it show up in the request.
     */
    private List<LabelInfoItem> addLabels;

    private List<LabelInfoItem> delLabels;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<LabelInfoItem> getAddLabels() {
        return addLabels;
    }

    public void setAddLabels(List<LabelInfoItem> addLabels) {
        this.addLabels = addLabels;
    }

    public List<LabelInfoItem> getDelLabels() {
        return delLabels;
    }

    public void setDelLabels(List<LabelInfoItem> delLabels) {
        this.delLabels = delLabels;
    }
}
