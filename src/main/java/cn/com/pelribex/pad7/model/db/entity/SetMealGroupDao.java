/*
 * Maps SetMealGroup to the setmeal_group table through greenDAO's AbstractDao, keyed by the
 * nullable uniqueId stored in _id. createTable and dropTable manage the schema. On write the
 * library calls bindValues to fill parameters 1 to 7, and on read readKey and readEntity take the
 * same seven columns by index from a cursor, starting at a given offset. A Properties ordinal, a
 * cursor index, a bind position minus one and a createTable column all name the same column, so
 * adding or reordering a column means changing all of these together.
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
 * 套餐分组
 * DAO for table "setmeal_group".
*/
public class SetMealGroupDao extends AbstractDao<SetMealGroup, Long> {

    public static final String TABLENAME = "setmeal_group";

    /**
     * Properties of entity SetMealGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only UniqueId is flagged as the primary key, mapped to the _id column.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PkgId = new Property(1, long.class, "pkgId", false, "PKG_ID");
        public final static Property PkgClassId = new Property(2, long.class, "pkgClassId", false, "PKG_CLASS_ID");
        public final static Property PkgClassCode = new Property(3, String.class, "pkgClassCode", false, "PKG_CLASS_CODE");
        public final static Property PkgClassName = new Property(4, String.class, "pkgClassName", false, "PKG_CLASS_NAME");
        public final static Property ChoiceMinQty = new Property(5, double.class, "choiceMinQty", false, "CHOICE_MIN_QTY");
        public final static Property ChoiceQty = new Property(6, double.class, "choiceQty", false, "CHOICE_QTY");
    }

    public SetMealGroupDao(DaoConfig config) {
        super(config);
    }
    
    public SetMealGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is and its schema is not
        // compared.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the bound value is
        // NULL and does not reuse ids of deleted rows. The id and quantity columns are NOT NULL,
        // matching their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"setmeal_group\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"PKG_ID\" INTEGER NOT NULL ," + // 1: pkgId
                "\"PKG_CLASS_ID\" INTEGER NOT NULL ," + // 2: pkgClassId
                "\"PKG_CLASS_CODE\" TEXT," + // 3: pkgClassCode
                "\"PKG_CLASS_NAME\" TEXT," + // 4: pkgClassName
                "\"CHOICE_MIN_QTY\" REAL NOT NULL ," + // 5: choiceMinQty
                "\"CHOICE_QTY\" REAL NOT NULL );"); // 6: choiceQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"setmeal_group\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SetMealGroup entity) {
        // Clearing is needed because the statement is reused. A null uniqueId, code or name skips
        // its bind, so without clearing the previous entity's value would stay bound; a cleared
        // parameter binds as SQL NULL.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPkgId());
        stmt.bindLong(3, entity.getPkgClassId());
 
        String pkgClassCode = entity.getPkgClassCode();
        if (pkgClassCode != null) {
            stmt.bindString(4, pkgClassCode);
        }
 
        String pkgClassName = entity.getPkgClassName();
        if (pkgClassName != null) {
            stmt.bindString(5, pkgClassName);
        }
        // Positions 6 and 7 are the last ones; selectedMinQty and selectedMaxQty have no position
        // and are never stored.
        stmt.bindDouble(6, entity.getChoiceMinQty());
        stmt.bindDouble(7, entity.getChoiceQty());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SetMealGroup entity) {
        // Binds exactly as the DatabaseStatement overload, but for the platform SQLiteStatement,
        // so the two must change together.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPkgId());
        stmt.bindLong(3, entity.getPkgClassId());
 
        String pkgClassCode = entity.getPkgClassCode();
        if (pkgClassCode != null) {
            stmt.bindString(4, pkgClassCode);
        }
 
        String pkgClassName = entity.getPkgClassName();
        if (pkgClassName != null) {
            stmt.bindString(5, pkgClassName);
        }
        stmt.bindDouble(6, entity.getChoiceMinQty());
        stmt.bindDouble(7, entity.getChoiceQty());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because the key is a nullable Long and getLong cannot report
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SetMealGroup readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. Columns declared NOT NULL are
        // read without an isNull check.
        SetMealGroup entity = new SetMealGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // pkgId
            cursor.getLong(offset + 2), // pkgClassId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkgClassCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkgClassName
            cursor.getDouble(offset + 5), // choiceMinQty
            cursor.getDouble(offset + 6) // choiceQty
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SetMealGroup entity, int offset) {
        // Overwrites every persisted field of an existing instance, while selectedMinQty and
        // selectedMaxQty keep their current values.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgId(cursor.getLong(offset + 1));
        entity.setPkgClassId(cursor.getLong(offset + 2));
        entity.setPkgClassCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkgClassName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChoiceMinQty(cursor.getDouble(offset + 5));
        entity.setChoiceQty(cursor.getDouble(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SetMealGroup entity, long rowId) {
        // Stores the row id SQLite assigned, so later update or delete calls on this instance find
        // its row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SetMealGroup entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SetMealGroup entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
