/*
 * Maps Hotpot to the hotpot table through greenDAO. createTable and dropTable manage the schema,
 * the bindValues overloads copy a bean's five persisted fields into statement parameters 1 to 5,
 * and the readEntity pair rebuilds a bean from a cursor row starting at an offset. A null uniqueId
 * is left unbound so that SQLite assigns an AUTOINCREMENT id, which updateKeyAfterInsert copies
 * back, and hasKey reports whether that has happened. The bean's itemidList field is never bound
 * or read here.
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
 * 火锅底料
 * DAO for table "hotpot".
*/
public class HotpotDao extends AbstractDao<Hotpot, Long> {

    public static final String TABLENAME = "hotpot";

    /**
     * Properties of entity Hotpot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class because the key is null before the first insert.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property Hotpadtype = new Property(1, int.class, "hotpadtype", false, "HOTPADTYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PicUrl = new Property(3, String.class, "picUrl", false, "PIC_URL");
        /**
         * Boolean field kept in an INTEGER column as 1 or 0.
         */
        public final static Property HasPic = new Property(4, boolean.class, "hasPic", false, "HAS_PIC");
    }

    public HotpotDao(DaoConfig config) {
        super(config);
    }
    
    public HotpotDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HOTPADTYPE and HAS_PIC are NOT NULL, while NAME and PIC_URL may hold NULL. That is why,
        // besides the key, only those two text columns are null-checked when reading.
        db.execSQL("CREATE TABLE " + constraint + "\"hotpot\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"HOTPADTYPE\" INTEGER NOT NULL ," + // 1: hotpadtype
                "\"NAME\" TEXT," + // 2: name
                "\"PIC_URL\" TEXT," + // 3: picUrl
                "\"HAS_PIC\" INTEGER NOT NULL );"); // 4: hasPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"hotpot\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hotpot entity) {
        // Reset first, so any skipped null field binds as NULL and not as a previous bean's value.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // With no key, parameter 1 stays NULL and SQLite chooses the row id.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getHotpadtype());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(4, picUrl);
        }
        // true becomes 1 and false becomes 0, the values that readEntity turns back with getShort
        // != 0.
        stmt.bindLong(5, entity.getHasPic() ? 1L: 0L);
    }

    /**
     * Makes the same bindings for the Android SQLiteStatement path. Both overloads must stay
     * aligned with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Hotpot entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getHotpadtype());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(4, picUrl);
        }
        stmt.bindLong(5, entity.getHasPic() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, so callers can tell a missing key from a numeric one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Hotpot readEntity(Cursor cursor, int offset) {
        // For example, a row (7, 2, 'Mild', NULL, 1) at offset 0 builds uniqueId 7, hotpadtype 2,
        // name 'Mild', picUrl null and hasPic true, and itemidList stays null.
        Hotpot entity = new Hotpot( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getInt(offset + 1), // hotpadtype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picUrl
            cursor.getShort(offset + 4) != 0 // hasPic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Hotpot entity, int offset) {
        // Overwrites every persisted field of the given bean but leaves its itemidList untouched.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHotpadtype(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasPic(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Hotpot entity, long rowId) {
        // Sets the AUTOINCREMENT id that SQLite assigned, so hasKey then returns true.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Hotpot entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Hotpot entity) {
        // Dereferences entity, so it needs a non-null bean. Returns true only once uniqueId is
        // set.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
