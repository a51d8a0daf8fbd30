/*
 * Maps SelfFreeDetailBean objects to the self_detail SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues copies an entity into statement
 * parameters 1 to 8, readEntity copies cursor columns starting at a given offset back out, and
 * updateKeyAfterInsert stores the new row id on the entity. The ordinals in Properties, the column
 * list in createTable, the bind indexes and the cursor offsets all follow the same order, so a
 * column that is added or moved must change in each of them together.
 */
package cn.com.pelribex.pad7.model.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * 自助方案明细
 * DAO for table "self_detail".
*/
public class SelfFreeDetailBeanDao extends AbstractDao<SelfFreeDetailBean, Long> {

    public static final String TABLENAME = "self_detail";

    /**
     * Properties of entity SelfFreeDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It equals the cursor offset read in
         * readEntity and is one less than the bind index used in bindValues.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PromoteId = new Property(1, long.class, "promoteId", false, "PROMOTE_ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(3, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        public final static Property LimitType = new Property(4, int.class, "limitType", false, "LIMIT_TYPE");
        public final static Property LimitQty = new Property(5, double.class, "limitQty", false, "LIMIT_QTY");
        public final static Property IsBuffetHide = new Property(6, boolean.class, "isBuffetHide", false, "IS_BUFFET_HIDE");
        public final static Property IsSingleHide = new Property(7, boolean.class, "isSingleHide", false, "IS_SINGLE_HIDE");
    }

    public SelfFreeDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SelfFreeDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"self_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"PROMOTE_ID\" INTEGER NOT NULL ," + // 1: promoteId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 3: itemSizeId
                "\"LIMIT_TYPE\" INTEGER NOT NULL ," + // 4: limitType
                "\"LIMIT_QTY\" REAL NOT NULL ," + // 5: limitQty
                "\"IS_BUFFET_HIDE\" INTEGER NOT NULL ," + // 6: isBuffetHide
                "\"IS_SINGLE_HIDE\" INTEGER NOT NULL );"); // 7: isSingleHide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"self_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelfFreeDetailBean entity) {
        // Bindings are cleared first because a reused statement keeps its old values. With a null
        // uniqueId, parameter 1 then stays NULL and SQLite assigns a fresh _id instead of reusing
        // the previous entity's key.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPromoteId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getItemSizeId());
        stmt.bindLong(5, entity.getLimitType());
        stmt.bindDouble(6, entity.getLimitQty());
        // Booleans are written as 1 or 0 in INTEGER columns; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(7, entity.getIsBuffetHide() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsSingleHide() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelfFreeDetailBean entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // the two must be kept identical.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPromoteId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getItemSizeId());
        stmt.bindLong(5, entity.getLimitType());
        stmt.bindDouble(6, entity.getLimitQty());
        stmt.bindLong(7, entity.getIsBuffetHide() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsSingleHide() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SelfFreeDetailBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. With offset 0, promoteId comes from
        // column 1 and isSingleHide from column 7, and a NULL _id gives a null uniqueId.
        SelfFreeDetailBean entity = new SelfFreeDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // promoteId
            cursor.getLong(offset + 2), // itemId
            cursor.getLong(offset + 3), // itemSizeId
            cursor.getInt(offset + 4), // limitType
            cursor.getDouble(offset + 5), // limitQty
            cursor.getShort(offset + 6) != 0, // isBuffetHide
            cursor.getShort(offset + 7) != 0 // isSingleHide
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelfFreeDetailBean entity, int offset) {
        // Fills an existing instance in place instead of building a new one, in the same column
        // order as the other readEntity.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPromoteId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setItemSizeId(cursor.getLong(offset + 3));
        entity.setLimitType(cursor.getInt(offset + 4));
        entity.setLimitQty(cursor.getDouble(offset + 5));
        entity.setIsBuffetHide(cursor.getShort(offset + 6) != 0);
        entity.setIsSingleHide(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SelfFreeDetailBean entity, long rowId) {
        // After this the entity's uniqueId is non-null, so hasKey returns true for it.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SelfFreeDetailBean entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelfFreeDetailBean entity) {
        // Unlike getKey, this dereferences the entity without a null check, so it needs a non-null
        // entity.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
