/*
 * Wraps a ReserveBill with a checked flag, a related point name and a related team count for
 * display.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.http.bean.response.data.ReserveBill;

public class ReserveViewItem {
    private ReserveBill bean;
    private boolean checked;
    private String relationPointName;
    private int relationTeamCount;



    public ReserveBill getBean() {
        return bean;
    }

    public void setBean(ReserveBill bean) {
        this.bean = bean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Drops the last two characters of the stored text, so "A1, B2, " becomes "A1, B2". A null
     * value throws NullPointerException, and a value shorter than two characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getRelationPointName() {
        return relationPointName.substring(0, relationPointName.length() - 2);
    }

    public void setRelationPointName(String relationPointName) {
        this.relationPointName = relationPointName;
    }

    public int getRelationTeamCount() {
        return relationTeamCount;
    }

    public void setRelationTeamCount(int relationTeamCount) {
        this.relationTeamCount = relationTeamCount;
    }
}
