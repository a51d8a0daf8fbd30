/*
 * Holds one row of the size_relations table: a size record with its item link, two prices, a limit
 * quantity and two int flags, plus a lazily loaded ItemSizeBean. SizeRelationsDao fills the fields
 * from a cursor and calls __setDaoSession when it attaches the entity. Only after that do
 * getSizeBean, delete, refresh and update work, since each needs the session or its DAO and
 * otherwise throws DaoException. The to-one link is keyed by id, not by uniqueId, so changing id
 * through setId makes the next getSizeBean load again.
 */
package cn.com.pelribex.pad7.model.db.entity;

import org.greenrobot.greendao.DaoException;

/**
 * 菜品规格
 */
public class SizeRelations {

    /**
     * Row key in the "_id" column; null until insert, when SizeRelationsDao.updateKeyAfterInsert
     * writes the new row id here.
     */
    private Long uniqueId;

    /**
     * 规格id
     */
    private long id;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 规格名称
     */
    private String name;

    /**
     * 标准价
     */
    private double stdPrice;

    /**
     * 会员价
     */
    private double memberPrice;

    /**
     * 限量数
     */
    private double limitQuantity;

    /**
     * 估清标志
     */
    private int selloutFlg;

    /**
     * 是否默认规格
     */
    private int isDefault;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SizeRelationsDao myDao;

    /**
     * Cached ItemSizeBean for the to-one link; valid only while sizeBean__resolvedKey equals id.
     */
    private ItemSizeBean sizeBean;
    /**
     * The id value sizeBean was loaded for; null means nothing is resolved yet, so the first
     * getSizeBean call always loads.
     */
    private transient Long sizeBean__resolvedKey;

    /**
     * SizeRelationsDao.readEntity passes cursor values to this constructor by position, so the
     * argument order must match the table's column order.
     */
    public SizeRelations(Long uniqueId, long id, long itemId, String name, double stdPrice, double memberPrice, double limitQuantity, int selloutFlg, int isDefault) {
        this.uniqueId = uniqueId;
        this.id = id;
        this.itemId = itemId;
        this.name = name;
        this.stdPrice = stdPrice;
        this.memberPrice = memberPrice;
        this.limitQuantity = limitQuantity;
        this.selloutFlg = selloutFlg;
        this.isDefault = isDefault;
    }

    public SizeRelations() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getStdPrice() {
        return this.stdPrice;
    }

    public void setStdPrice(double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public double getMemberPrice() {
        return this.memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getLimitQuantity() {
        return this.limitQuantity;
    }

    public void setLimitQuantity(double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getSelloutFlg() {
        return this.selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /** To-one relationship, resolved on first access. */
    public ItemSizeBean getSizeBean() {
        // Compares against the cached key. For example, after a load for id 5, setId(7) makes 7
        // differ from 5, so the bean is loaded again for 7.
        long __key = this.id;
        if (sizeBean__resolvedKey == null || !sizeBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemSizeBeanDao targetDao = daoSession.getItemSizeBeanDao();
            ItemSizeBean sizeBeanNew = targetDao.load(__key);
            // The load runs outside the lock; only the bean and its key are written together, so
            // another thread never sees a bean paired with a key from a different load.
            synchronized (this) {
                sizeBean = sizeBeanNew;
                sizeBean__resolvedKey = __key;
            }
        }
        return sizeBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSizeBean(ItemSizeBean sizeBean) {
        // A null bean is refused because id is a primitive NOT NULL column and must take the
        // bean's id.
        if (sizeBean == null) {
            throw new DaoException(
                    "To-one property 'id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.sizeBean = sizeBean;
            // Keeps the link column and the cache key in step, so a following getSizeBean returns
            // this bean without a database load.
            id = sizeBean.getId();
            sizeBean__resolvedKey = id;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, which SizeRelationsDao.attachEntity calls.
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
        // Passing null detaches the entity: both fields become null and the active-entity calls
        // throw afterwards.
        myDao = daoSession != null ? daoSession.getSizeRelationsDao() : null;
    }
}
