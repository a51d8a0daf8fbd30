/*
 * Maps PointGroup link records to the point_group SQLite table through greenDAO's AbstractDao. The
 * key is the AUTOINCREMENT _id held in the nullable uniqueId: a new entity leaves it null, SQLite
 * assigns it on insert, and updateKeyAfterInsert copies it back. The two id columns are NOT NULL
 * and bound on every write. The order uniqueId, pointId, groupId is the same in the DDL, in bind
 * indexes 1 to 3 and in cursor offsets 0 to 2.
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
 * 台位与台位组对应关系
 * DAO for table "point_group".
*/
public class PointGroupDao extends AbstractDao<PointGroup, Long> {

    public static final String TABLENAME = "point_group";

    /**
     * Properties of entity PointGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PointId = new Property(1, long.class, "pointId", false, "POINT_ID");
        public final static Property GroupId = new Property(2, long.class, "groupId", false, "GROUP_ID");
    }

    public PointGroupDao(DaoConfig config) {
        super(config);
    }
    
    public PointGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "point_group", so rerunning
        // it on an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No unique constraint covers POINT_ID and GROUP_ID, so the same link can be stored twice
        // under different _id values.
        db.execSQL("CREATE TABLE " + constraint + "\"point_group\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"POINT_ID\" INTEGER NOT NULL ," + // 1: pointId
                "\"GROUP_ID\" INTEGER NOT NULL );"); // 2: groupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"point_group\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointGroup entity) {
        // Resets parameters to NULL so that, when uniqueId is null and left unbound, _id reaches
        // SQLite as NULL and gets assigned.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        // The primitive ids are bound every time; an unset pointId or groupId is written as 0.
        stmt.bindLong(2, entity.getPointId());
        stmt.bindLong(3, entity.getGroupId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointGroup entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPointId());
        stmt.bindLong(3, entity.getGroupId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PointGroup readEntity(Cursor cursor, int offset) {
        PointGroup entity = new PointGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // pointId
            cursor.getLong(offset + 2) // groupId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PointGroup entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPointId(cursor.getLong(offset + 1));
        entity.setGroupId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PointGroup entity, long rowId) {
        // For example, an insert given row id 3 sets uniqueId to 3, so later updates and deletes
        // find that row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PointGroup entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointGroup entity) {
        // False while uniqueId is null, meaning the entity has no row yet.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
