/*
 * Maps FeastDefItem to the feast_item table through greenDAO. createTable and dropTable manage the
 * schema, each bindValues overload copies a bean into a prepared statement, and the two readEntity
 * methods rebuild a bean from a cursor row starting at a given offset. The uniqueId key is
 * nullable: when it is null, bindValues leaves parameter 1 unbound, SQLite assigns an
 * AUTOINCREMENT row id, and updateKeyAfterInsert writes that id back into the bean. Column
 * positions 0 to 8 are shared by Properties, the CREATE statement, the bind indexes (position plus
 * one) and the cursor offsets, so they must change together.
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
 * 宴会套餐默认明细
 * DAO for table "feast_item".
*/
public class FeastDefItemDao extends AbstractDao<FeastDefItem, Long> {

    public static final String TABLENAME = "feast_item";

    /**
     * Properties of entity FeastDefItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long because the key may be null before insert. The true flag marks it
         * as the primary key in _id.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PkgId = new Property(1, long.class, "pkgId", false, "PKG_ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(3, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property DefaultQty = new Property(5, double.class, "defaultQty", false, "DEFAULT_QTY");
        public final static Property Stdprice = new Property(6, double.class, "stdprice", false, "STDPRICE");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property ApportionFlg = new Property(7, boolean.class, "apportionFlg", false, "APPORTION_FLG");
        public final static Property SortOrder = new Property(8, int.class, "sortOrder", false, "SORT_ORDER");
    }

    public FeastDefItemDao(DaoConfig config) {
        super(config);
    }
    
    public FeastDefItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id gives keyless inserts fresh ids that SQLite does not reuse after a
        // delete. The two REAL columns hold defaultQty and stdprice as doubles.
        db.execSQL("CREATE TABLE " + constraint + "\"feast_item\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"PKG_ID\" INTEGER NOT NULL ," + // 1: pkgId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 3: itemSizeId
                "\"NAME\" TEXT," + // 4: name
                "\"DEFAULT_QTY\" REAL NOT NULL ," + // 5: defaultQty
                "\"STDPRICE\" REAL NOT NULL ," + // 6: stdprice
                "\"APPORTION_FLG\" INTEGER NOT NULL ," + // 7: apportionFlg
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 8: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"feast_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeastDefItem entity) {
        // Clears the previous bean's values, so any null field that is skipped below binds as NULL
        // instead of a stale value.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key leaves parameter 1 NULL, so SQLite picks the row id on insert.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPkgId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getItemSizeId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindDouble(6, entity.getDefaultQty());
        stmt.bindDouble(7, entity.getStdprice());
        // Encodes the flag as 1 for true and 0 for false, which readEntity turns back with
        // getShort != 0.
        stmt.bindLong(8, entity.getApportionFlg() ? 1L: 0L);
        stmt.bindLong(9, entity.getSortOrder());
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android SQLiteStatement path, so the two must
     * be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeastDefItem entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPkgId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getItemSizeId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindDouble(6, entity.getDefaultQty());
        stmt.bindDouble(7, entity.getStdprice());
        stmt.bindLong(8, entity.getApportionFlg() ? 1L: 0L);
        stmt.bindLong(9, entity.getSortOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull because the key type is nullable Long, so a NULL _id maps to null rather
        // than to a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FeastDefItem readEntity(Cursor cursor, int offset) {
        // Only uniqueId and NAME are nullable; the other seven columns are NOT NULL and are read
        // directly. For example, at offset 0, a row with APPORTION_FLG stored as 1 gives
        // apportionFlg true.
        FeastDefItem entity = new FeastDefItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // pkgId
            cursor.getLong(offset + 2), // itemId
            cursor.getLong(offset + 3), // itemSizeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getDouble(offset + 5), // defaultQty
            cursor.getDouble(offset + 6), // stdprice
            cursor.getShort(offset + 7) != 0, // apportionFlg
            cursor.getInt(offset + 8) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FeastDefItem entity, int offset) {
        // Refills an existing bean from the same columns, overwriting every field including the
        // key.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setItemSizeId(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDefaultQty(cursor.getDouble(offset + 5));
        entity.setStdprice(cursor.getDouble(offset + 6));
        entity.setApportionFlg(cursor.getShort(offset + 7) != 0);
        entity.setSortOrder(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FeastDefItem entity, long rowId) {
        // Stores the row id SQLite assigned, so a later update or delete of this bean through
        // getKey targets the new row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FeastDefItem entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeastDefItem entity) {
        // Dereferences entity, so a null bean throws here, whereas getKey returns null for one. A
        // null uniqueId counts as no key.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
