/*
 * Returns a list of AddLabelItem entries. The list starts as an empty ArrayList, so it is non-null
 * unless setAddLabels receives null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.data.AddLabelItem;

import java.util.ArrayList;
import java.util.List;

public class AddLabelResponse {

    private List<AddLabelItem> addLabels = new ArrayList<>();

    public List<AddLabelItem> getAddLabels() {
        return addLabels;
    }

    public void setAddLabels(List<AddLabelItem> addLabels) {
        this.addLabels = addLabels;
    }
}
