/*
 * Wraps a list of ItemMoreEat database entities. The list has no default, so getItemMoreEat
 * returns null until setItemMoreEat is called.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.db.entity.ItemMoreEat;

import java.util.List;

public class ItemMoreEatResponse {

    private List<ItemMoreEat> itemMoreEat;

    public List<ItemMoreEat> getItemMoreEat() {
        return itemMoreEat;
    }

    public void setItemMoreEat(List<ItemMoreEat> itemMoreEat) {
        this.itemMoreEat = itemMoreEat;
    }
}
