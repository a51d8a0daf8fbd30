/*
 * Maps ToOrderBean to the to_order table for greenDAO. createTable and dropTable build the schema,
 * bindValues turns an entity into statement parameters, and readKey and readEntity turn a cursor
 * row back into one. The key is an autoincrement column held as a nullable Long, so a new entity
 * carries no key until updateKeyAfterInsert copies the row id into it. Column order is fixed by
 * the Properties ordinals, and every bind index and cursor offset below follows that order.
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
 * 待下单菜品
 * DAO for table "to_order".
*/
public class ToOrderBeanDao extends AbstractDao<ToOrderBean, Long> {

    public static final String TABLENAME = "to_order";

    /**
     * Properties of entity ToOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0, 1 and 2 are the cursor offsets used in readEntity. The bind indexes are one
         * higher because SQL parameters count from 1, so orderString, at ordinal 2, is bound at
         * index 3.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PointId = new Property(1, long.class, "pointId", false, "POINT_ID");
        public final static Property OrderString = new Property(2, String.class, "orderString", false, "ORDER_STRING");
    }

    public ToOrderBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ToOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the _id when none is bound. POINT_ID is NOT NULL to match
        // the primitive long field, which can never be null, while ORDER_STRING may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"to_order\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"POINT_ID\" INTEGER NOT NULL ," + // 1: pointId
                "\"ORDER_STRING\" TEXT);"); // 2: orderString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"to_order\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToOrderBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values.
        // Without it, an entity with a null key or a null orderString would be written with the
        // values bound for the entity before it.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key leaves parameter 1 as NULL, so on insert SQLite generates the next _id.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        // Bound every time, because the primitive field always has a value, 0 included.
        stmt.bindLong(2, entity.getPointId());
 
        String orderString = entity.getOrderString();
        if (orderString != null) {
            stmt.bindString(3, orderString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ToOrderBean entity) {
        // Does the same work as the DatabaseStatement overload, for the Android SQLiteStatement
        // type. Both overloads must stay in step when a column changes.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPointId());
 
        String orderString = entity.getOrderString();
        if (orderString != null) {
            stmt.bindString(3, orderString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, for example when a query leaves _id empty,
        // rather than turning it into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ToOrderBean readEntity(Cursor cursor, int offset) {
        // The offsets 0, 1 and 2 must match the Properties ordinals. PointId is read without a
        // null check because the column is NOT NULL.
        ToOrderBean entity = new ToOrderBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // pointId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // orderString
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ToOrderBean entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null rules as the
        // constructor-based readEntity above.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPointId(cursor.getLong(offset + 1));
        entity.setOrderString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ToOrderBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so the caller's object now carries
        // the key that later updates and deletes use.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ToOrderBean entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ToOrderBean entity) {
        // True only after the entity has a key. A bean from the no-argument constructor reports
        // false until it is inserted.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
