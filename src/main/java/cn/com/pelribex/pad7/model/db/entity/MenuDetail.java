package cn.com.pelribex.pad7.model.db.entity;

import org.greenrobot.greendao.DaoException;

/**
 * 菜谱页明细
 */
public class MenuDetail {

    private Long uniqueId;

    /**
     * 菜谱页id
     */
    private long pageId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 页内位置
     */
    private int orderNo;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MenuDetailDao myDao;

    private ItemBean itemBean;
    private transient Long itemBean__resolvedKey;

    public MenuDetail(Long uniqueId, long pageId, long itemId, int orderNo) {
        this.uniqueId = uniqueId;
        this.pageId = pageId;
        this.itemId = itemId;
        this.orderNo = orderNo;
    }

    public MenuDetail() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPageId() {
        return this.pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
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
        myDao = daoSession != null ? daoSession.getMenuDetailDao() : null;
    }
}
