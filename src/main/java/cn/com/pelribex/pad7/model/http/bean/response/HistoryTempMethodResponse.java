/*
 * Holds one list of TempMethod, initialized empty so a reply without methodList yields an empty
 * list. setMethodList(null) or an explicit JSON null still leaves it null.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod;

import java.util.ArrayList;
import java.util.List;

public class HistoryTempMethodResponse {
    private List<TempMethod> methodList = new ArrayList<>();

    public List<TempMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<TempMethod> methodList) {
        this.methodList = methodList;
    }
}
