/*
 * Holds the values of a kitchen-note request for one bill. The constructor fills all five fields
 * at once, and plain getters and setters read or replace each one afterwards.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

public class AddKitchenRemarkRequest {
    private long bsId;
    private String code;
    private String informkitchen;
    private boolean isAllPrinter;
    /**
     * Nothing in this class checks this list against isAllPrinter, so both pass through exactly as
     * set.
     */
    private List<String> cptridList;

    /**
     * Stores the list reference as given rather than a copy, so later changes to the caller's list
     * show up here.
     */
    public AddKitchenRemarkRequest(long bsId, String code, String informkitchen, boolean isAllPrinter, List<String> cptridList){
        this.bsId = bsId;
        this.code = code;
        this.informkitchen = informkitchen;
        this.isAllPrinter = isAllPrinter;
        this.cptridList = cptridList;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInformkitchen() {
        return informkitchen;
    }

    public void setInformkitchen(String informkitchen) {
        this.informkitchen = informkitchen;
    }

    public boolean isAllPrinter() {
        return isAllPrinter;
    }

    public void setAllPrinter(boolean allPrinter) {
        isAllPrinter = allPrinter;
    }

    public List<String> getCptridList() {
        return cptridList;
    }

    public void setCptridList(List<String> cptridList) {
        this.cptridList = cptridList;
    }
}
