/*
 * Represents one public cooking method: its code, name, pinyin, class and box ids, surcharge
 * settings and sort order, plus two in-memory fields, qty and isDefault, that MethodPublicDao
 * neither writes nor reads. The DAO builds instances from cursor rows and, when it attaches one,
 * passes in a DaoSession through __setDaoSession. That session is what lets getParent lazily load
 * the owning MethodClass and lets delete, refresh and update act on the stored row; on a detached
 * instance these throw DaoException. The cached parent and its resolved key are shared state, kept
 * in step under a lock on the instance.
 */
package cn.com.pelribex.pad7.model.db.entity;

import org.greenrobot.greendao.DaoException;

/**
 * 公共做法
 */
public class MethodPublic {

    /**
     * 做法id
     */
    private long id;

    /**
     * 做法编码
     */
    private String code;

    /**
     * 做法名称
     */
    private String name;

    /**
     * 拼音码
     */
    private String pinyin;

    /**
     * 做法类别id
     */
    private long parentId;

    /**
     * 做法盒id
     */
    private long boxId;

    /**
     * 加价
     */
    private double fee;

    /**
     * 加价是否关联数量
     */
    private int isRelaCount;

    /**
     * 排序号
     */
    private int sortOrder;

    /**
     * 是否收费
     */
    private boolean isNeedFee;

    /**
     * 加价方式
     */
    private int feeType;

    /**
     * 加价比例
     */
    private double feePercentage;

    /**
     * 选择数量
     */
    private double qty;

    /**
     * 是否默认选中
     */
    private boolean isDefault;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MethodPublicDao myDao;

    /**
     * Cached MethodClass for parentId; it is valid only while parent__resolvedKey equals the
     * current parentId.
     */
    private MethodClass parent;
    /**
     * Key the cached parent was loaded for; null means nothing has been loaded yet, so the first
     * getParent call always queries.
     */
    private transient Long parent__resolvedKey;

    /**
     * Covers exactly the twelve stored columns; qty and isDefault stay 0 and false here.
     */
    public MethodPublic(long id, String code, String name, String pinyin, long parentId, long boxId, double fee, int isRelaCount, int sortOrder, boolean isNeedFee, int feeType, double feePercentage) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
        this.parentId = parentId;
        this.boxId = boxId;
        this.fee = fee;
        this.isRelaCount = isRelaCount;
        this.sortOrder = sortOrder;
        this.isNeedFee = isNeedFee;
        this.feeType = feeType;
        this.feePercentage = feePercentage;
    }

    public MethodPublic() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public long getParentId() {
        return this.parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getBoxId() {
        return this.boxId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public double getFee() {
        return this.fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getIsRelaCount() {
        return this.isRelaCount;
    }

    public void setIsRelaCount(int isRelaCount) {
        this.isRelaCount = isRelaCount;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean getIsNeedFee() {
        return this.isNeedFee;
    }

    public void setIsNeedFee(boolean isNeedFee) {
        this.isNeedFee = isNeedFee;
    }

    public int getFeeType() {
        return this.feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return this.feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public double getQty() {
        return this.qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /** To-one relationship, resolved on first access. */
    public MethodClass getParent() {
        // Compares the current parentId with the key of the cached parent, so changing parentId
        // makes the next call reload. For example, parentId 5 with nothing cached loads key 5 and
        // caches it; a second call returns the cached object without a query; after setParentId(7)
        // the keys differ and key 7 is loaded.
        long __key = this.parentId;
        if (parent__resolvedKey == null || !parent__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // The session is only set by __setDaoSession, so an instance built with new and never
            // attached fails here whenever a load is needed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MethodClassDao targetDao = daoSession.getMethodClassDao();
            MethodClass parentNew = targetDao.load(__key);
            // Object and key are written together under the lock so another thread never sees a
            // parent paired with a different key.
            synchronized (this) {
                parent = parentNew;
                parent__resolvedKey = __key;
            }
        }
        return parent;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setParent(MethodClass parent) {
        // parentId is a primitive NOT NULL column, so there is no value that could stand for a
        // missing parent.
        if (parent == null) {
            throw new DaoException(
                    "To-one property 'parentId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.parent = parent;
            // Copies the parent's id into parentId and marks it resolved, so a following getParent
            // returns this object without querying.
            parentId = parent.getId();
            parent__resolvedKey = parentId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, refresh and
        // update.
        myDao = daoSession != null ? daoSession.getMethodPublicDao() : null;
    }

    /**
     * Reads the same field as getIsDefault; the two accessor pairs are interchangeable.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
