/*
 * Groups takeout order lines by class name and small-class id, carrying a system class reference
 * plus a count and a price total. Equality and hashing use only the name and the id.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.model.db.entity.SystemClass;

import java.util.Arrays;
import java.util.Objects;

public class WuuOrderGroupBean {

    private String className; //品项 品类
    private long smallClassId; //品项小类
    private SystemClass group; //套餐小类集合
    private double count;
    private double sumPrice;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public SystemClass getGroup() {
        return group;
    }

    public void setGroup(SystemClass group) {
        this.group = group;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WuuOrderGroupBean that = (WuuOrderGroupBean) o;
        // group, count and sumPrice are left out, so two groups for the same class with different
        // totals compare equal; a null className is handled by Objects.equals.
        return smallClassId == that.smallClassId && Objects.equals(className, that.className);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, with smallClassId boxed to Long, so
        // equal beans share a hash. Changing either field after the bean is used as a hash set
        // entry or map key leaves it unreachable.
        return Arrays.hashCode(new Object[]{className, smallClassId});
    }
}
