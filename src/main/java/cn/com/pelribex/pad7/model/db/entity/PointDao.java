/*
 * Maps Point objects to the POINT SQLite table through greenDAO's AbstractDao. Unlike the tables
 * keyed by a nullable uniqueId, the key here is the primitive id. It is stored in an INTEGER
 * PRIMARY KEY NOT NULL column without AUTOINCREMENT, so the caller supplies each row's id and it
 * is bound on every write. bindValues writes parameters 1 to 10, and readEntity reads cursor
 * columns offset+0 to offset+9. These indexes, the Properties ordinals and the DDL must stay in
 * the same order.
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
 * 台位
 * DAO for table "POINT".
*/
public class PointDao extends AbstractDao<Point, Long> {

    public static final String TABLENAME = "POINT";

    /**
     * Properties of entity Point.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Typed as primitive long, so a Point cannot carry a null key; this is the non-null key
         * that hasKey's exception refers to.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property AreaId = new Property(4, long.class, "areaId", false, "AREA_ID");
        public final static Property TypeId = new Property(5, long.class, "typeId", false, "TYPE_ID");
        public final static Property MinCapacity = new Property(6, int.class, "minCapacity", false, "MIN_CAPACITY");
        public final static Property MaxCapacity = new Property(7, int.class, "maxCapacity", false, "MAX_CAPACITY");
        public final static Property DefCapacity = new Property(8, int.class, "defCapacity", false, "DEF_CAPACITY");
        public final static Property IsAddServiceWhenAddorder = new Property(9, boolean.class, "isAddServiceWhenAddorder", false, "IS_ADD_SERVICE_WHEN_ADDORDER");
    }

    public PointDao(DaoConfig config) {
        super(config);
    }
    
    public PointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "POINT", so repeating it
        // on an existing table has no effect.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, which SQLite treats as the row id itself. Each non-text
        // column is NOT NULL because its Java field is primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"DISPLAY_NAME\" TEXT," + // 3: displayName
                "\"AREA_ID\" INTEGER NOT NULL ," + // 4: areaId
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 5: typeId
                "\"MIN_CAPACITY\" INTEGER NOT NULL ," + // 6: minCapacity
                "\"MAX_CAPACITY\" INTEGER NOT NULL ," + // 7: maxCapacity
                "\"DEF_CAPACITY\" INTEGER NOT NULL ," + // 8: defCapacity
                "\"IS_ADD_SERVICE_WHEN_ADDORDER\" INTEGER NOT NULL );"); // 9: isAddServiceWhenAddorder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Point entity) {
        // Clearing resets all ten parameters to NULL, so a null code, name or displayName that is
        // skipped below binds as NULL rather than as the prior entity's value.
        stmt.clearBindings();
        // id is bound unconditionally. An unset id is 0, and inserting a second row with an id
        // already present conflicts with the primary key.
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }
        stmt.bindLong(5, entity.getAreaId());
        stmt.bindLong(6, entity.getTypeId());
        stmt.bindLong(7, entity.getMinCapacity());
        stmt.bindLong(8, entity.getMaxCapacity());
        stmt.bindLong(9, entity.getDefCapacity());
        // The boolean becomes 1 for true and 0 for false, matching the read side's test against 0.
        stmt.bindLong(10, entity.getIsAddServiceWhenAddorder() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Point entity) {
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
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }
        stmt.bindLong(5, entity.getAreaId());
        stmt.bindLong(6, entity.getTypeId());
        stmt.bindLong(7, entity.getMinCapacity());
        stmt.bindLong(8, entity.getMaxCapacity());
        stmt.bindLong(9, entity.getDefCapacity());
        stmt.bindLong(10, entity.getIsAddServiceWhenAddorder() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is NOT NULL, so the key is read straight as a long
        // from the column at offset.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Point readEntity(Cursor cursor, int offset) {
        Point entity = new Point( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayName
            cursor.getLong(offset + 4), // areaId
            cursor.getLong(offset + 5), // typeId
            cursor.getInt(offset + 6), // minCapacity
            cursor.getInt(offset + 7), // maxCapacity
            cursor.getInt(offset + 8), // defCapacity
            cursor.getShort(offset + 9) != 0 // isAddServiceWhenAddorder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Point entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaId(cursor.getLong(offset + 4));
        entity.setTypeId(cursor.getLong(offset + 5));
        entity.setMinCapacity(cursor.getInt(offset + 6));
        entity.setMaxCapacity(cursor.getInt(offset + 7));
        entity.setDefCapacity(cursor.getInt(offset + 8));
        entity.setIsAddServiceWhenAddorder(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Point entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id SQLite returns equals the id that was
        // bound. For example, a Point inserted with id 12 gets rowId 12 and keeps id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Point entity) {
        if(entity != null) {
            // Boxes the primitive id, so a Point whose id was never set yields key 0, not null;
            // only a null entity gives null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Point entity) {
        // Throws on every call: with a primitive id there is no null state to tell a keyed entity
        // from an unkeyed one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
