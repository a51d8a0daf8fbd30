/*
 * Maps MethodGroupItem objects to the method_group_item table through greenDAO's AbstractDao. The
 * key is a nullable Long uniqueId in an INTEGER PRIMARY KEY AUTOINCREMENT column, beside three NOT
 * NULL integer columns for itemId, itemSizeId and groupId. Entities inserted with a null uniqueId
 * get a row id from SQLite, which updateKeyAfterInsert copies back. hasKey tells the base class
 * whether that has happened. Bind indexes are the Properties ordinal plus one, and cursor reads
 * use offset plus the ordinal.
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
 * 菜品与做法组的对应关系
 * DAO for table "method_group_item".
*/
public class MethodGroupItemDao extends AbstractDao<MethodGroupItem, Long> {

    /**
     * Must match the literal table name in createTable and dropTable, which repeat it instead of
     * using this constant.
     */
    public static final String TABLENAME = "method_group_item";

    /**
     * Properties of entity MethodGroupItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long, so a null key marks an entity not yet inserted; the three link columns below
         * are primitive and NOT NULL.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property ItemId = new Property(1, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(2, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        public final static Property GroupId = new Property(3, long.class, "groupId", false, "GROUP_ID");
    }

    public MethodGroupItemDao(DaoConfig config) {
        super(config);
    }
    
    public MethodGroupItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"method_group_item\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 2: itemSizeId
                "\"GROUP_ID\" INTEGER NOT NULL );"); // 3: groupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"method_group_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodGroupItem entity) {
        // Clearing first means a null uniqueId leaves parameter 1 unbound, so SQLite stores NULL
        // and assigns a fresh row id under AUTOINCREMENT instead of reusing the last entity's key.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
        stmt.bindLong(4, entity.getGroupId());
    }

    /**
     * Same bindings as the DatabaseStatement overload; keep the two in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodGroupItem entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
        stmt.bindLong(4, entity.getGroupId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than a number when the column is NULL, matching the boxed key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MethodGroupItem readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, for example groupId at offset + 3. A
        // cursor whose columns for this entity start at column 5 reads groupId from column 8.
        MethodGroupItem entity = new MethodGroupItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // itemId
            cursor.getLong(offset + 2), // itemSizeId
            cursor.getLong(offset + 3) // groupId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MethodGroupItem entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getLong(offset + 1));
        entity.setItemSizeId(cursor.getLong(offset + 2));
        entity.setGroupId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MethodGroupItem entity, long rowId) {
        // Example: after inserting a link with a null uniqueId, SQLite returns the new row id, say
        // 40. The entity's uniqueId becomes 40, so later updates and deletes address that row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MethodGroupItem entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MethodGroupItem entity) {
        // False only while uniqueId is null, which is the state before the first insert unless a
        // key was set by hand.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
