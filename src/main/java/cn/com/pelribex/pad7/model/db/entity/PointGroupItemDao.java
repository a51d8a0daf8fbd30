/*
 * Maps PointGroupItem records to the point_group_item SQLite table through greenDAO's AbstractDao.
 * The row key is an AUTOINCREMENT _id kept in the nullable uniqueId, which SQLite fills on insert
 * and updateKeyAfterInsert writes back to the entity. groupId, itemId and itemSizeId go to NOT
 * NULL columns and are bound on every write. One column order, _id, GROUP_ID, ITEM_ID,
 * ITEM_SIZE_ID, holds across the Properties ordinals, the DDL, bind indexes 1 to 4 and cursor
 * offsets 0 to 3. Changing one place without the others misreads data.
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
 * 台位组与菜品对应关系
 * DAO for table "point_group_item".
*/
public class PointGroupItemDao extends AbstractDao<PointGroupItem, Long> {

    public static final String TABLENAME = "point_group_item";

    /**
     * Properties of entity PointGroupItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(3, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
    }

    public PointGroupItemDao(DaoConfig config) {
        super(config);
    }
    
    public PointGroupItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three id columns are NOT NULL but not unique, so one group can hold many item and
        // size pairs, and the same triple can be stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"point_group_item\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL );"); // 3: itemSizeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"point_group_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointGroupItem entity) {
        // Clearing sets every parameter to NULL first, so a null uniqueId left unbound reaches
        // SQLite as NULL and gets a fresh _id.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        // Each primitive id is bound as given; one that was never set is written as 0.
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getItemSizeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointGroupItem entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getItemSizeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null only when the _id column at offset holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PointGroupItem readEntity(Cursor cursor, int offset) {
        PointGroupItem entity = new PointGroupItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // groupId
            cursor.getLong(offset + 2), // itemId
            cursor.getLong(offset + 3) // itemSizeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PointGroupItem entity, int offset) {
        // Refills an existing entity in place from the same four columns, and sets uniqueId to
        // null when _id is NULL.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setItemSizeId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PointGroupItem entity, long rowId) {
        // Copies the new row's id into the entity; for example, row id 42 makes uniqueId 42, so
        // later updates and deletes find that row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PointGroupItem entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointGroupItem entity) {
        // A null uniqueId means the entity is not stored yet, so this returns false.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
