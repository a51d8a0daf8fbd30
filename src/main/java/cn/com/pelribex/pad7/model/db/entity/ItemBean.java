/*
 * Holds one menu item row with its codes, names, prices, quantity limits, flags, and picture, gif
 * and video references, as a greenDAO entity that can reach related rows. Related data is loaded
 * lazily through a DaoSession attached by __setDaoSession. Size relations and methods are queried
 * by this item's id on first access and cached until reset, and the image record is loaded from
 * the item_image table by the same id. delete, refresh and update forward to the ItemBeanDao taken
 * from that session, so they and the lazy getters throw DaoException until a session is attached.
 */
package cn.com.pelribex.pad7.model.db.entity;

import java.util.List;

import org.greenrobot.greendao.DaoException;


/**
 * 商品
 */
public class ItemBean {
    /**
     * This is the item's primary key. The lazy getters also use it as the owner id for sizes and
     * methods and as the key of the image record.
     */
    private long id;
    /** 商品编码 */
    private String code;
    /** 商品名称 */
    private String name;
    /** 商品英文名称 */
    private String englishName;
    /** 拼音码 */
    private String pinyin;
    /** 计量单位 */
    private long unitId;
    /** 计量单位名称 */
    private String unitName;
    /** 标准价 */
    private double stdPrice;
    /** 会员商品默认会员价 */
    private double memberPrice;
    /** 小类 */
    private long smallClassId;
    /** 是否时价 */
    private int isTempItem;
    /** 是否套餐 */
    private int isPackage;
    /** 套餐类型  */
    private int pkgType;
    /** 每次可加最小数量 */
    private double minAddQty;
    /** 每次可加最大数量 */
    private double maxAddQty;
    /** 限量数 */
    private double limitQuantity;
    /** 估清标志 */
    private int selloutFlg;
    /** 辣度值 */
    private int pungencyDegree;
    /** 是否启用多规格 */
    private int enableMutiSize;
    /** 是否启用半份 */
    private int enableHalf;
    /** 是否一次性做法 */
    private int isSingleMethod;
    /** 横版/小海报（圆角） */
    private boolean hasPicHorizontalSmall;
    /**
     * Each picUrl field sits beside the has flag declared above it. The setters change the flag
     * and the URL independently, so callers must keep the pair consistent.
     */
    private String picUrlHorizontalSmall;
    /** 横版/大海报 */
    private boolean hasPicHorizontalBig;
    private String picUrlHorizontalBig;
    /** 竖版（长按可预览） */
    private boolean hasPicVertical;
    private String picUrlVertical;

    /**
     * Stored and returned as a plain String; this class never parses or compares it.
     */
    private String picModifyTime;
    private int isShow;

    /** 0 默认, 1 是组选價商品，2 否 */
    private int zxjType;
    /** 菜品介绍 */
    private String intro;

    /**
     * This is the cached to-one target. It is valid only while imageFileRecord__resolvedKey equals
     * id.
     */
    private ImageFileRecord imageFileRecord;
    /**
     * Holds the id for which imageFileRecord was last loaded or set. Null means nothing has been
     * resolved yet, which forces the first getImageFileRecord call to query.
     */
    private transient Long imageFileRecord__resolvedKey;

    /**  gif图 */
    private String gifPicUrl;
    private boolean isHasGifPic;
    /** 视频 */
    private String videoUrl;
    private boolean isHasVideo;
    /** 辅助单位id */
    private long auxiliaryUnitId = -1L;
    /** 辅助单位名称 */
    private String auxiliaryUnitName;
    /** 是否称重商品 */
    private boolean isConfirmWeigh;
    /** 相关规格的serveWayId */
    private Long serveWayId = 0L;
    /** 是否加入父菜数量同步 */
    private boolean isQtyFollowMainPkg;

    /**
     * Stored independently of isQtyFollowMainPkg; getIsQtyFollowMainPkg does not read it.
     */
    private boolean isNotFollowAmount;

    /** 是否支持单点 */
    private boolean saleTypeSingleItemFlg;
    /** 是否支持点套内 */
    private boolean saleTypePackageDetailFlg;

    /** 是否统计做法金额 */
    private boolean includeMethodPrice;

    /** 用于解析关联关系的 DaoSession */
    private transient DaoSession daoSession;

    /** 实际类是 ItemBeanDao（通过 DaoSession） */
    private transient ItemBeanDao myDao;

    /**
     * Lazily loaded size relations. Null means not loaded yet or reset, and getSizeList fills it
     * on the next call.
     */
    private List<SizeRelations> sizeList;
    /**
     * Lazily loaded methods, with the same null-means-unloaded rule as sizeList; getMethodList
     * fills it.
     */
    private List<ItemMethod> methodList;

    /**
     * Field initializers still apply here, so auxiliaryUnitId starts at -1 and serveWayId at 0.
     * The session fields stay null, so this object is detached until __setDaoSession is called.
     */
    public ItemBean() {
    }

    /**
     * Each argument is assigned to the field of the same name; a null serveWayId is accepted and
     * stored as is. The session, the cached relations and the resolved key are left unset, so
     * relation access still needs __setDaoSession.
     */
    public ItemBean(long id, String code, String name, String englishName, String pinyin,
            long unitId, String unitName, double stdPrice, double memberPrice, long smallClassId,
            int isTempItem, int isPackage, int pkgType, double minAddQty, double maxAddQty,
            double limitQuantity, int selloutFlg, int pungencyDegree, int enableMutiSize,
            int enableHalf, int isSingleMethod, boolean hasPicHorizontalSmall, String picUrlHorizontalSmall,
            boolean hasPicHorizontalBig, String picUrlHorizontalBig, boolean hasPicVertical,
            String picUrlVertical, String picModifyTime, int isShow, int zxjType, String intro,
            String gifPicUrl, boolean isHasGifPic, String videoUrl, boolean isHasVideo,
            long auxiliaryUnitId, String auxiliaryUnitName, boolean isConfirmWeigh, Long serveWayId, boolean isQtyFollowMainPkg, boolean isNotFollowAmount
        , boolean saleTypeSingleItemFlg, boolean saleTypePackageDetailFlg, boolean includeMethodPrice) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.englishName = englishName;
        this.pinyin = pinyin;
        this.unitId = unitId;
        this.unitName = unitName;
        this.stdPrice = stdPrice;
        this.memberPrice = memberPrice;
        this.smallClassId = smallClassId;
        this.isTempItem = isTempItem;
        this.isPackage = isPackage;
        this.pkgType = pkgType;
        this.minAddQty = minAddQty;
        this.maxAddQty = maxAddQty;
        this.limitQuantity = limitQuantity;
        this.selloutFlg = selloutFlg;
        this.pungencyDegree = pungencyDegree;
        this.enableMutiSize = enableMutiSize;
        this.enableHalf = enableHalf;
        this.isSingleMethod = isSingleMethod;
        this.hasPicHorizontalSmall = hasPicHorizontalSmall;
        this.picUrlHorizontalSmall = picUrlHorizontalSmall;
        this.hasPicHorizontalBig = hasPicHorizontalBig;
        this.picUrlHorizontalBig = picUrlHorizontalBig;
        this.hasPicVertical = hasPicVertical;
        this.picUrlVertical = picUrlVertical;
        this.picModifyTime = picModifyTime;
        this.isShow = isShow;
        this.zxjType = zxjType;
        this.intro = intro;
        this.gifPicUrl = gifPicUrl;
        this.isHasGifPic = isHasGifPic;
        this.videoUrl = videoUrl;
        this.isHasVideo = isHasVideo;
        this.auxiliaryUnitId = auxiliaryUnitId;
        this.auxiliaryUnitName = auxiliaryUnitName;
        this.isConfirmWeigh = isConfirmWeigh;
        this.serveWayId = serveWayId;
        this.isQtyFollowMainPkg = isQtyFollowMainPkg;
        this.isNotFollowAmount = isNotFollowAmount;
        this.saleTypeSingleItemFlg = saleTypeSingleItemFlg;
        this.saleTypePackageDetailFlg = saleTypePackageDetailFlg;
        this.includeMethodPrice = includeMethodPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public int getIsTempItem() {
        return isTempItem;
    }

    public void setIsTempItem(int isTempItem) {
        this.isTempItem = isTempItem;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }

    public double getMinAddQty() {
        return minAddQty;
    }

    public void setMinAddQty(double minAddQty) {
        this.minAddQty = minAddQty;
    }

    public double getMaxAddQty() {
        return maxAddQty;
    }

    public void setMaxAddQty(double maxAddQty) {
        this.maxAddQty = maxAddQty;
    }

    public double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public int getPungencyDegree() {
        return pungencyDegree;
    }

    public void setPungencyDegree(int pungencyDegree) {
        this.pungencyDegree = pungencyDegree;
    }

    public int getEnableMutiSize() {
        return enableMutiSize;
    }

    public void setEnableMutiSize(int enableMutiSize) {
        this.enableMutiSize = enableMutiSize;
    }

    public int getEnableHalf() {
        return enableHalf;
    }

    public void setEnableHalf(int enableHalf) {
        this.enableHalf = enableHalf;
    }

    public int getIsSingleMethod() {
        return isSingleMethod;
    }

    public void setIsSingleMethod(int isSingleMethod) {
        this.isSingleMethod = isSingleMethod;
    }

    public String getPicUrlHorizontalSmall() {
        return picUrlHorizontalSmall;
    }

    public void setPicUrlHorizontalSmall(String picUrlHorizontalSmall) {
        this.picUrlHorizontalSmall = picUrlHorizontalSmall;
    }

    public String getPicUrlHorizontalBig() {
        return picUrlHorizontalBig;
    }

    public void setPicUrlHorizontalBig(String picUrlHorizontalBig) {
        this.picUrlHorizontalBig = picUrlHorizontalBig;
    }

    public String getPicUrlVertical() {
        return picUrlVertical;
    }

    public void setPicUrlVertical(String picUrlVertical) {
        this.picUrlVertical = picUrlVertical;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SizeRelations> getSizeList() {
        // The query runs outside the lock, so two threads may both query. The re-check inside the
        // lock keeps only the first list assigned, and every caller returns that one list.
        if (sizeList == null) {
            if (daoSession == null) {
                // Thrown when __setDaoSession was never called or was last called with null.
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses id as it stands at this moment. Changing id later does not invalidate an
            // already loaded list until resetSizeList is called.
            List<SizeRelations> sizeListNew = daoSession.getSizeRelationsDao()._queryItemBean_SizeList(id);
            synchronized (this) {
                if(sizeList == null) {
                    sizeList = sizeListNew;
                }
            }
        }
        return sizeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSizeList() {
        // Synchronized so a reset cannot interleave with the locked assignment in getSizeList.
        sizeList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ItemMethod> getMethodList() {
        if (methodList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Follows the same pattern as getSizeList: query outside the lock, keep the first
            // result, and keep using it even if id changes until resetMethodList is called.
            List<ItemMethod> methodListNew = daoSession.getItemMethodDao()._queryItemBean_MethodList(id);
            synchronized (this) {
                if(methodList == null) {
                    methodList = methodListNew;
                }
            }
        }
        return methodList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMethodList() {
        methodList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an object created with new and never attached
        // fails here; refresh and update below check the same field.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's column fields with the stored row that has this id.
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public int getZxjType() {
        return zxjType;
    }

    public void setZxjType(int zxjType) {
        this.zxjType = zxjType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean getHasPicHorizontalSmall() {
        return this.hasPicHorizontalSmall;
    }

    public void setHasPicHorizontalSmall(boolean hasPicHorizontalSmall) {
        this.hasPicHorizontalSmall = hasPicHorizontalSmall;
    }

    public boolean getHasPicHorizontalBig() {
        return this.hasPicHorizontalBig;
    }

    public void setHasPicHorizontalBig(boolean hasPicHorizontalBig) {
        this.hasPicHorizontalBig = hasPicHorizontalBig;
    }

    public boolean getHasPicVertical() {
        return this.hasPicVertical;
    }

    public void setHasPicVertical(boolean hasPicVertical) {
        this.hasPicVertical = hasPicVertical;
    }

    public String getPicModifyTime() {
        return this.picModifyTime;
    }

    public void setPicModifyTime(String picModifyTime) {
        this.picModifyTime = picModifyTime;
    }

    /** To-one relationship, resolved on first access. */
    public ImageFileRecord getImageFileRecord() {
        // Reads id once, so the comparison, the load and the cached key all use the same value.
        long __key = this.id;
        // Reloads whenever id differs from the last resolved key. For example, after loading for
        // id 5 and then calling setId(7), the next call queries id 7.
        if (imageFileRecord__resolvedKey == null || !imageFileRecord__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileRecordDao targetDao = daoSession.getImageFileRecordDao();
            // load returns null when no item_image row has this id. That null is then cached with
            // the key, so repeated calls do not query again until id changes.
            ImageFileRecord imageFileRecordNew = targetDao.load(__key);
            synchronized (this) {
                imageFileRecord = imageFileRecordNew;
                imageFileRecord__resolvedKey = __key;
            }
        }
        return imageFileRecord;
    }

    public void setImageFileRecord(ImageFileRecord imageFileRecord) {
        if (imageFileRecord == null) {
            throw new DaoException("To-one property 'id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.imageFileRecord = imageFileRecord;
            // Setting a record rewrites this item's own id to the record's itemId, because the
            // relation shares the primary key; for example, a record with itemId 12 makes getId
            // return 12.
            id = imageFileRecord.getItemId();
            // Marking the key as resolved stops the next getImageFileRecord from reloading and
            // replacing the object just set.
            imageFileRecord__resolvedKey = id;
        }
    }

    public String getGifPicUrl() {
        return gifPicUrl;
    }

    public void setGifPicUrl(String gifPicUrl) {
        this.gifPicUrl = gifPicUrl;
    }

    public boolean getIsHasGifPic() {
        return isHasGifPic;
    }

    public void setIsHasGifPic(boolean isHasGifPic) {
        this.isHasGifPic = isHasGifPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getIsHasVideo() {
        return isHasVideo;
    }

    public void setIsHasVideo(boolean isHasVideo) {
        this.isHasVideo = isHasVideo;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public boolean getIsConfirmWeigh() {
        return this.isConfirmWeigh;
    }

    public void setIsConfirmWeigh(boolean isConfirmWeigh) {
        this.isConfirmWeigh = isConfirmWeigh;
    }

    public long getServeWayId() {
        // Unboxes the Long field, so a null stored through the Long setter or the full constructor
        // throws NullPointerException here.
        return this.serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    /**
     * A Long argument selects this overload and may store null; a primitive long argument selects
     * the overload above.
     */
    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public boolean getIsQtyFollowMainPkg() {
        // Returns the stored flag as is, so reading and persisting keep the value.
        return this.isQtyFollowMainPkg;
    }

    public void setIsQtyFollowMainPkg(boolean isQtyFollowMainPkg) {
        this.isQtyFollowMainPkg = isQtyFollowMainPkg;
    }

    public boolean getIsNotFollowAmount() {
        return this.isNotFollowAmount;
    }

    public void setIsNotFollowAmount(boolean isNotFollowAmount) {
        this.isNotFollowAmount = isNotFollowAmount;
    }

    public boolean getSaleTypeSingleItemFlg() {
        return saleTypeSingleItemFlg;
    }

    public void setSaleTypeSingleItemFlg(boolean saleTypeSingleItemFlg) {
        this.saleTypeSingleItemFlg = saleTypeSingleItemFlg;
    }

    public boolean getSaleTypePackageDetailFlg() {
        return saleTypePackageDetailFlg;
    }

    public void setSaleTypePackageDetailFlg(boolean saleTypePackageDetailFlg) {
        this.saleTypePackageDetailFlg = saleTypePackageDetailFlg;
    }

    public boolean getIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    /** 绑定 DaoSession，并取得对应的 ItemBeanDao */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: daoSession and myDao both become null, and the lazy
        // getters and delete, refresh and update then throw DaoException. Cached relation lists
        // and the image record are kept either way.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getItemBeanDao() : null;
    }
}
