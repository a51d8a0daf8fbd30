/*
 * Maps PointType objects to rows of the POINT_TYPE SQLite table through greenDAO's AbstractDao,
 * keyed by a primitive long id held in column _id. The static createTable and dropTable manage the
 * schema, the bindValues overloads copy an entity into positional statement parameters for writes,
 * and readKey and the readEntity overloads turn cursor rows back into objects. One column order is
 * shared by the Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus
 * one) and the cursor offsets, so all four must change together. The key always comes from the
 * entity, because the id field cannot be null.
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
 * 台位类型
 * DAO for table "POINT_TYPE".
*/
public class PointTypeDao extends AbstractDao<PointType, Long> {

    /**
     * Must equal the quoted table name written into createTable and dropTable, letter case
     * included.
     */
    public static final String TABLENAME = "POINT_TYPE";

    /**
     * Properties of entity PointType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary key: field id lives in _id, read at offset + 0 and bound at parameter
         * index 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Ordinal 1 maps name to NAME, read at offset + 1 and bound at parameter index 2.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public PointTypeDao(DaoConfig config) {
        super(config);
    }
    
    public PointTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "POINT_TYPE" (...), so a
        // repeated call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointType entity) {
        // Clearing first matters because a skipped bind keeps its old value: without it a null
        // name would write the previous entity's name instead of NULL.
        stmt.clearBindings();
        // A primitive long is always bound, so an entity whose id was never set is written with
        // _id 0.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PointType entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PointType readEntity(Cursor cursor, int offset) {
        // NAME is checked with isNull so a NULL column always becomes a null name.
        PointType entity = new PointType( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PointType entity, int offset) {
        // Refreshes an existing object from the row through its setters instead of allocating a
        // new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PointType entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid equals _id, so this writes back the
        // id that was just bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PointType entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointType entity) {
        // Always throws: a primitive id has no null state to tell a new entity from a stored one,
        // so any greenDAO path that calls hasKey fails for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update and refresh of stored entities, which rely on the setter-based
        // readEntity overload.
        return true;
    }
    
}
