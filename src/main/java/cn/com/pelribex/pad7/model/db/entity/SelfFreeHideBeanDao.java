/*
 * Maps SelfFreeHideBean to the three-column self_hide table through greenDAO's AbstractDao.
 * bindValues writes uniqueId, itemId and itemSizeId as parameters 1 to 3, and readEntity reads
 * them back from cursor columns offset to offset plus 2. updateKeyAfterInsert copies the SQLite
 * row id into the entity. Properties, createTable, bindValues and readEntity all share this column
 * order.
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
 * 自助隐藏菜品
 * DAO for table "self_hide".
*/
public class SelfFreeHideBeanDao extends AbstractDao<SelfFreeHideBean, Long> {

    public static final String TABLENAME = "self_hide";

    /**
     * Properties of entity SelfFreeHideBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property ItemId = new Property(1, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(2, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
    }

    public SelfFreeHideBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SelfFreeHideBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row. The two id
        // columns are NOT NULL and hold the primitive longs.
        db.execSQL("CREATE TABLE " + constraint + "\"self_hide\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL );"); // 2: itemSizeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"self_hide\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelfFreeHideBean entity) {
        // Clearing first matters when uniqueId is null: parameter 1 is then left NULL rather than
        // holding the last bound key, which lets SQLite assign the id.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelfFreeHideBean entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the indexes in
        // both must match.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id in the cursor gives a null key instead of going through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SelfFreeHideBean readEntity(Cursor cursor, int offset) {
        // With offset 2, for example, uniqueId comes from column 2, itemId from column 3 and
        // itemSizeId from column 4.
        SelfFreeHideBean entity = new SelfFreeHideBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // itemId
            cursor.getLong(offset + 2) // itemSizeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelfFreeHideBean entity, int offset) {
        // Overwrites all three fields of an existing instance from the same columns the
        // constructor form reads.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getLong(offset + 1));
        entity.setItemSizeId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SelfFreeHideBean entity, long rowId) {
        // Once this is set, hasKey reports true for this entity.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SelfFreeHideBean entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelfFreeHideBean entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
