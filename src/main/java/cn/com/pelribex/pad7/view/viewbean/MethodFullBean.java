/*
 * Wraps one selectable cooking method, which is either an item-specific ItemMethod or a public
 * MethodPublic, together with its selection state, fee flag, count and the MethodTitle group it
 * belongs to. getId reads the id from whichever method object is set and returns 0 when neither is
 * set.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;

public class MethodFullBean {
    private MethodPublic publicMethod;
    private ItemMethod itemMethod;
    /**
     * The group is stored both as an object and as parentId. Setting one does not update the
     * other.
     */
    private MethodTitle parent;
    private long parentId;
    private boolean isSelect;
    private boolean isNeedFee;
    private double count;

    public MethodPublic getPublicMethod() {
        return publicMethod;
    }

    public void setPublicMethod(MethodPublic publicMethod) {
        this.publicMethod = publicMethod;
    }

    public ItemMethod getItemMethod() {
        return itemMethod;
    }

    public void setItemMethod(ItemMethod itemMethod) {
        this.itemMethod = itemMethod;
    }


    public MethodTitle getParent() {
        return parent;
    }

    public void setParent(MethodTitle parent) {
        this.parent = parent;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public long getId() {
        // itemMethod takes priority when both are set, so item method id 7 and public id 3 give 7.
        if (itemMethod != null) {
            return itemMethod.getId();
        }
        if (publicMethod != null) {
            return publicMethod.getId();
        }
        return 0;
    }
}
