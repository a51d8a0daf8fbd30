/*
 * Maps PartAssociatedClass objects to the part_associated_class table through greenDAO's
 * AbstractDao, keyed by the nullable uniqueId. bindValues writes the three columns in Properties
 * order, readEntity reads them back from a cursor offset, and updateKeyAfterInsert copies the
 * generated row id into the entity after an insert. Because the key can be null, hasKey here can
 * tell whether an entity has been stored yet.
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
 * 关联契约小类
 * DAO for table "part_associated_class".
*/
public class PartAssociatedClassDao extends AbstractDao<PartAssociatedClass, Long> {

    public static final String TABLENAME = "part_associated_class";

    /**
     * Properties of entity PartAssociatedClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class rather than long.class marks the key as nullable, which is what lets hasKey
         * and the null binding below work.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property SmallClassId = new Property(1, long.class, "smallClassId", false, "SMALL_CLASS_ID");
        public final static Property PartClassId = new Property(2, long.class, "partClassId", false, "PART_CLASS_ID");
    }

    public PartAssociatedClassDao(DaoConfig config) {
        super(config);
    }
    
    public PartAssociatedClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"part_associated_class\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"SMALL_CLASS_ID\" INTEGER NOT NULL ," + // 1: smallClassId
                "\"PART_CLASS_ID\" INTEGER NOT NULL );"); // 2: partClassId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"part_associated_class\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartAssociatedClass entity) {
        stmt.clearBindings();
 
        // A null uniqueId leaves slot 1 unbound, which after clearBindings means NULL, so SQLite
        // assigns the next id.
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getSmallClassId());
        stmt.bindLong(3, entity.getPartClassId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartAssociatedClass entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getSmallClassId());
        stmt.bindLong(3, entity.getPartClassId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PartAssociatedClass readEntity(Cursor cursor, int offset) {
        PartAssociatedClass entity = new PartAssociatedClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // smallClassId
            cursor.getLong(offset + 2) // partClassId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartAssociatedClass entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSmallClassId(cursor.getLong(offset + 1));
        entity.setPartClassId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PartAssociatedClass entity, long rowId) {
        // For example, an insert that SQLite stores as row 42 sets uniqueId to 42, so later update
        // or delete calls find that row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PartAssociatedClass entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartAssociatedClass entity) {
        // False for a new entity whose uniqueId is still null, true once an id has been set or
        // assigned by an insert.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
