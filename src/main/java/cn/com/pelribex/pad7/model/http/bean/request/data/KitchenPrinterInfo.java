/*
 * Holds one kitchen printer entry: the cptrid and cname strings plus an isSelected flag that
 * starts false and changes only through setSelected.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

public class KitchenPrinterInfo {
    private String cptrid;
    private String cname;
    private boolean isSelected;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCptrid() {
        return cptrid;
    }

    public void setCptrid(String cptrid) {
        this.cptrid = cptrid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
