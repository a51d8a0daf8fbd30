/*
 * Groups three lists returned together: operator log entries, kitchen remark entries and printer
 * entries. Each list is typed with classes from the request data package. None has a default, so
 * each getter returns null until its setter runs, and callers must check before iterating. Getters
 * return the stored lists themselves, so edits through them change this object.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenHistoryInfo;
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenPrinterInfo;
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenRemarkInfo;

import java.util.List;

public class KitchenNotifyResponse {
    private List<KitchenHistoryInfo> operatorLogList;
    private List<KitchenRemarkInfo> informkitchenList;
    private List<KitchenPrinterInfo> psvPrinterList;

    public List<KitchenHistoryInfo> getOperatorLogList() {
        return operatorLogList;
    }

    public void setOperatorLogList(List<KitchenHistoryInfo> operatorLogList) {
        this.operatorLogList = operatorLogList;
    }

    public List<KitchenRemarkInfo> getInformkitchenList() {
        return informkitchenList;
    }

    public void setInformkitchenList(List<KitchenRemarkInfo> informkitchenList) {
        this.informkitchenList = informkitchenList;
    }

    public List<KitchenPrinterInfo> getPsvPrinterList() {
        return psvPrinterList;
    }

    public void setPsvPrinterList(List<KitchenPrinterInfo> psvPrinterList) {
        this.psvPrinterList = psvPrinterList;
    }
}
