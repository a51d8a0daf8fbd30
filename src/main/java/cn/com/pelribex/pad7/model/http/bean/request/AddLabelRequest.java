/*
 * Request body that collects label strings into a list that starts empty.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import java.util.ArrayList;
import java.util.List;

public class AddLabelRequest {
    private List<String> addLabels = new ArrayList<>();

    public List<String> getAddLabels() {
        return addLabels;
    }

    /**
     * Despite its name, this appends one label on each call. Calling it twice with "a" keeps both
     * copies.
     */
    public void setAddLabels(String addLabel) {
        this.addLabels.add(addLabel);
    }
}
