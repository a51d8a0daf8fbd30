/*
 * Maps two keys of a package response onto entity lists: pkgClassList onto SetMealGroup entries
 * and pkgNormalList onto SetMealItem entries.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageResponse {
    /**
     * The annotation, not the field name, decides the key, so renaming the field does not change
     * the mapping but changing the annotated string does.
     */
    @SerializedName("pkgClassList")
    private List<SetMealGroup> mSetMealGroups;

    @SerializedName("pkgNormalList")
    private List<SetMealItem> mSetMealItems;

    public List<SetMealGroup> getSetMealGroups() {
        return mSetMealGroups;
    }

    public void setSetMealGroups(List<SetMealGroup> mSetMealGroups) {
        this.mSetMealGroups = mSetMealGroups;
    }

    public List<SetMealItem> getSetMealItems() {
        return mSetMealItems;
    }

    public void setSetMealItems(List<SetMealItem> mSetMealItems) {
        this.mSetMealItems = mSetMealItems;
    }
}
