/*
 * Maps ItemBean objects to rows of the items_pad SQLite table through greenDAO, and maps rows back
 * to objects. Properties lists 44 columns with ordinals 0 to 43, and createTable, both bindValues
 * overloads and both readEntity overloads must keep that same order; bind positions run one higher
 * because SQLite parameters start at 1. Writes go through bindValues, reads go through readEntity,
 * and attachEntity hands each loaded entity the DaoSession given to the constructor. The deep-load
 * methods widen the SELECT with a LEFT JOIN on item_image so each row can also carry an
 * ImageFileRecord. _queryItemClassBean_ItemList fetches the items linked to one class through the
 * ItemRelationsPad table, reusing one compiled query.
 */
package cn.com.pelribex.pad7.model.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The key type is the boxed Long that greenDAO's key API expects, but the entity holds its id as a
 * primitive long, so every entity has a key value and none is ever unset.
 */
public class ItemBeanDao extends AbstractDao<ItemBean, Long> {

    /**
     * createTable, dropTable and getSelectDeep write the table name "items_pad" as literal text
     * instead of using this constant, so a rename has to change all four places.
     */
    public static final String TABLENAME = "items_pad";

    /**
     * Properties of entity ItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal, and readEntity reads exactly
         * that cursor index. Inserting a column in the middle means renumbering every later
         * property and shifting every bind position and cursor index after it. Id is the only
         * property flagged as primary key, and it maps to SQLite's _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property EnglishName = new Property(3, String.class, "englishName", false, "ENGLISH_NAME");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property UnitId = new Property(5, long.class, "unitId", false, "UNIT_ID");
        public final static Property UnitName = new Property(6, String.class, "unitName", false, "UNIT_NAME");
        public final static Property StdPrice = new Property(7, double.class, "stdPrice", false, "STD_PRICE");
        public final static Property MemberPrice = new Property(8, double.class, "memberPrice", false, "MEMBER_PRICE");
        public final static Property SmallClassId = new Property(9, long.class, "smallClassId", false, "SMALL_CLASS_ID");
        /**
         * The int-typed flags such as IS_TEMP_ITEM are stored and read back as plain integers, so
         * any value round-trips, not just 0 and 1. The boolean.class properties, by contrast, are
         * written as 1 or 0.
         */
        public final static Property IsTempItem = new Property(10, int.class, "isTempItem", false, "IS_TEMP_ITEM");
        public final static Property IsPackage = new Property(11, int.class, "isPackage", false, "IS_PACKAGE");
        public final static Property PkgType = new Property(12, int.class, "pkgType", false, "PKG_TYPE");
        public final static Property MinAddQty = new Property(13, double.class, "minAddQty", false, "MIN_ADD_QTY");
        public final static Property MaxAddQty = new Property(14, double.class, "maxAddQty", false, "MAX_ADD_QTY");
        public final static Property LimitQuantity = new Property(15, double.class, "limitQuantity", false, "LIMIT_QUANTITY");
        public final static Property SelloutFlg = new Property(16, int.class, "selloutFlg", false, "SELLOUT_FLG");
        public final static Property PungencyDegree = new Property(17, int.class, "pungencyDegree", false, "PUNGENCY_DEGREE");
        public final static Property EnableMutiSize = new Property(18, int.class, "enableMutiSize", false, "ENABLE_MUTI_SIZE");
        public final static Property EnableHalf = new Property(19, int.class, "enableHalf", false, "ENABLE_HALF");
        public final static Property IsSingleMethod = new Property(20, int.class, "isSingleMethod", false, "IS_SINGLE_METHOD");
        public final static Property HasPicHorizontalSmall = new Property(21, boolean.class, "hasPicHorizontalSmall", false, "HAS_PIC_HORIZONTAL_SMALL");
        public final static Property PicUrlHorizontalSmall = new Property(22, String.class, "picUrlHorizontalSmall", false, "PIC_URL_HORIZONTAL_SMALL");
        public final static Property HasPicHorizontalBig = new Property(23, boolean.class, "hasPicHorizontalBig", false, "HAS_PIC_HORIZONTAL_BIG");
        public final static Property PicUrlHorizontalBig = new Property(24, String.class, "picUrlHorizontalBig", false, "PIC_URL_HORIZONTAL_BIG");
        public final static Property HasPicVertical = new Property(25, boolean.class, "hasPicVertical", false, "HAS_PIC_VERTICAL");
        public final static Property PicUrlVertical = new Property(26, String.class, "picUrlVertical", false, "PIC_URL_VERTICAL");
        public final static Property PicModifyTime = new Property(27, String.class, "picModifyTime", false, "PIC_MODIFY_TIME");
        public final static Property IsShow = new Property(28, int.class, "isShow", false, "IS_SHOW");
        public final static Property ZxjType = new Property(29, int.class, "zxjType", false, "ZXJ_TYPE");
        public final static Property Intro = new Property(30, String.class, "intro", false, "INTRO");
        public final static Property GifPicUrl = new Property(31, String.class, "gifPicUrl", false, "GIF_PIC_URL");
        public final static Property IsHasGifPic = new Property(32, boolean.class, "isHasGifPic", false, "IS_HAS_GIF_PIC");
        public final static Property VideoUrl = new Property(33, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property IsHasVideo = new Property(34, boolean.class, "isHasVideo", false, "IS_HAS_VIDEO");
        public final static Property AuxiliaryUnitId = new Property(35, long.class, "auxiliaryUnitId", false, "AUXILIARY_UNIT_ID");
        public final static Property AuxiliaryUnitName = new Property(36, String.class, "auxiliaryUnitName", false, "AUXILIARY_UNIT_NAME");
        public final static Property IsConfirmWeigh = new Property(37, boolean.class, "isConfirmWeigh", false, "IS_CONFIRM_WEIGH");
        /**
         * ServeWayId is the only boxed Long property and the only numeric column created without
         * NOT NULL, so it is the one number that can round-trip as null instead of collapsing to
         * 0.
         */
        public final static Property ServeWayId = new Property(38, Long.class, "serveWayId", false, "SERVE_WAY_ID");
        public final static Property IsQtyFollowMainPkg = new Property(39, boolean.class, "isQtyFollowMainPkg", false, "IS_QTY_FOLLOW_MAIN_PKG");
        public final static Property IsNotFollowAmount = new Property(40, boolean.class, "isNotFollowAmount", false, "IS_NOT_FOLLOW_AMOUNT");
        public final static Property SaleTypeSingleItemFlg = new Property(41, boolean.class, "saleTypeSingleItemFlg", false, "SALE_TYPE_SINGLE_ITEM_FLG");
        public final static Property SaleTypePackageDetailFlg = new Property(42, boolean.class, "saleTypePackageDetailFlg", false, "SALE_TYPE_PACKAGE_DETAIL_FLG");
        public final static Property IncludeMethodPrice = new Property(43, boolean.class, "includeMethodPrice", false, "INCLUDE_METHOD_PRICE");
    }

    /**
     * This field is null when the single-argument constructor is used. attachEntity, getSelectDeep
     * and loadCurrentDeep all read it, so the deep-load methods need a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call to _queryItemClassBean_ItemList while holding the DAO's
     * monitor. After that it is reused for every class id, and only its parameter changes.
     */
    private Query<ItemBean> itemClassBean_ItemListQuery;

    public ItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also goes on CREATE INDEX, so when ifNotExists is true a repeat call
        // skips both the table and the index instead of failing on the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Nullable text columns have no NOT
        // NULL. Boolean properties become INTEGER columns holding 1 or 0, and primitive numbers
        // are NOT NULL because they can never be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"items_pad\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"ENGLISH_NAME\" TEXT," + // 3: englishName
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 5: unitId
                "\"UNIT_NAME\" TEXT," + // 6: unitName
                "\"STD_PRICE\" REAL NOT NULL ," + // 7: stdPrice
                "\"MEMBER_PRICE\" REAL NOT NULL ," + // 8: memberPrice
                "\"SMALL_CLASS_ID\" INTEGER NOT NULL ," + // 9: smallClassId
                "\"IS_TEMP_ITEM\" INTEGER NOT NULL ," + // 10: isTempItem
                "\"IS_PACKAGE\" INTEGER NOT NULL ," + // 11: isPackage
                "\"PKG_TYPE\" INTEGER NOT NULL ," + // 12: pkgType
                "\"MIN_ADD_QTY\" REAL NOT NULL ," + // 13: minAddQty
                "\"MAX_ADD_QTY\" REAL NOT NULL ," + // 14: maxAddQty
                "\"LIMIT_QUANTITY\" REAL NOT NULL ," + // 15: limitQuantity
                "\"SELLOUT_FLG\" INTEGER NOT NULL ," + // 16: selloutFlg
                "\"PUNGENCY_DEGREE\" INTEGER NOT NULL ," + // 17: pungencyDegree
                "\"ENABLE_MUTI_SIZE\" INTEGER NOT NULL ," + // 18: enableMutiSize
                "\"ENABLE_HALF\" INTEGER NOT NULL ," + // 19: enableHalf
                "\"IS_SINGLE_METHOD\" INTEGER NOT NULL ," + // 20: isSingleMethod
                "\"HAS_PIC_HORIZONTAL_SMALL\" INTEGER NOT NULL ," + // 21: hasPicHorizontalSmall
                "\"PIC_URL_HORIZONTAL_SMALL\" TEXT," + // 22: picUrlHorizontalSmall
                "\"HAS_PIC_HORIZONTAL_BIG\" INTEGER NOT NULL ," + // 23: hasPicHorizontalBig
                "\"PIC_URL_HORIZONTAL_BIG\" TEXT," + // 24: picUrlHorizontalBig
                "\"HAS_PIC_VERTICAL\" INTEGER NOT NULL ," + // 25: hasPicVertical
                "\"PIC_URL_VERTICAL\" TEXT," + // 26: picUrlVertical
                "\"PIC_MODIFY_TIME\" TEXT," + // 27: picModifyTime
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 28: isShow
                "\"ZXJ_TYPE\" INTEGER NOT NULL ," + // 29: zxjType
                "\"INTRO\" TEXT," + // 30: intro
                "\"GIF_PIC_URL\" TEXT," + // 31: gifPicUrl
                "\"IS_HAS_GIF_PIC\" INTEGER NOT NULL ," + // 32: isHasGifPic
                "\"VIDEO_URL\" TEXT," + // 33: videoUrl
                "\"IS_HAS_VIDEO\" INTEGER NOT NULL ," + // 34: isHasVideo
                "\"AUXILIARY_UNIT_ID\" INTEGER NOT NULL ," + // 35: auxiliaryUnitId
                "\"AUXILIARY_UNIT_NAME\" TEXT," + // 36: auxiliaryUnitName
                "\"IS_CONFIRM_WEIGH\" INTEGER NOT NULL ," + // 37: isConfirmWeigh
                "\"SERVE_WAY_ID\" INTEGER," + // 38: serveWayId
                "\"IS_QTY_FOLLOW_MAIN_PKG\" INTEGER NOT NULL ," + // 39: isQtyFollowMainPkg
                "\"IS_NOT_FOLLOW_AMOUNT\" INTEGER NOT NULL ," + // 40: isNotFollowAmount
                "\"SALE_TYPE_SINGLE_ITEM_FLG\" INTEGER NOT NULL ," + // 41: saleTypeSingleItemFlg
                "\"SALE_TYPE_PACKAGE_DETAIL_FLG\" INTEGER NOT NULL ," + // 42: saleTypePackageDetailFlg
                "\"INCLUDE_METHOD_PRICE\" INTEGER NOT NULL );"); // 43: includeMethodPrice
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_items_pad_SMALL_CLASS_ID ON \"items_pad\"" +
                " (\"SMALL_CLASS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes along with the table, so IDX_items_pad_SMALL_CLASS_ID
        // needs no separate drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"items_pad\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemBean entity) {
        // greenDAO reuses its prepared statements, so bindings are cleared first. Any position
        // skipped below, such as a null code, then becomes SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Position n holds column n-1. The id is always bound, so the row is stored under whatever
        // id the entity carries, including 0.
        stmt.bindLong(1, entity.getId());
 
        // Each nullable string is bound only when it is non-null. Otherwise the cleared position
        // stays NULL, and readEntity turns that NULL back into null through isNull.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(4, englishName);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindLong(6, entity.getUnitId());
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(7, unitName);
        }
        stmt.bindDouble(8, entity.getStdPrice());
        stmt.bindDouble(9, entity.getMemberPrice());
        stmt.bindLong(10, entity.getSmallClassId());
        stmt.bindLong(11, entity.getIsTempItem());
        stmt.bindLong(12, entity.getIsPackage());
        stmt.bindLong(13, entity.getPkgType());
        stmt.bindDouble(14, entity.getMinAddQty());
        stmt.bindDouble(15, entity.getMaxAddQty());
        stmt.bindDouble(16, entity.getLimitQuantity());
        stmt.bindLong(17, entity.getSelloutFlg());
        stmt.bindLong(18, entity.getPungencyDegree());
        stmt.bindLong(19, entity.getEnableMutiSize());
        stmt.bindLong(20, entity.getEnableHalf());
        stmt.bindLong(21, entity.getIsSingleMethod());
        // Booleans are written as 1L or 0L. readEntity reads them back with getShort != 0, so true
        // becomes 1 and comes back as true.
        stmt.bindLong(22, entity.getHasPicHorizontalSmall() ? 1L: 0L);
 
        String picUrlHorizontalSmall = entity.getPicUrlHorizontalSmall();
        if (picUrlHorizontalSmall != null) {
            stmt.bindString(23, picUrlHorizontalSmall);
        }
        stmt.bindLong(24, entity.getHasPicHorizontalBig() ? 1L: 0L);
 
        String picUrlHorizontalBig = entity.getPicUrlHorizontalBig();
        if (picUrlHorizontalBig != null) {
            stmt.bindString(25, picUrlHorizontalBig);
        }
        stmt.bindLong(26, entity.getHasPicVertical() ? 1L: 0L);
 
        String picUrlVertical = entity.getPicUrlVertical();
        if (picUrlVertical != null) {
            stmt.bindString(27, picUrlVertical);
        }
 
        String picModifyTime = entity.getPicModifyTime();
        if (picModifyTime != null) {
            stmt.bindString(28, picModifyTime);
        }
        stmt.bindLong(29, entity.getIsShow());
        stmt.bindLong(30, entity.getZxjType());
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(31, intro);
        }
 
        String gifPicUrl = entity.getGifPicUrl();
        if (gifPicUrl != null) {
            stmt.bindString(32, gifPicUrl);
        }
        stmt.bindLong(33, entity.getIsHasGifPic() ? 1L: 0L);
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(34, videoUrl);
        }
        stmt.bindLong(35, entity.getIsHasVideo() ? 1L: 0L);
        stmt.bindLong(36, entity.getAuxiliaryUnitId());
 
        String auxiliaryUnitName = entity.getAuxiliaryUnitName();
        if (auxiliaryUnitName != null) {
            stmt.bindString(37, auxiliaryUnitName);
        }
        stmt.bindLong(38, entity.getIsConfirmWeigh() ? 1L: 0L);
 
        // serveWayId is unboxed only after the null check. A null leaves position 39 NULL rather
        // than storing 0.
        Long serveWayId = entity.getServeWayId();
        if (serveWayId != null) {
            stmt.bindLong(39, serveWayId);
        }
        stmt.bindLong(40, entity.getIsQtyFollowMainPkg() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsNotFollowAmount() ? 1L: 0L);
        stmt.bindLong(42, entity.getSaleTypeSingleItemFlg() ? 1L: 0L);
        stmt.bindLong(43, entity.getSaleTypePackageDetailFlg() ? 1L: 0L);
        // Position 44 is the last one, for column ordinal 43. A new column must be appended here,
        // in the SQLiteStatement overload, in createTable and in both readEntity overloads.
        stmt.bindLong(44, entity.getIncludeMethodPrice() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemBean entity) {
        // Mirrors the DatabaseStatement overload for the case where the underlying statement is
        // Android's own SQLiteStatement. Both overloads must bind identical positions, or rows
        // would differ depending on which write path greenDAO takes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(4, englishName);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindLong(6, entity.getUnitId());
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(7, unitName);
        }
        stmt.bindDouble(8, entity.getStdPrice());
        stmt.bindDouble(9, entity.getMemberPrice());
        stmt.bindLong(10, entity.getSmallClassId());
        stmt.bindLong(11, entity.getIsTempItem());
        stmt.bindLong(12, entity.getIsPackage());
        stmt.bindLong(13, entity.getPkgType());
        stmt.bindDouble(14, entity.getMinAddQty());
        stmt.bindDouble(15, entity.getMaxAddQty());
        stmt.bindDouble(16, entity.getLimitQuantity());
        stmt.bindLong(17, entity.getSelloutFlg());
        stmt.bindLong(18, entity.getPungencyDegree());
        stmt.bindLong(19, entity.getEnableMutiSize());
        stmt.bindLong(20, entity.getEnableHalf());
        stmt.bindLong(21, entity.getIsSingleMethod());
        stmt.bindLong(22, entity.getHasPicHorizontalSmall() ? 1L: 0L);
 
        String picUrlHorizontalSmall = entity.getPicUrlHorizontalSmall();
        if (picUrlHorizontalSmall != null) {
            stmt.bindString(23, picUrlHorizontalSmall);
        }
        stmt.bindLong(24, entity.getHasPicHorizontalBig() ? 1L: 0L);
 
        String picUrlHorizontalBig = entity.getPicUrlHorizontalBig();
        if (picUrlHorizontalBig != null) {
            stmt.bindString(25, picUrlHorizontalBig);
        }
        stmt.bindLong(26, entity.getHasPicVertical() ? 1L: 0L);
 
        String picUrlVertical = entity.getPicUrlVertical();
        if (picUrlVertical != null) {
            stmt.bindString(27, picUrlVertical);
        }
 
        String picModifyTime = entity.getPicModifyTime();
        if (picModifyTime != null) {
            stmt.bindString(28, picModifyTime);
        }
        stmt.bindLong(29, entity.getIsShow());
        stmt.bindLong(30, entity.getZxjType());
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(31, intro);
        }
 
        String gifPicUrl = entity.getGifPicUrl();
        if (gifPicUrl != null) {
            stmt.bindString(32, gifPicUrl);
        }
        stmt.bindLong(33, entity.getIsHasGifPic() ? 1L: 0L);
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(34, videoUrl);
        }
        stmt.bindLong(35, entity.getIsHasVideo() ? 1L: 0L);
        stmt.bindLong(36, entity.getAuxiliaryUnitId());
 
        String auxiliaryUnitName = entity.getAuxiliaryUnitName();
        if (auxiliaryUnitName != null) {
            stmt.bindString(37, auxiliaryUnitName);
        }
        stmt.bindLong(38, entity.getIsConfirmWeigh() ? 1L: 0L);
 
        Long serveWayId = entity.getServeWayId();
        if (serveWayId != null) {
            stmt.bindLong(39, serveWayId);
        }
        stmt.bindLong(40, entity.getIsQtyFollowMainPkg() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsNotFollowAmount() ? 1L: 0L);
        stmt.bindLong(42, entity.getSaleTypeSingleItemFlg() ? 1L: 0L);
        stmt.bindLong(43, entity.getSaleTypePackageDetailFlg() ? 1L: 0L);
        stmt.bindLong(44, entity.getIncludeMethodPrice() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(ItemBean entity) {
        // The superclass first registers the entity in the identity scope, and then the entity
        // receives this DAO's session. With the single-argument constructor that session is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, starting at offset. The offset lets
        // a caller read this entity from the middle of a wider row, as loadCurrentDeep does for
        // the joined image columns.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ItemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Text columns and serveWayId check isNull first, because
        // getLong on a NULL cell yields 0 and would make a missing serveWayId look like 0. NOT
        // NULL numbers are read directly. Boolean cells use getShort != 0, so a stored 1 gives
        // true and 0 gives false.
        ItemBean entity = new ItemBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // englishName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.getLong(offset + 5), // unitId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unitName
            cursor.getDouble(offset + 7), // stdPrice
            cursor.getDouble(offset + 8), // memberPrice
            cursor.getLong(offset + 9), // smallClassId
            cursor.getInt(offset + 10), // isTempItem
            cursor.getInt(offset + 11), // isPackage
            cursor.getInt(offset + 12), // pkgType
            cursor.getDouble(offset + 13), // minAddQty
            cursor.getDouble(offset + 14), // maxAddQty
            cursor.getDouble(offset + 15), // limitQuantity
            cursor.getInt(offset + 16), // selloutFlg
            cursor.getInt(offset + 17), // pungencyDegree
            cursor.getInt(offset + 18), // enableMutiSize
            cursor.getInt(offset + 19), // enableHalf
            cursor.getInt(offset + 20), // isSingleMethod
            cursor.getShort(offset + 21) != 0, // hasPicHorizontalSmall
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // picUrlHorizontalSmall
            cursor.getShort(offset + 23) != 0, // hasPicHorizontalBig
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // picUrlHorizontalBig
            cursor.getShort(offset + 25) != 0, // hasPicVertical
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // picUrlVertical
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // picModifyTime
            cursor.getInt(offset + 28), // isShow
            cursor.getInt(offset + 29), // zxjType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // intro
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // gifPicUrl
            cursor.getShort(offset + 32) != 0, // isHasGifPic
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // videoUrl
            cursor.getShort(offset + 34) != 0, // isHasVideo
            cursor.getLong(offset + 35), // auxiliaryUnitId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // auxiliaryUnitName
            cursor.getShort(offset + 37) != 0, // isConfirmWeigh
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // serveWayId
            cursor.getShort(offset + 39) != 0, // isQtyFollowMainPkg
            cursor.getShort(offset + 40) != 0, // isNotFollowAmount
            cursor.getShort(offset + 41) != 0, // saleTypeSingleItemFlg
            cursor.getShort(offset + 42) != 0, // saleTypePackageDetailFlg
            cursor.getShort(offset + 43) != 0 // includeMethodPrice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemBean entity, int offset) {
        // Refills an existing instance instead of creating a new one, overwriting every field
        // including the id, with the same null and boolean rules as the constructor-based
        // overload.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnglishName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitId(cursor.getLong(offset + 5));
        entity.setUnitName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStdPrice(cursor.getDouble(offset + 7));
        entity.setMemberPrice(cursor.getDouble(offset + 8));
        entity.setSmallClassId(cursor.getLong(offset + 9));
        entity.setIsTempItem(cursor.getInt(offset + 10));
        entity.setIsPackage(cursor.getInt(offset + 11));
        entity.setPkgType(cursor.getInt(offset + 12));
        entity.setMinAddQty(cursor.getDouble(offset + 13));
        entity.setMaxAddQty(cursor.getDouble(offset + 14));
        entity.setLimitQuantity(cursor.getDouble(offset + 15));
        entity.setSelloutFlg(cursor.getInt(offset + 16));
        entity.setPungencyDegree(cursor.getInt(offset + 17));
        entity.setEnableMutiSize(cursor.getInt(offset + 18));
        entity.setEnableHalf(cursor.getInt(offset + 19));
        entity.setIsSingleMethod(cursor.getInt(offset + 20));
        entity.setHasPicHorizontalSmall(cursor.getShort(offset + 21) != 0);
        entity.setPicUrlHorizontalSmall(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHasPicHorizontalBig(cursor.getShort(offset + 23) != 0);
        entity.setPicUrlHorizontalBig(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHasPicVertical(cursor.getShort(offset + 25) != 0);
        entity.setPicUrlVertical(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPicModifyTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsShow(cursor.getInt(offset + 28));
        entity.setZxjType(cursor.getInt(offset + 29));
        entity.setIntro(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setGifPicUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsHasGifPic(cursor.getShort(offset + 32) != 0);
        entity.setVideoUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsHasVideo(cursor.getShort(offset + 34) != 0);
        entity.setAuxiliaryUnitId(cursor.getLong(offset + 35));
        entity.setAuxiliaryUnitName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsConfirmWeigh(cursor.getShort(offset + 37) != 0);
        // Keeps a NULL serveWayId as null rather than 0, matching how bindValues skips the binding
        // for null.
        entity.setServeWayId(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setIsQtyFollowMainPkg(cursor.getShort(offset + 39) != 0);
        entity.setIsNotFollowAmount(cursor.getShort(offset + 40) != 0);
        entity.setSaleTypeSingleItemFlg(cursor.getShort(offset + 41) != 0);
        entity.setSaleTypePackageDetailFlg(cursor.getShort(offset + 42) != 0);
        entity.setIncludeMethodPrice(cursor.getShort(offset + 43) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemBean entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid. The rowid returned
        // by the insert is therefore the stored id, and writing it back keeps the entity and its
        // row in step.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemBean entity) {
        // A null entity yields a null key instead of throwing. For a non-null entity the primitive
        // id is boxed, so 0 comes back as 0L, never null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemBean entity) {
        // Every call throws. With a primitive id there is no unset state for this method to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "itemList" to-many relationship of ItemClassBean. */
    public List<ItemBean> _queryItemClassBean_ItemList(long classId) {
        // The DAO's monitor guards only the lazy build, so concurrent first calls cannot both
        // build and store a query. Running the query happens outside the lock.
        synchronized (this) {
            if (itemClassBean_ItemListQuery == null) {
                QueryBuilder<ItemBean> queryBuilder = queryBuilder();
                // Joins ItemRelationsPad rows whose ItemId equals this table's primary key and
                // keeps those whose ClassCustomId matches. An item linked to the same class by two
                // relation rows would therefore be returned twice.
                queryBuilder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId)
                    .where(ItemRelationsPadDao.Properties.ClassCustomId.eq(classId));
                itemClassBean_ItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the cached query, so one thread's
        // setParameter cannot change another thread's run. Parameter 0 is reset on every call
        // because the cached query was built with the first caller's classId.
        Query<ItemBean> query = itemClassBean_ItemListQuery.forCurrentThread();
        query.setParameter(0, classId);
        return query.list();
    }

    /**
     * Built on first use and never rebuilt, without locking. Concurrent first calls would each
     * build the same string.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // T is items_pad and T0 is item_image. All item columns come first, so loadCurrentDeep
            // finds the image columns starting at getAllColumns().length; with 44 item columns,
            // the image block starts at cursor index 44.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getImageFileRecordDao().getAllColumns());
            builder.append(" FROM items_pad T");
            // The LEFT JOIN keeps items that have no image row; their T0 columns come back NULL.
            // The image row is matched by sharing the item's _id value.
            builder.append(" LEFT JOIN item_image T0 ON T.\"_id\"=T0.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ItemBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // loadDeep passes lock true for a single row. loadAllDeepFromCursor passes false because
        // it already holds the identity-scope lock for the whole batch.
        ItemBean entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // When the LEFT JOIN found no image row, the joined key is NULL and greenDAO's
        // loadCurrentOther yields null. In that case the entity's image record is left as it was.
        ImageFileRecord imageFileRecord = loadCurrentOther(daoSession.getImageFileRecordDao(), cursor, offset);
         if(imageFileRecord != null) {
            entity.setImageFileRecord(imageFileRecord);
        }

        return entity;    
    }

    public ItemBean loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column, which here is _id.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the T-qualified primary-key column compared with a ? placeholder, so the key is
        // passed as a bind argument rather than pasted into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes string arguments, so a key of 42 is sent as "42". SQLite applies the
        // integer column's affinity when comparing, so "42" still matches the row stored with id
        // 42.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null. More than one row, which would happen only if item_image
            // matched several rows for the same _id, throws with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ItemBean objects. */
    public List<ItemBean> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor skips the loop and the
        // locking and returns an empty list.
        int count = cursor.getCount();
        List<ItemBean> list = new ArrayList<ItemBean>(count);
        
        if (cursor.moveToFirst()) {
            // The identity-scope lock is held for the whole batch and room is reserved for count
            // entries, so each loadCurrentDeep call passes false for lock. The lock is released in
            // finally even if a row fails to load.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<ItemBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // loadAllDeepFromCursor leaves the cursor open for its caller, and this wrapper closes
            // it afterwards even if loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ItemBean> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the deep SELECT, so it must begin with its own
        // keyword, such as WHERE, and name columns through the T and T0 aliases. The selectionArg
        // values fill its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
