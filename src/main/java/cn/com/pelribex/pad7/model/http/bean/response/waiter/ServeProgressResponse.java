/*
 * Carries a kitchenMode int and a list of ServeProgressItem entries. kitchenMode is primitive and
 * reads 0 until set, while scList stays null until setScList keeps the reference passed in.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;

import java.util.List;

public class ServeProgressResponse {

    private int kitchenMode;
    private List<ServeProgressItem> scList;

    public int getKitchenMode() {
        return kitchenMode;
    }

    public void setKitchenMode(int kitchenMode) {
        this.kitchenMode = kitchenMode;
    }

    public List<ServeProgressItem> getScList() {
        return scList;
    }

    public void setScList(List<ServeProgressItem> scList) {
        this.scList = scList;
    }
}
