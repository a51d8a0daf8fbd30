/*
 * Maps HotpotItem objects to rows of the hotpot_item table through greenDAO. The static
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity's four
 * fields into an insert or update statement, and readKey and readEntity rebuild keys and entities
 * from a cursor. Column positions must agree in three places: the Properties ordinals, the CREATE
 * TABLE column order, and the bind and cursor indexes, where a bind index is the ordinal plus one.
 * The Long key uniqueId may be null before insert; the database then assigns it and
 * updateKeyAfterInsert writes it back.
 */
package cn.com.pelribex.pad7.model.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * 底料菜品对应关系数据表
 * DAO for table "hotpot_item".
*/
public class HotpotItemDao extends AbstractDao<HotpotItem, Long> {

    public static final String TABLENAME = "hotpot_item";

    /**
     * Properties of entity HotpotItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property is the primary key (fourth argument true), and it is stored in the
         * _id column. The boxed Long type lets an entity that has not been saved yet carry no key
         * at all.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property HotpotType = new Property(1, int.class, "hotpotType", false, "HOTPOT_TYPE");
        public final static Property Itemid = new Property(2, long.class, "itemid", false, "ITEMID");
        public final static Property ItemSizeId = new Property(3, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
    }


    public HotpotItemDao(DaoConfig config) {
        super(config);
    }
    
    public HotpotItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"hotpot_item\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"HOTPOT_TYPE\" INTEGER NOT NULL ," + // 1: hotpotType
                "\"ITEMID\" INTEGER NOT NULL ," + // 2: itemid
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL );"); // 3: itemSizeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"hotpot_item\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HotpotItem entity) {
        // Clearing first matters because greenDAO reuses statements: any index left unbound in
        // this call then reads as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key leaves index 1 unbound, so SQLite inserts NULL into the AUTOINCREMENT key and
        // chooses the next id itself.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getHotpotType());
        stmt.bindLong(3, entity.getItemid());
        stmt.bindLong(4, entity.getItemSizeId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HotpotItem entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getHotpotType());
        stmt.bindLong(3, entity.getItemid());
        stmt.bindLong(4, entity.getItemSizeId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is this entity's first column in the cursor, so offset + 0 is _id, and a NULL
        // there maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HotpotItem readEntity(Cursor cursor, int offset) {
        HotpotItem entity = new HotpotItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getInt(offset + 1), // hotpotType
            cursor.getLong(offset + 2), // itemid
            cursor.getLong(offset + 3) // itemSizeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HotpotItem entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHotpotType(cursor.getInt(offset + 1));
        entity.setItemid(cursor.getLong(offset + 2));
        entity.setItemSizeId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HotpotItem entity, long rowId) {
        // After an insert with a null key, the new row id (for example 42) is copied into uniqueId
        // so later updates and deletes target that row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HotpotItem entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HotpotItem entity) {
        // An entity whose uniqueId is null counts as unsaved; any non-null value counts as having
        // a key.
        return entity.getUniqueId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
