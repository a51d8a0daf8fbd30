package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.crm7.CrmItemClassBean;
import cn.com.pelribex.pad7.model.http.bean.crm7.CrmItemListBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the two discount lists as raw JSON strings and parses them on demand, alongside int fields
 * for other reductions and the two maLing settings. Typed getters return parsed lists, while the
 * String getters return the stored text.
 */
public class CrmDiscountResponse {
    //当前会员是否有其它优惠
    private int hasOtherReduction;
    //菜类优惠列表
    private String itemClassList;
    //菜品优惠列表
    private String itemList;
    //马令类型
    private int maLingType;
    //马令位置
    private int maLingLocation;

    public int getHasOtherReduction() {
        return hasOtherReduction;
    }

    public void setHasOtherReduction(int hasOtherReduction) {
        this.hasOtherReduction = hasOtherReduction;
    }

    /**
     * Each call builds a new Gson and parses the stored string into a fresh list, so edits to a
     * returned list are lost on the next call. A null string gives null, and malformed text throws
     * JsonSyntaxException.
     */
    public List<CrmItemClassBean> getItemClassList() {
        return new Gson().fromJson(itemClassList, new TypeToken<List<CrmItemClassBean>>() {
        }.getType());
    }

    /**
     * Parses itemList the same way, into CrmItemListBean entries, with the same null and error
     * behavior.
     */
    public List<CrmItemListBean> getItemList() {
        return new Gson().fromJson(itemList, new TypeToken<List<CrmItemListBean>>() {
        }.getType());
    }

    /**
     * Returns the stored text without parsing. Neither list string has a setter, so only
     * deserialization fills them.
     */
    public String getItemClassListString() {
        return itemClassList;
    }

    public String getItemListString() {
        return itemList;
    }

    public int getMaLingType() {
        return maLingType;
    }

    public void setMaLingType(int maLingType) {
        this.maLingType = maLingType;
    }

    public int getMaLingLocation() {
        return maLingLocation;
    }

    public void setMaLingLocation(int maLingLocation) {
        this.maLingLocation = maLingLocation;
    }

}
