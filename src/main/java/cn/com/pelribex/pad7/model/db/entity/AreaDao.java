/*
 * Maps Area objects to the areas table through greenDAO's AbstractDao. Unlike the video table, the
 * key is a primitive long id on a plain INTEGER PRIMARY KEY NOT NULL column. The caller supplies
 * every id (0 if never set), and there is no null-key state. Statements bind the five columns at
 * indexes 1 to 5, and cursors are read from offset + 0 to offset + 4 in the same order. The
 * boolean flag is held as an integer 0 or 1.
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
 * 区域
 * DAO for table "areas".
*/
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "areas";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a primitive long key, which is why hasKey below is unsupported.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PriceFlag = new Property(3, int.class, "priceFlag", false, "PRICE_FLAG");
        public final static Property IsAddServiceWhenAddorder = new Property(4, boolean.class, "isAddServiceWhenAddorder", false, "IS_ADD_SERVICE_WHEN_ADDORDER");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }
    
    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT, so the bound id is stored as given. A second plain insert with
        // the same id breaks the primary-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"areas\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"PRICE_FLAG\" INTEGER NOT NULL ," + // 3: priceFlag
                "\"IS_ADD_SERVICE_WHEN_ADDORDER\" INTEGER NOT NULL );"); // 4: isAddServiceWhenAddorder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"areas\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        stmt.clearBindings();
        // Always bound, even the 0 of a fresh Area, because a primitive has no null case.
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getPriceFlag());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        stmt.bindLong(5, entity.getIsAddServiceWhenAddorder() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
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
        stmt.bindLong(4, entity.getPriceFlag());
        stmt.bindLong(5, entity.getIsAddServiceWhenAddorder() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // Any nonzero value in the flag column reads as true, so the 1 written by bindValues comes
        // back as true and 0 as false.
        Area entity = new Area( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // priceFlag
            cursor.getShort(offset + 4) != 0 // isAddServiceWhenAddorder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriceFlag(cursor.getInt(offset + 3));
        entity.setIsAddServiceWhenAddorder(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        // For this table the row id equals the bound id, since SQLite makes an INTEGER PRIMARY KEY
        // column the rowid. Setting it again therefore leaves the value unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Area entity) {
        if(entity != null) {
            // Boxes the primitive id, so a non-null Area never yields a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Area entity) {
        // Throws on every call: a primitive long key is never null, so there is no unset state to
        // report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
