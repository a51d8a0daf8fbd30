package cn.com.pelribex.pad7.model.db.entity;

import org.greenrobot.greendao.DaoException;

/**
 * 自定义分类与菜品对应关系
 */
public class ItemRelationsPad {

    private Long uniqueId;

    /**
     * 自定义分类id
     */
    private long classCustomId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 排序号
     */
    private int sortOrder;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ItemRelationsPadDao myDao;

    private ItemBean itemBean;
    private transient Long itemBean__resolvedKey;

    public ItemRelationsPad(Long uniqueId, long classCustomId, long itemId, int sortOrder) {
        this.uniqueId = uniqueId;
        this.classCustomId = classCustomId;
        this.itemId = itemId;
        this.sortOrder = sortOrder;
    }

    public ItemRelationsPad() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getClassCustomId() {
        return this.classCustomId;
    }

    public void setClassCustomId(long classCustomId) {
        this.classCustomId = classCustomId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** To-one relationship, resolved on first access. */
    public ItemBean getItemBean() {
        long __key = this.itemId;
        if (itemBean__resolvedKey == null || !itemBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemBeanDao targetDao = daoSession.getItemBeanDao();
            ItemBean itemBeanNew = targetDao.load(__key);
            synchronized (this) {
                itemBean = itemBeanNew;
                itemBean__resolvedKey = __key;
            }
        }
        return itemBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setItemBean(ItemBean itemBean) {
        if (itemBean == null) {
            throw new DaoException(
                    "To-one property 'itemId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.itemBean = itemBean;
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
        myDao = daoSession != null ? daoSession.getItemRelationsPadDao() : null;
    }
}
