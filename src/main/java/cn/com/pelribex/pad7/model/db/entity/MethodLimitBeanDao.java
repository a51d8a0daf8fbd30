/*
 * Persists MethodLimitBean objects in the method_limit_small_class table through greenDAO's
 * AbstractDao, keyed by uniqueId in the _id column. bindValues writes the three fields into
 * statement parameters 1 to 3, and leaves _id NULL when uniqueId is null so SQLite assigns a
 * value. updateKeyAfterInsert then copies that row id back into the entity. readKey, getKey and
 * hasKey give the DAO access to the key so it can address a row by it.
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
 * DAO for table "method_limit_small_class".
 */
public class MethodLimitBeanDao extends AbstractDao<MethodLimitBean, Long> {

    public static final String TABLENAME = "method_limit_small_class";

    /**
     * Properties of entity MethodLimitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as the primary key (fourth argument true), and it maps to the
         * _id column.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property SmallClassId = new Property(1, long.class, "smallClassId", false, "SMALL_CLASS_ID");
        public final static Property ImClassId = new Property(2, long.class, "imClassId", false, "IM_CLASS_ID");
    }


    public MethodLimitBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MethodLimitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL there makes SQLite
        // assign an id larger than any this table has used before.
        db.execSQL("CREATE TABLE " + constraint + "\"method_limit_small_class\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"SMALL_CLASS_ID\" INTEGER NOT NULL ," + // 1: smallClassId
                "\"IM_CLASS_ID\" INTEGER NOT NULL );"); // 2: imClassId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"method_limit_small_class\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodLimitBean entity) {
        // Clearing resets every parameter to NULL, which is what leaves _id NULL when uniqueId is
        // null and its bind is skipped.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getSmallClassId());
        stmt.bindLong(3, entity.getImClassId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodLimitBean entity) {
        // Does the same binding as the DatabaseStatement variant, but for a plain SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getSmallClassId());
        stmt.bindLong(3, entity.getImClassId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from this entity's first column, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MethodLimitBean readEntity(Cursor cursor, int offset) {
        MethodLimitBean entity = new MethodLimitBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // smallClassId
            cursor.getLong(offset + 2) // imClassId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MethodLimitBean entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSmallClassId(cursor.getLong(offset + 1));
        entity.setImClassId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MethodLimitBean entity, long rowId) {
        // For example, if an entity inserted with a null uniqueId is stored as row 7, uniqueId
        // becomes 7 and getKey returns 7 afterwards.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MethodLimitBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MethodLimitBean entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
