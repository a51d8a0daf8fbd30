package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two label lists, the selected ones and all of them. Each starts as an empty ArrayList, so
 * getters return an empty list rather than null unless a setter or an explicit JSON null replaces
 * it.
 */
public class CrmMemberLabelResponse {

    private List<LabelInfoItem> selectedLabelList = new ArrayList<>();
    private List<LabelInfoItem> allLabelList = new ArrayList<>();

    public List<LabelInfoItem> getSelectedLabelList() {
        return selectedLabelList;
    }

    public void setSelectedLabelList(List<LabelInfoItem> selectedLabelList) {
        this.selectedLabelList = selectedLabelList;
    }

    public List<LabelInfoItem> getAllLabelList() {
        return allLabelList;
    }

    public void setAllLabelList(List<LabelInfoItem> allLabelList) {
        this.allLabelList = allLabelList;
    }
}
