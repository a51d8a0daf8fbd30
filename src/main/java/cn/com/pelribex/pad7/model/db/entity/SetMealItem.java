/*
 * Holds one item of a set meal as a row of setmeal_item, and links it through itemId to an
 * ItemBean that it loads lazily. After SetMealItemDao attaches the entity via __setDaoSession, the
 * entity can load its ItemBean and can delete, refresh or update itself. An entity without a
 * session, such as one built with new, throws DaoException from these calls. changeLimitedQty is
 * kept in memory only and is not a column.
 */
package cn.com.pelribex.pad7.model.db.entity;

import org.greenrobot.greendao.DaoException;

/**
 * 套餐明细
 */
public class SetMealItem {

    /**
     * This is null until the entity is inserted, and then SetMealItemDao stores the assigned row
     * id here.
     */
    private Long uniqueId;

    /**
     * 套餐id
     */
    private long pkgId;

    /**
     * 分组id
     */
    private long pkgClassId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 规格id
     */
    private long itemSizeId;

    /**
     * 默认数量
     */
    private double defaultQty;

    /**
     * 限选数量
     */
    private double limitedQty;

    /**
     * 加价
     */
    private double raisePrice;

    /**
     * 加价是否按数量
     */
    private int isRaiseByQty;

    /**
     * 是否必选
     */
    private int isRequired;

    /**
     * 是否分摊
     */
    private boolean apportionFlg;

    /**
     * 排序号
     */
    private int sortOrder;

    /**
     * This is not persisted: the DAO neither binds nor reads it, so it is 0.0 on every loaded
     * entity.
     */
    private double changeLimitedQty;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SetMealItemDao myDao;

    /**
     * Cached related ItemBean. It is meaningful only while itemBean__resolvedKey equals itemId.
     */
    private ItemBean itemBean;
    /**
     * This is the itemId that itemBean was loaded for, and null means nothing has been loaded. A
     * value that differs from itemId forces a reload.
     */
    private transient Long itemBean__resolvedKey;

    /**
     * SetMealItemDao.readEntity calls this in column order, leaving the relation and
     * changeLimitedQty unset.
     */
    public SetMealItem(Long uniqueId, long pkgId, long pkgClassId, long itemId, long itemSizeId, double defaultQty, double limitedQty, double raisePrice, int isRaiseByQty, int isRequired, boolean apportionFlg, int sortOrder) {
        this.uniqueId = uniqueId;
        this.pkgId = pkgId;
        this.pkgClassId = pkgClassId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.defaultQty = defaultQty;
        this.limitedQty = limitedQty;
        this.raisePrice = raisePrice;
        this.isRaiseByQty = isRaiseByQty;
        this.isRequired = isRequired;
        this.apportionFlg = apportionFlg;
        this.sortOrder = sortOrder;
    }

    public SetMealItem() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPkgId() {
        return this.pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
    }

    public long getPkgClassId() {
        return this.pkgClassId;
    }

    public void setPkgClassId(long pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemSizeId() {
        return this.itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public double getDefaultQty() {
        return this.defaultQty;
    }

    public void setDefaultQty(double defaultQty) {
        this.defaultQty = defaultQty;
    }

    public double getLimitedQty() {
        return this.limitedQty;
    }

    public void setLimitedQty(double limitedQty) {
        this.limitedQty = limitedQty;
    }

    public double getRaisePrice() {
        return this.raisePrice;
    }

    public void setRaisePrice(double raisePrice) {
        this.raisePrice = raisePrice;
    }

    public int getIsRaiseByQty() {
        return this.isRaiseByQty;
    }

    public void setIsRaiseByQty(int isRaiseByQty) {
        this.isRaiseByQty = isRaiseByQty;
    }

    public int getIsRequired() {
        return this.isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public boolean getApportionFlg() {
        return this.apportionFlg;
    }

    public void setApportionFlg(boolean apportionFlg) {
        this.apportionFlg = apportionFlg;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public double getChangeLimitedQty() {
        return this.changeLimitedQty;
    }

    public void setChangeLimitedQty(double changeLimitedQty) {
        this.changeLimitedQty = changeLimitedQty;
    }

    /** To-one relationship, resolved on first access. */
    public ItemBean getItemBean() {
        // The cached key is compared with itemId on every call. For example, after a load for
        // itemId 5, calling setItemId(8) makes the equals check fail, and the next call loads
        // again.
        long __key = this.itemId;
        if (itemBean__resolvedKey == null || !itemBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // This throws only when a load is needed, so a bean already cached for the current
                // itemId is returned even without a session.
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemBeanDao targetDao = daoSession.getItemBeanDao();
            // load can return null when no row has this id. That null is cached with the key, so
            // it is not queried again until itemId changes.
            ItemBean itemBeanNew = targetDao.load(__key);
            // The query runs outside the lock, and only the bean and its key are set under it, so
            // readers see the two change together.
            synchronized (this) {
                itemBean = itemBeanNew;
                itemBean__resolvedKey = __key;
            }
        }
        return itemBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setItemBean(ItemBean itemBean) {
        // Null is refused because the primitive itemId cannot represent a missing relation.
        if (itemBean == null) {
            throw new DaoException(
                    "To-one property 'itemId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.itemBean = itemBean;
            // Copies the bean's id into itemId and marks it resolved, so getItemBean returns this
            // bean without a query.
            itemId = itemBean.getId();
            itemBean__resolvedKey = itemId;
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
        // A null session also clears myDao, so delete, refresh and update then throw.
        myDao = daoSession != null ? daoSession.getSetMealItemDao() : null;
    }
}
