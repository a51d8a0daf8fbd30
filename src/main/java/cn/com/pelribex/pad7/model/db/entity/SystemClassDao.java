/*
 * Maps SystemClass objects to the system_class table through greenDAO's AbstractDao. Ten columns
 * appear in the same order in Properties, createTable, both bindValues overloads and both
 * readEntity overloads, so a change to one position needs the same change in all of them. Four
 * boolean fields live in INTEGER columns: bindValues writes 1 or 0, and readEntity treats any
 * non-zero value as true. The key is the entity's primitive id, bound on each insert rather than
 * picked by the database.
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
 * 系统菜品分类
 * DAO for table "system_class".
*/
public class SystemClassDao extends AbstractDao<SystemClass, Long> {

    public static final String TABLENAME = "system_class";

    /**
     * Properties of entity SystemClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property TempItemID = new Property(4, long.class, "tempItemID", false, "TEMP_ITEM_ID");
        /**
         * The Java type is boolean while createTable makes the column INTEGER; bindValues and
         * readEntity do the conversion.
         */
        public final static Property IsConfirmWeigh = new Property(5, boolean.class, "isConfirmWeigh", false, "IS_CONFIRM_WEIGH");
        public final static Property ServeWayId = new Property(6, long.class, "serveWayId", false, "SERVE_WAY_ID");
        public final static Property ArchClassMt = new Property(7, boolean.class, "archClassMt", false, "ARCH_CLASS_MT");
        public final static Property IsPartClass = new Property(8, boolean.class, "isPartClass", false, "IS_PART_CLASS");
        public final static Property IsAssociatedPart = new Property(9, boolean.class, "isAssociatedPart", false, "IS_ASSOCIATED_PART");
    }

    public SystemClassDao(DaoConfig config) {
        super(config);
    }
    
    public SystemClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CODE and NAME may be NULL; every flag column is NOT NULL, so each stored row has a
        // definite value for every flag.
        db.execSQL("CREATE TABLE " + constraint + "\"system_class\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"TEMP_ITEM_ID\" INTEGER NOT NULL ," + // 4: tempItemID
                "\"IS_CONFIRM_WEIGH\" INTEGER NOT NULL ," + // 5: isConfirmWeigh
                "\"SERVE_WAY_ID\" INTEGER NOT NULL ," + // 6: serveWayId
                "\"ARCH_CLASS_MT\" INTEGER NOT NULL ," + // 7: archClassMt
                "\"IS_PART_CLASS\" INTEGER NOT NULL ," + // 8: isPartClass
                "\"IS_ASSOCIATED_PART\" INTEGER NOT NULL );"); // 9: isAssociatedPart
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"system_class\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemClass entity) {
        // Cleared first so a null code or name leaves slot 2 or 3 as NULL instead of the prior
        // entity's value.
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
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTempItemID());
        // For example, isConfirmWeigh true binds 1 to IS_CONFIRM_WEIGH, and false binds 0.
        stmt.bindLong(6, entity.getIsConfirmWeigh() ? 1L: 0L);
        stmt.bindLong(7, entity.getServeWayId());
        stmt.bindLong(8, entity.getArchClassMt() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsPartClass() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsAssociatedPart() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemClass entity) {
        // Same slot order and boolean conversion as the DatabaseStatement overload; the two must
        // stay in step.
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
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTempItemID());
        stmt.bindLong(6, entity.getIsConfirmWeigh() ? 1L: 0L);
        stmt.bindLong(7, entity.getServeWayId());
        stmt.bindLong(8, entity.getArchClassMt() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsPartClass() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsAssociatedPart() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key read without a null check, since "_id" is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SystemClass readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort and compared with 0, so a stored 2 or -1 also becomes true;
        // only 0 gives false.
        SystemClass entity = new SystemClass( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // level
            cursor.getLong(offset + 4), // tempItemID
            cursor.getShort(offset + 5) != 0, // isConfirmWeigh
            cursor.getLong(offset + 6), // serveWayId
            cursor.getShort(offset + 7) != 0, // archClassMt
            cursor.getShort(offset + 8) != 0, // isPartClass
            cursor.getShort(offset + 9) != 0 // isAssociatedPart
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemClass entity, int offset) {
        // Fills an existing instance from the same positions as the constructor path, with the
        // same non-zero test for the four flags.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setTempItemID(cursor.getLong(offset + 4));
        entity.setIsConfirmWeigh(cursor.getShort(offset + 5) != 0);
        entity.setServeWayId(cursor.getLong(offset + 6));
        entity.setArchClassMt(cursor.getShort(offset + 7) != 0);
        entity.setIsPartClass(cursor.getShort(offset + 8) != 0);
        entity.setIsAssociatedPart(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SystemClass entity, long rowId) {
        // Writes the SQLite row id back; as "_id" is an INTEGER PRIMARY KEY, it equals the id that
        // was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemClass entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemClass entity) {
        // Every call throws UnsupportedOperationException, whatever the entity holds.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update to write changed fields back to an existing row by its key.
        return true;
    }
    
}
